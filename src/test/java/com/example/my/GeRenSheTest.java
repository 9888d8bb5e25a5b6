/*
 * Personal settings tests. Each logs in, opens my_fragment_she and fills GeRenSheActivity: a photo
 * from camera(), then name, signature and sex, with geren_she_wan to submit. The first test checks
 * the result through the avatar's pixel, the name on Me, the picture path the server stored and
 * the user's home page. The second stops the server and checks that both the submit and the photo
 * upload fail cleanly. The third taps submit after each field to show the order of the checks.
 */
package com.example.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.example.AppStart;
import com.example.first.FirstActivity;
import com.example.gongju.Alert;
import com.example.start.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Personal settings, from Me's 个人设置. */
@RunWith(RobolectricTestRunner.class)
public class GeRenSheTest {
	@Test
	public void photoNameSignatureAndSexAreSavedAndMeShowsTheNewName() {
		Phone phone = AppStart.login().tap("first_wo").tap("my_fragment_she").tap("geren_she_tou_xiu").camera();
		// view(name, 0) takes the first matching view; the avatar is read as a bitmap so its
		// centre pixel can be compared with the colour camera() supplied.
		Bitmap avatar = ((BitmapDrawable) ((ImageView) phone.view("geren_she_tou_im", 0)).getDrawable()).getBitmap();
		assertEquals(Color.rgb(70, 130, 180), avatar.getPixel(avatar.getWidth() / 2, avatar.getHeight() / 2)); // the photo taken

		phone.type("geren_she_name", "大明").type("geren_she_gexing", "新签名").tap("geren_she_nv").tap("geren_she_wan");
		assertEquals(FirstActivity.class, phone.top().getClass());
		assertEquals("大明", phone.text("my_fragment_name"));
		// picture(mobile) reads what the stub server stored for the account; a path under
		// /uploads/picture/ shows the photo was uploaded and not only displayed.
		assertTrue(Phone.server().picture("13800000001").startsWith("/uploads/picture/"));
		phone.tap("my_fragment_shouye"); // my home page, as others see it
		assertEquals("大明", phone.text("faxian_jiehe_xiang_name"));
		assertEquals("新签名", phone.text("faxian_jiehe_xiang_qianming"));
	}

	@Test
	public void networkFailuresAreShownAndReleaseTheScreen() {
		Phone phone = AppStart.login().tap("first_wo").tap("my_fragment_she").tap("geren_she_tou_xiu").camera();
		phone.type("geren_she_name", "大明").type("geren_she_gexing", "新签名").tap("geren_she_nv");
		// Stopped after the form is filled, so that only the submit fails.
		Phone.server().stop();
		phone.tap("geren_she_wan");
		assertEquals("网络错误，请求失败！", phone.toast());
		assertFalse(Alert.dialog.isShowing());
		assertEquals(GeRenSheActivity.class, phone.top().getClass());
		// Clears the recorded toasts so the next assertion sees the photo upload's message, not
		// the submit's.
		ShadowToast.reset();
		phone.tap("geren_she_tou_xiu").camera(); // the photo's upload
		assertEquals("网络错误，请求失败！", phone.toast());
		assertFalse(Alert.dialog.isShowing());
	}

	@Test
	public void eachMissingPartIsAskedFor() {
		Phone phone = AppStart.login().tap("first_wo").tap("my_fragment_she").tap("geren_she_wan");
		assertEquals("请输入昵称", phone.toast());
		phone.type("geren_she_name", "大明").tap("geren_she_wan");
		assertEquals("请编辑个性签名", phone.toast());
		phone.type("geren_she_gexing", "新签名").tap("geren_she_wan");
		assertEquals("请选择性别", phone.toast());
		// Checks run name, signature, sex, photo; choosing 男 here leaves only the missing photo.
		phone.tap("geren_she_nan").tap("geren_she_wan");
		assertEquals("请拍摄头像", phone.toast());
		assertEquals(GeRenSheActivity.class, phone.top().getClass());
	}
}
