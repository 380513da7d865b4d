// Stand-in for AndEngine's RatioResolutionPolicy: there is no surface to fit, so it only takes the ratio.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	/**
	 * The ratio is not kept here.
	 */
	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
	}
}
