/*
 * Shows a static rules screen whose back icon and confirm text both close it. Leaving through
 * either control or the hardware back key requests the same qie_style/activity_close transition
 * pair.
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

public class MyHuoDongGuiZeActivity extends Activity implements View.OnClickListener{

	private ImageView my_guize_back;
	private TextView my_guize_qeding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_myhuodong_guanzhu);
		initview();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The key is not consumed: after the transition is set, super.onKeyDown still runs the
		// default back handling.
		if( keyCode == KeyEvent.KEYCODE_BACK){
			//back键操作
			overridePendingTransition(R.anim.qie_style, R.anim.activity_close);
		}
		return super.onKeyDown(keyCode, event);
	}
	
	private void initview() {
		my_guize_back = (ImageView) findViewById(R.id.my_guize_back);
		my_guize_qeding = (TextView) findViewById(R.id.my_guize_qeding);
		my_guize_back.setOnClickListener(this);
		my_guize_qeding.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.my_guize_back:
			finish();
			// The transition is requested right after finish() so that it applies to this screen's
			// exit.
			overridePendingTransition(R.anim.qie_style, R.anim.activity_close);
			break;
		case R.id.my_guize_qeding:
			finish();
			overridePendingTransition(R.anim.qie_style, R.anim.activity_close);
			break;
		}
	}
}
