package md.apps.gb;

import android.app.Activity;
import android.os.Bundle;

/**
 * Tutorial screen opened from the main menu. Its pages are images in a scroll view.
 */
public class Tutorial extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tutorial);
	}
}
