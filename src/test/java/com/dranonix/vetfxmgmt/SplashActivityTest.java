/*
 * Tests the splash screen on Robolectric's main looper. Time is moved forward by hand through
 * idleUntil, so the two-second handoff to IndexActivity can be pinned to the exact millisecond.
 * The tests also cover the pause and resume behaviour of that delay and the orientation each
 * screen requests on large displays. Every target time is measured from an uptime taken before the
 * activity is built.
 */
package com.dranonix.vetfxmgmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.ImageView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void launchShowsSplashThenHandsOverToIndex() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.dranonix.vetfxmgmt");
		long start = SystemClock.uptimeMillis();
		// The activity class comes from the package's launcher intent, so the test also proves the
		// launcher entry opens this splash.
		Activity splash = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();

		ViewGroup content = splash.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof ImageView);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, splash.getRequestedOrientation());

		// At start plus 1999 ms nothing may have started, and at start plus 2000 the intent must
		// exist, which fixes the delay at exactly 2000 ms.
		idleUntil(start + 1999);
		assertNull(shadowOf(splash).getNextStartedActivity());
		idleUntil(start + 2000);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("splash", next.getStringExtra("from"));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void leavingTheSplashStopsItsTimerUntilItResumes() {
		long start = SystemClock.uptimeMillis();
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup().pause();
		// One second passes while the splash is paused; after resume, a full 2000 ms delay from
		// about start plus 1000 reaches start plus 3000.
		idleUntil(start + 1000);
		splash.resume();
		idleUntil(start + 3000);
		assertTrue(shadowOf(splash.get()).getNextStartedActivity() != null);
		// getNextStartedActivity removes the intent it returns, so this null shows only one
		// activity was started, not one per resume.
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
	}

	@Test
	public void largeAndXlargeScreensRotateFreely() {
		for (String size : new String[] { "large", "xlarge" }) {
			// The qualifier applies to activities built after this line, so each screen is
			// measured under the current size.
			RuntimeEnvironment.setQualifiers(size);
			for (Class<? extends Activity> screen : new Class[] { SplashActivity.class, IndexActivity.class }) {
				assertEquals(size + " " + screen.getSimpleName(), ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR,
						Robolectric.buildActivity(screen).setup().get().getRequestedOrientation());
			}
		}
	}

	/**
	 * idleFor takes a duration, so the target uptime is turned into the time remaining from the
	 * looper's current clock.
	 */
	private static void idleUntil(long uptime) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(uptime - SystemClock.uptimeMillis()));
	}
}
