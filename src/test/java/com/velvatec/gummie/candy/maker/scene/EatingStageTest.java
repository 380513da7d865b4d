/*
 * Reaches the eating stage by decorating, pressing the next arrow and waiting 2 s. It then tests
 * the four buttons on the row at y 107. Save writes CandyWorks.png, shows a toast, plays the
 * camera sound, and shows its pressed frame only while held. Share starts a chooser that sends
 * that PNG. More opens the store link after a delay, or the web page when only a browser can
 * resolve it. Eat writes a capture and shows it in the activity's ImageView, where a touch bites
 * it.
 */
package com.velvatec.gummie.candy.maker.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import org.andengine.input.touch.TouchEvent;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class EatingStageTest extends GameTest {
	private DecoratingScene eatingStage() {
		DecoratingScene d = decorate(190, 142, 212);
		tap(420, 750);
		pass(2);
		return d;
	}

	@Test
	public void saveWritesThePictureAndShowsPressedFrame() {
		DecoratingScene d = eatingStage();
		// Down and up are sent separately so the test can see the pressed frame while the finger
		// is down.
		touch(77, 107, TouchEvent.ACTION_DOWN);
		assertTrue(d.save_btn2.isVisible());
		assertTrue(new File(Environment.getExternalStorageDirectory(), "CandyWorks/CandyWorks.png").isFile());
		assertEquals("Image Save in SD Card in CandyWorks Folder", ShadowToast.getTextOfLatestToast());
		assertTrue(SoundClass.getInstance().camera_sound.isPlaying());
		touch(77, 107, TouchEvent.ACTION_UP);
		assertFalse(d.save_btn2.isVisible());
	}

	@Test
	public void shareStartsAChooserOfThePicture() {
		eatingStage();
		tap(187, 107);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		assertEquals(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/CandyWorks/CandyWorks.png")),
				send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void moreOpensTheStoreOrElseTheWebPage() {
		eatingStage();
		tap(407, 107);
		// Nothing starts on the tap itself; the store intent only comes after 0.25 s.
		assertNull(shadowOf(activity).getNextStartedActivity());
		pass(0.25);
		assertEquals("market://apps/developer?id=Candy+Works", shadowOf(activity).getNextStartedActivity().getDataString());

		String web = "https://play.google.com/store/apps/developer?id=Candy+Works";
		// With this set, Robolectric refuses intents that no activity resolves, so the market link
		// fails and only the browser registered below can take the web URL.
		shadowOf(activity.getApplication()).checkActivities(true);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new android.content.pm.ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
		tap(407, 107);
		pass(0.25);
		assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void eatShowsTheCapturedCandyAndEachTouchBitesIt() {
		DecoratingScene d = eatingStage();
		tap(297, 107);
		assertTrue(new File(Environment.getExternalStorageDirectory(), "EatingFolder/image_to_eat.png").isFile());
		assertEquals("Start Eating", ShadowToast.getTextOfLatestToast());
		assertFalse(d.CandyFlavored.isVisible());
		assertFalse(d.selectedHeart.isVisible());
		pass(0.1);
		ImageView img = activity.img;
		assertEquals(View.VISIBLE, img.getVisibility());
		Bitmap candy = ((BitmapDrawable) img.getDrawable()).getBitmap();

		// Pausing first means the isPlaying check below can only pass if the bite started the
		// clip.
		SoundClass.getInstance().eat_sound.pause();
		// The view's centre maps to the bitmap's centre, and a 40-pixel bite there leaves the
		// corner (0, 0) untouched.
		float x = img.getWidth() / 2f, y = img.getHeight() / 2f;
		int bx = candy.getWidth() / 2, by = candy.getHeight() / 2;
		// A pixel of 0 is fully transparent, so the centre must be drawn before the bite.
		assertNotEquals(0, candy.getPixel(bx, by));
		long now = SystemClock.uptimeMillis();
		img.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		// candy is the bitmap the view shows, so bite's setPixel calls are visible here without
		// reloading.
		assertEquals(0, candy.getPixel(bx, by));
		assertNotEquals(0, candy.getPixel(0, 0));
		assertTrue(SoundClass.getInstance().eat_sound.isPlaying());

		// the quit dialog hides the eating view
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(View.INVISIBLE, img.getVisibility());
	}
}
