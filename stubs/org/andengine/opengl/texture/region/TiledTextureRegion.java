// Stand-in for AndEngine's TiledTextureRegion: its own rectangle is that of its first tile.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/**
 * Drops the texture argument, which AndEngine's own TiledTextureRegion stores.
 */
public class TiledTextureRegion implements ITiledTextureRegion {
	private final ITextureRegion[] mTextureRegions;

	public TiledTextureRegion(ITexture pTexture, ITextureRegion... pTextureRegions) {
		mTextureRegions = pTextureRegions;
	}

	public int getTileCount() { return mTextureRegions.length; }
	public ITextureRegion getTextureRegion(int pTileIndex) { return mTextureRegions[pTileIndex]; }
	public float getTextureX() { return mTextureRegions[0].getTextureX(); }
	public float getTextureY() { return mTextureRegions[0].getTextureY(); }
	public float getWidth() { return mTextureRegions[0].getWidth(); }
	public float getHeight() { return mTextureRegions[0].getHeight(); }
}
