/*
 * Plays a video full screen from a start position and a path suffix passed in the launching
 * intent. Setup is deferred: onCreate posts message 200 with a 500 ms delay, and the handler
 * builds the full URL, attaches a controller, seeks and requests focus. Pressing back pauses and
 * stops playback before the default key handling runs.
 */
package com.example.bofangxiang;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Toast;

import com.example.kuaifang.R;

import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

public class QuanPingActivity extends Activity {
	private VideoView mVideoView;
private long shijian;
private String lujing;
private String path;
Handler handler = new Handler(){
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 200:
			// The intent supplies only the part after the host, so the host prefix is always added
			// here.
			path = "http://media.example"+lujing;
			System.out.println("路径"+path);
			if (path == "") {
				// Tell the user to provide a media file URL.
				Toast.makeText(QuanPingActivity.this,
						"Please edit VideoViewDemo Activity, "
								+ "and set path variable to your media file URL/path",
						Toast.LENGTH_LONG).show();

			} else {
				mVideoView.setVideoPath(path);

				// Set media controller object for the video view
				mVideoView.setMediaController(new MediaController(QuanPingActivity.this));
				System.out.println("播放");
				// Seeks to the position the caller passed in as shijian.
				mVideoView.seekTo(shijian);

				// Request focus for the video view
				mVideoView.requestFocus();

			}
			break;
		default:
			break;
		}
	};
};
	@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	requestWindowFeature(Window.FEATURE_NO_TITLE); 
	Intent intent = getIntent();
	// The field is still 0 here, so a missing extra starts playback from the beginning.
	shijian = intent.getLongExtra("shijian", shijian);
	lujing = intent.getStringExtra("lujing");
	setContentView(R.layout.quanping);
	mVideoView=(VideoView) findViewById(R.id.quan_suf);
	// The handler touches mVideoView, so this must come after findViewById.
	handler.sendEmptyMessageDelayed(200, 500);
}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 当按下返回键，停止播放视频
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			mVideoView.pause();
			mVideoView.stopPlayback();
		}
		return super.onKeyDown(keyCode, event);
	}
}
