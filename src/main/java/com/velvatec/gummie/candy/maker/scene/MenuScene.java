/*
 * Loads one texture-pack region and lets all three sprites share it, each showing a single frame
 * through a one-frame animate call. The play button switches to its pressed frame and, through a
 * one-shot scene timer, asks SceneManager for the mixing scene. The sound button flips the stored
 * soundInfo preference and the theme. soundFrame then reads the preference back, so the button's
 * frame always shows what is stored.
 */
package com.velvatec.gummie.candy.maker.scene;

import android.content.SharedPreferences;

import com.velvatec.gummie.candy.maker.manager.ResourceManager;
import com.velvatec.gummie.candy.maker.manager.SceneManager;
import com.velvatec.gummie.candy.maker.tp_file.menuScene_tp;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Menu scene: the logo, the play button and the sound button.
 */
public class MenuScene extends Scene {

	TiledTextureRegion menuRegion;
	AnimatedSprite logo, play_btn, sound_btn;

	public void createMenuScene() {
		// The region holds the five pack entries that start at LOGO_ID, and each sprite below
		// picks one of them.
		menuRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/scene_menu/", "menuScene_tp.xml", new int[] { menuScene_tp.LOGO_ID }, 5);

		logo = new AnimatedSprite(40, 100, 400, 200, menuRegion, ResMgr().vbom);
		attachChild(logo);
		// A one-frame animation keeps the sprite on that tile.
		logo.animate(new long[] { 10 }, new int[] { menuScene_tp.LOGO_ID });

		play_btn = new AnimatedSprite(140, 420, 200, 100, menuRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					// The pressed frame shows for 0.1 s before the mixing scene opens.
					play_btn.animate(new long[] { 10 }, new int[] { menuScene_tp.PLAY_BTN2_ID });
					// The timer is registered on the scene, so it only runs while this scene gets
					// updates.
					registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							// This removes the spent handler, since the timer does not repeat.
							unregisterUpdateHandler(pTimerHandler);
							SceneManager.getInstance().createMixingScene();
						}
					}));
				}
				// Move and up events are consumed too, not just down.
				return true;
			}
		};
		attachChild(play_btn);
		// Without this registration the scene never calls onAreaTouched.
		registerTouchArea(play_btn);
		play_btn.animate(new long[] { 10 }, new int[] { menuScene_tp.PLAY_BTN_ID });

		sound_btn = new AnimatedSprite(190, 580, 100, 100, menuRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					// soundInfo 1 means sound off; a tap flips it and pauses or plays the theme.
					SharedPreferences preferences = ResMgr().activity.getSharedPreferences();
					// A missing key reads as 0, so the very first tap stores 1 and pauses the
					// theme, and the next tap stores 0 and plays it again.
					int soundInfo = preferences.getInt("soundInfo", 0) == 1 ? 0 : 1;
					// Committing first means soundFrame below, and MainActivity at the next start,
					// read the new value.
					preferences.edit().putInt("soundInfo", soundInfo).commit();
					if (soundInfo == 1)
						SoundClass.getInstance().theme_music.pause();
					else
						SoundClass.getInstance().theme_music.play();
					soundFrame();
				}
				return true;
			}
		};
		attachChild(sound_btn);
		registerTouchArea(sound_btn);
		// The first frame comes from the stored value, so a start with sound off shows the off
		// icon.
		soundFrame();
	}

	private void soundFrame() {
		int frame = ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0) == 1 ? menuScene_tp.SOUND_OFF_ID : menuScene_tp.SOUND_ON_ID;
		sound_btn.animate(new long[] { 10 }, new int[] { frame });
	}

	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}
}
