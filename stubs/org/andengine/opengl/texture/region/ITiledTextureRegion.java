// Stand-in for AndEngine's ITiledTextureRegion: numbered tiles of a texture.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	int getTileCount();
	ITextureRegion getTextureRegion(int pTileIndex);
}
