/*
 * Builds the home screen: a ViewPager of category pages linked to a PagerSlidingTabStrip. The
 * titles array in the adapter sets the tab count (sixteen). getItem creates a FenLerFragment for
 * position p with category id p+1 and the shared login. onCreateView also forces the overflow menu
 * button to show through reflection, then styles the strip after the pager is attached.
 */
package com.example.first.fragmeny;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.example.first.shouyefenlei.FenLerFragment;
import com.example.gongju.PagerSlidingTabStrip;
import com.example.kuaifang.R;
import com.example.vo.code.login.DengLuCode;

import java.lang.reflect.Field;

public class ShouYeFragment extends Fragment {
private View view;
private PagerSlidingTabStrip tabs;
private DisplayMetrics dm;
private FenLerFragment fenfragment;
private int categoryId=0;
/**
 * Restored from the arguments in onCreateView and passed into each category fragment.
 */
private DengLuCode login;
	public ShouYeFragment(DengLuCode login) {
	this.login=login;
	Bundle bundle = new Bundle();
	bundle.putSerializable("login", login);
	setArguments(bundle);
	}
	public ShouYeFragment() {
	}

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState) {
	// Read from the arguments because the framework recreates fragments with the empty
	// constructor, which leaves the field unset.
	login = (DengLuCode) getArguments().getSerializable("login");
	view = inflater.inflate(R.layout.fragment_shouye, null);
setOverflowShowingAlways();	
// setTabsValue needs these metrics to turn dp and sp sizes into pixels, so they must be set before
// it runs.
dm = getResources().getDisplayMetrics();  	
tabs = (PagerSlidingTabStrip)view. findViewById(R.id.shouye_fragment_daohang);
ViewPager pager = (ViewPager)view. findViewById(R.id.shouye_fragment_vp);
pager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
// The strip builds its tabs from the pager adapter's count and titles, so it is connected before
// the styling calls.
tabs.setViewPager(pager);
setTabsValue();
return view;

}
/**
* 对PagerSlidingTabStrip的各项属性进行赋值。
*/
private void setTabsValue(){
// 设置Tab是自动填充满屏幕的
tabs.setShouldExpand(true);
// 设置Tab的分割线是透明的
tabs.setDividerColor(Color.TRANSPARENT);
// 设置Tab底部线的高度
tabs.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm));
// 设置Tab Indicator的高度
tabs.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, dm)); 
// 设置Tab标题文字的大小
tabs.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, dm));
// 设置Tab Indicator的颜色
tabs.setIndicatorColor(Color.parseColor("#45c01a"));
// 设置选中Tab文字的颜色
tabs.setSelectedTextColor(Color.parseColor("#45c01a"));
// 取消点击Tab时的背景色
tabs.setTabBackground(0);
}

/**
* 通过反射把ViewConfiguration的sHasPermanentMenuKey设为false，
* 使溢出菜单按钮总是可见。
*/
private void setOverflowShowingAlways() {
// The field is private to the framework and may not exist on every platform version. Any failure
// is printed and skipped, leaving the default menu-key behaviour.
try {
ViewConfiguration config = ViewConfiguration.get(getActivity());
Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
menuKeyField.setAccessible(true);
menuKeyField.setBoolean(config, false);
} catch (Exception e) {
e.printStackTrace();
}
}

public class MyPagerAdapter extends FragmentPagerAdapter {

/**
 * The array order fixes each tab's position, and so its category id: position 0 "关注" gets id 1,
 * and "旅行" at position 15 gets id 16.
 */
private final String[] titles = { "关注", "热门", "\u0368\u660e\u661f", "搞笑", "现场", "女神", "时尚", "牛人", "韩娱",
		"萌宠", "宝宝", "音乐", "体育", "汽车", "美食","旅行", 
		};

public MyPagerAdapter(FragmentManager fm) {
super(fm);
}

@Override
public CharSequence getPageTitle(int position) {
// Indexes the array directly. Positions are valid because getCount returns the same array's
// length.
return titles[position];
}

@Override
public int getCount() {
return titles.length;
}

@Override
public Fragment getItem(int position) {
	System.out.println("分类标题"+position);
	FenLerFragment fragment = null;
	// Every case follows one rule: categoryId = position + 1, a new FenLerFragment with that id
	// and login. For example, position 4 ("现场") gives category 5. The outer fields fenfragment and
	// categoryId keep only the most recently created page.
	switch (position) {
	case 0:
		fenfragment= null;
		System.out.println("错验证");
		categoryId=1;
		fenfragment=new FenLerFragment(categoryId,login);
		fragment =fenfragment;
		break;
	case 1:
		categoryId=2;
		fenfragment=null;
	    fenfragment=new FenLerFragment(categoryId,login);
		fragment =fenfragment;
		break;
		
	case 2:
		fenfragment=null;
		categoryId=3;
		fenfragment=new FenLerFragment(categoryId,login);
		fragment= fenfragment;
		break;
	case 3:
		fenfragment=null;
		categoryId=4;
		fenfragment=new FenLerFragment(categoryId,login);
		fragment =fenfragment;
		break;
	case 4:
		fenfragment=null;
		categoryId=5;
		fenfragment=new FenLerFragment(categoryId,login);
		fragment = fenfragment;
		break;
	case 5:
		fenfragment=null;
		categoryId=6;
		fenfragment=new FenLerFragment(categoryId,login);
		fragment =fenfragment;
		break;
	case 6:
		fenfragment=null;
		categoryId=7;
		fenfragment=new FenLerFragment(categoryId,login);
		fragment =fenfragment;
		break;
	case 7:
		fenfragment=null;
		categoryId=8;
		fenfragment=new FenLerFragment(categoryId,login);
		fragment = fenfragment;
		break;
	case 8:
		fenfragment=null;
		categoryId=9;
		fenfragment=new FenLerFragment(categoryId,login);
		fragment = fenfragment;
		break;
	case 9:
		fenfragment=null;
		categoryId=10;
		fenfragment=new FenLerFragment(categoryId,login);
		fragment =fenfragment;
		break;
	case 10:
		fenfragment=null;
		categoryId=11;
		fenfragment=new FenLerFragment(categoryId,login);
		fragment=fenfragment;
		break;
	case 11:
		fenfragment=null;
		categoryId=12;
		fenfragment=new FenLerFragment(categoryId,login);
		fragment = fenfragment;
		break;
	case 12:
		fenfragment=null;
		categoryId=13;
		fenfragment=new FenLerFragment(categoryId,login);
		fragment= fenfragment;
		break;
	case 13:
		fenfragment=null;
		categoryId=14;
		fenfragment=new FenLerFragment(categoryId,login);
		fragment =fenfragment;
		break;
	case 14:
		fenfragment=null;
		categoryId=15;
		fenfragment=new FenLerFragment(categoryId,login);
		fragment = fenfragment;
		break;
	case 15:
		fenfragment=null;
		categoryId=16;
		fenfragment=new FenLerFragment(categoryId,login);
		fragment =fenfragment;
		break;
	
	// Not reached while getCount is 16, since the pager asks only for positions 0–15. A position
	// without a case would return null.
	default:
		break;
	}
	return fragment;
	

}
}
}
