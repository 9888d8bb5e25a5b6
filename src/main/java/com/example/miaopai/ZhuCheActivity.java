/*
 * Two-step registration against the register endpoint, with the "type" body field choosing the
 * step. The SMS button sends type "1" and the phone so the server sends a code. The confirm button
 * sends type "2" with phone, code and password once all three are non-empty. On server code 1001
 * the second step saves phone and password under "name" and "pass" in "zidongdenglu", sets result
 * 1 and finishes, so MainActivity reads those keys back and logs in. The typed values are kept in
 * fields that the callbacks read when the reply arrives.
 */
package com.example.miaopai;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.example.gongju.Alert;
import com.example.kuaifang.R;
import com.example.vo.code.MiaoPaiCode;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class ZhuCheActivity extends Activity implements View.OnClickListener {
	private Button sms;
	private Button register_ok;
	private EditText register_phone;
	private EditText register_sms;
	private EditText register_password;
	/**
	 * These are fields rather than locals so the anonymous callbacks can read them; they hold
	 * whatever the last click stored, not the values at the moment the request was sent.
	 */
	private String phone;
	private String smsstr;
	private String mimastr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.register);
		initview();
	}

	/**
	 * Only the two buttons get this listener; the text fields are just read on click.
	 */
	private void initview() {
		sms = (Button) findViewById(R.id.btn_register_sms);
		register_ok = (Button) findViewById(R.id.bt_register_ok);
		register_phone = (EditText) findViewById(R.id.et_register_phone);
		register_sms = (EditText) findViewById(R.id.et_register_sms);
		register_password = (EditText) findViewById(R.id.et_regster_password);
		sms.setOnClickListener(this);
		register_ok.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		/**
		 * 接收短信事件
		 */
		case R.id.btn_register_sms:
			phone = register_phone.getText().toString();
			if (phone.length() == 0) {
				Toast.makeText(this, "请输入手机号", Toast.LENGTH_LONG).show();
				// An empty phone ends the case before any dialog or request.
				break;
			}
			Alert.customDialog(this, "正在加载网络");
			HttpUtils httpUtils = new HttpUtils();
			RequestParams params = new RequestParams();
			// Type "1" requests the SMS code; only the phone is sent.
			params.addBodyParameter("type", "1");
			params.addBodyParameter("mobile", phone);
			System.out.println("电话号" + phone);
			httpUtils.send(HttpRequest.HttpMethod.POST,
					"http://gomall.example/api/person/register", params,
					new RequestCallBack<String>() {

						@Override
						public void onFailure(HttpException arg0, String arg1) {
							System.out.println("录像上传" + arg1);
							progresssDialogHide();
							Toast.makeText(ZhuCheActivity.this, "网络错误，请求失败！", Toast.LENGTH_SHORT).show();
						}

						@Override
						public void onSuccess(ResponseInfo<String> arg0) {
							System.out.println("录像上传" + arg0.result);
							Gson g = new Gson();
							progresssDialogHide();
							// 解析json数据，自动封装成MiaoPaiCode对象
							MiaoPaiCode fromJson = g.fromJson(arg0.result,
									MiaoPaiCode.class);

							// Only 1001 counts as success here; any other code shows the server's
							// msg.
							if (Integer.parseInt(fromJson.getCode().toString()) == 1001) {
								Toast.makeText(ZhuCheActivity.this, "请查收短信",
										Toast.LENGTH_LONG).show();
							} else {
								Toast.makeText(ZhuCheActivity.this,
										fromJson.getMsg(), Toast.LENGTH_LONG)
										.show();
							}
						}
					});
			break;
		/**
		 * 确定按钮
		 */
		case R.id.bt_register_ok:
			phone = register_phone.getText().toString();
			smsstr = register_sms.getText().toString();
			mimastr = register_password.getText().toString();
			// 判断
			if (phone.length() == 0) {
				Toast.makeText(this, "请输入手机号", Toast.LENGTH_LONG).show();
				// The fields are checked in the order phone, code, password; only the first empty
				// one gets a prompt, and no request is sent.
				break;
			} else if (smsstr.length() == 0) {
				Toast.makeText(this, "请输入验证码", Toast.LENGTH_LONG).show();
				break;
			} else if (mimastr.length() == 0) {
				Toast.makeText(this, "请输入密码", Toast.LENGTH_LONG).show();
				break;
			}

			Alert.customDialog(this, "正在加载网络");
			HttpUtils httpUtils2 = new HttpUtils();
			RequestParams params2 = new RequestParams();
			// Type "2" submits phone, code and password together to the same endpoint as the code
			// request.
			params2.addBodyParameter("type", "2");
			params2.addBodyParameter("mobile", phone);
			params2.addBodyParameter("code", smsstr);
			params2.addBodyParameter("passwd", mimastr);
			httpUtils2.send(HttpRequest.HttpMethod.POST,
					"http://gomall.example/api/person/register", params2,
					new RequestCallBack<String>() {

						@Override
						public void onFailure(HttpException arg0, String arg1) {
							progresssDialogHide();
							Toast.makeText(ZhuCheActivity.this, "网络错误，请求失败！", Toast.LENGTH_SHORT).show();
						}

						@Override
						public void onSuccess(ResponseInfo<String> arg0) {
							System.out.println("录像上传" + arg0.result);
							Gson g = new Gson();
							progresssDialogHide();
							MiaoPaiCode fromJson = g.fromJson(arg0.result,
									MiaoPaiCode.class);

							if (Integer.parseInt(fromJson.getCode().toString()) == 1001) {
								Toast.makeText(ZhuCheActivity.this, "注册成功",
										Toast.LENGTH_LONG).show();
								SharedPreferences setting = getSharedPreferences(
										"zidongdenglu", MODE_PRIVATE);
								// phone and mimastr are read from the fields when the reply
								// arrives, so they hold the last values entered on a confirm
								// click.
								setting.edit().putString("name", phone).commit();
								setting.edit().putString("pass", mimastr).commit();
								// MainActivity started this screen with request code 1 and, on
								// result code 1, reads these two keys and logs in with them.
								ZhuCheActivity.this.setResult(1);
								finish();
							} else {
								Toast.makeText(ZhuCheActivity.this, fromJson.getMsg(),
										Toast.LENGTH_LONG).show();
							}
						}
					});
			break;
		default:
			break;
		}
	}
	
	// 取消当前的进度条
		public void progresssDialogHide() {
			// Dismisses the static Alert.dialog if one is set; the callbacks of each request call
			// it before showing any toast.
			if (Alert.dialog != null) {
				Alert.dialog.dismiss();
			}
		}
}
