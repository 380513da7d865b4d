// Stand-in for AndEngine's ParallelEntityModifier: runs its modifiers together.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier implements IEntityModifier {
	private final IEntityModifier[] mModifiers;

	/**
	 * An empty array is allowed here, while AndEngine throws IllegalArgumentException.
	 */
	public ParallelEntityModifier(IEntityModifier... pModifiers) {
		mModifiers = pModifiers;
	}

	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		float used = 0;
		for (IEntityModifier modifier : mModifiers) {
			used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pItem));
		}
		return used;
	}

	public boolean isFinished() {
		for (IEntityModifier modifier : mModifiers) {
			if (!modifier.isFinished()) {
				return false;
			}
		}
		return true;
	}

	public void reset() {
		for (IEntityModifier modifier : mModifiers) {
			modifier.reset();
		}
	}
}
