/*
 * Lets the user type a description for a recorded video and posts it, with the video file, as a
 * multipart POST to the upload endpoint. The file path arrives as the intent extra "path". The
 * login data is read from the static field that ZhengJiaActivity sets before it launches
 * recording, so that activity must run first. A button tap runs shangchuan, which shows a loading
 * dialog that either callback hides; success also closes the page.
 */
package com.example.first.zhengjia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.example.gongju.Alert;
import com.example.kuaifang.R;
import com.example.my.MyXuangShangXiangActivity;
import com.example.vo.code.login.DengLuCode;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;

//上传选项点击发起直接上传的页面
public class ShangChuanXiangQingActivity  extends Activity{
	private EditText et;
	private Button btn;
	private String path;
	private DengLuCode login;
	/**
	 * Reward id sent as r_id; it is reassigned on every upload from the static flag in
	 * MyXuangShangXiangActivity.
	 */
	private String r_id = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_shangchuan_xiangqing);
		
		et = (EditText) findViewById(R.id.et_shangchuan_xiang);
		btn = (Button) findViewById(R.id.btn_shangchuan_xiang);
		
		path = getIntent().getStringExtra("path");
		//得到上一个页面登陆成功携带的数据
		login =ZhengJiaActivity.static_login;
		System.out.println("视频路径内容"+path);
		
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				shangchuan();
			}
		});
		
	}
	private void shangchuan(){
		String etstr = et.getText().toString();
		// An empty description only shows a toast, so no request is sent and no dialog is opened.
		if(etstr.length()==0){
			Toast.makeText(this, "请输入视频内容", Toast.LENGTH_LONG).show();
		}else{
		Alert.customDialog(ShangChuanXiangQingActivity.this, "正在加载网络");
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		// The token goes in a request header, while the ids, text and file go in the body.
		params.addHeader("token", login.getToken());
		
		if(MyXuangShangXiangActivity.xuanshangpan){
			//在这个页面点击进来的，所以都是0
			r_id = "0";
		}else{
			//从悬赏页面点击进来的，所以从这个页面拿到rr_id
			r_id = MyXuangShangXiangActivity.rr_id;
		}
		
		System.out.println("悬赏id-----------------------》"+r_id);
		params.addBodyParameter("r_id",r_id);
		params.addBodyParameter("user_id", login.getData().getUser_id()); 
		params.addBodyParameter("content", etstr);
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
				// The page closes only on success, returning to the previous screen.
				finish();
			}
			    			
		});
	}
}
	// 影藏启动对话框
	public void progresssDialogHide() {
		// Dismisses the shared static dialog held by Alert, skipping the call when that field is
		// null.
		if (Alert.dialog != null) {
			Alert.dialog.dismiss();
		}
	}
}
