// Stand-in for AndEngine's EaseBounceOut: gives linear progress, which is all a stand-in without rendering needs.
package org.andengine.util.modifier.ease;

public class EaseBounceOut implements IEaseFunction {
	private static final EaseBounceOut INSTANCE = new EaseBounceOut();

	public static EaseBounceOut getInstance() {
		return INSTANCE;
	}
}
