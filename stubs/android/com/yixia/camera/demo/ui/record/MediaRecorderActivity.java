// Plain stand-in for the camera recorder library (a device, not to be had here): its button "records" a small placeholder
// video file in the app's files folder and hands the file's path on to the describe-and-upload screen.
package com.yixia.camera.demo.ui.record;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.example.first.zhengjia.ShangChuanXiangQingActivity;
import com.example.kuaifang.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MediaRecorderActivity extends Activity {
	/** An MP4 file-type box and nothing more: the placeholder "recording". */
	private static final byte[] PLACEHOLDER_VIDEO = { 0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm',
			0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1' };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.media_recorder);
		findViewById(R.id.record_start).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				record();
			}
		});
	}

	private void record() {
		File file = new File(getFilesDir(), "record_" + System.currentTimeMillis() + ".mp4");
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				out.write(PLACEHOLDER_VIDEO);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
			return;
		}
		Intent intent = new Intent(this, ShangChuanXiangQingActivity.class);
		intent.putExtra("path", file.getAbsolutePath());
		startActivity(intent);
		finish();
	}
}
