/*
 * Bounty hall tests. The hall lists bounties from the stub server on pages 0 to 2, and the tests
 * read each row's content, name and reward by resource name. Page 2 orders by reward. After turn()
 * the lists still load and a row still opens its detail. The last test scrolls the ListView itself
 * so that row views are used again, then checks a reused row.
 */
package com.example.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.AppStart;
import com.example.kuaifang.R;
import com.example.start.Phone;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bounty hall, from Discover's bounty entry. */
@RunWith(RobolectricTestRunner.class)
public class MyCanJiaXuanShangTest {
	@Test
	public void hallShowsHottestNewestAndRichestFromTheServer() {
		Phone phone = AppStart.login().tap("first_faxian").tap("faxian_xuanshang");
		assertEquals(MyCanJiaXuanShangActivity.class, phone.top().getClass());
		// subList(0, 2) checks only the first two rows, so more seeded bounties may follow.
		assertEquals(Arrays.asList("一分钟运动挑战", "拍一段你家宠物的搞笑瞬间"), phone.texts("te_huodong_content").subList(0, 2));
		assertEquals(Arrays.asList("阿强", "小红"), phone.texts("te_huodong_name").subList(0, 2));
		assertEquals(Arrays.asList("200元", "500元"), phone.texts("te_huodong_qian").subList(0, 2));
		phone.page(1, null);
		assertEquals("一分钟运动挑战", phone.texts("te_huodong_content").get(0));
		phone.page(2, null);
		// Page 2 puts the largest reward first: 1000 before 500.
		assertEquals(Arrays.asList("1000元", "500元"), phone.texts("te_huodong_qian").subList(0, 2));
		assertEquals("最美街头美食", phone.texts("te_huodong_content").get(0));
	}

	@Test
	public void turnedHallStillListsAndOpensBounties() {
		Phone phone = AppStart.login().tap("first_faxian").tap("faxian_xuanshang").turn();
		assertEquals(Arrays.asList("一分钟运动挑战", "拍一段你家宠物的搞笑瞬间"), phone.texts("te_huodong_content").subList(0, 2));
		phone.page(2, null);
		assertEquals(Arrays.asList("1000元", "500元"), phone.texts("te_huodong_qian").subList(0, 2));
		phone.row(1, null);
		assertEquals(MyXuangShangXiangActivity.class, phone.top().getClass());
		assertEquals("拍一段你家宠物的搞笑瞬间", phone.text("te_xiangqing_content"));
	}

	@Test
	public void aRecycledRowShowsOnlyItsOwnEntries() {
		Phone phone = AppStart.login().tap("first_faxian").tap("faxian_xuanshang");
		ListView list = (ListView) phone.view("huodong_fragment_lv", 0);
		// Scrolls one list height at a time until position 3 is on screen, giving up after five
		// swipes; settle lets the list lay out again between swipes.
		for (int i = 0; i < 5 && list.getLastVisiblePosition() < 3; i++) {
			list.scrollListBy(list.getHeight()); // a swipe up: rows gone off the top are used again below
			phone.settle();
		}
		// getChildAt counts from the first visible row, so subtracting getFirstVisiblePosition
		// maps position 3 to its child; for example, first visible 2 gives child 1.
		View travel = list.getChildAt(3 - list.getFirstVisiblePosition());
		assertEquals("旅行中的一个瞬间", ((TextView) travel.findViewById(R.id.te_huodong_content)).getText().toString());
		// r0 must be hidden even if this view last held a row that had entries.
		assertFalse(travel.findViewById(R.id.r0).isShown()); // no entries yet
	}
}
