// Plain stand-in for the Vitamio video renderer (not to be had here): there are no native parts to unpack.
package io.vov.vitamio;

import android.content.Context;

public class Vitamio {
	public static boolean isInitialized(Context ctx) {
		return true;
	}
}
