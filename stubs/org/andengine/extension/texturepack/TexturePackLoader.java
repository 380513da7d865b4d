// Stand-in for the AndEngine TexturePacker extension's loader: parses a TexturePacker xml
// (<texture file width height> holding <textureregion id x y width height/>) and opens the image it names.
package org.andengine.extension.texturepack;

import android.content.res.AssetManager;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TexturePackLoader {
	private final TextureManager mTextureManager;
	private final String mAssetBasePath;

	public TexturePackLoader(TextureManager pTextureManager, String pAssetBasePath) {
		mTextureManager = pTextureManager;
		mAssetBasePath = pAssetBasePath;
	}

	public TexturePack loadFromAsset(AssetManager pAssetManager, String pAssetPath) throws IOException {
		try (InputStream in = pAssetManager.open(mAssetBasePath + pAssetPath)) {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			BitmapTextureAtlas texture = null;
			TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				if (parser.getName().equals("texture")) {
					// The image is only opened and closed, and its pixels are never read; the real
					// loader builds the texture from them.
					pAssetManager.open(mAssetBasePath + parser.getAttributeValue(null, "file")).close();
					texture = new BitmapTextureAtlas(mTextureManager, intAttribute(parser, "width"), intAttribute(parser, "height"));
				} else if (parser.getName().equals("textureregion")) {
					// Only id, x, y, width and height are read; real TexturePacker regions also
					// keep rotation and trimming data.
					library.put(intAttribute(parser, "id"), new TextureRegion(texture, intAttribute(parser, "x"), intAttribute(parser, "y"),
							intAttribute(parser, "width"), intAttribute(parser, "height")));
				}
			}
			return new TexturePack(texture, library);
		} catch (XmlPullParserException e) {
			throw new IOException("Failed parsing " + mAssetBasePath + pAssetPath, e);
		}
	}

	private static int intAttribute(XmlPullParser pParser, String pName) {
		return Integer.parseInt(pParser.getAttributeValue(null, pName));
	}
}
