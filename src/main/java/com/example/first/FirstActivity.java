/*
 * Hosts the app's main screen: a bottom bar of five tabs over one container, into which five
 * fragments are added once and then shown or hidden. Each fragment is built with the logged-in
 * user's DengLuCode. onCreate reads the login object from the launching intent and calls intiview,
 * which binds the bar views and creates the fragments. It then adds the fragments under fixed
 * tags, or looks them up by tag after a state restore, and selects the home tab. Tab clicks go
 * through onClick to switchFragment, except the call tab, which opens ZhengJiaActivity; two back
 * presses within two seconds end the process.
 */
package com.example.first;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.first.fragmeny.FaXianFragment;
import com.example.first.fragmeny.MyFragment;
import com.example.first.fragmeny.ReBangFragment;
import com.example.first.fragmeny.ShouYeFragment;
import com.example.first.fragmeny.ZhengJiaFragment;
import com.example.first.zhengjia.ZhengJiaActivity;
import com.example.kuaifang.R;
import com.example.vo.code.login.DengLuCode;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ResourceAsColor")
public class FirstActivity extends FragmentActivity implements View.OnClickListener {
	// 导航布局
	private LinearLayout first_stroll, first_shop, first_call, first_order,
			first_my;
	// 图片
	private ImageView first_stroll_im, first_shop_im, first_call_im,
			first_order_im, first_my_im;
	// 文字
	private TextView first_stroll_te, first_shop_te, first_call_te,
			first_order_te, first_my_te;
	// 五个Fragment..
	private ShouYeFragment shoufragment;
	private ZhengJiaFragment zengfragmeny;
	private ReBangFragment rebangfragment;
	private FaXianFragment faxianfragment;
	private MyFragment myfragment;
	// 定义一个Fragment管理器
	private FragmentManager manager;
	/**
	 * Login result taken from the "login" intent extra, handed to every fragment constructor and
	 * forwarded to ZhengJiaActivity, so it must be read before intiview runs.
	 */
	private DengLuCode login;
   /**
    * Public and static, so it outlives any single instance; each intiview call resets it to hold
    * only the newest FirstActivity.
    */
   public static  List<FragmentActivity> listactivity;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The layout must be set before intiview looks up the tab views, and login must be read
		// before intiview runs, since it hands login to each fragment constructor.
		setContentView(R.layout.first);
		//获取登录数据
		login = (DengLuCode) getIntent().getSerializableExtra("login");
		// Precondition: the intent must carry a DengLuCode whose data and username are non-null;
		// an empty username only shows a reminder toast and does not block entry.
		String username = login.getData().getUsername();
		System.out.println("username------->"+username);
		if(username.length() == 0){
			Toast.makeText(getApplicationContext(), "亲!请尽快完善个人资料", Toast.LENGTH_LONG).show();
		}
		System.out.println("登录页面传真"+login);
		//View
		intiview();
		//默认选中首页
		first_stroll_te.setTextColor(Color.RED);
		// 管理器
		manager=this.getSupportFragmentManager();
		// 从保存的状态重建时(如旋转屏幕)管理器已恢复五个Fragment:按标签取回,不再重复添加
		if (savedInstanceState != null) {
			// This branch discards the five fragments intiview just built and uses the ones the
			// manager restored, so each tag maps to one instance in the container; the casts rely
			// on the tags matching those used in add.
			shoufragment = (ShouYeFragment) manager.findFragmentByTag("stroll");
			rebangfragment = (ReBangFragment) manager.findFragmentByTag("shop");
			zengfragmeny = (ZhengJiaFragment) manager.findFragmentByTag("call");
			faxianfragment = (FaXianFragment) manager.findFragmentByTag("order");
			myfragment = (MyFragment) manager.findFragmentByTag("my");
		} else {
			// First launch: all five fragments go into the same container in one transaction. They
			// stay attached, and later switches only toggle visibility, so each keeps its view and
			// loaded data. The tags must match the lookups above.
			FragmentTransaction transaction = manager.beginTransaction();
			//添加
			transaction.add(R.id.first_fm, shoufragment, "stroll");
			transaction.add(R.id.first_fm, rebangfragment, "shop");
			transaction.add(R.id.first_fm, zengfragmeny, "call");
			transaction.add(R.id.first_fm, faxianfragment, "order");
			transaction.add(R.id.first_fm, myfragment, "my");
			transaction.commit();
		}
		// Runs on both paths so that only the home fragment is visible; otherwise all five added
		// fragments would draw over one another in the container.
		switchFragment("stroll");
}
			//布局Fragment转换
			public void switchFragment(String tag){
				// Each branch sets every label colour and every icon, not just the ones that
				// changed, so the bar is correct whatever tab was active before. An unknown tag
				// matches no branch and commits an empty transaction, leaving everything as it
				// was. The call icon uses the same drawable in every branch.
				FragmentTransaction transaction2 = manager.beginTransaction();
				if("stroll".equals(tag)){
					first_stroll_te.setTextColor(Color.RED);
					first_shop_te.setTextColor(getResources().getColor(R.color.huise));
					first_call_te.setTextColor(getResources().getColor(R.color.huise));
					first_order_te.setTextColor(getResources().getColor(R.color.huise));
					first_my_te.setTextColor(getResources().getColor(R.color.huise));
					
					first_stroll_im.setImageResource(R.drawable.shouye_open);
					first_shop_im.setImageResource(R.drawable.rebang_close);
					first_call_im.setImageResource(R.drawable.zhengjia);
					first_order_im.setImageResource(R.drawable.faxian_close);
					first_my_im.setImageResource(R.drawable.wode_close);
					//切换
					transaction2.show(shoufragment);
					transaction2.hide(faxianfragment);
					transaction2.hide(zengfragmeny);
					transaction2.hide(rebangfragment);
					transaction2.hide(myfragment);
				}else if("shop".equals(tag)){
					first_stroll_im.setImageResource(R.drawable.shouye_close);
					first_shop_im.setImageResource(R.drawable.rebang_open);
					first_call_im.setImageResource(R.drawable.zhengjia);
					first_order_im.setImageResource(R.drawable.faxian_close);
					first_my_im.setImageResource(R.drawable.wode_close);
					
					first_stroll_te.setTextColor(getResources().getColor(R.color.huise));
					first_shop_te.setTextColor(Color.RED);
					first_call_te.setTextColor(getResources().getColor(R.color.huise));
					first_order_te.setTextColor(getResources().getColor(R.color.huise));
					first_my_te.setTextColor(getResources().getColor(R.color.huise));
					//切换
					transaction2.show(rebangfragment);
					transaction2.hide(zengfragmeny);
					transaction2.hide(faxianfragment);
					transaction2.hide(shoufragment);
					transaction2.hide(myfragment);
					
				}else if("call".equals(tag)){
					first_stroll_im.setImageResource(R.drawable.shouye_close);
					first_shop_im.setImageResource(R.drawable.rebang_close);
					first_call_im.setImageResource(R.drawable.zhengjia);
					first_order_im.setImageResource(R.drawable.faxian_close);
					first_my_im.setImageResource(R.drawable.wode_close);
					
					first_stroll_te.setTextColor(getResources().getColor(R.color.huise));
					first_shop_te.setTextColor(getResources().getColor(R.color.huise));
					first_call_te.setTextColor(Color.RED);
					first_order_te.setTextColor(getResources().getColor(R.color.huise));
					first_my_te.setTextColor(getResources().getColor(R.color.huise));
					//切换
					transaction2.show(zengfragmeny);
					transaction2.hide(faxianfragment);
					transaction2.hide(shoufragment);
					transaction2.hide(rebangfragment);
					transaction2.hide(myfragment);
				}else if("order".equals(tag)){
					first_stroll_im.setImageResource(R.drawable.shouye_close);
					first_shop_im.setImageResource(R.drawable.rebang_close);
					first_call_im.setImageResource(R.drawable.zhengjia);
					first_order_im.setImageResource(R.drawable.faxian_open);
					first_my_im.setImageResource(R.drawable.wode_close);
					
					first_stroll_te.setTextColor(getResources().getColor(R.color.huise));
					first_shop_te.setTextColor(getResources().getColor(R.color.huise));
					first_call_te.setTextColor(getResources().getColor(R.color.huise));
					first_order_te.setTextColor(Color.RED);
					first_my_te.setTextColor(getResources().getColor(R.color.huise));
					//切换
					transaction2.show(faxianfragment);
					transaction2.hide(rebangfragment);
					transaction2.hide(shoufragment);
					transaction2.hide(zengfragmeny);
					transaction2.hide(myfragment);
				}else if("my".equals(tag)){
					first_stroll_im.setImageResource(R.drawable.shouye_close);
					first_shop_im.setImageResource(R.drawable.rebang_close);
					first_call_im.setImageResource(R.drawable.zhengjia);
					first_order_im.setImageResource(R.drawable.faxian_close);
					first_my_im.setImageResource(R.drawable.wode_open);
					
					first_stroll_te.setTextColor(getResources().getColor(R.color.huise));
					first_shop_te.setTextColor(getResources().getColor(R.color.huise));
					first_call_te.setTextColor(getResources().getColor(R.color.huise));
					first_order_te.setTextColor(getResources().getColor(R.color.huise));
					first_my_te.setTextColor(Color.RED);
					//切换
					transaction2.show(myfragment);
					transaction2.hide(faxianfragment);
					transaction2.hide(zengfragmeny);
					transaction2.hide(rebangfragment);
					transaction2.hide(shoufragment);
				}
				//提交事务
				transaction2.commit();
			}
			
			//所有控件
			private void intiview() {
				first_stroll = (LinearLayout) findViewById(R.id.first_shouye);
				first_shop = (LinearLayout) findViewById(R.id.first_rebang);
				first_call = (LinearLayout) findViewById(R.id.first_zhengjia);
				first_order = (LinearLayout) findViewById(R.id.first_faxian);
				first_my = (LinearLayout) findViewById(R.id.first_wo);

				first_stroll_im = (ImageView) findViewById(R.id.first_shouye_im);
				first_shop_im = (ImageView) findViewById(R.id.first_rebang_im);
				first_call_im = (ImageView) findViewById(R.id.first_zhengjia_im);
				first_order_im = (ImageView) findViewById(R.id.first_faxian_im);
				first_my_im = (ImageView) findViewById(R.id.first_wo_im);

				first_stroll_te = (TextView) findViewById(R.id.first_shouye_te);
				first_shop_te = (TextView) findViewById(R.id.first_rebang_te);
				first_call_te = (TextView) findViewById(R.id.first_zhengjia_te);
				first_order_te = (TextView) findViewById(R.id.first_faxian_te);
				first_my_te = (TextView) findViewById(R.id.first_my_te);
				first_stroll.setOnClickListener(this);
				first_shop.setOnClickListener(this);
				first_call.setOnClickListener(this);
				first_order.setOnClickListener(this);
				first_my.setOnClickListener(this);

				// Each constructor stores login in the fragment's arguments, which the fragment
				// reads back when it creates its view.
				shoufragment = new ShouYeFragment(login);
				rebangfragment = new ReBangFragment(login);
				zengfragmeny = new ZhengJiaFragment(login);
				faxianfragment = new FaXianFragment(login);
				myfragment = new MyFragment(login);
				
				// Allocating a new list drops any list from an earlier instance, so afterwards it
				// holds exactly this activity.
				listactivity = null;
				listactivity = new ArrayList<FragmentActivity>();
				listactivity.add(FirstActivity.this);

			}

			// 点击事件
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.first_shouye:
					switchFragment("stroll");
					break;
				case R.id.first_rebang:
					switchFragment("shop");
					break;
				case R.id.first_zhengjia:
					// Opens a separate screen instead of switching tabs and forwards the same
					// login under the "login" key; the bar highlight is left as it was.
					// overridePendingTransition has to follow startActivity for the custom
					// animations to apply to this transition.
					Intent intent = new Intent(FirstActivity.this,ZhengJiaActivity.class);
					Bundle mBundle = new Bundle();
					mBundle.putSerializable("login", login);
					intent.putExtras(mBundle);
					startActivity(intent);
					//使用自定义的跳转动画
		            overridePendingTransition(R.anim.activity_open, R.anim.qie_style);
		            break;
				case R.id.first_faxian:
					switchFragment("order");
					break;
				case R.id.first_wo:
					switchFragment("my");
					break;

				default:
					break;
				}

			}
			
			/**
			 * Time of the last back press that showed the exit toast; starting at 0 makes the
			 * first press always take the toast branch.
			 */
			private long exitTime = 0;
			// 点两次退出应用程序
			@Override
			public boolean onKeyDown(int keyCode, KeyEvent event) {
				if ((keyCode == KeyEvent.KEYCODE_BACK)
						&& event.getAction() == KeyEvent.ACTION_DOWN) {
					// Example: a press at t=10000 gives 10000-0 > 2000, so the toast shows and
					// exitTime becomes 10000. A press at 11500 gives 1500, so the app exits. A
					// press at 12500 instead gives 2500 and only re-arms the timer.
					if ((System.currentTimeMillis() - exitTime) > 2000) {
						Toast.makeText(getApplicationContext(), "再按一次退出程序",
								Toast.LENGTH_SHORT).show();
						exitTime = System.currentTimeMillis();
					} else {
						this.finish();
				 	    // finish alone would close only this activity; System.exit then ends the
				 	    // whole process.
				 	    System.exit(0);
					}
					// Consuming the back key stops the default handling from closing the activity
					// on the first press.
					return true;
				}
				// Keys other than a back press go to the default handling.
				return super.onKeyDown(keyCode, event);
			}
			

		}
