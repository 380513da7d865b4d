// Stand-in for AndEngine's EntityModifier: a modifier that runs for a duration and tells its listener
// when it starts and finishes.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {
	protected final float mDuration;
	private final IEntityModifierListener mListener;
	private float mSecondsElapsed;
	private boolean mStarted, mFinished;

	protected EntityModifier(float pDuration, IEntityModifierListener pListener) {
		mDuration = pDuration;
		mListener = pListener;
	}

	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			if (mListener != null) {
				mListener.onModifierStarted(this, pItem);
			}
		}
		float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed += used;
		onModify(pItem, mSecondsElapsed);
		if (mSecondsElapsed >= mDuration) {
			mFinished = true;
			if (mListener != null) {
				mListener.onModifierFinished(this, pItem);
			}
		}
		return used;
	}

	protected abstract void onModify(IEntity pItem, float pSecondsElapsed);

	public boolean isFinished() { return mFinished; }

	public void reset() {
		mSecondsElapsed = 0;
		mStarted = false;
		mFinished = false;
	}
}
