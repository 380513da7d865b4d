/*
 * Drives the back key through MainActivity.onKeyDown in each game scene. It opens that scene's
 * quit dialog, a tap at (330, 495) closes it, and a tap at (150, 495) in decorating goes back to
 * the menu without finishing the activity. On the menu, back reaches Android's default.
 */
package com.velvatec.gummie.candy.maker.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;

public class BackKeyTest extends GameTest {
	/**
	 * Down and up are both sent, as a real key press would, and 0.5 s lets the dialog's scale-in
	 * finish.
	 */
	private void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		pass(0.5);
	}

	@Test
	public void backOpensQuitDialogsNoGoesOnYesLeavesDecorating() {
		MixingScene mixing = openMixing();
		back();
		assertEquals(1, mixing.transImg.getScaleX(), 0);
		assertEquals(1, mixing.dialog.getScaleX(), 0.001);
		tap(330, 495);
		assertEquals(0, mixing.transImg.getScaleX(), 0);
		// Once the dialog is closed, touches reach the scene again, so the kiwi tap sets val to 1.
		tap(108, 113);
		assertEquals(1, mixing.val);

		cook(108);
		tap(420, 750);
		SelectCandyScene choice = (SelectCandyScene) scene();
		back();
		assertEquals(1, choice.dialog.getScaleX(), 0.001);
		tap(330, 495);
		assertEquals(0, choice.transImg.getScaleX(), 0);

		tap(142, 212);
		pass(0.2);
		DecoratingScene decorating = (DecoratingScene) scene();
		back();
		assertEquals(1, decorating.dialog.getScaleX(), 0.001);
		tap(150, 495);
		assertTrue(scene() instanceof MenuScene);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void backOnTheMenuKeepsAndroidsDefault() {
		// 4.1 s waits out the splash, so back lands on the menu.
		pass(4.1);
		back();
		assertTrue(activity.isFinishing());
	}
}
