/*
 * Drives the video detail screen under Robolectric. Each test logs in as the seeded user, opens
 * the first home-feed video, then checks what the screen shows or where a tap leads. Each test
 * builds its own Phone from a new login, so a like or unfollow done in one test is not relied on
 * by another.
 */
package com.example.bofangxiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.AppStart;
import com.example.faxian.jihe.xiang.FaXianJiHeActivity;
import com.example.first.FirstActivity;
import com.example.gongju.Alert;
import com.example.my.MyLiShiActivity;
import com.example.my.MyZhanGuoActivity;
import com.example.start.Phone;

import io.vov.vitamio.widget.VideoView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoFangXiangTest {
	/** Logs in and taps the first video of the home feed (关注 第1段, 小红's, which 小明 hasn't liked). */
	private static Phone firstVideo() {
		// A tap with an index picks one of several views that share an id, here the first grid
		// cell.
		return AppStart.login().tap("shouye_pubuliu_video", 0);
	}

	@Test
	public void homeFeedVideoShowsItsDetailPlaysAndGoesIntoHistory() {
		Phone phone = firstVideo();
		assertEquals(BoFangXiang.class, phone.top().getClass());
		assertEquals("小红", phone.text("bofangxiang_name"));
		assertEquals("关注 第1段", phone.text("bofangxiang_neirong"));
		assertEquals("关注", phone.text("bofangxiang_fenlei"));
		assertEquals("430次播放", phone.text("bofangxiang_bofang_shu")); // 429 plays and this one
		assertEquals("33", phone.text("bofangxiang_zan_shu"));
		assertEquals("2条评论", phone.text("bofangxiang_pinglun_shu"));
		assertEquals(Arrays.asList("好看！", "学到了"), phone.texts("pinglun_item_pinglun"));
		assertEquals(Arrays.asList("小红", "阿强"), phone.texts("pinglun_item_name"));
		assertEquals("已关注", phone.text("bofangxiang_guanzhu"));
		// The player is looked up by id and index and cast to Vitamio's VideoView, so a different
		// view type there fails the cast before the assertion runs.
		assertTrue(((VideoView) phone.view("bofangxiang_surface_view", 0)).isPlaying());
		assertFalse(Alert.dialog.isShowing()); // the loading dialog went with the reply

		// Going back must land on the home screen. The history list then has the video just
		// watched at index 0.
		phone.tap("bofangxiang_fanhui");
		assertEquals(FirstActivity.class, phone.top().getClass());
		phone.tap("first_wo").tap("my_fragment_lishi");
		assertEquals(MyLiShiActivity.class, phone.top().getClass());
		assertEquals("关注 第1段", phone.texts("lishi_pubuliu_title").get(0));
	}

	@Test
	public void likeAddsTheVideoToLikedVideosAndUnlikeTakesItOut() {
		// One tap switches the label and raises the count from 33 to 34 without leaving the
		// screen.
		Phone phone = firstVideo().tap("bofangxiang_zan");
		assertEquals("已赞", phone.text("bofangxiang_zan"));
		assertEquals("34", phone.text("bofangxiang_zan_shu"));
		phone.tap("bofangxiang_fanhui").tap("first_wo").tap("my_fragment_zan");
		assertEquals(MyZhanGuoActivity.class, phone.top().getClass());
		assertEquals("关注 第1段", phone.texts("zanguo_pubuliu_title").get(0));

		phone.tap("zanguo_pubuliu_video", 0); // the liked video's detail, from the liked list
		assertEquals("已赞", phone.text("bofangxiang_zan"));
		phone.tap("bofangxiang_zan");
		assertEquals("赞", phone.text("bofangxiang_zan"));
		assertEquals("33", phone.text("bofangxiang_zan_shu"));
		phone.tap("bofangxiang_fanhui").tap("zanguo_back").tap("my_fragment_zan");
		// The liked list is opened again after the unlike, so the title must be gone from the list
		// entirely.
		assertFalse(phone.texts("zanguo_pubuliu_title").contains("关注 第1段"));
	}

	@Test
	public void fullScreenOpensThePlayerAtTheSameVideoAndPosition() {
		Phone phone = firstVideo();
		VideoView player = (VideoView) phone.view("bofangxiang_surface_view", 0);
		phone.tap("bofangxiang_quanping");
		assertEquals(QuanPingActivity.class, phone.top().getClass());
		// The full-screen intent carries the path under lujing and the position under shijian. The
		// default of -1 makes a missing extra fail, because the position is above zero.
		assertEquals("/media/video/v1.mp4", phone.top().getIntent().getStringExtra("lujing"));
		assertFalse(player.isPlaying());
		assertTrue(player.getCurrentPosition() > 0);
		assertEquals(player.getCurrentPosition(), phone.top().getIntent().getLongExtra("shijian", -1));
	}

	@Test
	public void followControlAndAvatarShowTheOwner() {
		// The owner is already followed, so this tap unfollows. The avatar's page must then show
		// the same +关注 state.
		Phone phone = firstVideo().tap("bofangxiang_guanzhu");
		assertEquals("+关注", phone.text("bofangxiang_guanzhu"));
		assertEquals("已取消关注", phone.toast());
		phone.tap("bofangxiang_tou");
		assertEquals(FaXianJiHeActivity.class, phone.top().getClass());
		assertEquals("小红", phone.text("faxian_jiehe_xiang_name"));
		assertEquals("+关注", phone.text("faxian_jiehe_xiang_guanzhu"));
	}
}
