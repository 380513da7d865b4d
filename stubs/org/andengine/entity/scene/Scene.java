// Stand-in for AndEngine's Scene: an entity that hands touches to its registered touch areas.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final List<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private boolean mOnAreaTouchTraversalBackToFront = true;
	private boolean mOnSceneTouchListenerBindingOnActionDownEnabled, mTouchAreaBindingOnActionDownEnabled, mTouchAreaBindingOnActionMoveEnabled;

	public void registerTouchArea(ITouchArea pTouchArea) { mTouchAreas.add(pTouchArea); }
	public void unregisterTouchArea(ITouchArea pTouchArea) { mTouchAreas.remove(pTouchArea); }
	public void setOnAreaTouchTraversalBackToFront() { mOnAreaTouchTraversalBackToFront = true; }
	public void setOnAreaTouchTraversalFrontToBack() { mOnAreaTouchTraversalBackToFront = false; }
	/**
	 * These binding flags are only stored. In AndEngine, once set, later events of a touch go to
	 * whatever took its down event; here every event is tested afresh.
	 */
	public void setOnSceneTouchListenerBindingOnActionDownEnabled(boolean pEnabled) { mOnSceneTouchListenerBindingOnActionDownEnabled = pEnabled; }
	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) { mTouchAreaBindingOnActionDownEnabled = pEnabled; }
	public void setTouchAreaBindingOnActionMoveEnabled(boolean pEnabled) { mTouchAreaBindingOnActionMoveEnabled = pEnabled; }

	/** Back to front is registration order; the first area that holds the point and returns true takes the touch. */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		List<ITouchArea> areas = new ArrayList<ITouchArea>(mTouchAreas);
		if (!mOnAreaTouchTraversalBackToFront) {
			Collections.reverse(areas);
		}
		for (ITouchArea area : areas) {
			if (area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
				float[] local = area.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
				if (area.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
					return true;
				}
			}
		}
		return false;
	}
}
