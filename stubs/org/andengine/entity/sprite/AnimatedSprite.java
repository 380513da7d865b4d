// Stand-in for AndEngine's AnimatedSprite: steps its current tile as updates pass; nothing is drawn.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private final ITiledTextureRegion mTiledTextureRegion;
	private long[] mFrameDurations;
	private int[] mFrames;
	private boolean mLoop;
	private long mAnimationMillis, mAnimationDuration;
	private int mCurrentTileIndex;

	public AnimatedSprite(float pX, float pY, float pWidth, float pHeight, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
		mTiledTextureRegion = pTiledTextureRegion;
	}

	public int getCurrentTileIndex() { return mCurrentTileIndex; }

	public void animate(long[] pFrameDurations, int[] pFrames) {
		animate(pFrameDurations, pFrames, true);
	}

	public void animate(long[] pFrameDurations, int[] pFrames, boolean pLoop) {
		for (int frame : pFrames) {
			if (frame < 0 || frame >= mTiledTextureRegion.getTileCount()) {
				throw new IllegalArgumentException("Frame " + frame + " is outside the region's " + mTiledTextureRegion.getTileCount() + " tiles");
			}
		}
		mFrameDurations = pFrameDurations;
		mAnimationDuration = 0;
		for (long duration : pFrameDurations) {
			mAnimationDuration += duration;
		}
		mFrames = pFrames;
		mLoop = pLoop;
		mAnimationMillis = 0;
		mCurrentTileIndex = pFrames[0];
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (mAnimationDuration > 0) {
			// Each tick is cut to whole milliseconds, so 60 ticks of 0.0167 s add 960 ms rather
			// than 1002; AndEngine counts in nanoseconds.
			mAnimationMillis += (long) (pSecondsElapsed * 1000);
			long time = mLoop ? mAnimationMillis % mAnimationDuration : Math.min(mAnimationMillis, mAnimationDuration - 1);
			int frame = 0;
			while (time >= mFrameDurations[frame]) {
				time -= mFrameDurations[frame++];
			}
			mCurrentTileIndex = mFrames[frame];
		}
		super.onUpdate(pSecondsElapsed);
	}
}
