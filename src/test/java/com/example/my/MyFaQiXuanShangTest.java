/*
 * Tests for launching a bounty. The form is reached from the hall's huodong_faqi or from the
 * middle tab's zheng_activity_xuanshang. It is filled with a description, a reward and a number of
 * days, then submitted with bt_faqi_next. pickDays opens the days picker and confirms a choice by
 * its visible text. Fields are checked in the order description, reward, days, and the server then
 * refuses a zero reward. A successful launch returns to the hall, and the new bounty heads page 1
 * and My bounties.
 */
package com.example.my;

import static org.junit.Assert.assertEquals;

import com.example.AppStart;
import com.example.first.zhengjia.ZhengJiaActivity;
import com.example.start.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Launching a bounty (发起悬赏), from the hall or from the middle tab's 悬赏. */
@RunWith(RobolectricTestRunner.class)
public class MyFaQiXuanShangTest {
	/**
	 * Taps by text, so the days value must appear on the picker exactly as given.
	 */
	private static Phone pickDays(Phone phone, String days) {
		return phone.tap("te_faqi_tian").tapText(days).tapText("确认");
	}

	@Test
	public void launchedBountyShowsUnderNewestAndMyLaunchedBounties() {
		Phone phone = AppStart.login().tap("first_faxian").tap("faxian_xuanshang").tap("huodong_faqi");
		assertEquals(MyFaQiXuanShangActivity.class, phone.top().getClass());
		phone.tap("bt_faqi_next");
		assertEquals("请输入悬赏描述！", phone.toast());
		phone.type("et_faqi_content", "拍一段雨后的彩虹").type("et_faqi_qian", "88");
		// The chosen value must be written back onto the te_faqi_tian field.
		assertEquals("7", pickDays(phone, "7").text("te_faqi_tian"));
		phone.tap("bt_faqi_next");
		assertEquals("发起悬赏成功", phone.toast());
		assertEquals(MyCanJiaXuanShangActivity.class, phone.top().getClass());

		// The hall is reopened so its list is fetched again, then switched to page 1, where the
		// new bounty comes first.
		phone.tap("huodong_iv_back").tap("faxian_xuanshang").page(1, null);
		assertEquals("拍一段雨后的彩虹", phone.texts("te_huodong_content").get(0));
		assertEquals("88元", phone.texts("te_huodong_qian").get(0));
		phone.tap("huodong_iv_back").tap("first_wo").tap("my_fragment_xuanshang");
		assertEquals(MyXuanShangActivity.class, phone.top().getClass());
		assertEquals("拍一段雨后的彩虹", phone.texts("te_huodong_content").get(0));
	}

	@Test
	public void eachMissingFieldIsNamedAndTheServerRefusesAZeroReward() {
		Phone phone = AppStart.login().tap("first_zhengjia").tap("zheng_activity_xuanshang");
		phone.type("et_faqi_content", "拍一段雨后的彩虹").tap("bt_faqi_next");
		assertEquals("请输入悬赏金额！", phone.toast());
		// A zero reward passes the local empty check, so the form asks for days next; the zero is
		// refused only by the server once days are chosen.
		phone.type("et_faqi_qian", "0").tap("bt_faqi_next");
		assertEquals("请选择悬赏天数！", phone.toast());
		pickDays(phone, "3").tap("bt_faqi_next");
		assertEquals("赏金不正确", phone.toast());
		assertEquals(MyFaQiXuanShangActivity.class, phone.top().getClass());
	}

	@Test
	public void rulesPageOpensFromTheForm() {
		Phone phone = AppStart.login().tap("first_zhengjia").tap("zheng_activity_xuanshang").tap("te_faqi_guize");
		assertEquals(MyHuoDongGuiZeActivity.class, phone.top().getClass());
		phone.tap("my_guize_qeding");
		assertEquals(MyFaQiXuanShangActivity.class, phone.top().getClass());
	}
}
