// Plain stand-in for the Vitamio video renderer (not to be had here): decodes nothing; after setVideoPath it reports
// prepared with a fixed length, and its position follows the clock while it plays. It draws a dark frame with a progress bar.
package io.vov.vitamio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import io.vov.vitamio.MediaPlayer;

public class VideoView extends View {
	/** Every video "lasts" this long (ms). */
	public static final long DURATION = 15000L;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final Paint barPaint = new Paint();
	private MediaPlayer.OnPreparedListener onPreparedListener;
	private MediaController mediaController;
	private String path;
	private boolean prepared;
	private boolean playing;
	/** Position (ms) at the moment {@link #since} (uptime ms). */
	private long position;
	private long since;

	public VideoView(Context context) {
		super(context);
		barPaint.setColor(Color.WHITE);
	}

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		barPaint.setColor(Color.WHITE);
	}

	public VideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		barPaint.setColor(Color.WHITE);
	}

	public void setVideoPath(String path) {
		this.path = path;
		prepared = false;
		playing = false;
		position = 0;
		final String preparing = path;
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (preparing != null && preparing.equals(VideoView.this.path) && !prepared) {
					prepared = true;
					if (onPreparedListener != null) {
						onPreparedListener.onPrepared(new MediaPlayer());
					}
					invalidate();
				}
			}
		});
	}

	public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
		onPreparedListener = l;
	}

	public void setMediaController(MediaController controller) {
		mediaController = controller;
	}

	public void start() {
		if (path == null || playing) {
			return;
		}
		if (position >= DURATION) {
			position = 0;
		}
		since = SystemClock.uptimeMillis();
		playing = true;
		invalidate();
	}

	public void pause() {
		position = getCurrentPosition();
		playing = false;
		invalidate();
	}

	public void stopPlayback() {
		playing = false;
		prepared = false;
		position = 0;
		path = null;
		invalidate();
	}

	public void seekTo(long msec) {
		position = Math.max(0, Math.min(DURATION, msec));
		since = SystemClock.uptimeMillis();
		invalidate();
	}

	public boolean isPlaying() {
		getCurrentPosition();
		return playing;
	}

	public long getDuration() {
		return DURATION;
	}

	public long getCurrentPosition() {
		if (playing) {
			long now = SystemClock.uptimeMillis();
			position = Math.min(DURATION, position + (now - since));
			since = now;
			if (position >= DURATION) {
				playing = false;
			}
		}
		return position;
	}

	public int getBufferPercentage() {
		return prepared ? 100 : 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mediaController != null && event.getAction() == MotionEvent.ACTION_UP) {
			performClick();
			if (isPlaying()) {
				pause();
			} else {
				start();
			}
			return true;
		}
		return super.onTouchEvent(event) || mediaController != null;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.BLACK);
		int barHeight = Math.max(4, getHeight() / 40);
		float done = getWidth() * getCurrentPosition() / (float) DURATION;
		canvas.drawRect(0, getHeight() - barHeight, done, getHeight(), barPaint);
		if (playing) {
			postInvalidateDelayed(500);
		}
	}
}
