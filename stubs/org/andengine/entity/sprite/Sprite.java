// Stand-in for AndEngine's Sprite: a rectangle showing a texture region; it draws nothing.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity implements ITouchArea {

	public Sprite(float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		setSize(pWidth, pHeight);
	}

	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }

	public void setSize(float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	/** Left, top, right and bottom of this sprite in scene coordinates. */
	private float[] getSceneBounds() {
		float[] topLeft = convertLocalToSceneCoordinates(0, 0);
		float[] bottomRight = convertLocalToSceneCoordinates(mWidth, mHeight);
		return new float[] { topLeft[0], topLeft[1], bottomRight[0], bottomRight[1] };
	}

	/**
	 * Tests the unrotated rectangle, whereas AndEngine's point and collision checks also take
	 * rotation into account.
	 */
	public boolean contains(float pX, float pY) {
		float[] bounds = getSceneBounds();
		return pX >= bounds[0] && pX < bounds[2] && pY >= bounds[1] && pY < bounds[3];
	}

	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		float[] bounds = getSceneBounds();
		return new float[] { (pX - bounds[0]) * mWidth / (bounds[2] - bounds[0]), (pY - bounds[1]) * mHeight / (bounds[3] - bounds[1]) };
	}

	public boolean collidesWith(Sprite pOther) {
		float[] a = getSceneBounds();
		float[] b = pOther.getSceneBounds();
		return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}
