package com.example.miaopai;

import static org.junit.Assert.assertEquals;

import com.example.Jobs;
import com.example.first.FirstActivity;
import com.example.start.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	@Test
	public void loginOpensTheHomeScreen() {
		Phone phone = Jobs.login();
		assertEquals(FirstActivity.class, phone.top().getClass());
	}

	@Test
	public void wrongPasswordShowsTheServersMessage() {
		Phone phone = Jobs.login("13800000001", "999999");
		assertEquals(MainActivity.class, phone.top().getClass());
		assertEquals("密码错误", phone.toast());
	}
}
