/*
 * Checks the hot-video pager under Robolectric: inline playback and seeking on the hottest video,
 * paging to the next hottest and opening its detail, the order kept when paging back and forth, a
 * page whose request failed, and that pages swiped away leave no main-looper tasks queued. Each
 * test logs in and opens the hot tab, and page takes a zero-based index.
 */
package com.example.first.fragmeny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.AppStart;
import com.example.bofangxiang.BoFangXiang;
import com.example.start.Phone;

import io.vov.vitamio.widget.VideoView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReBangTest {
	@Test
	public void theHottestVideoPlaysInlineAndSeeks() {
		Phone phone = AppStart.login().tap("first_rebang");
		assertEquals("热门 第8段", phone.text("rebang_fragment_title")); // the most played: 499
		assertEquals("499次观看", phone.text("rebang_fragment_guankan_cishu"));
		assertEquals("小明", phone.text("rebang_fragment_name"));

		phone.tap("rebang_fragment_video_im");
		VideoView player = (VideoView) phone.view("rebang_fragment_surface_view", 0);
		assertTrue(player.isPlaying());
		// 00:15 is the total length. Seeking to half gives 7.5 s, shown truncated as 00:07 while
		// the player is at 7500 ms or later.
		assertEquals("00:15", phone.text("rebang_fragment_tar"));
		phone.seek("rebang_fragment_video_sb", 0.5f);
		assertEquals("00:07/", phone.text("rebang_fragment_video_curr"));
		assertTrue(player.getCurrentPosition() >= 7500);
		phone.tap("rebang_fragment_video_play");
		assertFalse(player.isPlaying());
	}

	@Test
	public void nextPageShowsTheNextHottestAndOpensItsDetail() {
		// The second page shows the next hottest video, 489 plays after the first page's 499.
		Phone phone = AppStart.login().tap("first_rebang").page(1, null);
		assertEquals("美食 第1段", phone.text("rebang_fragment_title"));
		phone.tap("rebang_fragment_re");
		assertEquals(BoFangXiang.class, phone.top().getClass());
		assertEquals("美食 第1段", phone.text("bofangxiang_neirong"));
		assertEquals("489次播放", phone.text("bofangxiang_bofang_shu"));
	}

	/** Swiping back and on again neither repeats nor skips a hot video. */
	@Test
	public void eachPageShowsTheNextHottestOnce() {
		// The pager goes back to page 0 and on to 1 and 2 again. Page 2 must show 热门 第2段 and page
		// 3 音乐 第1段, so revisiting page 1 did not move the order on.
		Phone phone = AppStart.login().tap("first_rebang").page(1, null).page(0, null).page(1, null).page(2, null);
		assertEquals("热门 第2段", phone.text("rebang_fragment_title"));
		assertEquals("音乐 第1段", phone.page(3, null).text("rebang_fragment_title"));
	}

	/** A page whose request failed says so, and tapping its picture plays nothing. */
	@Test
	public void aFailedPageSaysSoAndItsPictureDoesNothing() {
		Phone phone = AppStart.login().tap("first_rebang");
		Phone.server().stop();
		// Pages 1 and 2 are fetched after the server stops, so their requests fail.
		phone.page(1, null).page(2, null);
		assertEquals("网络错误，请求失败！", phone.toast());
		phone.tap("rebang_fragment_video_im");
		// The picture is still shown after the tap, so no player took its place.
		assertTrue(phone.view("rebang_fragment_video_im", 0).isShown());
	}

	/** Once the pages that played are two swipes away, nothing of theirs keeps ticking on the main thread. */
	@Test
	public void playedPagesStopTickingWhenTheyGo() {
		// Two pages play, then the swipes go two pages past each one. idle(1000) runs one second
		// of main-thread work.
		Phone phone = AppStart.login().tap("first_rebang").tap("rebang_fragment_video_im")
				.page(1, null).tap("rebang_fragment_video_im").page(2, null).page(3, null)
				.idle(1000); // pictures still on their way are shown by then
		// A next scheduled time of zero means nothing is left queued on the main looper, so no
		// playing page left a repeating task behind.
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
	}
}
