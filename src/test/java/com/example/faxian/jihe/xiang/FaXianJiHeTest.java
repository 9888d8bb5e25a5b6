/*
 * Exercises a user's home page under Robolectric: follow and unfollow, paging of the video list by
 * scrolling, opening a video, surviving a rotation, and the failure path with the stub server
 * stopped. Each test logs in, opens a discover entry by its zero-based row, then asserts on texts,
 * toasts and the shared waiting dialog. The failure tests stop the server only after the page has
 * loaded, so only the later requests fail.
 */
package com.example.faxian.jihe.xiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.example.AppStart;
import com.example.bofangxiang.BoFangXiang;
import com.example.gongju.Alert;
import com.example.start.Phone;
import com.example.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaXianJiHeTest {
	/** Discover → the fourth user (13800000004, whom 小明 doesn't follow). */
	@Test
	public void followThenUnfollowAUser() {
		// row(3, null) opens the fourth discover entry, counting from zero.
		Phone phone = AppStart.login().tap("first_faxian").row(3, null);
		assertEquals("+关注", phone.text("faxian_jiehe_xiang_guanzhu"));
		phone.tap("faxian_jiehe_xiang_guanzhu");
		assertEquals("关注成功", phone.toast());
		assertEquals("已关注", phone.text("faxian_jiehe_xiang_guanzhu"));
		phone.tap("faxian_jiehe_xiang_fanhui").row(3, null); // the server kept it
		assertEquals("已关注", phone.text("faxian_jiehe_xiang_guanzhu"));
		phone.tap("faxian_jiehe_xiang_guanzhu");
		assertEquals("已取消关注", phone.toast());
		assertEquals("+关注", phone.text("faxian_jiehe_xiang_guanzhu"));
		phone.tap("faxian_jiehe_xiang_fanhui").row(3, null);
		assertEquals("+关注", phone.text("faxian_jiehe_xiang_guanzhu"));
	}

	@Test
	public void followingMyselfIsRefused() {
		Phone phone = AppStart.login().tap("first_wo").tap("my_fragment_shouye");
		assertEquals("小明", phone.text("faxian_jiehe_xiang_name"));
		phone.tap("faxian_jiehe_xiang_guanzhu");
		assertEquals("不能关注自己", phone.toast());
		assertEquals("+关注", phone.text("faxian_jiehe_xiang_guanzhu"));
	}

	/** 阿强 has 24 videos, 10 a page. */
	@Test
	public void scrollingToTheBottomLoadsMoreVideosUntilTheEnd() {
		Phone phone = AppStart.login().tap("first_faxian").row(2, null);
		// The counts go 10, 20, 24. Each scroll to the bottom asks for one more page of 10, and
		// the third page holds only the remaining 24 − 20 = 4.
		assertEquals(10, phone.texts("list_item_geren_shipin_content").size());
		phone.scroll("faxian_jiehe_xiang_scrollview");
		assertEquals(20, phone.texts("list_item_geren_shipin_content").size());
		phone.scroll("faxian_jiehe_xiang_scrollview");
		assertEquals(24, phone.texts("list_item_geren_shipin_content").size());
		phone.scroll("faxian_jiehe_xiang_scrollview");
		// A fourth scroll finds nothing more. A toast says so and the count stays at 24, so no
		// empty page was added.
		assertEquals("已经到底了", phone.toast());
		assertEquals(24, phone.texts("list_item_geren_shipin_content").size());
	}

	@Test
	public void tappingAVideoOpensItsDetail() {
		Phone phone = AppStart.login().tap("first_faxian").row(2, null);
		String first = phone.texts("list_item_geren_shipin_content").get(0);
		phone.row(1, "geren_shouye_shipin_xlist"); // row 0 is the list's header
		assertEquals(BoFangXiang.class, phone.top().getClass());
		assertEquals(first, phone.text("bofangxiang_neirong"));
		assertEquals("阿强", phone.text("bofangxiang_name"));
	}

	/** The phone turns on 阿强's page: the page is made again and its videos still load and open. */
	@Test
	public void turningThePhoneKeepsTheVideoList() {
		Phone phone = AppStart.login().tap("first_faxian").row(2, null).turn();
		assertEquals("阿强", phone.text("faxian_jiehe_xiang_name"));
		assertEquals(10, phone.texts("list_item_geren_shipin_content").size());
		// The next scroll brings 20 rather than a repeat of the first 10, so the page that was
		// made again still knows which page comes next.
		phone.scroll("faxian_jiehe_xiang_scrollview");
		assertEquals(20, phone.texts("list_item_geren_shipin_content").size());
		phone.row(1, "geren_shouye_shipin_xlist");
		assertEquals(BoFangXiang.class, phone.top().getClass());
	}

	/** With the server gone, unfollow, opening a page and follow each say so and close the waiting box. */
	@Test
	public void failedRequestsSaySoAndCloseTheWaitingBox() {
		Phone phone = AppStart.login().tap("first_faxian").row(1, null); // 小红, whom 小明 follows
		// The server is stopped after the page has loaded, so every request from here on fails
		// while the screen is already up.
		Phone.server().stop();
		phone.tap("faxian_jiehe_xiang_guanzhu");
		assertEquals("网络错误，请求失败！", phone.toast());
		// Alert.dialog is a static field shared by screens. Checking it after each failure shows
		// the waiting box was dismissed on the error path too.
		assertFalse(Alert.dialog.isShowing());
		phone.tap("faxian_jiehe_xiang_fanhui").row(3, null);
		assertEquals("网络错误，请求失败！", phone.toast());
		assertFalse(Alert.dialog.isShowing());
		phone.tap("faxian_jiehe_xiang_guanzhu"); // shows +关注
		assertEquals("网络错误，请求失败！", phone.toast());
		assertFalse(Alert.dialog.isShowing());
	}

	/** 阿强's second page fails to come: the next scroll, with the server back, brings that page. */
	@Test
	public void aFailedNextPageComesAtTheNextScroll() throws Exception {
		Phone phone = AppStart.login().tap("first_faxian").row(2, null);
		Phone.server().stop();
		phone.scroll("faxian_jiehe_xiang_scrollview");
		assertEquals("网络错误，请求失败！", phone.toast());
		// The 正在加载更多… footer must be hidden, so the failed request leaves the list ready to ask
		// again.
		assertFalse(phone.shows("正在加载更多…"));
		// The new stub server listens on the port that the http.proxyPort system property names,
		// so the app's next request reaches it. The finally block stops it even when the assertion
		// fails.
		StubServer again = StubServer.start(Integer.parseInt(System.getProperty("http.proxyPort")));
		try {
			phone.scroll("faxian_jiehe_xiang_scrollview");
			// Getting 20, not 30, shows the failed attempt did not move the page number forward,
			// so the retry fetched the second page once.
			assertEquals(20, phone.texts("list_item_geren_shipin_content").size());
		} finally {
			again.stop();
		}
	}
}
