/*
 * Hosts the red-packet screen: a three-page ViewPager of fragments with three text tabs above it,
 * plus back, help and withdraw controls. onCreate reads the login object, binds views and click
 * listeners, then builds the pager in fragment(). Tab taps move the pager, and the page-change
 * listener recolours the tabs so the selected one is pink (235, 104, 119) and the others black.
 * The withdraw control forwards the login object to MyTiXianActivity, and the help control opens
 * MyWentiActivity.
 */
package com.example.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.kuaifang.R;
import com.example.my.hongbao.vpfragment.HongBaoFragment1;
import com.example.my.hongbao.vpfragment.HongBaoFragment2;
import com.example.my.hongbao.vpfragment.HongBaoFragment3;
import com.example.vo.code.login.DengLuCode;

import java.util.ArrayList;
import java.util.List;

public class MyHongBaoActivity extends FragmentActivity implements
		View.OnClickListener {

	private ImageView myhongbao_ibt_back;//返回
	private TextView myhongbaote_te_problem;//常见问题
	private TextView myhongbao_te_money;//总金额
	private TextView myhongbao_te_quanbutixian;//提现
	private ViewPager myhongbao_vp;
	private TextView myhongbao_tv_shoudao;
	private TextView myhongbao_tv_fachu;
	private TextView myhongbao_tv_tixian;
	/**
	 * Login data from the starting intent; on this screen it is only forwarded to the withdraw
	 * screen.
	 */
	private DengLuCode login;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_myhongbao);
		login = (DengLuCode) getIntent().getSerializableExtra("login");
		initview();
		fragment();

	}

	@Override
	protected void onPause() {
		super.onPause();
		System.out.println("..........................");
		
	}

	@Override
	protected void onDestroy() {
		overridePendingTransition(R.anim.activity_open, R.anim.qie_style);
		super.onDestroy();
	}

	// 初始化
	private void initview() {
		myhongbao_ibt_back = (ImageView) findViewById(R.id.myhongbao_ibt_back);
		myhongbaote_te_problem = (TextView) findViewById(R.id.myhongbaote_te_problem);
		myhongbao_te_money = (TextView) findViewById(R.id.myhongbao_te_money);
		myhongbao_te_quanbutixian = (TextView) findViewById(R.id.myhongbao_te_quanbutixian);
		myhongbao_tv_shoudao = (TextView) findViewById(R.id.myhongbao_tv_shoudao);
		myhongbao_tv_fachu = (TextView) findViewById(R.id.myhongbao_tv_fachu);
		myhongbao_tv_tixian = (TextView) findViewById(R.id.myhongbao_tv_tixian);
		myhongbao_vp = (ViewPager) findViewById(R.id.myhongbao_vp);
		myhongbao_ibt_back.setOnClickListener(this);
		myhongbaote_te_problem.setOnClickListener(this);
		myhongbao_te_quanbutixian.setOnClickListener(this);
		myhongbao_tv_shoudao.setOnClickListener(this);
		myhongbao_tv_fachu.setOnClickListener(this);
		myhongbao_tv_tixian.setOnClickListener(this);
		myhongbaote_te_problem.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.myhongbao_ibt_back:
			finish();
			break;
		case R.id.myhongbaote_te_problem:
			Intent intent = new Intent(this,MyWentiActivity.class);
			
			startActivity(intent);
			overridePendingTransition(R.anim.activity_open, R.anim.qie_style);
			break;
		case R.id.myhongbao_te_quanbutixian:
			// The hint toast is centred and shifted 350 px down; the withdraw screen is opened
			// right after it in the same click, so both happen on every tap.
			Toast toast = Toast.makeText(this, "金额要大于2元才能提现哦", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 350);
			toast.show();

			Intent intent_tixian = new Intent(this,MyTiXianActivity.class);
			Bundle mBundle = new Bundle();
			mBundle.putSerializable("login", login);
			intent_tixian.putExtras(mBundle);			
			startActivity(intent_tixian);
			break;
		case R.id.myhongbao_tv_shoudao:
			// Indexes 0, 1 and 2 match the order in which HongBaoFragment1, 2 and 3 are added in
			// fragment(); onPageSelected then recolours all three tabs.
			myhongbao_vp.setCurrentItem(0);
			break;
		case R.id.myhongbao_tv_fachu:
			myhongbao_vp.setCurrentItem(1);
			myhongbao_tv_fachu.setTextColor(Color.rgb(235, 104, 119));
			break;
		case R.id.myhongbao_tv_tixian:
			myhongbao_vp.setCurrentItem(2);
			myhongbao_tv_tixian.setTextColor(Color.rgb(235, 104, 119));
			break;
		}
	}

	// /实例化各种变量
	public void fragment() {

		// 实例化成集合fragment
		List<Fragment> fragments = new ArrayList<Fragment>();
		// List order fixes the page index that the tab click handlers and onPageSelected rely on.
		fragments.add(new HongBaoFragment1());
		fragments.add(new HongBaoFragment2());
		fragments.add(new HongBaoFragment3());
		FragAdapter adapter = new FragAdapter(getSupportFragmentManager(),
				fragments);
		// This is the same view as myhongbao_vp, looked up again and made final for use inside the
		// listener.
		final ViewPager vp = (ViewPager) findViewById(R.id.myhongbao_vp);

		vp.setAdapter(adapter);
		vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int arg0) {
				// Each tab is tested on its own, so for positions 0 to 2 exactly one tab is pink;
				// for example, selecting page 1 turns the middle tab pink and the other two black.
				int position = arg0;
				if (position == 0) {
					myhongbao_tv_shoudao.setTextColor(Color
							.rgb(235, 104, 119));
				} else {
					myhongbao_tv_shoudao.setTextColor(Color.BLACK);
				}
				if (position == 1) {
					myhongbao_tv_fachu.setTextColor(Color
							.rgb(235, 104, 119));
				} else {
					myhongbao_tv_fachu.setTextColor(Color.BLACK);
				}
				if (position == 2) {
					myhongbao_tv_tixian.setTextColor(Color
							.rgb(235, 104, 119));
				} else {
					myhongbao_tv_tixian.setTextColor(Color.BLACK);
				}

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});

	}

	/**
	 * Serves the given fragments in list order, so page count equals list size, three here.
	 */
	public class FragAdapter extends FragmentPagerAdapter {
		private List<Fragment> mFragments;

		public FragAdapter(FragmentManager fm, List<Fragment> fragments) {
			super(fm);
			mFragments = fragments;
		}

		@Override
		public Fragment getItem(int position) {
			return mFragments.get(position);
		}

		@Override
		public int getCount() {
			return mFragments.size();
		}
	}
}
