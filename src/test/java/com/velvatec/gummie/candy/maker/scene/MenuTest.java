/*
 * Checks the menu through its two buttons. Play is reached by a real Android touch on the content
 * view, so the path from screen pixels to camera units is exercised; the test checks the pressed
 * frame and the delayed switch. The sound button flips the stored preference, the theme and its
 * frame. A restart with soundInfo 1 leaves the theme silent.
 */
package com.velvatec.gummie.candy.maker.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import com.velvatec.gummie.candy.maker.tp_file.menuScene_tp;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MenuTest extends GameTest {
	@Test
	public void playShowsPressedFrameThenOpensMixing() {
		// The splash hands over to the menu after 4 s, so 4.1 s lands on the menu.
		pass(4.1);
		MenuScene menu = (MenuScene) scene();
		// through the activity's view, whose pixels map onto the 480x800 camera
		View surface = activity.findViewById(android.R.id.content);
		// Camera units are scaled to view pixels, so a 960x1600 view gets (480, 940). Only down is
		// sent, because the button acts on down.
		surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 240 * surface.getWidth() / 480f, 470 * surface.getHeight() / 800f, 0));
		assertEquals(menuScene_tp.PLAY_BTN2_ID, menu.play_btn.getCurrentTileIndex());
		assertTrue(scene() instanceof MenuScene);
		// The 0.1 s timer has fired by now, so the mixing scene is showing.
		pass(0.2);
		assertTrue(scene() instanceof MixingScene);
	}

	@Test
	public void soundButtonFlipsPreferenceThemeAndFrame() {
		pass(4.1);
		MenuScene menu = (MenuScene) scene();
		assertEquals(menuScene_tp.SOUND_ON_ID, menu.sound_btn.getCurrentTileIndex());
		assertTrue(SoundClass.getInstance().theme_music.isPlaying());

		// (240, 630) lies inside the sound button, which spans 190 to 290 across and 580 to 680
		// down.
		tap(240, 630);
		assertEquals(1, activity.getSharedPreferences().getInt("soundInfo", 0));
		assertFalse(SoundClass.getInstance().theme_music.isPlaying());
		assertEquals(menuScene_tp.SOUND_OFF_ID, menu.sound_btn.getCurrentTileIndex());

		tap(240, 630);
		assertEquals(0, activity.getSharedPreferences().getInt("soundInfo", 0));
		assertTrue(SoundClass.getInstance().theme_music.isPlaying());
		assertEquals(menuScene_tp.SOUND_ON_ID, menu.sound_btn.getCurrentTileIndex());
	}

	@Test
	public void startWithSoundOffKeepsThemeQuietAndShowsSoundOff() {
		activity.getSharedPreferences().edit().putInt("soundInfo", 1).commit();
		// Stops the first activity's engine so its tick does not keep running next to the new
		// activity's engine.
		activity.getEngine().stop();
		activity = Robolectric.buildActivity(com.velvatec.gummie.candy.maker.MainActivity.class).setup().get();
		assertFalse(SoundClass.getInstance().theme_music.isPlaying());
		pass(4.1);
		assertEquals(menuScene_tp.SOUND_OFF_ID, ((MenuScene) scene()).sound_btn.getCurrentTileIndex());
	}
}
