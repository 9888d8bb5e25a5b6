/*
 * Empty screen: onCreate only calls the superclass and sets no layout.
 */
package com.example.my;

import android.app.Activity;
import android.os.Bundle;

public class MyHuaTiActivity extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
