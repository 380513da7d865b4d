// Stand-in for AndEngine's MoveYModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveYModifier extends SingleValueSpanEntityModifier {
	public MoveYModifier(float pDuration, float pFromValue, float pToValue) {
		super(pDuration, pFromValue, pToValue, IEaseFunction.LINEAR);
	}

	@Override
	protected void onSetValue(IEntity pItem, float pValue) {
		pItem.setY(pValue);
	}
}
