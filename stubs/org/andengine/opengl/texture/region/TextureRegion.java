// Stand-in for AndEngine's TextureRegion.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion implements ITextureRegion {
	private final float mTextureX, mTextureY, mWidth, mHeight;

	/**
	 * The texture argument is dropped, unlike AndEngine, whose region keeps it and returns it from
	 * getTexture.
	 */
	public TextureRegion(ITexture pTexture, float pTextureX, float pTextureY, float pWidth, float pHeight) {
		mTextureX = pTextureX;
		mTextureY = pTextureY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getTextureX() { return mTextureX; }
	public float getTextureY() { return mTextureY; }
	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
}
