/*
 * Keeps one eagerly created instance that loads the game's theme and effect sounds as Music
 * objects and holds them in public fields. load_game_sound must run before any field is used;
 * until then every field is null. It points MusicFactory at the mfx/ asset folder and creates each
 * sound in turn, setting looping and volume on some.
 */
package com.velvatec.gummie.candy.maker.scene;

import com.velvatec.gummie.candy.maker.manager.ResourceManager;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.util.debug.Debug;

public class SoundClass 
{
	/**
	 * Created when the class loads, so getInstance never returns null.
	 */
	private static SoundClass instance=new SoundClass();
	public Music theme_music,next,camera_sound,click_option_sound,eat_sound,waterSound,sugerSound;
	
	
	public static SoundClass getInstance()
	{	
		return instance;
	}
	public ResourceManager getResourceManager(){
		return ResourceManager.getInstance();
	}
	
	
	public void load_game_sound()
	{
		// The base path applies to every later MusicFactory call, so the file names below resolve
		// under mfx/.
		MusicFactory.setAssetBasePath("mfx/");
		try
		{
			theme_music=MusicFactory.createMusicFromAsset(getResourceManager().activity.getEngine().getMusicManager(), getResourceManager().activity, "themeSound.ogg");
			theme_music.setLooping(true);
			theme_music.setVolume(0.7f);
			
			next=MusicFactory.createMusicFromAsset(getResourceManager().activity.getEngine().getMusicManager(), getResourceManager().activity, "ting.ogg");
			click_option_sound=MusicFactory.createMusicFromAsset(getResourceManager().activity.getEngine().getMusicManager(), getResourceManager().activity, "click.mp3");
			camera_sound=MusicFactory.createMusicFromAsset(getResourceManager().activity.getEngine().getMusicManager(), getResourceManager().activity, "img_cap_sound.mp3");
			eat_sound=MusicFactory.createMusicFromAsset(getResourceManager().activity.getEngine().getMusicManager(), getResourceManager().activity, "eat.ogg");
			waterSound=MusicFactory.createMusicFromAsset(getResourceManager().activity.getEngine().getMusicManager(), getResourceManager().activity, "waterDrops.mp3");
			waterSound.setVolume(5.0f);
			sugerSound=MusicFactory.createMusicFromAsset(getResourceManager().activity.getEngine().getMusicManager(), getResourceManager().activity, "suger.ogg");
			sugerSound.setVolume(1.5f);
			sugerSound.setLooping(true);
			
		}
		catch(final IOException e)
		{
			// The first file that fails leaves its field and every later field null, while the
			// sounds loaded before it stay usable.
			Debug.e(e);
		}
	}
}
