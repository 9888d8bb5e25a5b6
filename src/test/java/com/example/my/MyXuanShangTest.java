/*
 * Tests for My bounties. Its withdraw entry opens red packets, and a withdrawal of 10 from there
 * succeeds. After turn() the list still shows rows, and tapping the first opens its detail with
 * the same content.
 */
package com.example.my;

import static org.junit.Assert.assertEquals;

import com.example.AppStart;
import com.example.start.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My bounties (Me → 悬赏). */
@RunWith(RobolectricTestRunner.class)
public class MyXuanShangTest {
	@Test
	public void withdrawOpensRedPacketsThatCanWithdraw() {
		Phone phone = AppStart.login().tap("first_wo").tap("my_fragment_xuanshang").tap("myxuanshang_te_tixian");
		assertEquals(MyHongBaoActivity.class, phone.top().getClass());
		phone.tap("myhongbao_te_quanbutixian").type("et_tixian_name", "王小明").type("et_tixian_kahao", "6222000011112222")
				.type("et_tixian_qian", "10").tap("bt_tixian_next");
		assertEquals("申请提现成功", phone.toast());
		assertEquals(MyHongBaoActivity.class, phone.top().getClass());
	}

	@Test
	public void turnedPagesStillListAndOpenMyBounties() {
		Phone phone = AppStart.login().tap("first_wo").tap("my_fragment_xuanshang").turn();
		// The first row's content is read before the tap, so the detail can be matched without
		// fixing which bounty comes first.
		String first = phone.texts("te_huodong_content").get(0);
		phone.row(0, null);
		assertEquals(MyXuangShangXiangActivity.class, phone.top().getClass());
		assertEquals(first, phone.text("te_xiangqing_content"));
	}
}
