/*
 * Tests for the following and fans lists, for the default account and for 13800000002. Each row
 * has a user name and a follow button whose text flips with a toast. Reopening a list shows what
 * the server kept: unfollow then follow keeps the order, an unfollowed user drops out, and
 * following a fan back adds them. A row and its guanzhu_tiao view both open the user's home page.
 * One test posts to the stub server directly so the list is long enough to scroll, and another
 * stops the server to check that each failed request is shown.
 */
package com.example.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.example.AppStart;
import com.example.faxian.jihe.xiang.FaXianJiHeActivity;
import com.example.gongju.Alert;
import com.example.start.Phone;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Following and fans lists, from Me's 我的关注 and 我的粉丝 (rows of the same look). */
@RunWith(RobolectricTestRunner.class)
public class MyGuanZhuTest {
	/**
	 * Resource names of each row's user name and follow button, shared by all the tests.
	 */
	private static final String NAME = "list_item_tv_guanzhu_username", FOLLOW = "list_item_tv_guanzhu_guanzhu";

	@Test
	public void unfollowThenFollowAgain() {
		Phone phone = AppStart.login().tap("first_wo").tap("my_fragment_guanzhu");
		assertEquals(Arrays.asList("阿强", "小红"), phone.texts(NAME));
		phone.tap(FOLLOW, 0);
		assertEquals("已取消关注", phone.toast());
		assertEquals(Arrays.asList("+ 关注", "已关注"), phone.texts(FOLLOW));
		phone.tap(FOLLOW, 0);
		assertEquals("关注成功", phone.toast());
		assertEquals(Arrays.asList("已关注", "已关注"), phone.texts(FOLLOW));
		// Reopening reloads from the server, so 阿强 back in first place shows the follow was
		// stored.
		phone.back().tap("my_fragment_guanzhu");
		assertEquals(Arrays.asList("阿强", "小红"), phone.texts(NAME));
	}

	@Test
	public void anUnfollowedUserLeavesTheList() {
		// Unfollows the second row, 小红, then reopens the list to see that the server no longer
		// returns her.
		Phone phone = AppStart.login().tap("first_wo").tap("my_fragment_guanzhu").tap(FOLLOW, 1);
		phone.back().tap("my_fragment_guanzhu");
		assertEquals(Arrays.asList("阿强"), phone.texts(NAME));
	}

	@Test
	public void followBackAFan() {
		Phone phone = AppStart.login("13800000002", "123456").tap("first_wo").tap("my_fragment_fenshi");
		// For this account, 阿强 is a fan not yet followed back and 小明 is already followed.
		assertEquals(Arrays.asList("阿强", "小明"), phone.texts(NAME));
		assertEquals(Arrays.asList("+ 关注", "已关注"), phone.texts(FOLLOW));
		phone.tap(FOLLOW, 0);
		assertEquals("关注成功", phone.toast());
		assertEquals("已关注", phone.texts(FOLLOW).get(0));
		phone.back().tap("my_fragment_guanzhu");
		assertEquals(Arrays.asList("阿强", "小明"), phone.texts(NAME));

		phone.back().tap("my_fragment_fenshi").tap("guanzhu_tiao", 0); // a fan's row opens their home page
		assertEquals(FaXianJiHeActivity.class, phone.top().getClass());
		assertEquals("阿强", phone.text("faxian_jiehe_xiang_name"));
		phone.back().row(1, "my_fensi_lv"); // so does the row itself
		assertEquals(FaXianJiHeActivity.class, phone.top().getClass());
		assertEquals("小明", phone.text("faxian_jiehe_xiang_name"));
	}

	@Test
	public void aRowOpensItsUsersHomePage() {
		Phone phone = AppStart.login().tap("first_wo").tap("my_fragment_guanzhu").row(0, "my_guanzhu_lv");
		assertEquals(FaXianJiHeActivity.class, phone.top().getClass());
		assertEquals("阿强", phone.text("faxian_jiehe_xiang_name"));
	}

	@Test
	public void aRowScrolledIntoViewUnfollowsItsOwnUser() throws Exception {
		Phone phone = AppStart.login();
		// Logs in again over HTTP with the same account to get a token for the follow requests;
		// the app's own session from the line above stays as it was.
		String token = JsonParser.parseString(post(null, "/api/person/login", "mobile=13800000001&passwd=123456"))
				.getAsJsonObject().get("token").getAsString();
		// Registering takes two posts per user: type=1 sends an SMS code, then type=2 sends that
		// code read back from the stub. Mobiles run 13900000010 to 13900000019, and f_id is i - 5,
		// so ids 5 to 14 are followed.
		for (int i = 10; i < 20; i++) { // ten new users 小明 follows, so that the list scrolls
			post(null, "/api/person/register", "type=1&mobile=139000000" + i);
			post(null, "/api/person/register", "type=2&passwd=1&mobile=139000000" + i
					+ "&code=" + Phone.server().sentCode("139000000" + i));
			post(token, "/api/relation/concern", "user_id=1&f_id=" + (i - 5));
		}
		// scroll(null) brings the end of the list into view; 小红 still last means the new follows
		// are listed ahead of her.
		phone.tap("first_wo").tap("my_fragment_guanzhu").scroll(null);
		int last = phone.texts(NAME).size() - 1;
		assertEquals("小红", phone.texts(NAME).get(last));
		// Tapping the last row's button must act on 小红 even after scrolling, which the toast and
		// the button text confirm.
		phone.tap(FOLLOW, last);
		assertEquals("已取消关注", phone.toast());
		assertEquals("+ 关注", phone.texts(FOLLOW).get(last));
	}

	@Test
	public void networkFailuresAreShownAndReleaseTheScreen() {
		// Unfollows 阿强 while the server still runs, so the next tap on row 0 is a follow request.
		Phone phone = AppStart.login().tap("first_wo").tap("my_fragment_guanzhu").tap(FOLLOW, 0);
		Phone.server().stop();
		phone.tap(FOLLOW, 0); // follow again
		failed(phone);
		phone.tap(FOLLOW, 1); // unfollow
		failed(phone);
		// Reopening each list fails too, since loading it needs the server.
		phone.back().tap("my_fragment_guanzhu");
		failed(phone);
		phone.back().tap("my_fragment_fenshi");
		failed(phone);
	}

	/**
	 * Shared check after each failed request; resetting the toasts lets the next check see only
	 * its own message.
	 */
	private static void failed(Phone phone) {
		assertEquals("网络错误，请求失败！", phone.toast());
		assertFalse(Alert.dialog.isShowing());
		ShadowToast.reset();
	}

	/** A form posted to the stub server, as another phone would. */
	private static String post(String token, String path, String form) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://app.example" + path).openConnection();
		// setDoOutput(true) with a written body makes HttpURLConnection send a POST; the token
		// header is added only when given, so the register calls go without one.
		c.setDoOutput(true);
		if (token != null) c.setRequestProperty("token", token);
		c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
		// Reading the input stream completes the request and returns the whole reply as UTF-8
		// text, which the login call above parses as JSON.
		return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}
}
