// Stand-in for AndEngine's EaseBounceInOut: gives linear progress, which is all a stand-in without rendering needs.
package org.andengine.util.modifier.ease;

public class EaseBounceInOut implements IEaseFunction {
	private static final EaseBounceInOut INSTANCE = new EaseBounceInOut();

	public static EaseBounceInOut getInstance() {
		return INSTANCE;
	}
}
