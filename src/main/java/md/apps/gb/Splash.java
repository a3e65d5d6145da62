package md.apps.gb;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

/**
 * Splash screen that MainMenu starts on top of itself. It shows the splash layout and finishes by
 * itself after a short pause, so the menu underneath shows.
 */
public class Splash extends Activity {

	// How long the splash stays up, in milliseconds.
	private static final int SPLASH_TIME = 2000;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		new Handler().postDelayed(new Runnable() {
			public void run() {
				finish();
			}
		}, SPLASH_TIME);
	}
}
