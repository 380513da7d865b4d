package com.velvatec.gummie.candy.maker;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the game with Robolectric as its Android host (run by name: mvn test -Dtest=Launcher):
 * prints the scene the engine shows at start and after 5 s, and the preference soundInfo.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void launch() {
		// setup runs create, start and resume, as Android would.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		System.out.println("scene at start: " + activity.getEngine().getScene().getClass().getSimpleName());
		// Idling the main looper runs the engine's ticks; the splash gives way to the menu after 4
		// s.
		ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(5));
		System.out.println("scene after 5 s: " + activity.getEngine().getScene().getClass().getSimpleName());
		// Prints 0 when soundInfo was never written.
		System.out.println("soundInfo: " + activity.getSharedPreferences().getInt("soundInfo", 0));
	}
}
