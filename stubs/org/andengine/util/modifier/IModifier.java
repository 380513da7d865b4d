// Stand-in for AndEngine's IModifier: something that changes an item as time passes.
package org.andengine.util.modifier;

public interface IModifier<T> {
	/** Returns the seconds it used of those given. */
	float onUpdate(float pSecondsElapsed, T pItem);
	boolean isFinished();
	void reset();
}
