/*
 * Collects a reward description, an amount and a day count, checks that none is empty, and posts
 * them with the login token to the reward endpoint. The login object comes from the launching
 * intent's "login" extra and supplies both the token and the user id. The day count is chosen in a
 * wheel dialog that writes the picked value into the tian text view. The request shows the shared
 * Alert dialog, and progresssDialogHide closes it on both success and failure.
 */
package com.example.my;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.gongju.Alert;
import com.example.kuaifang.R;
import com.example.popuwindow.WheelView;
import com.example.vo.code.MiaoPaiRet;
import com.example.vo.code.login.DengLuCode;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.Arrays;

/**
 * 发起悬赏
 *
 */
public class MyFaQiXuanShangActivity extends Activity implements View.OnClickListener {
	private EditText content;
	private EditText qian;
	private TextView tian;
	private TextView guize;
	private Button next;
	private DengLuCode login;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_myfaqixuanshang);
		login = (DengLuCode) getIntent().getSerializableExtra("login");
		initview();
	}

	// 请求发起悬赏
	private void qingqiu() {
		Alert.customDialog(this, "正在加载网络");
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		// The token goes in a request header; the fields go as form body parameters.
		params.addHeader("token", login.getToken());
		params.addBodyParameter("user_id", login.getData().getUser_id());// 用户id
		params.addBodyParameter("content", content.getText().toString());// 描述
		params.addBodyParameter("reward", qian.getText().toString());// 赏金
		// The day is sent as the text shown in tian, so it is one of the wheel's values once one
		// has been picked.
		params.addBodyParameter("day", tian.getText().toString());// 天数
		httpUtils.send(HttpRequest.HttpMethod.POST,
				"http://media.example/api/videoreward/add_reward", params,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String result = responseInfo.result;
						System.out.println("发起悬赏返回" + result);
						// Hidden before parsing, so the dialog closes even when the response
						// carries an error message.
						progresssDialogHide();
						Gson g = new Gson();
						MiaoPaiRet ret = g.fromJson(result, MiaoPaiRet.class);
						// Only the return code "1001" counts as success and closes the page. Any
						// other code shows the server's message and keeps the form for another
						// try.
						if (ret.getRet().equals("1001")) {
							Toast.makeText(getApplication(), "发起悬赏成功", Toast.LENGTH_SHORT).show();
							finish();
						} else {
							Toast.makeText(getApplication(), ret.getMsg(), Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// On transport failure the dialog closes and nothing else is shown,
						// leaving the form as it was.
						progresssDialogHide();
					}
				});
	}

	/**
	 * 初始化
	 */
	private void initview() {
		content = (EditText) findViewById(R.id.et_faqi_content);
		qian = (EditText) findViewById(R.id.et_faqi_qian);
		tian = (TextView) findViewById(R.id.te_faqi_tian);
		guize = (TextView) findViewById(R.id.te_faqi_guize);
		next = (Button) findViewById(R.id.bt_faqi_next);

		tian.setOnClickListener(this);
		guize.setOnClickListener(this);
		next.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.te_faqi_tian://天数
				tianshu();
				break;
			case R.id.te_faqi_guize://活动规则
				Intent intent = new Intent(getApplicationContext(), MyHuoDongGuiZeActivity.class);
				startActivity(intent);
				break;
			case R.id.bt_faqi_next://发起
				// Checks run in field order and stop at the first empty field, so only one toast
				// shows per tap.
				if (content.getText().toString().length() == 0) {
					Toast.makeText(getApplication(), "请输入悬赏描述！", Toast.LENGTH_SHORT)
							.show();
				} else if (qian.getText().toString().length() == 0) {
					Toast.makeText(getApplication(), "请输入悬赏金额！", Toast.LENGTH_SHORT)
							.show();
				} else if (tian.getText().toString().length() == 0) {
					Toast.makeText(getApplication(), "请选择悬赏天数！", Toast.LENGTH_SHORT)
							.show();
				} else {
					qingqiu();
				}
				break;

			default:
				break;
		}
	}

	private void tianshu() {
		final String TAG = MyFaQiXuanShangActivity.class.getSimpleName();
		// The values are strings fed to the wheel; the picked string goes straight into tian.
		final String[] DAYS = new String[]{"1", "2", "3", "4", "5", "6", "7",
				"10", "15", "20", "30"};
		LayoutInflater inflater = LayoutInflater.from(this);
		final View outerView = inflater.inflate(R.layout.xuanshang_wheel_view,
				null);
		WheelView wv = (WheelView) outerView.findViewById(R.id.wheel_view_wv);
		wv.setOffset(2);
		wv.setItems(Arrays.asList(DAYS));
		wv.setSeletion(3);
		wv.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
			@Override
			public void onSelected(int selectedIndex, String item) {
				Log.d(TAG, "[Dialog]selectedIndex: " + selectedIndex
						+ ", item: " + item);
				// tian changes whenever the wheel reports a selection. The confirm button has no
				// listener and only closes the dialog.
				tian.setText(item);
			}
		});
		new AlertDialog.Builder(this).setTitle("选择天数")
				.setView(outerView)
				.setPositiveButton("确认", null).show();
	}

	//等待框隐藏
	public void progresssDialogHide(){
		// The null check covers the case where no Alert dialog has been shown yet.
		if(Alert.dialog!=null){
			Alert.dialog.dismiss();
		}
	}
}
