/*
 * Bounty detail tests, reached from the hall. The detail shows the reward, the owner, the content,
 * a countdown written by a thread of MyXuangShangXiangActivity, a ranking by likes with each
 * entrant's share of the reward, and an all-entries view. Other tests upload an entry and find it
 * in the detail and in My joined bounties, launch a bounty from the detail's more link, check the
 * ranking after turn(), check a network failure, and check that countdown threads end when a
 * bounty is over or its screen closes.
 */
package com.example.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.AppStart;
import com.example.gongju.Alert;
import com.example.start.Phone;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A bounty's detail, opened from the hall (Discover → bounty entry). */
@RunWith(RobolectricTestRunner.class)
public class MyXuangShangXiangTest {
	/** 小红's bounty 拍一段你家宠物的搞笑瞬间 (500, five days left), second under 最热. */
	private static Phone openPetsBounty(Phone phone) {
		// Row 1 of the hall's default page is this bounty; callers must start on a screen where
		// faxian_xuanshang can be tapped.
		return phone.tap("faxian_xuanshang").row(1, null);
	}

	@Test
	public void detailShowsRewardCountdownRankingAndAllEntries() {
		Phone phone = openPetsBounty(AppStart.login().tap("first_faxian"));
		assertEquals(MyXuangShangXiangActivity.class, phone.top().getClass());
		assertEquals("500", phone.text("te_xiangqing_qian"));
		assertEquals("小红", phone.text("te_xiangqing_name"));
		assertEquals("拍一段你家宠物的搞笑瞬间", phone.text("te_xiangqing_content"));
		// Polls up to 50 times at 100 ms each until the countdown field is no longer empty.
		for (int i = 0; i < 50 && phone.text("te_xiangqing_endtime").isEmpty(); i++) phone.idle(100); // it ticks each second
		// The pattern accepts any minute from 50 to 59 and any seconds, so some time may pass
		// before the first tick; the message shows the actual text if it fails.
		assertTrue(phone.text("te_xiangqing_endtime"), phone.text("te_xiangqing_endtime").matches("4天23时5\\d分\\d+秒"));
		// ranked by likes; the reward goes 50/30/20 per cent to the first three
		assertEquals(Arrays.asList("阿强", "小明", "小明", "小红"), phone.texts("im_xiangqing_name"));
		// 500 split 50/30/20 gives 250, 150 and 100; the fourth entrant gets 0.
		assertEquals(Arrays.asList("￥250.00", "￥150.00", "￥100.00", "￥0.00"), phone.texts("te_no_qian"));
		phone.tap("xiangqing_quanbu"); // all entries, newest first
		// Likes in newest-first order, while the ranking above is ordered by likes.
		assertEquals(Arrays.asList("8", "5", "30", "12"), phone.texts("im_xiangqing_zan"));
		// The all-entries view has no reward column.
		assertTrue(phone.texts("te_no_qian").isEmpty());
	}

	@Test
	public void uploadedEntryJoinsTheBountysEntriesAndMyJoinedBounties() {
		// 小红 joins 阿强's 一分钟运动挑战, first under 最热
		Phone phone = AppStart.login("13800000002", "123456").tap("first_faxian").tap("faxian_xuanshang").row(0, null);
		// Records and uploads through the same form as the middle tab, but finishing returns to
		// the bounty's detail.
		phone.tap("lin_shancghuan_xuanshang").tap("record_start").type("et_shangchuan_xiang", "跳绳一分钟").tap("btn_shangchuan_xiang");
		assertEquals(MyXuangShangXiangActivity.class, phone.top().getClass());
		// Goes back out and reopens the detail so its entries are fetched again.
		phone.tap("xiangqing_ibt_back").tap("huodong_iv_back").tap("faxian_xuanshang").row(0, null).tap("xiangqing_quanbu");
		assertEquals(Arrays.asList("小红", "小明"), phone.texts("im_xiangqing_name"));
		phone.tap("xiangqing_ibt_back").tap("huodong_iv_back").tap("first_wo").tap("my_fragment_xuanshang")
				.tap("myxuanshang_te_canyu");
		assertEquals("一分钟运动挑战", phone.texts("te_huodong_content").get(0)); // before: 拍一段你家宠物的搞笑瞬间
	}

	@Test
	public void moreBountiesOpensAHallThatCanLaunchOne() {
		Phone phone = openPetsBounty(AppStart.login().tap("first_faxian")).tap("te_xiangqing_gengduo");
		assertEquals(MyCanJiaXuanShangActivity.class, phone.top().getClass());
		phone.tap("huodong_faqi").type("et_faqi_content", "拍一朵云").type("et_faqi_qian", "50")
				.tap("te_faqi_tian").tapText("3").tapText("确认").tap("bt_faqi_next");
		assertEquals("发起悬赏成功", phone.toast());
		assertEquals(MyCanJiaXuanShangActivity.class, phone.top().getClass());
	}

	@Test
	public void turnedDetailStillShowsItsRankingAndAllEntries() {
		Phone phone = openPetsBounty(AppStart.login().tap("first_faxian")).turn();
		assertEquals(Arrays.asList("阿强", "小明", "小明", "小红"), phone.texts("im_xiangqing_name"));
		phone.tap("xiangqing_quanbu");
		assertEquals(Arrays.asList("8", "5", "30", "12"), phone.texts("im_xiangqing_zan"));
	}

	@Test
	public void detailSaysSoWhenTheNetworkFails() {
		Phone phone = AppStart.login().tap("first_faxian").tap("faxian_xuanshang");
		// Stopped after the hall has loaded, so only the detail's request fails while the screen
		// still opens.
		Phone.server().stop();
		phone.row(1, null);
		assertEquals(MyXuangShangXiangActivity.class, phone.top().getClass());
		assertEquals("网络错误，请求失败！", phone.toast());
		assertFalse(Alert.dialog.isShowing());
	}

	@Test
	public void countdownStopsAtZeroAndWhenTheScreenGoes() {
		Phone phone = AppStart.login().tap("first_faxian").tap("faxian_xuanshang");
		// Records countdown threads that already exist, so only threads started in this test count
		// at the end.
		List<Thread> others = countdownThreads(); // other tests' screens
		// Row 3 is a bounty that has already ended, so its countdown must show zero.
		phone.row(3, null).idle(1500); // 旅行中的一个瞬间 has ended
		assertEquals("0天0时0分0秒", phone.text("te_xiangqing_endtime"));
		// Opens the running bounty, lets it tick, then closes it and waits so its thread can end.
		phone.tap("xiangqing_ibt_back").row(1, null).idle(1200).tap("xiangqing_ibt_back").idle(1500);
		List<Thread> left = countdownThreads();
		// Any thread left after removing the earlier ones was started here and is still running.
		left.removeAll(others);
		assertEquals(Collections.emptyList(), left);
	}

	/** Threads running the detail screen's countdown loop. */
	private static List<Thread> countdownThreads() {
		List<Thread> found = new ArrayList<>();
		// getAllStackTraces covers every live thread; a thread counts if any frame belongs to a
		// nested or anonymous class of MyXuangShangXiangActivity, whose names start with the outer
		// name plus $.
		for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
			for (StackTraceElement e : t.getValue()) {
				if (e.getClassName().startsWith(MyXuangShangXiangActivity.class.getName() + "$")) {
					found.add(t.getKey());
					// One matching frame is enough; break keeps the thread from being added twice.
					break;
				}
			}
		}
		return found;
	}
}
