// Stand-in for AndEngine's AlphaModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class AlphaModifier extends SingleValueSpanEntityModifier {
	public AlphaModifier(float pDuration, float pFromValue, float pToValue) {
		super(pDuration, pFromValue, pToValue, IEaseFunction.LINEAR);
	}

	@Override
	protected void onSetValue(IEntity pItem, float pValue) {
		pItem.setAlpha(pValue);
	}
}
