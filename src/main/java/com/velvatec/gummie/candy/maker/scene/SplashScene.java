/*
 * Shows a full-screen splash image and, after four seconds, asks SceneManager for the menu scene.
 * createScene attaches the background and then starts the timer.
 */
package com.velvatec.gummie.candy.maker.scene;

import com.velvatec.gummie.candy.maker.manager.ResourceManager;
import com.velvatec.gummie.candy.maker.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;

public class SplashScene extends Scene
{
	private TextureRegion	bgRegion;
	Sprite Bg;
	private static SplashScene instance;

	public static SplashScene getSplashSceneInstance()
	{

		return instance;
	}

	public void createScene()
	{
		splashBg();
		moveToMenuScreen();

	}

	private void moveToMenuScreen()
	{

		// Counts only while the engine updates this scene. The handler unregisters itself, so the
		// menu is created once.
		this.registerUpdateHandler(new TimerHandler(4f, new ITimerCallback()
		{
			@Override
			public void onTimePassed(TimerHandler pTimerHandler)
			{

				SplashScene.this.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();

			}

		}));

	}

	private void splashBg()
	{
		bgRegion=ResourceManager.getInstance().getSimpleRegion(480, 800, "gfx/scene_splash/splash.png");
		Bg=new Sprite(0, 0, 480, 800, bgRegion, ResourceManager.getInstance().vbom);
		attachChild(Bg);
		
	}

}
