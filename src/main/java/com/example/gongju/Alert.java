/*
 * Shows one progress dialog at a time and keeps it in the static dialog field, which each page
 * closes itself. The two public methods differ only in whether the back key cancels it.
 */
package com.example.gongju;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 等待框:显示一个带文字的进度对话框,保存在静态的 dialog 中,
 * 各页面的 progresssDialogHide() 用它来关闭。
 */
public class Alert {
	public static ProgressDialog dialog;

	/**
	 * 页面请求时的等待框,不能点外面或返回键取消
	 */
	public static void customDialog(Context context, String msg) {
		show(context, msg, false);
	}

	/**
	 * 列表里(适配器)的请求用的等待框,可以按返回键取消
	 */
	public static void cancelableDialog(Context context, String msg) {
		show(context, msg, true);
	}

	private static void show(Context context, String msg, boolean cancelable) {
		// 上一个还开着就先关掉,只留一个
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = new ProgressDialog(context);
		dialog.setMessage(msg);
		dialog.setCancelable(cancelable);
		// Touching outside never cancels, not even in the cancelable variant.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}
}
