/*
 * Counts ad requests through the stub's counter as the game moves on: one on entering mixing, a
 * second on the candy choice, and a third once decorating has opened after 0.2 s.
 */
package com.velvatec.gummie.candy.maker;

import static org.junit.Assert.assertEquals;

import com.velvatec.gummie.candy.maker.scene.GameTest;

import org.junit.Test;

public class InterstitialTest extends GameTest {
	@Test
	public void eachGameSceneAsksForOneInterstitial() {
		openMixing();
		assertEquals(1, activity.interstitialAd.getRequestCount());
		cook(108);
		tap(420, 750);
		assertEquals(2, activity.interstitialAd.getRequestCount());
		tap(142, 212);
		pass(0.2);
		assertEquals(3, activity.interstitialAd.getRequestCount());
	}
}
