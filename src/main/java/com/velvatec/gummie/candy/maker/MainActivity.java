/*
 * Hosts the game on AndEngine and links it to Android views. The engine options set a 480x800
 * portrait camera. onCreateResources gives the ResourceManager singleton the activity and its
 * vertex buffer manager and loads the sounds. onCreateScene then attaches an empty HUD to the
 * camera, and SceneManager puts the splash scene on the engine. The preference soundInfo is read
 * with a default of 0, and a stored 1 silences both the theme at start and the bite sound.
 * show_eating_xml lays a native ImageView over the game, filled from a PNG on external storage,
 * and each finger-down on it goes through bite, which clears pixels of a mutable copy.
 */
package com.velvatec.gummie.candy.maker;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;

import com.velvatec.gummie.candy.maker.manager.ResourceManager;
import com.velvatec.gummie.candy.maker.manager.SceneManager;
import com.velvatec.gummie.candy.maker.scene.DecoratingScene;
import com.velvatec.gummie.candy.maker.scene.MixingScene;
import com.velvatec.gummie.candy.maker.scene.SelectCandyScene;
import com.velvatec.gummie.candy.maker.scene.SoundClass;

import ads.InterstitialAd;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * The game activity: a 480x800 portrait camera, the splash scene first, and the eating view shown
 * over the game once the candy has been captured.
 */
public class MainActivity extends SimpleBaseGameActivity
{
	/**
	 * The camera and the ratio policy share these sizes, so scenes are laid out in 480x800 units
	 * on any screen and the ratio is kept.
	 */
	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 800;
	// Radius of one bite, in pixels of the captured image.
	private static final int BITE_RADIUS = 40;

	/**
	 * Created in onCreateScene and set on the camera, so whatever is attached to it draws over
	 * every scene and gets touches before the scene.
	 */
	public HUD hud;
	/**
	 * Stays null until the first show_eating_xml runs; after that the same view is reused, so the
	 * eating layout is inflated only once.
	 */
	public ImageView img;
	/**
	 * A mutable ARGB_8888 copy that bite edits in place; each show_eating_xml replaces it with a
	 * fresh copy.
	 */
	private Bitmap eatingBitmap;
	InterstitialAd interstitialAd = new InterstitialAd();

	@Override
	public EngineOptions onCreateEngineOptions()
	{
		Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The first argument asks for full screen.
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
	}

	@Override
	protected void onCreateResources()
	{
		// This must come before any scene is built, because ResourceManager takes the texture
		// manager and assets from activity, and scenes take vbom from it.
		ResourceManager.getInstance().activity = this;
		ResourceManager.getInstance().vbom = getVertexBufferObjectManager();
		SoundClass.getInstance().load_game_sound();
		// A missing key reads as 0, so a first run plays the theme.
		if (getSharedPreferences().getInt("soundInfo", 0) != 1)
			SoundClass.getInstance().theme_music.play();
	}

	@Override
	protected Scene onCreateScene()
	{
		hud = new HUD();
		mEngine.getCamera().setHUD(hud);
		// createSplashScene sets the scene on the engine itself, so returning mEngine.getScene()
		// hands that same scene back to the base activity.
		SceneManager.getInstance().createSplashScene();
		return mEngine.getScene();
	}

	/**
	 * The back key opens the quit dialog of the mixing, candy choice and decorating scenes.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		Scene scene = mEngine.getScene();
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			if (scene instanceof MixingScene)
			{
				((MixingScene) scene).appearDialog();
				return true;
			}
			if (scene instanceof SelectCandyScene)
			{
				((SelectCandyScene) scene).appearDialog();
				return true;
			}
			if (scene instanceof DecoratingScene)
			{
				((DecoratingScene) scene).appearDialog();
				return true;
			}
		}
		// Other keys, and back on the splash or menu scene, get Android's default; BackKeyTest
		// shows that back on the menu finishes the activity.
		return super.onKeyDown(keyCode, event);
	}

	public SharedPreferences getSharedPreferences()
	{
		return getSharedPreferences(getPackageName(), MODE_PRIVATE);
	}

	public void admobInterstial()
	{
		interstitialAd.load();
	}

	public void setVisibleInvisibleToImageView(final int visibility)
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// Views may only be changed on the UI thread, hence the post; before the first
				// show_eating_xml this does nothing.
				if (img != null)
					img.setVisibility(visibility);
			}
		});
	}

	/**
	 * Shows the captured candy over the game; each touch on it takes a bite.
	 */
	public void show_eating_xml()
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// Only the first call inflates the layout and adds the listener; later calls just
				// load a new image into the existing view.
				if (img == null)
				{
					View eating = getLayoutInflater().inflate(R.layout.eating, null);
					addContentView(eating, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
					img = (ImageView) eating.findViewById(R.id.img);
					img.setOnTouchListener(new View.OnTouchListener()
					{
						@Override
						public boolean onTouch(View v, MotionEvent event)
						{
							// Only ACTION_DOWN bites, so dragging a finger does not eat a trail.
							// Touch coordinates are scaled to bitmap pixels as if the bitmap
							// filled the view: a 240x400 view over a 480x800 bitmap turns a touch
							// at (100, 50) into pixel (200, 100).
							if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
								bite(event.getX() * eatingBitmap.getWidth() / v.getWidth(), event.getY() * eatingBitmap.getHeight() / v.getHeight());
							// Consuming every event keeps the rest of the gesture on this view.
							return true;
						}
					});
				}
				// The file is read again on each call, so a new capture replaces the bitten image.
				Bitmap captured = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/EatingFolder/image_to_eat.png");
				// A decoded bitmap is immutable unless asked otherwise, and setPixel in bite needs
				// a mutable one.
				eatingBitmap = captured.copy(Bitmap.Config.ARGB_8888, true);
				img.setImageBitmap(eatingBitmap);
				img.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Clears a round hole centred on the given pixel of the eating image.
	 */
	private void bite(float x, float y)
	{
		// The loops walk a square of side 80 clipped to the bitmap, with exclusive upper bounds,
		// and clear only the pixels within the circle. For a touch at (10, 500), px runs 0 to 49
		// and py 460 to 539.
		for (int px = Math.max(0, (int) x - BITE_RADIUS); px < Math.min(eatingBitmap.getWidth(), (int) x + BITE_RADIUS); px++)
			for (int py = Math.max(0, (int) y - BITE_RADIUS); py < Math.min(eatingBitmap.getHeight(), (int) y + BITE_RADIUS); py++)
				if ((px - x) * (px - x) + (py - y) * (py - y) <= BITE_RADIUS * BITE_RADIUS)
					eatingBitmap.setPixel(px, py, Color.TRANSPARENT);
		// setPixel does not redraw the view; invalidate makes it draw the changed bitmap.
		img.invalidate();
		if (getSharedPreferences().getInt("soundInfo", 0) != 1)
		{
			// Rewinding makes quick bites each play the clip from its start.
			SoundClass.getInstance().eat_sound.seekTo(0);
			SoundClass.getInstance().eat_sound.play();
		}
	}
}
