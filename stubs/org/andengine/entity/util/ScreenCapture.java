// Stand-in for AndEngine's ScreenCapture: with no renderer there are no pixels to read, so it writes
// a blank (white) PNG of the asked size.
package org.andengine.entity.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.FileOutputStream;
import java.io.IOException;

import org.andengine.entity.Entity;

public class ScreenCapture extends Entity {
	public interface IScreenCaptureCallback {
		void onScreenCaptured(String pFilePath);
		void onScreenCaptureFailed(String pFilePath, Exception pException);
	}

	/**
	 * The callback runs inside capture here, while AndEngine's runs on the next draw.
	 */
	public void capture(int pCaptureX, int pCaptureY, int pCaptureWidth, int pCaptureHeight, String pFilePath, IScreenCaptureCallback pCallback) {
		Bitmap bitmap = Bitmap.createBitmap(pCaptureWidth, pCaptureHeight, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.WHITE);
		try (FileOutputStream out = new FileOutputStream(pFilePath)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			pCallback.onScreenCaptureFailed(pFilePath, e);
			return;
		}
		pCallback.onScreenCaptured(pFilePath);
	}
}
