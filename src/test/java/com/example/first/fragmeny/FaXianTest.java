/*
 * Checks the discover tab: the grid lists users by name, tapping one opens that user's home page
 * with its details and follow state, and the bounty entry opens the bounty hall.
 */
package com.example.first.fragmeny;

import static org.junit.Assert.assertEquals;

import com.example.AppStart;
import com.example.faxian.jihe.xiang.FaXianJiHeActivity;
import com.example.my.MyCanJiaXuanShangActivity;
import com.example.start.Phone;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaXianTest {
	@Test
	public void tappingAUserOpensTheirHomePage() {
		Phone phone = AppStart.login().tap("first_faxian");
		// The fourth name is empty. That grid row opens user 13800000004, whose profile shows as
		// unfilled on the Me tab.
		assertEquals(Arrays.asList("小明", "小红", "阿强", ""), phone.texts("faxian_fragment_gv_item_te"));
		phone.row(1, null);
		assertEquals(FaXianJiHeActivity.class, phone.top().getClass());
		assertEquals("小红", phone.text("faxian_jiehe_xiang_name"));
		assertEquals("爱吃爱玩", phone.text("faxian_jiehe_xiang_qianming"));
		assertEquals("已关注", phone.text("faxian_jiehe_xiang_guanzhu"));
		assertEquals("24", phone.text("faxian_jiehe_xiang_shipin_shu_te"));
	}

	@Test
	public void bountyEntryOpensTheBountyHall() {
		Phone phone = AppStart.login().tap("first_faxian").tap("faxian_xuanshang");
		assertEquals(MyCanJiaXuanShangActivity.class, phone.top().getClass());
	}
}
