// Plain stand-in for the Vitamio video renderer (not to be had here): the controller a VideoView is given;
// while one is set, a tap on the VideoView plays or pauses it.
package io.vov.vitamio.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaController extends FrameLayout {
	public MediaController(Context context) {
		super(context);
	}
}
