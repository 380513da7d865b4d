// Stand-in for AndEngine's IEaseFunction; this stand-in's easing is linear.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	IEaseFunction LINEAR = new IEaseFunction() {
	};

	default float getPercentage(float pSecondsElapsed, float pDuration) {
		return pDuration == 0 ? 1 : pSecondsElapsed / pDuration;
	}
}
