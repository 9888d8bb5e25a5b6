package com.example.first.fragmeny;

import android.widget.ImageView;
import android.graphics.drawable.BitmapDrawable;
import com.example.Jobs;
import com.example.start.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
	@Test
	public void explore() throws Exception {
		Phone phone = Jobs.login().tap("first_wo");
		ImageView v = (ImageView) phone.view("my_fragment_tou", 0);
		android.graphics.Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
		System.out.println("DRAW " + b.getWidth() + "x" + b.getHeight() + " " + Integer.toHexString(b.getPixel(b.getWidth()/2, b.getHeight()/2)));
		phone.tap("my_fragment_she").tap("geren_she_tou_xiu").camera().type("geren_she_name", "大明").type("geren_she_gexing", "新签名").tap("geren_she_nan").tap("geren_she_wan");
		v = (ImageView) phone.view("my_fragment_tou", 0);
		b = ((BitmapDrawable) v.getDrawable()).getBitmap();
		System.out.println("DRAW " + b.getWidth() + "x" + b.getHeight() + " " + Integer.toHexString(b.getPixel(b.getWidth()/2, b.getHeight()/2))+" "+phone.texts("my_qianming"));
		System.out.println("FILES " + java.util.Arrays.toString(new java.io.File("/sdcard/myImage/").list()));
	}
}
