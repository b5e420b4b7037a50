/*
 * Shows the app's bundled HTML page in a WebView, after fixing the allowed orientation from the
 * device's screen size class. onCreate picks the orientation, inflates the webview layout, adjusts
 * the view's settings and then loads index.html from the packaged assets.
 */
package com.dranonix.vetfxmgmt;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.webkit.WebView;

public class IndexActivity extends Activity {
	private WebView wview;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Portrait on small and normal screens, free rotation on large ones
		int screenLayout = getResources().getConfiguration().screenLayout;
		// The mask keeps only the size-class bits of screenLayout, because its other flag bits
		// would make the value match none of the cases.
		switch (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
		case Configuration.SCREENLAYOUT_SIZE_UNDEFINED:
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			break;
		case Configuration.SCREENLAYOUT_SIZE_SMALL:
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			break;
		case Configuration.SCREENLAYOUT_SIZE_NORMAL:
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			break;
		case Configuration.SCREENLAYOUT_SIZE_LARGE:
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
			break;
		// Size values above XLARGE fall through to the default branch and stay portrait.
		case Configuration.SCREENLAYOUT_SIZE_XLARGE:
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
			break;
		default:
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			break;
		}
		setContentView(R.layout.webview);
		// This lookup must come after setContentView, since the id only exists in the view tree
		// once the layout is inflated.
		wview = findViewById(R.id.wview);
		wview.getSettings().setJavaScriptEnabled(true);
		wview.getSettings().setBuiltInZoomControls(true);
		wview.getSettings().setAppCacheEnabled(true);
		wview.getSettings().setPluginsEnabled(true);
		wview.loadUrl("file:///android_asset/index.html");
	}
}
