/*
 * Handles three taps: back closes the page, and feedback opens MyYiJianActivity. Logout clears the
 * saved credentials, finishes the activities tracked in FirstActivity.listactivity and opens
 * MainActivity.
 */
package com.example.my;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.first.FirstActivity;
import com.example.kuaifang.R;
import com.example.miaopai.MainActivity;

/**
 * 
 * @描述:应用设置(意见反馈,退出登录)
 */
public class MySheActivity extends Activity implements View.OnClickListener {
	private ImageView my_she_back;
	private TextView my_she_yijian, my_she_tuichu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_she);
		initview();
	}

	private void initview() {
		my_she_back = (ImageView) findViewById(R.id.my_she_back);
		my_she_yijian = (TextView) findViewById(R.id.my_she_yijian);
		my_she_tuichu = (TextView) findViewById(R.id.my_she_tuichu);
		my_she_back.setOnClickListener(this);
		my_she_yijian.setOnClickListener(this);
		my_she_tuichu.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.my_she_back:
			finish();
			break;
		case R.id.my_she_yijian://意见反馈
			startActivity(new Intent(MySheActivity.this, MyYiJianActivity.class));
			break;
		case R.id.my_she_tuichu://退出登录,清除自动登录的账号
			SharedPreferences setting = getSharedPreferences("zidongdenglu",
					MODE_PRIVATE);
			// Removes only the name and pass keys. commit writes synchronously, so the keys are
			// gone before the next page starts.
			setting.edit().remove("name").remove("pass").commit();
			// The list may be null if it was never filled. Each listed activity is finished so
			// back navigation cannot return to logged-in pages.
			if (FirstActivity.listactivity != null) {
				for (FragmentActivity activity : FirstActivity.listactivity) {
					activity.finish();
				}
			}
			startActivity(new Intent(MySheActivity.this, MainActivity.class));
			// This page finishes last, after MainActivity has been started.
			finish();
			break;

		default:
			break;
		}
	}
}
