// Stand-in for AndEngine's SimpleBaseGameActivity: builds the engine, resources and first scene on
// create; its content view is a plain View whose touches, scaled to camera units, go to the engine.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Calls the resource and scene callbacks at once in onCreate, unlike AndEngine, which waits until
 * its OpenGL surface exists; its content view is a plain View rather than a GL render surface.
 */
public abstract class SimpleBaseGameActivity extends Activity {
	protected Engine mEngine;

	public abstract EngineOptions onCreateEngineOptions();

	protected abstract void onCreateResources();

	protected abstract Scene onCreateScene();

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = new Engine(onCreateEngineOptions());
		onCreateResources();
		mEngine.setScene(onCreateScene());
		View surface = new View(this);
		surface.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View pView, MotionEvent pMotionEvent) {
				Camera camera = mEngine.getCamera();
				mEngine.onTouchEvent(new TouchEvent(pMotionEvent.getX() * camera.getWidth() / pView.getWidth(),
						pMotionEvent.getY() * camera.getHeight() / pView.getHeight(), pMotionEvent.getActionMasked()));
				return true;
			}
		});
		setContentView(surface);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mEngine.start();
	}

	@Override
	protected void onPause() {
		mEngine.stop();
		super.onPause();
	}

	public Engine getEngine() { return mEngine; }
	public TextureManager getTextureManager() { return mEngine.getTextureManager(); }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mEngine.getVertexBufferObjectManager(); }

	public void toastOnUIThread(final CharSequence pText) {
		runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(SimpleBaseGameActivity.this, pText, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
