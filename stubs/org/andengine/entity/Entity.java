// Stand-in for AndEngine's Entity: position, visibility, scale about the centre, rotation, alpha,
// children, entity modifiers and update handlers. Nothing is drawn.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
	protected float mX, mY, mWidth, mHeight;
	private boolean mVisible = true;
	private float mScale = 1, mRotation, mAlpha = 1;
	private IEntity mParent;
	private final List<IEntity> mChildren = new ArrayList<IEntity>();
	private final List<IEntityModifier> mModifiers = new ArrayList<IEntityModifier>();
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity() {
	}

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
	public void setX(float pX) { mX = pX; }
	public void setY(float pY) { mY = pY; }

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public boolean isVisible() { return mVisible; }
	public void setVisible(boolean pVisible) { mVisible = pVisible; }
	public float getScaleX() { return mScale; }
	public void setScale(float pScale) { mScale = pScale; }
	public float getRotation() { return mRotation; }
	public void setRotation(float pRotation) { mRotation = pRotation; }
	public float getAlpha() { return mAlpha; }
	public void setAlpha(float pAlpha) { mAlpha = pAlpha; }
	public IEntity getParent() { return mParent; }

	/**
	 * AndEngine throws when the entity already has a parent; this stub does not check and only
	 * overwrites the parent.
	 */
	public void attachChild(IEntity pEntity) {
		((Entity) pEntity).mParent = this;
		mChildren.add(pEntity);
	}

	public int getChildCount() { return mChildren.size(); }
	public IEntity getChildByIndex(int pIndex) { return mChildren.get(pIndex); }
	public void registerEntityModifier(IEntityModifier pModifier) { mModifiers.add(pModifier); }
	public void clearEntityModifiers() { mModifiers.clear(); }
	public void registerUpdateHandler(IUpdateHandler pHandler) { mUpdateHandlers.add(pHandler); }
	public void unregisterUpdateHandler(IUpdateHandler pHandler) { mUpdateHandlers.remove(pHandler); }

	/** Update handlers, then modifiers (a finished one leaves), then children; each list may change meanwhile. */
	public void onUpdate(float pSecondsElapsed) {
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			if (mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		for (IEntityModifier modifier : new ArrayList<IEntityModifier>(mModifiers)) {
			if (mModifiers.contains(modifier)) {
				modifier.onUpdate(pSecondsElapsed, this);
				if (modifier.isFinished()) {
					mModifiers.remove(modifier);
				}
			}
		}
		for (IEntity child : new ArrayList<IEntity>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/** Scales about this entity's centre, then moves by its position, up through every parent; rotation is ignored. */
	public float[] convertLocalToSceneCoordinates(float pX, float pY) {
		float x = mX + mWidth / 2 + (pX - mWidth / 2) * mScale;
		float y = mY + mHeight / 2 + (pY - mHeight / 2) * mScale;
		return mParent == null ? new float[] { x, y } : mParent.convertLocalToSceneCoordinates(x, y);
	}
}
