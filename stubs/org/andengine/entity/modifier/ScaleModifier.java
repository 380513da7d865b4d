// Stand-in for AndEngine's ScaleModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class ScaleModifier extends SingleValueSpanEntityModifier {
	public ScaleModifier(float pDuration, float pFromValue, float pToValue) {
		super(pDuration, pFromValue, pToValue, IEaseFunction.LINEAR);
	}

	@Override
	protected void onSetValue(IEntity pItem, float pValue) {
		pItem.setScale(pValue);
	}
}
