/*
 * Two-step password reset against the forget_pwd endpoint, with the "type" body field telling the
 * steps apart. The SMS button sends type "1" with the phone so the server sends a code. The
 * confirm image checks that phone, code and new password are non-empty, then sends type "2" with
 * all three. On server code 1001 that second step stores the phone and new password under "name"
 * and "pass" in "zidongdenglu", the keys MainActivity reads for auto-login, then sets result 1 and
 * finishes. Each request shows a dialog that both of its callbacks dismiss through
 * progresssDialogHide.
 */
package com.example.miaopai;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.gongju.Alert;
import com.example.kuaifang.R;
import com.example.vo.code.MiaoPaiCode;
import com.example.vo.code.wangjimima.WangJiCod;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class WangJiActivity extends Activity implements View.OnClickListener {
	private ImageView wangji_ok;
	private EditText et_wangji_phone;
	private Button btn_wangji_sms;
	private EditText et_wangji_sms;
	private EditText wangji_password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_wangji_mima);
		// 控件初始化
		initview();
	}

	/**
	 * All five views share this listener, but onClick has cases only for the SMS button and the
	 * confirm image; clicks on the three text fields fall to default and do nothing.
	 */
	private void initview() {
		wangji_ok = (ImageView) findViewById(R.id.wangji_ok);
		et_wangji_phone = (EditText) findViewById(R.id.et_wangji_phone);
		btn_wangji_sms = (Button) findViewById(R.id.btn_wangji_sms);
		et_wangji_sms = (EditText) findViewById(R.id.et_wangji_sms);
		wangji_password = (EditText) findViewById(R.id.wangji_password);
		wangji_ok.setOnClickListener(this);
		et_wangji_phone.setOnClickListener(this);
		btn_wangji_sms.setOnClickListener(this);
		et_wangji_sms.setOnClickListener(this);
		wangji_password.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		/**
		 * 手机接收验证码
		 */
		case R.id.btn_wangji_sms:
			String phone = et_wangji_phone.getText().toString();
			if (phone.length() == 0) {
				Toast.makeText(this, "请输入手机号", Toast.LENGTH_LONG).show();
				// With an empty phone the switch is left before any dialog or request.
				break;
			}
			Alert.customDialog(this, "正在加载网络");
			HttpUtils httpUtils = new HttpUtils();
			RequestParams params = new RequestParams();
			// Type "1" asks for the SMS code; only the phone goes with it.
			params.addBodyParameter("type", "1");
			params.addBodyParameter("mobile", phone);
			System.out.println("电话号" + phone);
			httpUtils.send(HttpRequest.HttpMethod.POST,
					"http://gomall.example/api/person/forget_pwd", params,
					new RequestCallBack<String>() {

						@Override
						public void onFailure(HttpException arg0, String arg1) {
							System.out.println("请求失败" + arg1);
							progresssDialogHide();
							Toast.makeText(getApplicationContext(), "网络错误，请求失败！", Toast.LENGTH_SHORT).show();
						}

						@Override
						public void onSuccess(ResponseInfo<String> arg0) {
							System.out.println("请求返回" + arg0.result);
							Gson g = new Gson();
							progresssDialogHide();
							// 解析json数据，自动封装成WangJiCod对象
							WangJiCod fromJson = g.fromJson(arg0.result,
									WangJiCod.class);

							// 1001 is the only code treated as success; any other value shows the
							// server's own msg instead of the hint to check SMS.
							if (Integer.parseInt(fromJson.getCode().toString()) == 1001) {
								Toast.makeText(getApplicationContext(), "请查收短信",
										Toast.LENGTH_LONG).show();
							} else {
								Toast.makeText(getApplicationContext(),
										fromJson.getMsg(), Toast.LENGTH_LONG)
										.show();
							}
						}
					});
			break;
		case R.id.wangji_ok:
			// phone2 and mimastr are final because the anonymous success callback reads them later
			// to store the credentials.
			final String phone2 = et_wangji_phone.getText().toString();
			String smsstr = et_wangji_sms.getText().toString();
			final String mimastr = wangji_password.getText().toString();
			// 判断
			if (phone2.length() == 0) {
				Toast.makeText(this, "请输入手机号", Toast.LENGTH_LONG).show();
				// The checks run in the order phone, code, password, so only the first empty field
				// is reported; with all three empty, only the phone prompt shows.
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
			// Type "2" carries the phone, SMS code and new password to the same endpoint as the
			// code request.
			params2.addBodyParameter("type", "2");
			params2.addBodyParameter("mobile", phone2);
			params2.addBodyParameter("code", smsstr);
			params2.addBodyParameter("passwd", mimastr);
			httpUtils2.send(HttpRequest.HttpMethod.POST,
					"http://gomall.example/api/person/forget_pwd", params2,
					new RequestCallBack<String>() {

						@Override
						public void onFailure(HttpException arg0, String arg1) {
							progresssDialogHide();
							Toast.makeText(WangJiActivity.this, "网络错误，请求失败！", Toast.LENGTH_SHORT).show();
						}

						@Override
						public void onSuccess(ResponseInfo<String> arg0) {
							System.out.println("录像上传" + arg0.result);
							Gson g = new Gson();
							progresssDialogHide();
							MiaoPaiCode fromJson = g.fromJson(arg0.result,
									MiaoPaiCode.class);

							if (Integer.parseInt(fromJson.getCode().toString()) == 1001) {
								Toast.makeText(WangJiActivity.this, "注册成功",
										Toast.LENGTH_LONG).show();
								// The new password replaces the stored one, so the next launch of
								// MainActivity auto-logs in with it.
								SharedPreferences setting = getSharedPreferences(
										"zidongdenglu", MODE_PRIVATE);
								setting.edit().putString("name", phone2).commit();
								setting.edit().putString("pass", mimastr).commit();
								// Sets result code 1 before finishing, the same code
								// ZhuCheActivity returns on success.
								WangJiActivity.this.setResult(1);
								finish();
							} else {
								Toast.makeText(WangJiActivity.this, fromJson.getMsg(),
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
		// Dismisses the static Alert.dialog if set; the same helper exists in each of these
		// activities.
		if (Alert.dialog != null) {
			Alert.dialog.dismiss();
		}
	}
}
