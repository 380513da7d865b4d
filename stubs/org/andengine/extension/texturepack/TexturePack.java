// Stand-in for the AndEngine TexturePacker extension's TexturePack: a texture and its regions.
package org.andengine.extension.texturepack;

import org.andengine.opengl.texture.ITexture;

public class TexturePack {
	private final ITexture mTexture;
	private final TexturePackTextureRegionLibrary mTexturePackTextureRegionLibrary;

	TexturePack(ITexture pTexture, TexturePackTextureRegionLibrary pTexturePackTextureRegionLibrary) {
		mTexture = pTexture;
		mTexturePackTextureRegionLibrary = pTexturePackTextureRegionLibrary;
	}

	public void loadTexture() { mTexture.load(); }
	public ITexture getTexture() { return mTexture; }
	public TexturePackTextureRegionLibrary getTexturePackTextureRegionLibrary() { return mTexturePackTextureRegionLibrary; }
}
