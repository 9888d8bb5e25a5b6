/*
 * Bare activity that sets no layout, so it shows an empty window.
 */
package com.example.my;

import android.app.Activity;
import android.os.Bundle;

public class MyXiaoXiActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
