// Stand-in for AndEngine's LoopEntityModifier: runs its modifier a number of times, or for ever.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier implements IEntityModifier {
	private static final int LOOP_CONTINUOUS = -1;
	private final IEntityModifier mModifier;
	private final int mLoopCount;
	private int mLoop;

	public LoopEntityModifier(IEntityModifier pModifier) {
		this(pModifier, LOOP_CONTINUOUS);
	}

	public LoopEntityModifier(IEntityModifier pModifier, int pLoopCount) {
		mModifier = pModifier;
		mLoopCount = pLoopCount;
	}

	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		float used = 0;
		while (!isFinished() && used < pSecondsElapsed) {
			used += mModifier.onUpdate(pSecondsElapsed - used, pItem);
			if (mModifier.isFinished()) {
				mLoop++;
				if (!isFinished()) {
					mModifier.reset();
				}
			}
		}
		return used;
	}

	public boolean isFinished() { return mLoopCount != LOOP_CONTINUOUS && mLoop >= mLoopCount; }

	public void reset() {
		mLoop = 0;
		mModifier.reset();
	}
}
