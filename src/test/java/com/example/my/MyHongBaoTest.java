/*
 * Red packet tests. The screen has a ViewPager whose page index page() reads, and three tabs
 * switch it. The withdrawal form, MyTiXianActivity, takes a name, a bank picked in a dialog, a
 * card number and an amount, and it asks for empty fields one at a time. A good request returns to
 * MyHongBaoActivity with a toast.
 */
package com.example.my;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;

import com.example.AppStart;
import com.example.start.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Red packets, from Me's 我的红包: its tabs, the FAQ and a withdrawal to a bank card. */
@RunWith(RobolectricTestRunner.class)
public class MyHongBaoTest {
	@Test
	public void tabsAndFaq() {
		Phone phone = AppStart.login().tap("first_wo").tap("my_fragment_hongbao");
		// Page index by tab: shoudao 0, fachu 1, tixian 2. They are tapped out of order so each
		// tap has to move the pager.
		assertEquals(0, page(phone));
		assertEquals(2, page(phone.tap("myhongbao_tv_tixian")));
		assertEquals(1, page(phone.tap("myhongbao_tv_fachu")));
		assertEquals(0, page(phone.tap("myhongbao_tv_shoudao")));
		phone.tap("myhongbaote_te_problem");
		assertEquals(MyWentiActivity.class, phone.top().getClass());
		phone.tap("my_hongbao_wenti_qeding");
		assertEquals(MyHongBaoActivity.class, phone.top().getClass());
	}

	@Test
	public void withdrawToABankChosenOnTheWheel() {
		Phone phone = AppStart.login().tap("first_wo").tap("my_fragment_hongbao").tap("myhongbao_te_quanbutixian");
		assertEquals(MyTiXianActivity.class, phone.top().getClass());
		phone.tap("bt_tixian_next");
		assertEquals("请输入姓名！", phone.toast());
		// button1 is the platform's id for an AlertDialog's positive button.
		phone.tap("te_tixian_yinhang").tapText("招商银行").tap("button1"); // 确认
		assertEquals("招商银行", phone.text("te_tixian_yinhang"));
		// A lone dot passes the empty checks but is not a usable amount, so the request fails and
		// the form stays open.
		phone.type("et_tixian_name", "王小明").type("et_tixian_kahao", "6222020000000000").type("et_tixian_qian", ".");
		phone.tap("bt_tixian_next");
		assertEquals("申请失败,请检查信息是否正确！", phone.toast());
		assertEquals(MyTiXianActivity.class, phone.top().getClass());
		// With 10 as the amount, the same form is accepted and closes.
		phone.type("et_tixian_qian", "10").tap("bt_tixian_next");
		assertEquals("申请提现成功", phone.toast());
		assertEquals(MyHongBaoActivity.class, phone.top().getClass());
	}

	@Test
	public void emptyFieldsAreAskedForInTurn() {
		Phone phone = AppStart.login().tap("first_wo").tap("my_fragment_hongbao").tap("myhongbao_te_quanbutixian");
		// With the name filled, the checks ask for the card number and then the amount; the bank
		// is never picked in this test.
		phone.type("et_tixian_name", "王小明").tap("bt_tixian_next");
		assertEquals("请输入银行卡号！", phone.toast());
		phone.type("et_tixian_kahao", "6222020000000000").tap("bt_tixian_next");
		assertEquals("请输入体现的金额！", phone.toast());
	}

	/**
	 * Casts the first view named myhongbao_vp to ViewPager and returns its current page index.
	 */
	private static int page(Phone phone) {
		return ((ViewPager) phone.view("myhongbao_vp", 0)).getCurrentItem();
	}
}
