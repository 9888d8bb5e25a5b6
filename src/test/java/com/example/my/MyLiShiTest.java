/*
 * Tests for the history and liked grids. History shows the stub's seeded entries. Clearing it
 * empties the grid and shows an empty message, and reopening then gets an empty reply with a
 * toast. With the server stopped, both the clear and the reload fail and the grid stays as it was.
 * Liking the home feed's first video puts it first in the liked grid, and opening it there shows
 * it as liked.
 */
package com.example.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.example.AppStart;
import com.example.bofangxiang.BoFangXiang;
import com.example.gongju.Alert;
import com.example.start.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/** Play history and liked videos, from Me's 播放历史 and 赞过的视频 (grids of videos). */
@RunWith(RobolectricTestRunner.class)
public class MyLiShiTest {
	@Test
	public void historyShowsAllItsVideosThenIsCleared() {
		Phone phone = AppStart.login().tap("first_wo").tap("my_fragment_lishi");
		assertEquals(Arrays.asList("关注 第9段", "关注 第4段"), phone.texts("lishi_pubuliu_title"));
		phone.tap("te_lishi_qingkong");
		assertEquals("暂无历史播放", phone.text("te_lishi_wu"));
		assertEquals(Collections.emptyList(), phone.texts("lishi_pubuliu_title"));
		// Reopening checks that the clear was stored on the server, not only in the grid.
		phone.back().tap("my_fragment_lishi");
		assertEquals("暂无历史播放！", phone.toast());
		assertEquals(Collections.emptyList(), phone.texts("lishi_pubuliu_title"));
	}

	@Test
	public void networkFailuresAreShownAndReleaseTheScreen() {
		Phone phone = AppStart.login().tap("first_wo").tap("my_fragment_lishi");
		// Stopped after the grid has loaded, so its entries exist before the clear fails.
		Phone.server().stop();
		phone.tap("te_lishi_qingkong");
		assertEquals("网络错误，请求失败！", phone.toast());
		assertFalse(Alert.dialog.isShowing());
		// A failed clear must not empty the grid.
		assertEquals(Arrays.asList("关注 第9段", "关注 第4段"), phone.texts("lishi_pubuliu_title"));
		ShadowToast.reset();
		phone.back().tap("my_fragment_lishi");
		assertEquals("网络错误，请求失败！", phone.toast());
		assertFalse(Alert.dialog.isShowing());
	}

	@Test
	public void aVideoLikedInItsDetailIsListedFirst() {
		// Likes the first home feed video from its player; the liked grid then lists it ahead of
		// the two already liked.
		Phone phone = AppStart.login().tap("shouye_pubuliu_video", 0).tap("bofangxiang_zan");
		phone.tap("bofangxiang_fanhui").tap("first_wo").tap("my_fragment_zan");
		assertEquals(Arrays.asList("关注 第1段", "关注 第5段", "关注 第2段"), phone.texts("zanguo_pubuliu_title"));
		phone.tap("zanguo_pubuliu_video", 0);
		assertEquals(BoFangXiang.class, phone.top().getClass());
		assertEquals("已赞", phone.text("bofangxiang_zan"));
	}
}
