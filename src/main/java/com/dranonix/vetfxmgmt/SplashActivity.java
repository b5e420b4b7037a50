/*
 * Shows a splash layout for two seconds, then replaces itself with IndexActivity. onCreate sets
 * the layout and applies the same size-based orientation rule as IndexActivity. onResume queues
 * the hand-off on a shared Handler, and onPause cancels it, so leaving the splash early stops the
 * switch and coming back starts the full delay again.
 */
package com.dranonix.vetfxmgmt;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;

public class SplashActivity extends Activity {

	// Set the duration of the splash screen
	private final int SPLASH_DISPLAY_LENGTH = 2000;
	/**
	 * The same instance is used by onResume to post and by onPause to cancel, so the cancel
	 * reaches the pending runnable.
	 */
	private final Handler handler = new Handler();

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		// Portrait on small and normal screens, free rotation on large ones
		int screenLayout = getResources().getConfiguration().screenLayout;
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
		case Configuration.SCREENLAYOUT_SIZE_XLARGE:
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
			break;
		default:
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		boolean isEnabled = true;
		if (isEnabled) {
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// Finishing the splash takes it off the back stack, so Back from IndexActivity
					// does not bring it back.
					SplashActivity.this.finish();
					Intent i = new Intent(SplashActivity.this,
							IndexActivity.class);
					i.putExtra("from", "splash");
					SplashActivity.this.startActivity(i);
				}
			}, SPLASH_DISPLAY_LENGTH);
		} else {
			this.finish();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// A null token clears every callback and message queued on this handler, which here means
		// the pending hand-off.
		handler.removeCallbacksAndMessages(null);
	}
}
