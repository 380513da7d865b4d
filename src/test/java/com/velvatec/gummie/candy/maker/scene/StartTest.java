/*
 * Pins the splash delay between 3.9 and 4.1 s: the splash is still showing after 3.9 s and the
 * menu after 0.2 s more.
 */
package com.velvatec.gummie.candy.maker.scene;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends GameTest {
	@Test
	public void splashThenMenuAfterFourSeconds() {
		assertTrue(scene() instanceof SplashScene);
		pass(3.9);
		assertTrue(scene() instanceof SplashScene);
		pass(0.2);
		assertTrue(scene() instanceof MenuScene);
	}
}
