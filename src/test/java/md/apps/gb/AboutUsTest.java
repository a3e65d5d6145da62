/*
 * Checks the credits screen under Robolectric. Building it records unlock flags in the LeaderBoard
 * preferences. Each link click starts a view intent for its address. All credit lines share one
 * text size that scales with the screen. The tests read the same preferences file the screen
 * writes, so the flags can be checked straight after setup.
 */
package md.apps.gb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

	private final SharedPreferences prefs =
			RuntimeEnvironment.getApplication().getSharedPreferences("LeaderBoard", Context.MODE_PRIVATE);

	/**
	 * Clicks one link, then takes the next intent the screen started. getNextStartedActivity
	 * removes that intent, so each call sees only the one from its own click.
	 */
	private static void opens(AboutUs screen, int link, String address) {
		screen.findViewById(link).performClick();
		Intent view = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(address, view.getDataString());
	}

	@Test
	public void firstVisitUnlocksShipElevenAndTheLinksOpenTheirAddresses() {
		AboutUs screen = Robolectric.buildActivity(AboutUs.class).setup().get();
		// Setup alone, with no click, is expected to have set both flags.
		assertTrue(prefs.getBoolean("ship11", false));
		assertTrue(prefs.getBoolean("newUpgrades", false));

		opens(screen, R.id.txtWebsite, "http://www.game-studio.example/");
		opens(screen, R.id.txtLink2, "http://www.facebook.com/pages/Example-Band/100000000000");
		opens(screen, R.id.txtLink3, "http://www.myspace.com/exampleband");
	}

	@Test
	public void everyCreditLineIsSizedAlike() {
		// The qualifier is set before the activity is built, so it loads resources at this
		// density. The expected size is 4.8% of the shorter side in pixels.
		RuntimeEnvironment.setQualifiers("+xhdpi");
		AboutUs screen = Robolectric.buildActivity(AboutUs.class).setup().get();
		float size = ((TextView) screen.findViewById(R.id.hScore0)).getTextSize();
		assertEquals(0.048f * MainMenuTest.shorterSide(screen), size, 0.5f);
		// Every other credit line must match hScore0's size to within 0.01 pixels.
		for (int id : new int[] {R.id.hScore1, R.id.hScore2, R.id.hScore3, R.id.hScore23, R.id.txtLink1})
			assertEquals(size, ((TextView) screen.findViewById(id)).getTextSize(), 0.01f);
	}
}
