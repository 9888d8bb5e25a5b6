// Plain stand-in for the share/sign-in service SDK (not to be had here): no share is ever under way, so no result is awaited.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
	private static UMShareAPI instance;

	private UMShareAPI() {
	}

	public static synchronized UMShareAPI get(Context context) {
		if (instance == null) {
			instance = new UMShareAPI();
		}
		return instance;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
