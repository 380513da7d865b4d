/*
 * Checks ResourceManager against the decorating pack: three frames asked from id 40 must sit where
 * frames 40 to 42 of the whole 49-frame pack sit. It also checks the widths of a pack frame and of
 * a simple region.
 */
package com.velvatec.gummie.candy.maker.manager;

import static org.junit.Assert.assertEquals;

import com.velvatec.gummie.candy.maker.scene.GameTest;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Test;

public class ResourceManagerTest extends GameTest {
	@Test
	public void animatedRegionFramesStartAtTheFirstId() {
		ResourceManager resources = ResourceManager.getInstance();
		TiledTextureRegion all = resources.getAnimatedRegion("gfx/scene_Decoration/", "Decorating_tp.xml", new int[] { 0 }, 49);
		TiledTextureRegion fromForty = resources.getAnimatedRegion("gfx/scene_Decoration/", "Decorating_tp.xml", new int[] { 40 }, 3);
		assertEquals(3, fromForty.getTileCount());
		for (int i = 0; i < 3; i++) {
			ITextureRegion expected = all.getTextureRegion(40 + i), frame = fromForty.getTextureRegion(i);
			// Only atlas positions are compared, because each call loads the pack again into its
			// own texture, so the regions are different objects.
			assertEquals(expected.getTextureX(), frame.getTextureX(), 0);
			assertEquals(expected.getTextureY(), frame.getTextureY(), 0);
		}
		assertEquals(480, all.getTextureRegion(1).getWidth(), 0);
		assertEquals(484, resources.getSimpleRegion(484, 801, "gfx/scene_Mixing/bg.png").getWidth(), 0);
	}
}
