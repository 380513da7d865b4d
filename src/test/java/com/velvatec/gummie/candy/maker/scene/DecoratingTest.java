/*
 * Follows GameTest.decorate into the decorating scene with kiwi chosen. It checks that the chosen
 * candy carries over, and the frame, place and size of the flavoured candy. It then opens each
 * item panel from its top tab, picks an item, drags the sticker, and presses the next arrow, which
 * clears the tools and brings in the plate.
 */
package com.velvatec.gummie.candy.maker.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DecoratingTest extends GameTest {
	@Test
	public void choosingACandyOpensDecoratingWithIt() {
		SelectCandyScene choice = openCandyChoice(108);
		tap(232, 397);
		// The tapped candy shows its pressed frame before the 0.2 s delay opens the decorating
		// scene.
		assertEquals(5, choice.candy_3.getCurrentTileIndex());
		pass(0.2);
		DecoratingScene decorating = (DecoratingScene) scene();
		assertEquals(2, decorating.CandySelectedFromLastScene.getCurrentTileIndex());
	}

	@Test
	public void candyPanelsItemsDragAndNextArrow() {
		DecoratingScene d = decorate(108, 232, 397);
		// kiwi (val 1) on the third shape (count 2): frame 2 + 5, placed and sized for that shape
		assertEquals(7, d.CandyFlavored.getCurrentTileIndex());
		assertEquals(1, d.CandyFlavored.getAlpha(), 0.001);
		assertEquals(56, d.CandyFlavored.getX(), 0.01);
		assertEquals(334, d.CandyFlavored.getY(), 0.01);
		assertEquals(340, d.CandyFlavored.getHeight(), 0.01);
		assertEquals(356, d.heart_btn.getX(), 0.01);

		// A tab slides its panel in, and 0.7 s lets it settle at y 200; picking an item sends the
		// panel back off-screen to y 810.
		tap(79, 118);
		pass(0.7);
		assertEquals(200, d.bg_itemHolder.getY(), 0.01);
		tap(310, 300);
		assertEquals(2, d.selectedBg.getCurrentTileIndex());
		assertEquals(810, d.bg_itemHolder.getY(), 0.01);

		tap(188, 118);
		pass(0.7);
		tap(140, 309);
		assertTrue(d.selectedCandy.isVisible());
		assertEquals(9, d.selectedCandy.getCurrentTileIndex());
		// GameTest.drag moves in 10-pixel steps; the test then asserts where the scene leaves the
		// sticker.
		drag(200, 605, 400, 650);
		assertEquals(355, d.selectedCandy.getX(), 0.01);
		assertEquals(605, d.selectedCandy.getY(), 0.01);

		tap(298, 118);
		pass(0.7);
		tap(160, 425);
		assertEquals(17, d.selectedGreeting.getCurrentTileIndex());
		tap(409, 118);
		pass(0.7);
		tap(305, 435);
		assertEquals(22, d.selectedHeart.getCurrentTileIndex());

		// The arrow hides the tools and the candy from the last scene and shows the plate. After 2
		// s the save and more buttons have slid into place.
		tap(420, 750);
		assertTrue(d.plate.isVisible());
		assertFalse(d.CandySelectedFromLastScene.isVisible());
		assertEquals(810, d.heart_btn.getY(), 0.01);
		assertEquals(810, d.greeting_itemHolder.getY(), 0.01);
		pass(2);
		assertEquals(30, d.save_btn.getX(), 0.01);
		assertEquals(360, d.more_btn.getX(), 0.01);
		// the decorations stay where they are once eating begins
		drag(400, 650, 200, 650);
		assertEquals(355, d.selectedCandy.getX(), 0.01);
	}

	@Test
	public void flavouredFramePerShapeAndFlavour() {
		DecoratingScene d = decorate(368, 332, 582);
		// The expected frame is written as a sum of shape and flavour parts, as in the comment in
		// the first test.
		assertEquals(4 + 15, d.CandyFlavored.getCurrentTileIndex());
		assertEquals(55, d.CandyFlavored.getX(), 0.01);
		assertEquals(380, d.CandyFlavored.getWidth(), 0.01);
	}
}
