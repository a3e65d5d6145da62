package md.apps.gb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start of the program on Robolectric, which stands in for the Android device. It launches
 * the manifest's launcher activity the way a launcher does, lets the splash close, and prints
 * the texts that the main menu then shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Class<? extends Activity> launcher =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity menu = Robolectric.buildActivity(launcher, launch).setup().get();

		// The splash the menu starts on top of itself shows, then closes by itself.
		Intent splashIntent = shadowOf(menu).getNextStartedActivity();
		Activity splash = Robolectric.buildActivity(
				Class.forName(splashIntent.getComponent().getClassName()).asSubclass(Activity.class), splashIntent)
				.setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		System.out.println(splash.getClass().getSimpleName() + (splash.isFinishing() ? " closed" : " still open"));

		System.out.println(menu.getClass().getSimpleName() + ":");
		print(menu.getWindow().getDecorView());
	}

	/** Prints the texts that a view shows, a table row's texts on one line. */
	private static void print(View view) {
		if (view instanceof TableRow) {
			TableRow row = (TableRow) view;
			StringBuilder line = new StringBuilder();
			for (int i = 0; i < row.getChildCount(); i++)
				line.append(((TextView) row.getChildAt(i)).getText()).append("  ");
			System.out.println("  " + line.toString().trim());
		} else if (view instanceof TextView) {
			if (((TextView) view).getText().length() > 0)
				System.out.println("  " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
		}
	}
}
