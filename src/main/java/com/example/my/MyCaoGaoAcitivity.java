package com.example.my;

import android.app.Activity;
import android.os.Bundle;

public class MyCaoGaoAcitivity extends Activity {
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
