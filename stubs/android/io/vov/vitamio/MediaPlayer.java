// Plain stand-in for the Vitamio video renderer (not to be had here): only the prepared-listener type VideoView reports through.
package io.vov.vitamio;

public class MediaPlayer {
	public interface OnPreparedListener {
		void onPrepared(MediaPlayer mp);
	}
}
