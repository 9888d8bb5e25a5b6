/*
 * Robolectric tests that log in, open one of the my_shipin_san_* entries and check which list
 * MyShiPinSan shows. Each test chains Phone calls on one simulated device, so taps, pulls and
 * reads run in order, and views are found by resource name. The video list loads in pages: two
 * pulls and a scroll reach the last loaded row, and one more pull reaches the end.
 */
package com.example.first.fragmeny.zhuanfahuati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.AppStart;
import com.example.bofangxiang.BoFangXiang;
import com.example.start.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** My videos, reposts and topics: the three views on Me open one screen, each on its own page. */
@RunWith(RobolectricTestRunner.class)
public class MyShiPinSanTest {
	/**
	 * Resource names of the video list and of each row's text; the first two tests use both.
	 */
	private static final String LIST = "my_shipinsan_shipin_xlist", CONTENT = "list_item_geren_shipin_content";

	@Test
	public void myVideosListAndPlay() {
		Phone phone = AppStart.login().tap("first_wo").tap("my_shipin_san_shipin");
		assertEquals(MyShiPinSan.class, phone.top().getClass());
		assertEquals("关注 第3段", phone.texts(CONTENT).get(0));
		// The text read at index 0 above must match what the player shows after this tap.
		phone.row(1, LIST); // row 0 is the list's header
		assertEquals(BoFangXiang.class, phone.top().getClass());
		assertEquals("关注 第3段", phone.text("bofangxiang_neirong"));
	}

	@Test
	public void myVideosPageOnUntilTheEnd() {
		// Each pull(true, LIST) asks the list for more rows; after two pulls, the scroll brings
		// the last loaded row into view.
		Phone phone = AppStart.login().tap("first_wo").tap("my_shipin_san_shipin").pull(true, LIST).pull(true, LIST).scroll(LIST);
		List<String> shown = phone.texts(CONTENT);
		assertEquals("美食 第1段", shown.get(shown.size() - 1)); // 小明's 24th video
		phone.pull(true, LIST);
		assertEquals("已经到底了", phone.toast());
	}

	@Test
	public void repostsAndTopicsOpenTheirOwnPages() {
		Phone phone = AppStart.login().tap("first_wo").tap("my_shipin_san_zhuanfa");
		assertTrue(phone.shows("暂无转发"));
		assertFalse(phone.shows("关注 第3段"));
		phone.tap("my_shipin_san_huati");
		assertTrue(phone.shows("暂无话题"));
		assertFalse(phone.shows("暂无转发"));
		// Going back and tapping the topics entry again checks that the entry opens the topics
		// page directly, not only through the reposts page.
		phone.back().tap("my_shipin_san_huati");
		assertTrue(phone.shows("暂无话题"));
		phone.tap("my_shipin_san_shipin");
		assertTrue(phone.shows("关注 第3段"));
	}
}
