/*
 * Registration tests, built like the forgot-password ones. askForCode opens the form, enters
 * MOBILE and waits for the SMS confirmation toast. A correct code and password log the new user
 * straight into FirstActivity. A missing or wrong code keeps ZhuCheActivity, and a login attempt
 * with the number then shows that no account was made. A stopped server fails both requests and
 * closes the Alert dialog.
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
public class ZhuCheTest {
	/**
	 * The wrong-code test relies on no account existing for this number.
	 */
	private static final String MOBILE = "13900000009";

	private static Phone askForCode() {
		Phone phone = Phone.start().tap("login_registration").type("et_register_phone", MOBILE).tap("btn_register_sms");
		assertEquals("请查收短信", phone.toast());
		return phone;
	}

	@Test
	public void registeringWithTheSmsCodeLogsTheNewUserIn() {
		Phone phone = askForCode().type("et_register_sms", Phone.server().sentCode(MOBILE))
				.type("et_regster_password", "abc123").tap("bt_register_ok");
		assertEquals(FirstActivity.class, phone.top().getClass());
		assertEquals("亲!请尽快完善个人资料", phone.toast());
	}

	@Test
	public void aWrongCodeIsRefusedAndNoUserIsMade() {
		// The code field is left empty first, so the toast asks for the code before any check
		// against the server.
		Phone phone = askForCode().type("et_regster_password", "abc123").tap("bt_register_ok");
		assertEquals("请输入验证码", phone.toast());
		// Same choice as in the forgot-password test: 111111 only if 000000 was sent, otherwise
		// 000000.
		String wrong = Phone.server().sentCode(MOBILE).equals("000000") ? "111111" : "000000";
		phone.type("et_register_sms", wrong).tap("bt_register_ok");
		assertEquals("验证码错误", phone.toast());
		assertEquals(ZhuCheActivity.class, phone.top().getClass());
		// Back leads to login; the number being refused there shows that the refused registration
		// created no user.
		phone.back().type("login_phone", MOBILE).type("login_password", "abc123").tap("login_deng_Buyers");
		assertEquals("该手机号未注册", phone.toast());
	}

	@Test
	public void failedRequestsCloseTheDialogAndSaySo() {
		Phone phone = Phone.start().tap("login_registration").type("et_register_phone", MOBILE);
		Phone.server().stop();
		phone.tap("btn_register_sms");
		assertEquals("网络错误，请求失败！", phone.toast());
		assertFalse(Alert.dialog.isShowing());
		// Entered by hand because the SMS request failed.
		phone.type("et_register_sms", "123456").type("et_regster_password", "newpass").tap("bt_register_ok");
		assertEquals("网络错误，请求失败！", phone.toast());
		assertFalse(Alert.dialog.isShowing());
		assertEquals(ZhuCheActivity.class, phone.top().getClass());
	}
}
