/*
 * Feedback screen whose only behaviour is the back icon that closes it.
 */
package com.example.my;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.example.kuaifang.R;

/**
 * 
 * @描述:意见反馈
 */
public class MyYiJianActivity extends Activity implements View.OnClickListener {
	private ImageView my_yijian_back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_yijian);
		initview();
	}

	private void initview() {
		my_yijian_back = (ImageView) findViewById(R.id.my_yijian_back);
		my_yijian_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.my_yijian_back:
			finish();
			break;

		default:
			break;
		}
	}
}
