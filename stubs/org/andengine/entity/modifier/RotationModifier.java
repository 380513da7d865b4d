// Stand-in for AndEngine's RotationModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class RotationModifier extends SingleValueSpanEntityModifier {
	public RotationModifier(float pDuration, float pFromValue, float pToValue) {
		super(pDuration, pFromValue, pToValue, IEaseFunction.LINEAR);
	}

	@Override
	protected void onSetValue(IEntity pItem, float pValue) {
		pItem.setRotation(pValue);
	}
}
