// Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier implements IEntityModifier {
	private final IEntityModifier[] mModifiers;
	private int mCurrentIndex;

	/**
	 * An empty array is allowed here, while AndEngine throws IllegalArgumentException.
	 */
	public SequenceEntityModifier(IEntityModifier... pModifiers) {
		mModifiers = pModifiers;
	}

	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		float used = 0;
		while (!isFinished() && used < pSecondsElapsed) {
			used += mModifiers[mCurrentIndex].onUpdate(pSecondsElapsed - used, pItem);
			if (mModifiers[mCurrentIndex].isFinished()) {
				mCurrentIndex++;
			}
		}
		return used;
	}

	public boolean isFinished() { return mCurrentIndex == mModifiers.length; }

	public void reset() {
		mCurrentIndex = 0;
		for (IEntityModifier modifier : mModifiers) {
			modifier.reset();
		}
	}
}
