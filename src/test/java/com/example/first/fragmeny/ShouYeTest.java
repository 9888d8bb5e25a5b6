package com.example.first.fragmeny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.example.AppStart;
import com.example.gongju.Alert;
import com.example.start.Phone;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShouYeTest {
	@Test
	public void tappingACategoryTabShowsThatCategorysVideos() {
		Phone phone = AppStart.login();
		assertEquals("关注 第1段", phone.texts("shouye_pubuliu_title").get(0));
		phone.tapText("搞笑");
		assertEquals(Arrays.asList("搞笑 第1段", "搞笑 第2段", "搞笑 第3段"), phone.texts("shouye_pubuliu_title"));
		phone.tapText("旅行");
		assertEquals(Arrays.asList("旅行 第1段", "旅行 第2段"), phone.texts("shouye_pubuliu_title"));
	}

	/** 关注 has 23 videos, 10 a page: each pull up (at the grid's end) adds the next page below it. */
	@Test
	public void pullingUpLoadsTheNextPageUntilTheCategoryEnds() {
		Phone phone = AppStart.login();
		assertEquals("关注 第10段", last(phone.pull(true, null)));
		assertEquals("关注 第20段", last(phone.pull(true, null)));
		assertEquals("关注 第23段", last(phone.pull(true, null)));
		assertEquals("关注 第23段", last(phone.pull(true, null).pull(true, null))); // nothing more came
	}

	@Test
	public void aFailedPageLoadClosesTheDialogAndSaysSo() {
		Phone phone = AppStart.login();
		Phone.server().stop();
		phone.pull(true, null);
		assertEquals("网络错误，请求失败！", phone.toast());
		assertFalse(Alert.dialog.isShowing());
	}

	/** The last title the grid shows after the finger swiped it to its end. */
	private static String last(Phone phone) {
		List<String> seen = phone.texts("shouye_pubuliu_title");
		return seen.get(seen.size() - 1);
	}
}
