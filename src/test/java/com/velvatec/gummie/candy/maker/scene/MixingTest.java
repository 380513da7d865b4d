/*
 * Plays the mixing scene one step at a time. Kiwi at x 108 sets val 1 and frame 14, and the arrow
 * brings in the sugar and water. The water jug does not move before the sugar is in the pan, and
 * the stove does not light before the water is in. After 2.1 s of cooking the mixture and the
 * arrow appear, and the arrow then opens the candy choice.
 */
package com.velvatec.gummie.candy.maker.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MixingTest extends GameTest {
	@Test
	public void kiwiSugarWaterStoveCooksThenArrowOpensCandyChoice() {
		MixingScene mixing = openMixing();
		tap(108, 113);
		assertEquals(1, mixing.val);
		assertEquals(14, mixing.selectedFlavor.getCurrentTileIndex());
		tap(420, 750);
		pass(1);
		assertEquals(120, mixing.suger_packet.getX(), 0.01);
		assertEquals(220, mixing.water_jug.getX(), 0.01);
		// the hidden arrow's spot does nothing until the candy has cooked
		tap(420, 750);
		assertTrue(scene() == mixing);

		// the jug only moves once the sugar is in the pan
		drag(297, 145, 297, 433);
		assertEquals(220, mixing.water_jug.getX(), 0.01);
		drag(167, 141, 287, 433);
		assertTrue(mixing.sugerInplate.isVisible());
		assertFalse(mixing.suger_packet.isVisible());
		tap(250, 620);
		// Sugar alone is not enough: the stove tap is ignored until the water is in too.
		assertFalse(mixing.fireAnim.isVisible());
		drag(297, 145, 297, 433);
		assertTrue(mixing.waterInplate.isVisible());

		tap(250, 620);
		assertTrue(mixing.fireAnim.isVisible());
		assertEquals(2, mixing.on_off_btn.getCurrentTileIndex());
		pass(2.1);
		assertEquals(1, mixing.mixture1.getAlpha(), 0);
		assertTrue(mixing.nextArrow.isVisible());
		pass(1.5);
		assertEquals(18, mixing.mixture1.getCurrentTileIndex());
		tap(420, 750);
		assertTrue(scene() instanceof SelectCandyScene);
	}
}
