/*
 * Login screen tests against the stub server that Phone.server() exposes. A good login reaches
 * FirstActivity. A wrong password or an empty field keeps MainActivity and shows a toast. A
 * stopped server gives a network-error toast with the Alert dialog closed. The last test relies on
 * the saved account lasting across a second Phone.start() in the same test.
 */
package com.example.miaopai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.example.AppStart;
import com.example.first.FirstActivity;
import com.example.gongju.Alert;
import com.example.start.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	@Test
	public void loginOpensTheHomeScreen() {
		// With no arguments login uses the default account; the wrong-password test passes the
		// same number with another password.
		Phone phone = AppStart.login();
		assertEquals(FirstActivity.class, phone.top().getClass());
	}

	@Test
	public void wrongPasswordShowsTheServersMessage() {
		Phone phone = AppStart.login("13800000001", "999999");
		assertEquals(MainActivity.class, phone.top().getClass());
		assertEquals("密码错误", phone.toast());
	}

	@Test
	public void aFailedRequestClosesTheDialogAndSaysSo() {
		Phone phone = Phone.start();
		// The server is stopped before the tap, so the login request fails and the error path
		// runs.
		Phone.server().stop();
		phone.type("login_phone", "13800000001").type("login_password", "123456").tap("login_deng_Buyers");
		assertEquals("网络错误，请求失败！", phone.toast());
		// Alert.dialog is read statically to prove the dialog shown during the request was
		// dismissed on failure.
		assertFalse(Alert.dialog.isShowing());
		assertEquals(MainActivity.class, phone.top().getClass());
	}

	@Test
	public void emptyFieldsAreAskedForBeforeAnyRequest() {
		// No request should be made while a field is empty; the phone number is asked for first,
		// then the password.
		Phone phone = Phone.start().tap("login_deng_Buyers");
		assertEquals("请输入手机号", phone.toast());
		phone.type("login_phone", "13800000001").tap("login_deng_Buyers");
		assertEquals("请输入密码", phone.toast());
		assertEquals(MainActivity.class, phone.top().getClass());
	}

	@Test
	public void theSavedAccountLogsInByItselfOnTheNextStart() {
		AppStart.login();
		// A start with no credentials can only land on FirstActivity because the login above saved
		// the account.
		Phone again = Phone.start();
		assertEquals(FirstActivity.class, again.top().getClass());
	}
}
