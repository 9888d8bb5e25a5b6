package com.example.first.fragmeny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.Jobs;
import com.example.bofangxiang.BoFangXiang;
import com.example.start.Phone;

import io.vov.vitamio.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReBangTest {
	@Test
	public void theHottestVideoPlaysInlineAndSeeks() {
		Phone phone = Jobs.login().tap("first_rebang");
		assertEquals("热门 第8段", phone.text("rebang_fragment_title")); // the most played: 499
		assertEquals("499次观看", phone.text("rebang_fragment_guankan_cishu"));
		assertEquals("小明", phone.text("rebang_fragment_name"));

		phone.tap("rebang_fragment_video_im");
		VideoView player = (VideoView) phone.view("rebang_fragment_surface_view", 0);
		assertTrue(player.isPlaying());
		assertEquals("00:15", phone.text("rebang_fragment_tar"));
		phone.seek("rebang_fragment_video_sb", 0.5f);
		assertEquals("00:07/", phone.text("rebang_fragment_video_curr"));
		assertTrue(player.getCurrentPosition() >= 7500);
		phone.tap("rebang_fragment_video_play");
		assertFalse(player.isPlaying());
	}

	@Test
	public void nextPageShowsTheNextHottestAndOpensItsDetail() {
		Phone phone = Jobs.login().tap("first_rebang").page(1, null);
		assertEquals("美食 第1段", phone.text("rebang_fragment_title"));
		phone.tap("rebang_fragment_re");
		assertEquals(BoFangXiang.class, phone.top().getClass());
		assertEquals("美食 第1段", phone.text("bofangxiang_neirong"));
		assertEquals("489次播放", phone.text("bofangxiang_bofang_shu"));
	}
}
