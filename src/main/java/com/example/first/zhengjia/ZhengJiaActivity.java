/*
 * Shows a menu for recording a video, starting a reward request, or going back; the live option
 * only shows a toast. The record option stores the login data in the public static static_login,
 * which ShangChuanXiangQingActivity reads, sets the static xuanshangpan flag in
 * MyXuangShangXiangActivity to true, and starts the recorder. When the recorder returns result
 * code 3, its "path" extra is uploaded with r_id "0" as a multipart POST. A loading dialog stays
 * up until either callback fires, and success also closes this menu.
 */
package com.example.first.zhengjia;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.gongju.Alert;
import com.example.kuaifang.R;
import com.example.my.MyFaQiXuanShangActivity;
import com.example.my.MyXuangShangXiangActivity;
import com.example.vo.code.login.DengLuCode;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.yixia.camera.demo.ui.record.MediaRecorderActivity;

import java.io.File;
import java.io.IOException;

/*拍摄-悬赏页面*/
public class ZhengJiaActivity extends Activity implements View.OnClickListener {
	private LinearLayout pai, zhibo ,xuanshang;
	private ImageView fanhui;
	/**
	 * Login data from the intent extra "login"; it supplies the token and user id for the upload
	 * and is passed on to the reward page.
	 */
	private  DengLuCode login;
	/**
	 * Shared with ShangChuanXiangQingActivity; it stays null until the record option is first
	 * tapped and keeps the last value after that.
	 */
	public static  DengLuCode static_login= null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setTheme(R.style.Transparent);// 不显示背景阴影
		setContentView(R.layout.zheng_activity);
		
		//得到上一个页面登陆成功携带的数据
		login = (DengLuCode)getIntent().getSerializableExtra("login");
		
		intiview();
	}

	private void intiview() {
		pai = (LinearLayout) findViewById(R.id.zheng_activity_pai);
		zhibo = (LinearLayout) findViewById(R.id.zheng_activity_zhibo);
		fanhui = (ImageView) findViewById(R.id.zheng_activity_fanhui);
		xuanshang = (LinearLayout) findViewById(R.id.zheng_activity_xuanshang);
		pai.setOnClickListener(this);
		zhibo.setOnClickListener(this);
		fanhui.setOnClickListener(this);
		xuanshang.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.zheng_activity_pai:
			//将参数赋给全局变量
			static_login = login;
			
			Intent intent1 = new Intent(this, MediaRecorderActivity.class);
			// Setting the flag makes ShangChuanXiangQingActivity send r_id "0" instead of the id
			// held in MyXuangShangXiangActivity.
			MyXuangShangXiangActivity.xuanshangpan = true;
			// onActivityResult below matches on the result code 3, not on this request code.
			startActivityForResult(intent1, 3);
			
			break;

		case R.id.zheng_activity_zhibo:
			Toast.makeText(getApplicationContext(), "正在筹划中尽情期待！", Toast.LENGTH_SHORT).show();
		
			break;

		case R.id.zheng_activity_xuanshang:

			Intent intent_xuan = new Intent(getApplicationContext(),MyFaQiXuanShangActivity.class);
			//向发起悬赏页面携带登陆返回的数据
			Bundle mbundle1 = new Bundle();
			mbundle1.putSerializable("login", login);
			intent_xuan.putExtras(mbundle1);
			startActivity(intent_xuan);
			
			break;

		case R.id.zheng_activity_fanhui:
			 finish();
			 // Called right after finish so the closing animation replaces the default transition.
			 overridePendingTransition(R.anim.qie_style, R.anim.activity_close);
			break;

		}
	}
	 @Override
	 // 接受传递回来的录像数据信息
	 protected void onActivityResult(int requestCode, int resultCode, Intent
	  data) {
		
	 super.onActivityResult(requestCode, resultCode, data);
		
	 // Any other result code, such as a cancelled recording, skips the upload entirely.
	 if (resultCode ==  3)
	 {
		// 接受需要的具体路径
		final String path = data.getStringExtra("path");
		System.out.println("录像返回"+path);
		
		Toast.makeText(ZhengJiaActivity.this, login.getToken()+path, Toast.LENGTH_LONG).show();
		
		// The retriever is opened on the path and released at once; nothing is read from it.
		MediaMetadataRetriever media = new MediaMetadataRetriever();
		media.setDataSource(path);
		try {
			media.release();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		Alert.customDialog(ZhengJiaActivity.this, "正在加载网络");
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addHeader("token", login.getToken());
		// Uploads from this menu are not tied to a reward, so r_id is fixed at "0". Unlike
		// ShangChuanXiangQingActivity, no content field is sent.
		params.addBodyParameter("r_id", "0");
		params.addBodyParameter("user_id", login.getData().getUser_id()); 
		System.out.println("User_id---------------------》"+login.getData().getUser_id());
		// Only printed to the log; the upload uses the recorder's path, not this directory.
		File dataDirectory = Environment.getDataDirectory();//手机内部存储
		System.out.println("录像路径"+dataDirectory.toString());
		params.addBodyParameter("upload",new File(path));
		//上传文件进度传输进度，判断是否上传成功的回调
		httpUtils.send(HttpRequest.HttpMethod.POST,"http://api-server.example/api/attachment/upload",params, new RequestCallBack<String>() {
					
			@Override
			public void onFailure(HttpException arg0, String arg1) {
				//请求失败后，停止progress消失
				progresssDialogHide();
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
		      	String result = arg0.result;
				System.out.println("录像路径"+result);
				progresssDialogHide();
				// finish runs only on success; on failure the menu stays open with the dialog
				// hidden.
				finish();
			}
			    			
		});

	}
}
	// 影藏启动对话框
		public void progresssDialogHide() {
			// Same null-checked dismissal of Alert's static dialog as in
			// ShangChuanXiangQingActivity.
			if (Alert.dialog != null) {
				Alert.dialog.dismiss();
			}
		}
}
