package com.example.first;

import static org.junit.Assert.assertEquals;

import com.example.Jobs;
import com.example.start.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {
	/** Only the first press: the second one within two seconds calls System.exit. */
	@Test
	public void theFirstBackPressAsksForASecondAndStays() {
		Phone phone = Jobs.login().back();
		assertEquals("再按一次退出程序", phone.toast());
		assertEquals(FirstActivity.class, phone.top().getClass());
	}
}
