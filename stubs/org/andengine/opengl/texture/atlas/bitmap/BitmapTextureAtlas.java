// Stand-in for AndEngine's BitmapTextureAtlas: its load() has no GL context to upload to.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;

public class BitmapTextureAtlas implements ITexture {
	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight) {
	}

	public void load() {
	}
}
