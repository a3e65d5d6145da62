/*
 * Checks the main menu under Robolectric. Launching it starts the splash, which finishes after its
 * delay. The menu fills a high score table of fifteen levels sized to the screen, and its sound
 * and music icons toggle saved flags. Each time it is created, it turns stored best scores and
 * bonuses into medal tiers that unlock ships 2 to 7 and raise the upgrades badge. Each test writes
 * the LeaderBoard preferences first and then builds a new menu, because the menu reads them while
 * it is created.
 */
package md.apps.gb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	private final SharedPreferences prefs =
			RuntimeEnvironment.getApplication().getSharedPreferences("LeaderBoard", Context.MODE_PRIVATE);

	private static MainMenu menu() {
		return Robolectric.buildActivity(MainMenu.class).setup().get();
	}

	/**
	 * The shorter display side in pixels. AboutUsTest also uses it as the base for expected text
	 * sizes.
	 */
	static int shorterSide(Activity screen) {
		Display display = screen.getWindowManager().getDefaultDisplay();
		return Math.min(display.getWidth(), display.getHeight());
	}

	/**
	 * Returns the resource id the view's drawable was created from.
	 */
	static int image(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void startOpensTheMenuAndASplashThatClosesByItself() {
		MainMenu menu = menu();
		Intent started = shadowOf(menu).getNextStartedActivity();
		assertEquals(Splash.class.getName(), started.getComponent().getClassName());

		Splash splash = Robolectric.buildActivity(Splash.class, started).setup().get();
		assertEquals(R.drawable.myriadapps, image((ImageView) splash.findViewById(R.id.ImageView01)));
		assertFalse(splash.isFinishing());
		// Three seconds of main-looper time runs past the splash's two-second delayed finish,
		// while the menu stays open.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(splash.isFinishing());
		assertFalse(menu.isFinishing());
	}

	@Test
	public void highScoreTableListsEveryLevelWithItsBestScore() {
		// Only stages 3 and 15 get a best score, so every other level expects 0.
		prefs.edit().putInt("stage3score0", 4200).putInt("stage15score0", 12).commit();
		RuntimeEnvironment.setQualifiers("+xhdpi");
		MainMenu menu = menu();
		// The text is 5% of the shorter screen side in pixels, whatever the screen's density.
		float size = 0.05f * shorterSide(menu);
		// The table's ids come in steps of four: a label at 0, 4, 8 and on, and its score one id
		// later. The ids in between are not checked here.
		int[] labels = {R.id.hScore0, R.id.hScore4, R.id.hScore8, R.id.hScore12, R.id.hScore16, R.id.hScore20,
				R.id.hScore24, R.id.hScore28, R.id.hScore32, R.id.hScore36, R.id.hScore40, R.id.hScore44,
				R.id.hScore48, R.id.hScore52, R.id.hScore56};
		int[] scores = {R.id.hScore1, R.id.hScore5, R.id.hScore9, R.id.hScore13, R.id.hScore17, R.id.hScore21,
				R.id.hScore25, R.id.hScore29, R.id.hScore33, R.id.hScore37, R.id.hScore41, R.id.hScore45,
				R.id.hScore49, R.id.hScore53, R.id.hScore57};
		for (int i = 0; i < 15; i++) {
			assertEquals("Level " + (i + 1), ((TextView) menu.findViewById(labels[i])).getText().toString());
			String expected = i == 2 ? "4200" : i == 14 ? "12" : "0";
			assertEquals(expected, ((TextView) menu.findViewById(scores[i])).getText().toString());
			assertEquals(size, ((TextView) menu.findViewById(labels[i])).getTextSize(), 0.5f);
			assertEquals(size, ((TextView) menu.findViewById(scores[i])).getTextSize(), 0.5f);
		}
	}

	@Test
	public void soundIconsFlipTheirFlagsAndImagesAndKeepTheChoice() {
		MainMenu menu = menu();
		ImageView sound = (ImageView) menu.findViewById(R.id.imvMusic);
		ImageView music = (ImageView) menu.findViewById(R.id.imvMusic2);
		assertEquals(R.drawable.musicon, image(sound));
		assertEquals(R.drawable.musicon2, image(music));

		// Turns sound effects off, then music off, then sound effects back on. A new menu must
		// then show the saved states.
		sound.performClick();
		assertFalse(prefs.getBoolean("SoundEffects", true));
		assertEquals(R.drawable.musicoff, image(sound));
		music.performClick();
		assertFalse(prefs.getBoolean("Music", true));
		assertEquals(R.drawable.musicoff2, image(music));
		sound.performClick();
		assertTrue(prefs.getBoolean("SoundEffects", false));
		assertEquals(R.drawable.musicon, image(sound));

		MainMenu again = menu();
		assertEquals(R.drawable.musicoff2, image((ImageView) again.findViewById(R.id.imvMusic2)));
		assertEquals(R.drawable.musicon, image((ImageView) again.findViewById(R.id.imvMusic)));
	}

	@Test
	public void aMedalUnlocksAShipAndTurnsOnTheNewUpgradesBadge() {
		MainMenu menu = menu();
		assertEquals(R.drawable.bupgrades, image((ImageView) menu.findViewById(R.id.bUpgrades)));

		// A best of 3000 on stage 1 alone unlocks ship 2 but not ship 3, and it raises the badge.
		prefs.edit().putInt("stage1score0", 3000).commit();
		menu = menu();
		assertTrue(prefs.getBoolean("ship2", false));
		assertFalse(prefs.getBoolean("ship3", false));
		assertTrue(prefs.getBoolean("newUpgrades", false));
		assertEquals(R.drawable.bnewupgrades, image((ImageView) menu.findViewById(R.id.bUpgrades)));
	}

	/**
	 * Clears the badge, builds a menu so it works out the unlocks again, and reads ship flags 2 to
	 * 7. Indexes 0 and 1 stay false and unused.
	 */
	private boolean[] shipsAfterMenu() {
		prefs.edit().putBoolean("newUpgrades", false).commit();
		menu();
		boolean[] ships = new boolean[8];
		for (int i = 2; i <= 7; i++)
			ships[i] = prefs.getBoolean("ship" + i, false);
		return ships;
	}

	@Test
	public void medalTiersCountOnlyTheBestMedalOfEachStage() {
		// One silver unlocks ships 2 and 3, not the gold ship 4.
		prefs.edit().putInt("stage2score0", 7000).commit();
		boolean[] ships = shipsAfterMenu();
		assertTrue(ships[2] && ships[3]);
		assertFalse(ships[4] || ships[5] || ships[6] || ships[7]);
	}

	@Test
	public void bonusStagesAreJudgedByTheirHighestBonus() {
		// Stage 5 ignores its score and counts HighestBonus5 against 4000/2000/1000.
		prefs.edit().putInt("stage5score0", 20000).commit();
		// A stage 5 score of 20000 unlocks nothing. HighestBonus13 at 4000 alone unlocks ships 2,
		// 3 and 4.
		assertFalse(shipsAfterMenu()[2]);
		prefs.edit().putInt("HighestBonus13", 4000).commit();
		boolean[] ships = shipsAfterMenu();
		assertTrue(ships[4] && ships[3] && ships[2]);
	}

	@Test
	public void allStagesAtATierUnlockTheShipOfThatTier() {
		SharedPreferences.Editor edit = prefs.edit();
		// Gives every regular stage 10000 and every bonus stage 4000 before stage 15 is lowered.
		for (int stage = 1; stage <= 15; stage++) {
			boolean bonus = stage == 5 || stage == 8 || stage == 13;
			edit.putInt(bonus ? "HighestBonus" + stage : "stage" + stage + "score0", bonus ? 4000 : 10000);
		}
		// Stage 15 only reaches bronze: every stage has a medal, but not all are gold or silver.
		edit.putInt("stage15score0", 2500).commit();
		boolean[] ships = shipsAfterMenu();
		assertTrue(ships[5]);
		assertFalse(ships[6] || ships[7]);

		prefs.edit().putInt("stage15score0", 10000).commit();
		ships = shipsAfterMenu();
		// Raising stage 15 to 10000 completes the top tiers on all fifteen stages, which unlocks
		// ships 6 and 7.
		assertTrue(ships[6] && ships[7]);
	}

	@Test
	public void tutorialButtonOpensTheTutorialPages() {
		MainMenu menu = menu();
		// Discards the splash intent started on creation, so the next intent read is the
		// tutorial's.
		shadowOf(menu).getNextStartedActivity();
		menu.findViewById(R.id.bTutorial).performClick();
		Intent started = shadowOf(menu).getNextStartedActivity();
		assertEquals(Tutorial.class.getName(), started.getComponent().getClassName());
		Tutorial tutorial = Robolectric.buildActivity(Tutorial.class, started).setup().get();
		// The scroll view holds a single container whose children are the pages.
		ViewGroup pages = (ViewGroup) ((ViewGroup) tutorial.findViewById(R.id.ScrollView01)).getChildAt(0);
		assertEquals(5, pages.getChildCount());
		assertEquals(R.drawable.tutorial, image((ImageView) pages.getChildAt(0)));
	}
}
