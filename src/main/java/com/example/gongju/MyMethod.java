/*
 * Crops a bitmap to its centered square; e.g. 400x300 gives a 300x300 square starting at x=50,
 * y=0.
 */
package com.example.gongju;

import android.graphics.Bitmap;

public class MyMethod {
	/**
	 * 把图片裁成居中的正方形,用作头像
	 */
	public static Bitmap cutBmp(Bitmap bmp) {
		int w = bmp.getWidth();
		int h = bmp.getHeight();
		int side = Math.min(w, h);
		return Bitmap.createBitmap(bmp, (w - side) / 2, (h - side) / 2, side, side);
	}
}
