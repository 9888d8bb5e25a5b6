package com.example.first;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.AppStart;
import com.example.faxian.jihe.xiang.FaXianJiHeActivity;
import com.example.start.Phone;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {
	/** Only the first press: the second one within two seconds calls System.exit. */
	@Test
	public void theFirstBackPressAsksForASecondAndStays() {
		Phone phone = AppStart.login().back();
		assertEquals("再按一次退出程序", phone.toast());
		assertEquals(FirstActivity.class, phone.top().getClass());
	}

	/** The screen is made again from its saved state: one home grid, and the Me tab still opens my home page. */
	@Test
	public void afterATurnTheHomeGridAndTheMeTabStillWork() {
		Phone phone = AppStart.login().turn();
		assertEquals(1, Collections.frequency(phone.texts("shouye_pubuliu_title"), "关注 第1段"));
		phone.tapText("搞笑");
		assertEquals(Arrays.asList("搞笑 第1段", "搞笑 第2段", "搞笑 第3段"), phone.texts("shouye_pubuliu_title"));
		phone.tap("first_wo");
		assertTrue(phone.texts("shouye_pubuliu_title").isEmpty());
		assertEquals("小明", phone.text("my_fragment_name"));
		phone.tap("my_fragment_shouye");
		assertEquals(FaXianJiHeActivity.class, phone.top().getClass());
		assertEquals("小明", phone.text("faxian_jiehe_xiang_name"));
	}
}
