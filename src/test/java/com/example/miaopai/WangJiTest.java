/*
 * Forgot-password tests. askForCode opens the form from login, enters MOBILE, asks the stub server
 * for an SMS code and checks the confirmation toast. The reset test reads the real code back with
 * Phone.server().sentCode, then proves through login that the old password fails and the new one
 * works. The other tests send a code that cannot match, or stop the server so every request fails.
 */
package com.example.miaopai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.example.first.FirstActivity;
import com.example.gongju.Alert;
import com.example.start.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WangJiTest {
	/**
	 * The seeded account that logs in with 123456, so a password change here is seen by
	 * login(phone, "123456").
	 */
	private static final String MOBILE = "13800000001";

	private static Phone askForCode() {
		Phone phone = Phone.start().tap("login_forget").type("et_wangji_phone", MOBILE).tap("btn_wangji_sms");
		assertEquals("请查收短信", phone.toast());
		return phone;
	}

	/**
	 * Types into the login screen, so it only works once the form has returned to MainActivity.
	 */
	private static Phone login(Phone phone, String passwd) {
		return phone.type("login_phone", MOBILE).type("login_password", passwd).tap("login_deng_Buyers");
	}

	@Test
	public void theNewPasswordWorksAndTheOldOneNoLonger() {
		Phone phone = askForCode().type("et_wangji_sms", Phone.server().sentCode(MOBILE))
				.type("wangji_password", "newpass").tap("wangji_ok");
		assertEquals(MainActivity.class, phone.top().getClass());
		login(phone, "123456");
		assertEquals("密码错误", phone.toast());
		login(phone, "newpass");
		assertEquals(FirstActivity.class, phone.top().getClass());
	}

	@Test
	public void aWrongCodeIsRefused() {
		Phone phone = askForCode();
		// Picks whichever of two fixed codes differs from the one sent: if 000000 was sent it uses
		// 111111, and for any other code it uses 000000.
		String wrong = Phone.server().sentCode(MOBILE).equals("000000") ? "111111" : "000000";
		phone.type("et_wangji_sms", wrong).type("wangji_password", "newpass").tap("wangji_ok");
		assertEquals("验证码错误", phone.toast());
		assertEquals(WangJiActivity.class, phone.top().getClass());
	}

	@Test
	public void failedRequestsCloseTheDialogAndSaySo() {
		Phone phone = Phone.start().tap("login_forget").type("et_wangji_phone", MOBILE);
		// Stopped after the form is open, so that only the SMS request and the reset request fail.
		Phone.server().stop();
		phone.tap("btn_wangji_sms");
		assertEquals("网络错误，请求失败！", phone.toast());
		assertFalse(Alert.dialog.isShowing());
		// The code is typed by hand because no SMS was sent; the reset request also fails and the
		// form stays open.
		phone.type("et_wangji_sms", "123456").type("wangji_password", "newpass").tap("wangji_ok");
		assertEquals("网络错误，请求失败！", phone.toast());
		assertFalse(Alert.dialog.isShowing());
		assertEquals(WangJiActivity.class, phone.top().getClass());
	}
}
