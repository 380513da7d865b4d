/*
 * Checks that all seven clips load. It then shows that the decorating scene reads soundInfo at
 * each tap: with 1 stored, the tab tap is silent, and with 0 stored, the item pick plays the next
 * clip.
 */
package com.velvatec.gummie.candy.maker.scene;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.andengine.audio.music.Music;
import org.junit.Test;

public class SoundTest extends GameTest {
	@Test
	public void everyClipLoadsAndTapsPlayOnlyWhileSoundIsOn() {
		SoundClass sounds = SoundClass.getInstance();
		for (Music clip : new Music[] { sounds.theme_music, sounds.next, sounds.camera_sound, sounds.click_option_sound,
				sounds.eat_sound, sounds.waterSound, sounds.sugerSound })
			assertNotNull(clip);

		decorate(108, 142, 212);
		activity.getSharedPreferences().edit().putInt("soundInfo", 1).commit();
		tap(79, 118);
		assertFalse(sounds.next.isPlaying());
		pass(0.7);
		activity.getSharedPreferences().edit().putInt("soundInfo", 0).commit();
		tap(310, 300);
		assertTrue(sounds.next.isPlaying());
	}
}
