package com.velvatec.gummie.candy.maker.scene;

import com.velvatec.gummie.candy.maker.MainActivity;

import java.time.Duration;

import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Starts MainActivity as Android would and plays the game through the engine's touches and time. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected MainActivity activity;

	@Before
	public void startGame() {
		// setup runs create, start and resume, as Android would.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	protected void pass(double seconds) {
		// Runs every engine tick due within the time, since the engine ticks on the main looper.
		ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	protected Scene scene() {
		return activity.getEngine().getScene();
	}

	protected void touch(float x, float y, int action) {
		activity.getEngine().onTouchEvent(new TouchEvent(x, y, action));
	}

	protected void tap(float x, float y) {
		touch(x, y, TouchEvent.ACTION_DOWN);
		touch(x, y, TouchEvent.ACTION_UP);
	}

	/** Moves the finger in small steps, as a drag gives. */
	protected void drag(float fromX, float fromY, float toX, float toY) {
		// One move per 10 pixels, plus one: a 288-pixel drag gives 29 moves.
		int steps = (int) (Math.hypot(toX - fromX, toY - fromY) / 10) + 1;
		touch(fromX, fromY, TouchEvent.ACTION_DOWN);
		for (int i = 1; i <= steps; i++) {
			touch(fromX + (toX - fromX) * i / steps, fromY + (toY - fromY) * i / steps, TouchEvent.ACTION_MOVE);
		}
		touch(toX, toY, TouchEvent.ACTION_UP);
	}

	protected MixingScene openMixing() {
		// 4.1 s passes the splash, 240, 470 is play, and 0.2 s covers its 0.1 s pressed frame.
		pass(4.1);
		tap(240, 470);
		pass(0.2);
		return (MixingScene) scene();
	}

	/** Picks the flavour at that x, adds sugar and water, lights the stove and lets it cook. */
	protected void cook(float flavourX) {
		tap(flavourX, 113);
		// The arrow brings in sugar and water; 1 s lets them slide in.
		tap(420, 750);
		pass(1);
		// Sugar before water, because the jug only moves once the sugar is in the pan.
		drag(167, 141, 287, 433);
		drag(297, 145, 297, 433);
		// The stove at 250, 620; 2.1 s lets the mixture cook.
		tap(250, 620);
		pass(2.1);
	}

	protected SelectCandyScene openCandyChoice(float flavourX) {
		openMixing();
		cook(flavourX);
		tap(420, 750);
		return (SelectCandyScene) scene();
	}

	/** Candy choice at (x, y), then the tap on the candy that brings in the decorating tools. */
	protected DecoratingScene decorate(float flavourX, float candyX, float candyY) {
		openCandyChoice(flavourX);
		tap(candyX, candyY);
		pass(0.2);
		// The tap on the chosen candy; 3.1 s lets the decorating tools come in.
		tap(236, 507);
		pass(3.1);
		return (DecoratingScene) scene();
	}
}
