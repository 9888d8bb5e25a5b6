/*
 * Shows another user's profile screen: header fields, a follow toggle and a fragment area for
 * their videos. onCreate reads the login object and the target id f_id from the intent, builds the
 * views and fragments, then posts person_intro to fill the header. guanzhu_panduan mirrors the
 * server's follow state: person_intro sets it, and each follow or unfollow response that succeeds
 * flips it and the button look. Every request opens the shared Alert dialog, and
 * progresssDialogHide closes it on both success and failure.
 */
package com.example.faxian.jihe.xiang;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.gongju.Alert;
import com.example.gongju.ImageLoaderUtils;
import com.example.kuaifang.R;
import com.example.vo.code.MiaoPaiRet;
import com.example.vo.code.faxiangeren.FaXianGenData;
import com.example.vo.code.faxiangeren.FaXianGenRet;
import com.example.vo.code.login.DengLuCode;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.utils.Log;

public class FaXianJiHeActivity extends FragmentActivity implements
		View.OnClickListener {
	private ImageView fanhui;
	/**
	 * True means the button offers "follow" and a click calls jiaguanzhu; false means it calls
	 * quxiaoguanzhu.
	 */
	private boolean guanzhu_panduan = true;
	private TextView name, qianming, guanzhu, fenshi_shu,
			guanzhu_shu, shipin_te, shipin_shu_te;
	private ScrollView scrollview;
	private ImageView tou_im;
	private LinearLayout shipun_shu_lin, zhuanfa_shu_lin;
	private FragmentManager manager;
	private DengLuCode login;
	private String f_id;
	private GeRenShiPinFragment shiPinFragment;
	private GeRenZhuanFaFragment zhuanFaFragment;
	private RelativeLayout jindutiao;
	private TextView zhuanfa_shu_te;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Intent intent = getIntent();
		login = (DengLuCode) getIntent().getSerializableExtra("login");
		login = (DengLuCode) intent.getSerializableExtra("login");
		f_id = intent.getStringExtra("f_id");
		setContentView(R.layout.faxian_jihe_xiang);
		intiview();
		qingqiu();
	}

	/**
	 * Loads the header for user f_id as seen by the logged-in user. Both must be set first, and
	 * login must hold data, or building the params fails.
	 */
	private void qingqiu() {
		Alert.customDialog(this, "正在加载网络");
		HttpUtils httpUtils = new HttpUtils();
		System.out.println("参数验证" + f_id);
		RequestParams params = new RequestParams();
		params.addBodyParameter("user_id", login.getData().getUser_id());
		params.addBodyParameter("f_id", f_id);
		httpUtils.send(HttpRequest.HttpMethod.POST,
				"http://media.example/api/homepage/person_intro", params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						progresssDialogHide();
						Toast.makeText(FaXianJiHeActivity.this, "网络错误，请求失败！",
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						System.out.println("录像路径" + arg0.result);
						Gson g = new Gson();
						progresssDialogHide();
						// Kept in the field fromJson so the profile response stays available after
						// this callback.
						fromJson = g.fromJson(arg0.result, FaXianGenRet.class);
						FaXianGenData data = fromJson.getData();
						name.setText(data.getUsername());
						guanzhu_shu.setText(data.getConcern_count());
						fenshi_shu.setText(data.getFans_count());
						qianming.setText(data.getSignature());
						shipin_shu_te.setText(data.getVideo_count());
						// The avatar is loaded only when the picture path is non-empty, so the
						// default image stays otherwise.
						if (fromJson.getData().getPicture().length() != 0) {
							ImageLoader.getInstance()
									.displayImage(
											"http://media.example"
													+ fromJson.getData()
															.getPicture(),
											tou_im,
											ImageLoaderUtils
													.getDisplayOptions(FaXianJiHeActivity.this));
						}
						// Only the exact string "1" counts as already following; any other value
						// shows the follow button.
						if (fromJson.getData().getIs_concern().equals("1")) {
							// 已关注
							guanzhu_panduan = false;
							guanzhu.setText("已关注");
							guanzhu.setBackgroundResource(R.drawable.textview_style_wei_guanzhu);
						} else {
							// 未关注
							guanzhu_panduan = true;
							guanzhu.setText("+关注");
							guanzhu.setBackgroundResource(R.drawable.textview_style_guanzhu);
						}
					}
				});
	}

	private FaXianGenRet fromJson;

	private void intiview() {
		fanhui = (ImageView) findViewById(R.id.faxian_jiehe_xiang_fanhui);
		tou_im = (ImageView) findViewById(R.id.faxian_jiehe_xiang_tou);
		name = (TextView) findViewById(R.id.faxian_jiehe_xiang_name);
		qianming = (TextView) findViewById(R.id.faxian_jiehe_xiang_qianming);
		guanzhu = (TextView) findViewById(R.id.faxian_jiehe_xiang_guanzhu);
		fenshi_shu = (TextView) findViewById(R.id.faxian_jiehe_xiang_fenshi_shu);
		guanzhu_shu = (TextView) findViewById(R.id.faxian_jiehe_xiang_guanzhu_shu);
		shipin_te = (TextView) findViewById(R.id.faxian_jiehe_xiang_shipin_te);
		shipin_shu_te = (TextView) findViewById(R.id.faxian_jiehe_xiang_shipin_shu_te);
		shipun_shu_lin = (LinearLayout) findViewById(R.id.faxian_jiehe_xiang_shipin_shu_lin);
		scrollview = (ScrollView) findViewById(R.id.faxian_jiehe_xiang_scrollview);
		jindutiao = (RelativeLayout) findViewById(R.id.faxian_jiehe_xiang_jindutiao);
		fanhui.setOnClickListener(this);
		guanzhu.setOnClickListener(this);
		shipun_shu_lin.setOnClickListener(this);

		// Both fragments get the same login and f_id. The video fragment also gets the screen's
		// scroll view and loading bar for its bottom-of-scroll paging.
		shiPinFragment = new GeRenShiPinFragment(login, f_id,scrollview,jindutiao);
		zhuanFaFragment = new GeRenZhuanFaFragment(login, f_id);
		manager = getSupportFragmentManager();
		// The existing tag check stops a second copy being added on top of the restored pair.
		// Those restored fragments keep their saved shown or hidden state, which is why
		// switchFragment is skipped.
		if (manager.findFragmentByTag("shipin") != null) {
			// 转屏等重建时系统已恢复了这两个页面:用它们,不再另加一份
			shiPinFragment = (GeRenShiPinFragment) manager.findFragmentByTag("shipin");
			zhuanFaFragment = (GeRenZhuanFaFragment) manager.findFragmentByTag("zhuanfa");
			return;
		}
		// Both fragments share one container. Only one is visible at a time, chosen through show
		// and hide.
		FragmentTransaction transaction = manager.beginTransaction();
		transaction.add(R.id.faxian_jiehe_xiang_fm, shiPinFragment, "shipin");
		transaction.add(R.id.faxian_jiehe_xiang_fm, zhuanFaFragment, "zhuanfa");
		transaction.commit();
		// This second transaction is queued after the add above, so show and hide apply to
		// fragments that have already been added.
		switchFragment("shipin");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.faxian_jiehe_xiang_fanhui:
			finish();
			break;
		case R.id.faxian_jiehe_xiang_guanzhu:
			if (guanzhu_panduan) {
				jiaguanzhu();
			} else {
				quxiaoguanzhu();
			}
			break;
		case R.id.faxian_jiehe_xiang_shipin_shu_lin:
			shipin_te.setTextColor(Color.RED);
			shipin_shu_te.setTextColor(Color.RED);
			// zhuanfa_shu_te is never looked up in this screen
			if (zhuanfa_shu_te != null) {
				zhuanfa_shu_te.setTextColor(Color.BLACK);
			}
			switchFragment("shipin");
			break;
		
		default:
			break;
		}
	}

	// 加关注
	private void jiaguanzhu() {
		Alert.customDialog(this, "正在加载网络");
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addHeader("token", login.getToken());
		params.addBodyParameter("user_id", login.getData().getUser_id());
		params.addBodyParameter("f_id", f_id);
		// A cache expiry of 0 keeps repeated follow requests from being answered out of the
		// library's cache.
		httpUtils.configCurrentHttpCacheExpiry(0);
		httpUtils.send(HttpRequest.HttpMethod.POST,
				"http://media.example/api/relation/concern", params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						progresssDialogHide();
						Toast.makeText(FaXianJiHeActivity.this, "网络错误，请求失败！",
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						System.out.println("添加关注" + arg0.result);
						Gson g = new Gson();
						progresssDialogHide();
						MiaoPaiRet fromJson = g.fromJson(arg0.result,
								MiaoPaiRet.class);
						// "1001" is the only reply treated as success. On any other code the
						// button stays as it is and the server's message is shown.
						if (fromJson.getRet().equals("1001")) {
							guanzhu_panduan = false;
							guanzhu.setText("已关注");
							guanzhu.setBackgroundResource(R.drawable.textview_style_wei_guanzhu);
							Toast.makeText(FaXianJiHeActivity.this, "关注成功",
									Toast.LENGTH_LONG).show();
						} else {
							Toast.makeText(FaXianJiHeActivity.this,
									fromJson.getMsg(), Toast.LENGTH_LONG)
									.show();
						}
					}
				});
	}

	// 取消关注
	private void quxiaoguanzhu() {
		Alert.customDialog(this, "正在加载网络");
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addHeader("token", login.getToken());
		params.addBodyParameter("user_id", login.getData().getUser_id());
		params.addBodyParameter("f_id", f_id);
		httpUtils.configCurrentHttpCacheExpiry(0);
		httpUtils.send(HttpRequest.HttpMethod.POST,
				"http://media.example/api/relation/del_concern", params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						progresssDialogHide();
						Toast.makeText(FaXianJiHeActivity.this, "网络错误，请求失败！",
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						System.out.println("取消关注" + arg0.result);
						Gson g = new Gson();
						progresssDialogHide();
						MiaoPaiRet fromJson = g.fromJson(arg0.result,
								MiaoPaiRet.class);
						// The same "1001" success code as the follow call. Here success turns the
						// button back to "+关注".
						if (fromJson.getRet().equals("1001")) {
							guanzhu_panduan = true;
							guanzhu.setText("+关注");
							guanzhu.setBackgroundResource(R.drawable.textview_style_guanzhu);
							Toast.makeText(FaXianJiHeActivity.this, "已取消关注",
									Toast.LENGTH_LONG).show();
						} else {
							Toast.makeText(FaXianJiHeActivity.this,
									fromJson.getMsg(), Toast.LENGTH_LONG)
									.show();
						}
					}
				});
	}

	/**
	 * Tags other than "shipin" and "zhuanfa" leave both fragments as they are and commit an empty
	 * transaction.
	 */
	public void switchFragment(String tag) {
		FragmentTransaction transaction2 = manager.beginTransaction();
		if ("shipin".equals(tag)) {
			transaction2.show(shiPinFragment);
			transaction2.hide(zhuanFaFragment);
		} else if ("zhuanfa".equals(tag)) {
			transaction2.show(zhuanFaFragment);
			transaction2.hide(shiPinFragment);
		}
		transaction2.commit();
	}
	/**
	 * Alert.dialog is shared static state, so this closes whichever dialog Alert last opened, if
	 * any.
	 */
	public void progresssDialogHide() {
		
		if (Alert.dialog != null) {
			Alert.dialog.dismiss();
		}
	}
	@Override  
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {  
        super.onActivityResult(requestCode, resultCode, data);
        
        // Passes results from activities started for sharing back to the UMeng share SDK.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        
        Log.d("result", "onActivityResult");
    }  
}
