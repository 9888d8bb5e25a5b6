package com.example.first.fragmeny;

import android.support.v4.view.ViewPager;
import android.view.View;
import com.example.Jobs;
import com.example.start.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShouYeTest {
	@Test
	public void explore() {
		Phone phone = Jobs.login();
		phone.tapText("搞笑");
		ViewPager vp = (ViewPager) phone.view("shouye_fragment_vp", 0);
		System.out.println("XX cur=" + vp.getCurrentItem() + " scrollX=" + vp.getScrollX() + " w=" + vp.getWidth());
		for (int i = 0; i < vp.getChildCount(); i++) { View c = vp.getChildAt(i); System.out.println("XX child " + c.getLeft() + " " + c.getRight()); }
		phone.settle();
		System.out.println("XX cur=" + vp.getCurrentItem() + " scrollX=" + vp.getScrollX() + " w=" + vp.getWidth());
		phone.print();
	}
}
