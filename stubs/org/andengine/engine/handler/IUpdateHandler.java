// Stand-in for AndEngine's IUpdateHandler: told of every engine tick.
package org.andengine.engine.handler;

/**
 * This interface has no reset(), unlike AndEngine's.
 */
public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
