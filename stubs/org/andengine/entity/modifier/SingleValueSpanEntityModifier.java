// Stand-in for AndEngine's SingleValueSpanEntityModifier: moves one value from a start to an end.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class SingleValueSpanEntityModifier extends EntityModifier {
	private final float mFromValue, mToValue;
	private final IEaseFunction mEaseFunction;

	protected SingleValueSpanEntityModifier(float pDuration, float pFromValue, float pToValue, IEaseFunction pEaseFunction) {
		super(pDuration, null);
		mFromValue = pFromValue;
		mToValue = pToValue;
		mEaseFunction = pEaseFunction;
	}

	@Override
	protected void onModify(IEntity pItem, float pSecondsElapsed) {
		onSetValue(pItem, mFromValue + (mToValue - mFromValue) * mEaseFunction.getPercentage(pSecondsElapsed, mDuration));
	}

	protected abstract void onSetValue(IEntity pItem, float pValue);
}
