/*
 * Hosts three fragments in one container and lets three tab layouts pick which one is visible,
 * while a back icon closes the activity. onCreate inflates the layout, reads the "panduan" string
 * extra, binds the views and then adds all three fragments in a single transaction. The extra
 * picks the starting tab: "1" for shipin, "2" for zhuanfa and "3" for huati. Switching never
 * removes or recreates a fragment. It shows one and hides the other two, so a hidden fragment
 * stays attached.
 */
package com.example.first.fragmeny.zhuanfahuati;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.kuaifang.R;
import com.example.my.shipinsan.vp.fragment.HuaTiFragment;
import com.example.my.shipinsan.vp.fragment.ShiPinFragment;
import com.example.my.shipinsan.vp.fragment.ZhuanFaFragment;

public class MyShiPinSan extends FragmentActivity implements OnClickListener{
	// 声明控件
	private ImageView my_shipinsan_back;
	
	/**
	 * Tab containers that receive clicks. The matching TextViews below turn red for the selected
	 * tab and black for the others.
	 */
	private LinearLayout my_shipin_san_shipin,my_shipin_san_zhuanfa,my_shipin_san_huati;
	private TextView te_my_shipin_san_shipin,te_my_shipin_san_zhuanfa,te_my_shipin_san_huati;
	
	// 声明fragment
	private ShiPinFragment fragment_shipin;
	private ZhuanFaFragment fragment_zhuanfa;
	private HuaTiFragment fragment_huati;
	
	//声明Fragmentmanager
	private FragmentManager manager;
	/**
	 * Used only for the initial add. Each switch opens its own transaction, because a committed
	 * transaction cannot be committed again.
	 */
	private FragmentTransaction transaction1;
	
	/**
	 * Value of the "panduan" extra, read before the fragments are added so that jiazaifragment can
	 * choose the starting tab.
	 */
	private String extra;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_shipin_san);
		extra = this.getIntent().getStringExtra("panduan");
		// initview has to run first, because switchFragment, called at the end of jiazaifragment,
		// colours the TextViews that initview looks up.
		initview();
		jiazaifragment();
		
	}
	private void jiazaifragment() {
		
		// 获取fragmentmanager管理者
		manager = this.getSupportFragmentManager();
		// 开启事物
		transaction1 = manager.beginTransaction();
		// 初始化fragment
		fragment_shipin = new ShiPinFragment();
		// All three fragments go under their own tags into the same container and all start out
		// shown; only the later show/hide calls leave one on screen.
		transaction1.add(R.id.my_shipin_san_frament_container, fragment_shipin, "shipin");
		fragment_zhuanfa = new ZhuanFaFragment();
		transaction1.add(R.id.my_shipin_san_frament_container, fragment_zhuanfa, "zhuanfa");
		fragment_huati = new HuaTiFragment();
		transaction1.add(R.id.my_shipin_san_frament_container, fragment_huati, "huati");
		transaction1.commit();
		
		System.out.println("----------------" + extra);
		// A value other than "1", "2" or "3" makes no switch, so all three fragments stay shown in
		// the container.
		if(extra.equals("1")){
			switchFragment("shipin");
		}else if(extra.equals("2")){
			switchFragment("zhuanfa");
		}else if(extra.equals("3")){
			switchFragment("huati");
		}
	}
	private void initview() {
		my_shipin_san_shipin = (LinearLayout) findViewById(R.id.my_shipin_san_shipin);
		my_shipin_san_zhuanfa = (LinearLayout) findViewById(R.id.my_shipin_san_zhuanfa);
		my_shipin_san_huati = (LinearLayout) findViewById(R.id.my_shipin_san_huati);
		my_shipinsan_back = (ImageView) findViewById(R.id.my_shipinsan_back);
		
		te_my_shipin_san_shipin = (TextView) findViewById(R.id.te_my_shipin_san_shipin);
		te_my_shipin_san_zhuanfa = (TextView) findViewById(R.id.te_my_shipin_san_zhuanfa);
		te_my_shipin_san_huati = (TextView) findViewById(R.id.te_my_shipin_san_huati);
		
		
		my_shipin_san_shipin.setOnClickListener(this);
		my_shipin_san_zhuanfa.setOnClickListener(this);
		my_shipin_san_huati.setOnClickListener(this);
		my_shipinsan_back.setOnClickListener(this);
	}
	/**
	 * 切换Fragment
	 * 
	 * @param tag
	 *            fragment的tag
	 */
	public void switchFragment(String tag) {
		System.out.println( tag);
		// Each branch shows one fragment and hides the other two; a tag matching none of them
		// commits an empty transaction.
		FragmentTransaction transaction2 = manager.beginTransaction();
		if ("shipin".equals(tag)) {
			transaction2.show(fragment_shipin);
			transaction2.hide(fragment_zhuanfa);
			transaction2.hide(fragment_huati);
			// 设置fragment所绑定的按钮被点击
			te_my_shipin_san_shipin.setTextColor(Color.RED);
		}
		if ("zhuanfa".equals(tag)) {
			transaction2.show(fragment_zhuanfa);
			transaction2.hide(fragment_shipin);
			transaction2.hide(fragment_huati);
			// 设置fragment所绑定的按钮被点击
			te_my_shipin_san_zhuanfa.setTextColor(Color.RED);
		}
		if ("huati".equals(tag)) {
			transaction2.show(fragment_huati);
			transaction2.hide(fragment_zhuanfa);
			transaction2.hide(fragment_shipin);
			// 设置fragment所绑定的按钮被点击
			te_my_shipin_san_huati.setTextColor(Color.RED);
		}
		transaction2.commit();
	}
	@Override
	public void onClick(View v) {
		// switchFragment only turns the chosen label red, so each tab case then sets all three
		// colours to put the previously selected label back to black.
		switch (v.getId()) {
		case R.id.my_shipinsan_back:
			finish();
			break;
		case R.id.my_shipin_san_shipin:
			switchFragment("shipin");
			te_my_shipin_san_shipin.setTextColor(Color.RED);
			te_my_shipin_san_zhuanfa.setTextColor(Color.BLACK);
			te_my_shipin_san_huati.setTextColor(Color.BLACK);
			break;
		case R.id.my_shipin_san_zhuanfa:
			switchFragment("zhuanfa");
			te_my_shipin_san_shipin.setTextColor(Color.BLACK);
			te_my_shipin_san_zhuanfa.setTextColor(Color.RED);
			te_my_shipin_san_huati.setTextColor(Color.BLACK);
			break;
		case R.id.my_shipin_san_huati:
			switchFragment("huati");
			te_my_shipin_san_shipin.setTextColor(Color.BLACK);
			te_my_shipin_san_zhuanfa.setTextColor(Color.BLACK);
			te_my_shipin_san_huati.setTextColor(Color.RED);
			break;
		default:
			break;
		}
	}

}
