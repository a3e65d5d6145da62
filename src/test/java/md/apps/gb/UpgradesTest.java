/*
 * Drives the Upgrades screen under Robolectric with ship two unlocked in the "LeaderBoard"
 * preferences. It checks the eleven-entry ship gallery and the locked-ship image. It then selects
 * a locked ship and an unlocked one, checking the description text, the toast and whether
 * "shipNumber" gets stored.
 */
package md.apps.gb;

import static md.apps.gb.MainMenuTest.image;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpgradesTest {

	/**
	 * Opens the same preferences file the screen reads, so values written here are what the
	 * activity sees.
	 */
	private final SharedPreferences prefs =
			RuntimeEnvironment.getApplication().getSharedPreferences("LeaderBoard", Context.MODE_PRIVATE);

	@Test
	public void galleryShowsElevenShipsAndSelectsOnlyUnlockedOnes() {
		// Commit writes synchronously, so the flags exist before the activity is built.
		prefs.edit().putBoolean("ship2", true).putBoolean("newUpgrades", true).commit();
		RuntimeEnvironment.setQualifiers("+xhdpi");
		Upgrades screen = Robolectric.buildActivity(Upgrades.class).setup().get();
		// The default is true, so this passes only if opening the screen stored false.
		assertFalse(prefs.getBoolean("newUpgrades", true));

		Gallery gallery = (Gallery) screen.findViewById(R.id.gallery);
		assertEquals(11, gallery.getAdapter().getCount());
		// Position 0 shows ship1 even though no "ship1" key was written.
		assertEquals(R.drawable.ship1, image((ImageView) gallery.getAdapter().getView(0, null, gallery)));
		assertEquals(R.drawable.ship2, image((ImageView) gallery.getAdapter().getView(1, null, gallery)));
		assertEquals(R.drawable.shiplocked, image((ImageView) gallery.getAdapter().getView(2, null, gallery)));

		TextView description = (TextView) screen.findViewById(R.id.txtDescription);
		gallery.setSelection(2);
		// Runs the queued main-thread work so the selection callback updates the description
		// before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Achieve silver stars on any level to unlock this ship", description.getText().toString());
		assertEquals(0.035f * MainMenuTest.shorterSide(screen), description.getTextSize(), 0.5f);
		screen.findViewById(R.id.btnSetShip).performClick();
		assertEquals("You must unlock that ship before you can fly it!", ShadowToast.getTextOfLatestToast());
		// Staying at the -1 default shows nothing was saved.
		assertEquals(-1, prefs.getInt("shipNumber", -1));

		gallery.setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("This ship is unlocked after beating the first level", description.getText().toString());
		screen.findViewById(R.id.btnSetShip).performClick();
		assertEquals("Your ship has been selected.", ShadowToast.getTextOfLatestToast());
		// Gallery position 1 saves ship number 2, one more than the position.
		assertEquals(2, prefs.getInt("shipNumber", -1));
	}
}
