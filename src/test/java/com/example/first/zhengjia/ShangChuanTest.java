/*
 * Tests for recording and uploading a video. record() logs in, opens the middle tab's record
 * action and starts recording, which leaves the upload form on top. A filled description returns
 * to ZhengJiaActivity, and the video heads Me's video list. An empty one keeps the form up and
 * shows a toast.
 */
package com.example.first.zhengjia;

import static org.junit.Assert.assertEquals;

import com.example.AppStart;
import com.example.first.fragmeny.zhuanfahuati.MyShiPinSan;
import com.example.start.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Recording and uploading a video from the middle tab (拍摄). */
@RunWith(RobolectricTestRunner.class)
public class ShangChuanTest {
	/**
	 * Shared start for both tests; it stops right after record_start, so callers expect
	 * ShangChuanXiangQingActivity on top.
	 */
	private static Phone record() {
		return AppStart.login().tap("first_zhengjia").tap("zheng_activity_pai").tap("record_start");
	}

	@Test
	public void recordedVideoWithItsDescriptionShowsInMyVideos() {
		Phone phone = record().type("et_shangchuan_xiang", "海边的日落").tap("btn_shangchuan_xiang");
		assertEquals(ZhengJiaActivity.class, phone.top().getClass());
		phone.tap("zheng_activity_fanhui").tap("first_wo").tap("my_shipin_san_shipin");
		assertEquals(MyShiPinSan.class, phone.top().getClass());
		// The upload must come first in the content texts, ahead of the seeded videos.
		assertEquals("海边的日落", phone.texts("list_item_geren_shipin_content").get(0));
	}

	@Test
	public void anEmptyDescriptionIsNotUploaded() {
		Phone phone = record().tap("btn_shangchuan_xiang");
		assertEquals("请输入视频内容", phone.toast());
		assertEquals(ShangChuanXiangQingActivity.class, phone.top().getClass());
	}
}
