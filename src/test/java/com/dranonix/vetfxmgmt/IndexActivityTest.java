/*
 * Checks that IndexActivity, when opened with the extra the splash sends, loads the bundled
 * index.html asset into its WebView with JavaScript and built-in zoom turned on, and that this
 * asset is really packaged.
 */
package com.dranonix.vetfxmgmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

	@Test
	public void showsBundledIndexPage() throws Exception {
		// The "from" extra matches the one SplashActivityTest expects the splash to send when it
		// hands over.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class)
				.putExtra("from", "splash");
		Activity index = Robolectric.buildActivity(IndexActivity.class, intent).setup().get();

		WebView wview = index.findViewById(R.id.wview);
		assertEquals("file:///android_asset/index.html", shadowOf(wview).getLastLoadedUrl());
		assertTrue(wview.getSettings().getJavaScriptEnabled());
		assertTrue(wview.getSettings().getBuiltInZoomControls());
		// Reading the asset directly guards against a passing URL check when the file itself is
		// missing or is not the app's page.
		try (InputStream page = index.getAssets().open("index.html")) {
			assertTrue(new String(page.readAllBytes(), "UTF-8").contains("<title>VetFxMgmt</title>"));
		}
	}
}
