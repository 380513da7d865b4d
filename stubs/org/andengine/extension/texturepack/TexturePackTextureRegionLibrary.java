// Stand-in for the AndEngine TexturePacker extension's region library: regions by id.
package org.andengine.extension.texturepack;

import java.util.HashMap;
import java.util.Map;

import org.andengine.opengl.texture.region.TextureRegion;

public class TexturePackTextureRegionLibrary {
	private final Map<Integer, TextureRegion> mTextureRegions = new HashMap<Integer, TextureRegion>();

	void put(int pID, TextureRegion pTextureRegion) {
		mTextureRegions.put(pID, pTextureRegion);
	}

	public TextureRegion get(int pID) {
		return mTextureRegions.get(pID);
	}
}
