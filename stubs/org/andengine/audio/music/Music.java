// Stand-in for AndEngine's Music: keeps whether it is playing; there is no sound device to play on.
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying;

	Music() {
	}

	public void play() { mPlaying = true; }
	public void pause() { mPlaying = false; }
	public boolean isPlaying() { return mPlaying; }

	/**
	 * Does nothing here, unlike AndEngine, which seeks the player.
	 */
	public void seekTo(int pMilliseconds) {
	}

	public void setLooping(boolean pLooping) {
	}

	public void setVolume(float pVolume) {
	}
}
