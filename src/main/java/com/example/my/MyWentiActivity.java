/*
 * Shows the red-envelope help page, where the back icon and the confirm text both simply close the
 * screen. Every exit path, including the hardware back key, applies the same pair of transition
 * animations.
 */
package com.example.my;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.kuaifang.R;

/**
 * 红包问题界面
 * 
 */
public class MyWentiActivity extends Activity implements View.OnClickListener {
	private TextView my_hongbao_wenti_qeding;
	private ImageView myhongbao_wenti_back;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_myhongbao_wenti);
		my_hongbao_wenti_qeding=(TextView) findViewById(R.id.my_hongbao_wenti_qeding);
		myhongbao_wenti_back=(ImageView) findViewById(R.id.myhongbao_wenti_back);
		myhongbao_wenti_back.setOnClickListener(this);
		my_hongbao_wenti_qeding.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		// Sets the exit animation again while the activity is torn down, so every way of closing
		// uses the same transition.
		overridePendingTransition(R.anim.qie_style, R.anim.activity_close);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Sets the animation before the default back handling finishes the activity.
			overridePendingTransition(R.anim.qie_style, R.anim.activity_close);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.myhongbao_wenti_back:
			// finish() comes first; the overridePendingTransition call after it sets the animation
			// used for this close.
			finish();
			overridePendingTransition(R.anim.qie_style, R.anim.activity_close);
			break;
		case R.id.my_hongbao_wenti_qeding:
			finish();
			overridePendingTransition(R.anim.qie_style, R.anim.activity_close);
			break;

		default:
			break;
		}

	}

}
