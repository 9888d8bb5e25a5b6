/*
 * Buyer login screen that reads and writes the SharedPreferences file "zidongdenglu" under the
 * keys "name" and "pass". On creation it wires the three clickable views, then logs in at once if
 * a phone is already stored. A manual login checks both fields, saves them, then calls qingqiu.
 * qingqiu POSTs them and, on server code 1001, opens FirstActivity with the parsed reply.
 * Registration is started for a result, and result code 1 repeats the stored-credential login.
 */
package com.example.miaopai;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.first.FirstActivity;
import com.example.gongju.Alert;
import com.example.kuaifang.R;
import com.example.vo.code.login.DengLuCode;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import io.vov.vitamio.Vitamio;

/**
 * 买家登录
 */
public class MainActivity extends Activity implements View.OnClickListener {
	private Button deng;
	private EditText phone;
	private EditText mima;
	private TextView zhuce;
	private TextView forget;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		intiview();

		//初始化播放器库
		Vitamio.isInitialized(getApplicationContext());
		
		SharedPreferences setting = getSharedPreferences("zidongdenglu",
				MODE_PRIVATE);
		String phonestr_sp = setting.getString("name", "");
		String passwordstr_sp = setting.getString("pass", "");
		// 已保存账号时自动登录
		if (phonestr_sp.length() != 0) {
			// Only the phone is tested: a saved phone with an empty saved password still sends a
			// request, with "" as passwd.
			qingqiu(phonestr_sp, passwordstr_sp);
		}
	}

	private void qingqiu(String phone, String pass) {
		Alert.customDialog(this, "正在加载网络");
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addBodyParameter("mobile", phone);
		params.addBodyParameter("passwd", pass);
		httpUtils.send(HttpRequest.HttpMethod.POST,
				"http://gomall.example/api/person/login", params,
				new RequestCallBack<String>() {
						@Override
						public void onFailure(HttpException arg0, String arg1) {
							System.out.println("录像上传" + arg0);
							progresssDialogHide();
							Toast.makeText(MainActivity.this, "网络错误，请求失败！", Toast.LENGTH_SHORT).show();
						}
						@Override
						public void onSuccess(ResponseInfo<String> arg0) {
							System.out.println("录像上传" + arg0.result);
							// 获得Gson对象
							Gson g = new Gson();
							// The dialog is dismissed before parsing, so it is already closed
							// whatever the parse and the code check below do.
							progresssDialogHide();
							// 解析json数据，自动封装成DengLuCode对象
							DengLuCode fromJson = g.fromJson(arg0.result,DengLuCode.class);

							// The code field is turned into text and parsed as an int; only 1001
							// counts as a successful login, and any other value shows the server's
							// msg instead.
							if (Integer.parseInt(fromJson.getCode().toString()) == 1001) {
								Intent intent = new Intent(MainActivity.this,FirstActivity.class);
								Bundle mBundle = new Bundle();
								// The whole parsed DengLuCode goes to FirstActivity as a
								// Serializable extra under the key "login".
								mBundle.putSerializable("login", fromJson);
								intent.putExtras(mBundle);
								startActivity(intent);
								// Finishing removes the login screen from the back stack, so Back
								// from FirstActivity does not return here.
								finish();
							} else {
								Toast.makeText(MainActivity.this,fromJson.getMsg(), Toast.LENGTH_LONG).show();
							}
						}
					});
	}

	private void intiview() {
		deng = (Button) findViewById(R.id.login_deng_Buyers);
		phone = (EditText) findViewById(R.id.login_phone);
		mima = (EditText) findViewById(R.id.login_password);
		zhuce = (TextView) findViewById(R.id.login_registration);
		forget = (TextView) findViewById(R.id.login_forget);
		deng.setOnClickListener(this);
		zhuce.setOnClickListener(this);
		forget.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_deng_Buyers:
			String phonestr = phone.getText().toString();
			String mimastr = mima.getText().toString();
			// 判断
			if (phonestr.length() == 0) {
				Toast.makeText(this, "请输入手机号", Toast.LENGTH_LONG).show();
				// break leaves the switch, so with an empty phone (or, in the next branch, an
				// empty password) nothing is saved and no request is sent.
				break;
			} else if (mimastr.length() == 0) {
				Toast.makeText(this, "请输入密码", Toast.LENGTH_LONG).show();
				break;
			}
			// 保存用户名和密码
			SharedPreferences setting = getSharedPreferences("zidongdenglu",MODE_PRIVATE);
			// Credentials are stored before the server answers, so they stay for the next
			// auto-login even if this login is rejected.
			setting.edit().putString("name", phonestr).commit();
			setting.edit().putString("pass", mimastr).commit();
			
			qingqiu(phonestr, mimastr);
			break;

		case R.id.login_registration:
			// Intent跳转到注册界面
			Intent intent2 = new Intent(this, ZhuCheActivity.class);
			// The request code 1 is not checked on return; onActivityResult reacts only to result
			// code 1, which ZhuCheActivity sets after a successful registration.
			startActivityForResult(intent2, 1);
			break;
		case R.id.login_forget:
			// 忘记密码，界面跳转
			Intent intent3 = new Intent(this, WangJiActivity.class);
			startActivity(intent3);
			break;
		default:
			break;
		}
	}

	/**
	 * Activity返回更新
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 1 means ZhuCheActivity has just saved the new phone and password, so they
		// are read back and logged in without retyping; Back gives another code and nothing
		// happens.
		if (resultCode == 1) {
			SharedPreferences setting = getSharedPreferences("zidongdenglu",
					MODE_PRIVATE);
			String phonestr_sp = setting.getString("name", "");
			String passwordstr_sp = setting.getString("pass", "");
			// 已保存账号时自动登录
			if (phonestr_sp.length() != 0) {
				qingqiu(phonestr_sp, passwordstr_sp);
			}
		}
	}

	// 取消当前的进度条
	public void progresssDialogHide() {
		// Dismisses whatever dialog the static Alert.dialog holds; the null check covers the case
		// where none was ever set.
		if (Alert.dialog != null) {
			Alert.dialog.dismiss();
		}
	}
}
