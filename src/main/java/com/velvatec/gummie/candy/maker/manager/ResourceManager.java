package com.velvatec.gummie.candy.maker.manager;

import com.velvatec.gummie.candy.maker.MainActivity;

import java.io.IOException;

import org.andengine.extension.texturepack.TexturePack;
import org.andengine.extension.texturepack.TexturePackLoader;
import org.andengine.extension.texturepack.TexturePackTextureRegionLibrary;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Eager singleton; activity and vbom are set by MainActivity before any scene is built.
 */
public class ResourceManager
{
	private static final ResourceManager instance = new ResourceManager();
	public MainActivity activity;
	public VertexBufferObjectManager vbom;

	public static ResourceManager getInstance()
	{
		return instance;
	}

	/**
	 * One image, at the top left of an atlas of the given size.
	 */
	public TextureRegion getSimpleRegion(int width, int height, String assetPath)
	{
		// The image must fit within width x height, because it is placed at 0,0 of an atlas of
		// that size.
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(activity.getTextureManager(), width, height);
		TextureRegion region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, activity, assetPath, 0, 0);
		// Loaded here, so the region can be drawn as soon as it is returned.
		atlas.load();
		return region;
	}

	/**
	 * The TexturePacker atlas folder + xml as count frames: frame i is the region with id ids[0] + i.
	 */
	public TiledTextureRegion getAnimatedRegion(String folder, String xml, int[] ids, int count)
	{
		TexturePack texturePack;
		try
		{
			texturePack = new TexturePackLoader(activity.getTextureManager(), folder).loadFromAsset(activity.getAssets(), xml);
		}
		catch (IOException e)
		{
			// A missing or unreadable atlas fails the scene build with an unchecked exception.
			throw new IllegalStateException(e);
		}
		texturePack.loadTexture();
		TexturePackTextureRegionLibrary library = texturePack.getTexturePackTextureRegionLibrary();
		TextureRegion[] frames = new TextureRegion[count];
		for (int i = 0; i < count; i++)
		{
			// Only ids[0] is read, so ids must not be empty. ids {40} with count 3 gives regions
			// 40, 41 and 42, all on the pack's one texture.
			frames[i] = library.get(ids[0] + i);
		}
		return new TiledTextureRegion(texturePack.getTexture(), frames);
	}
}
