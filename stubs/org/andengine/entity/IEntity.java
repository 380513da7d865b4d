// Stand-in for AndEngine's IEntity (AndEngine GLES2 is served by no registry here): a node of the
// scene tree, with no rendering.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public interface IEntity {
	float getX();
	float getY();
	void setX(float pX);
	void setY(float pY);
	void setPosition(float pX, float pY);
	boolean isVisible();
	void setVisible(boolean pVisible);
	float getScaleX();
	void setScale(float pScale);
	float getRotation();
	void setRotation(float pRotation);
	float getAlpha();
	void setAlpha(float pAlpha);
	IEntity getParent();
	void attachChild(IEntity pEntity);
	int getChildCount();
	IEntity getChildByIndex(int pIndex);
	void registerEntityModifier(IEntityModifier pModifier);
	void clearEntityModifiers();
	void registerUpdateHandler(IUpdateHandler pHandler);
	void unregisterUpdateHandler(IUpdateHandler pHandler);
	void onUpdate(float pSecondsElapsed);
	float[] convertLocalToSceneCoordinates(float pX, float pY);
}
