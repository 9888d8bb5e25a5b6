/*
 * Hosts a ViewPager of ranking pages that grows as the user swipes. jiazaibuju seeds two pages, a
 * ReBangViewFragment for page number 1 and a ReBangViewFragment1 for page 2. Each time the last
 * position is selected, it appends another pair with the next two page numbers. The adapter reads
 * the shared list directly, so the list and the page counter must change before
 * notifyDataSetChanged is called.
 */
package com.example.first.fragmeny;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.kuaifang.R;
import com.example.rebang.ReBangViewFragment;
import com.example.rebang.ReBangViewFragment1;
import com.example.vo.code.login.DengLuCode;

import java.util.ArrayList;
import java.util.List;

public class ReBangFragment extends Fragment {
	private ViewPager vp;
	private List<Fragment> list;
	private MyAdapter adapter;
	private ReBangViewFragment fragment;
	private ReBangViewFragment1 fragment1;
	int type=1;
	private int selectedPosition=0;
	/**
	 * Last page number handed to a child fragment. It starts at 1 and each new fragment takes the
	 * next value.
	 */
	private int page=1;
	private DengLuCode login;
	public ReBangFragment(DengLuCode login) {
		this.login=login;
		Bundle bundle = new Bundle();
		bundle.putSerializable("login", login);
		setArguments(bundle);
	}
	public ReBangFragment() {
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		login = (DengLuCode) getArguments().getSerializable("login");
		View view = inflater.inflate(R.layout.fragment_rebang, null);
		vp = (ViewPager)view. findViewById(R.id.rebang_fragment_vp);
		jiazaibuju();
		
		return view;
		

	}
	private void jiazaibuju() {

		fragment = new ReBangViewFragment(login,page);
		// The second seed page takes page 2, so the first swipe to the end continues from 3.
		page+=1;
		fragment1 = new ReBangViewFragment1(login,page);
		list = new ArrayList<Fragment>();
		list.add(fragment);
		list.add(fragment1);
		adapter = new MyAdapter(getChildFragmentManager());
		vp.setAdapter(adapter);
		vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {
				// 滑到最后一页时才再加两页,两页各取下一个页码;往回滑不加
				if(arg0==list.size()-1){
					// Trace: the list holds pages 1 and 2 (size 2). Selecting index 1 adds pages 3
					// and 4, and a later selection of index 3 adds 5 and 6.
					page+=1;
					System.out.println("滑动"+page);
					fragment = new ReBangViewFragment(login,page);
					page+=1;
					fragment1 = new ReBangViewFragment1(login,page);
					fragment1 = new ReBangViewFragment1(login,page);
					list.add(fragment);
					list.add(fragment1);
					// Without this call the ViewPager would keep using the old count and never
					// show the appended pages.
					adapter.notifyDataSetChanged();
				}
				selectedPosition=arg0;
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
	}
	public class MyAdapter extends FragmentPagerAdapter {
		
      public  MyAdapter(FragmentManager fm) {
			super(fm);
		
		}


		@Override
		public Fragment getItem(int position) {
			// FragmentPagerAdapter calls this only for positions it has not created yet, so the
			// list must already contain the fragment for that position.
			return list.get(position);
		}

		@Override
		public int getCount() {
			return list.size();
		}
		


		@Override
		public void finishUpdate(ViewGroup container) {
			super.finishUpdate(container);

		}

	}
}
