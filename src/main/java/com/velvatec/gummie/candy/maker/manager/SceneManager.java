/*
 * Builds scenes on request and swaps them onto the engine of ResourceManager's activity, so
 * MainActivity must set that field before the first call. No scene is kept: each call builds a new
 * one with fresh resources, and the one it replaces is simply dropped.
 */
package com.velvatec.gummie.candy.maker.manager;

import com.velvatec.gummie.candy.maker.scene.DecoratingScene;
import com.velvatec.gummie.candy.maker.scene.MenuScene;
import com.velvatec.gummie.candy.maker.scene.MixingScene;
import com.velvatec.gummie.candy.maker.scene.SelectCandyScene;
import com.velvatec.gummie.candy.maker.scene.SplashScene;

import org.andengine.entity.scene.Scene;

/**
 * Each create method builds a fresh scene, runs its own create method and shows it on the engine.
 */
public class SceneManager
{
	private static final SceneManager instance = new SceneManager();

	public static SceneManager getInstance()
	{
		return instance;
	}

	public void createSplashScene()
	{
		SplashScene scene = new SplashScene();
		// Setup runs before setScene, so the engine is never given a scene that is only half
		// built.
		scene.createScene();
		setScene(scene);
	}

	public void createMenuScene()
	{
		MenuScene scene = new MenuScene();
		scene.createMenuScene();
		setScene(scene);
	}

	public void createMixingScene()
	{
		MixingScene scene = new MixingScene();
		scene.createMixingScene();
		setScene(scene);
	}

	public void createSelectCandyScene()
	{
		SelectCandyScene scene = new SelectCandyScene();
		scene.createSelectCandyScene();
		setScene(scene);
	}

	public void createDecoratingScene()
	{
		DecoratingScene scene = new DecoratingScene();
		scene.createDecorating();
		setScene(scene);
	}

	private void setScene(Scene scene)
	{
		// This needs ResourceManager.activity, which is set in MainActivity.onCreateResources;
		// called earlier, it throws a NullPointerException.
		ResourceManager.getInstance().activity.getEngine().setScene(scene);
	}
}
