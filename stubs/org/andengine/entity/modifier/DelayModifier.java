// Stand-in for AndEngine's DelayModifier: waits, telling its listener when it starts and ends.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class DelayModifier extends EntityModifier {
	public DelayModifier(float pDuration) {
		super(pDuration, null);
	}

	public DelayModifier(float pDuration, IEntityModifierListener pListener) {
		super(pDuration, pListener);
	}

	@Override
	protected void onModify(IEntity pItem, float pSecondsElapsed) {
	}
}
