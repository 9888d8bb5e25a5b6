/*
 * Settings tests. Feedback opens MyYiJianActivity, and its back returns to MySheActivity. Log out
 * goes to MainActivity with an empty phone field and leaves no screen below it. After log out, the
 * next Phone.start() does not log in.
 */
package com.example.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.AppStart;
import com.example.miaopai.MainActivity;
import com.example.start.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** App settings, from Me's 设置: feedback and log out. */
@RunWith(RobolectricTestRunner.class)
public class MySheTest {
	@Test
	public void feedbackOpensAndGoesBack() {
		Phone phone = AppStart.login().tap("first_wo").tap("my_fragment_shezhi").tap("my_she_yijian");
		assertEquals(MyYiJianActivity.class, phone.top().getClass());
		phone.tap("my_yijian_back");
		assertEquals(MySheActivity.class, phone.top().getClass());
	}

	@Test
	public void logOutReturnsToLoginAndTheNextStartDoesNotLogIn() {
		Phone phone = AppStart.login().tap("first_wo").tap("my_fragment_shezhi").tap("my_she_tuichu");
		assertEquals(MainActivity.class, phone.top().getClass());
		// The phone field is empty, so the account's number is not filled in after logging out.
		assertEquals("", phone.text("login_phone"));
		assertTrue(phone.back().closed()); // no logged-in screen is left below it
		// A fresh start lands on login, which shows the saved account was cleared.
		assertEquals(MainActivity.class, Phone.start().top().getClass());
	}
}
