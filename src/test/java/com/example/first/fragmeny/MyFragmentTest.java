/*
 * Checks the Me tab under Robolectric: the user's card with name, signature and avatar, the prompt
 * for an unfilled profile, saving a first photo, a failed refresh on return, the user's own home
 * page, and the list of bounties launched or joined. Each test logs in and taps into the tab, and
 * the failure test stops the stub server only once the settings screen is open.
 */
package com.example.first.fragmeny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.example.AppStart;
import com.example.faxian.jihe.xiang.FaXianJiHeActivity;
import com.example.gongju.Alert;
import com.example.my.MyXuanShangActivity;
import com.example.start.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The Me tab: the user's card, my home page and my bounties. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
	@Test
	public void meShowsNameAvatarAndSignature() {
		Phone phone = AppStart.login().tap("first_wo");
		assertEquals("小明", phone.text("my_fragment_name"));
		assertEquals("每天拍一点生活", phone.text("my_qianming"));
		// a picture fetched from the server, not the stub or error art of the image loader
		assertEquals(-1, shadowOf(((ImageView) phone.look().view("my_fragment_tou", 0)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void anEmptyProfileAsksToBeFilledIn() {
		// This seeded user has nothing filled in, so the name shows the prompt and the signature
		// shows "0", which the test pins as is.
		Phone phone = AppStart.login("13800000004", "654321").tap("first_wo");
		assertEquals("请填写个人信息", phone.text("my_fragment_name"));
		assertEquals("0", phone.text("my_qianming"));
	}

	@Test
	public void aFirstPhotoShowsOnMeAfterSaving() {
		// camera() answers the photo request started by the avatar tap. Name, signature and gender
		// are then filled in and saved.
		Phone phone = AppStart.login("13800000004", "654321").tap("first_wo").tap("my_fragment_she").tap("geren_she_tou_xiu").camera();
		phone.type("geren_she_name", "阿四").type("geren_she_gexing", "签名").tap("geren_she_nan").tap("geren_she_wan").look();
		assertEquals("阿四", phone.text("my_fragment_name"));
		// -1 from getCreatedFromResId means the drawable was not made from a resource, so the
		// avatar is the saved photo and not placeholder art.
		assertEquals(-1, shadowOf(((ImageView) phone.view("my_fragment_tou", 0)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void aFailedRefreshOnReturnIsShown() {
		Phone phone = AppStart.login().tap("first_wo").tap("my_fragment_she");
		// The server stops while the settings screen is open, so the refresh that Me makes on
		// return is the request that fails.
		Phone.server().stop();
		phone.back();
		assertEquals("网络错误，请求失败！", phone.toast());
		assertFalse(Alert.dialog.isShowing());
	}

	@Test
	public void myHomePageShowsMeAndMyVideos() {
		Phone phone = AppStart.login().tap("first_wo").tap("my_fragment_shouye");
		assertEquals(FaXianJiHeActivity.class, phone.top().getClass());
		assertEquals("小明", phone.text("faxian_jiehe_xiang_name"));
		assertEquals("24", phone.text("faxian_jiehe_xiang_shipin_shu_te"));
		assertEquals("关注 第3段", phone.texts("list_item_geren_shipin_content").get(0));
	}

	@Test
	public void myBountiesListLaunchedThenJoined() {
		Phone phone = AppStart.login().tap("first_wo").tap("my_fragment_xuanshang");
		assertEquals(MyXuanShangActivity.class, phone.top().getClass());
		assertEquals(Arrays.asList("最美街头美食"), phone.texts("te_huodong_content"));
		// The 参与 tab reuses the same list view, so te_huodong_content is read again and now holds
		// the joined bounties.
		phone.tap("myxuanshang_te_canyu");
		assertEquals(Arrays.asList("一分钟运动挑战", "拍一段你家宠物的搞笑瞬间"), phone.texts("te_huodong_content"));
	}
}
