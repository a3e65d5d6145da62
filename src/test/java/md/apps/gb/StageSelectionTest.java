/*
 * Checks the stage selection screen. Stages up to furthestStage show their own image and open the
 * game, storing the selected stage. Later stages show the locked image and do nothing when
 * clicked. Each stage also shows a star worked out from its best score or, on bonus stages, from
 * its best bonus.
 */
package md.apps.gb;

import static md.apps.gb.MainMenuTest.image;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StageSelectionTest {

	/**
	 * These are parallel arrays: BUTTONS[i] shows STAGES[i] when stage i + 1 is unlocked.
	 */
	private static final int[] BUTTONS = {R.id.btnStage1, R.id.btnStage2, R.id.btnStage3, R.id.btnStage4,
			R.id.btnStage5, R.id.btnStage6, R.id.btnStage7, R.id.btnStage8, R.id.btnStage9, R.id.btnStage10,
			R.id.btnStage11, R.id.btnStage12, R.id.btnStage13, R.id.btnStage14, R.id.btnStage15};
	private static final int[] STAGES = {R.drawable.stage1, R.drawable.stage2, R.drawable.stage3, R.drawable.stage4,
			R.drawable.stage5, R.drawable.stage6, R.drawable.stage7, R.drawable.stage8, R.drawable.stage9,
			R.drawable.stage10, R.drawable.stage11, R.drawable.stage12, R.drawable.stage13, R.drawable.stage14,
			R.drawable.stage15};

	private final SharedPreferences prefs =
			RuntimeEnvironment.getApplication().getSharedPreferences("LeaderBoard", Context.MODE_PRIVATE);

	/**
	 * Writes the furthest stage before building the screen, because the screen reads it on
	 * creation.
	 */
	private StageSelection open(int furthest) {
		prefs.edit().putInt("furthestStage", furthest).commit();
		return Robolectric.buildActivity(StageSelection.class).setup().get();
	}

	private static int shown(StageSelection screen, int id) {
		return image((ImageView) screen.findViewById(id));
	}

	@Test
	public void lockedStagesDoNothingAndAnUnlockedOneOpensTheGame() {
		// The tiers seen here are 12000 for gold, 6000 for silver, 2500 for bronze and 2499 for
		// none, so bronze starts at 2500. Stage 5 scores 12000 but has no bonus stored. Stage 8's
		// bonus of 1000 gives bronze.
		prefs.edit().putInt("stage1score0", 12000).putInt("stage2score0", 6000).putInt("stage3score0", 2500)
				.putInt("stage4score0", 2499).putInt("stage5score0", 12000).putInt("HighestBonus8", 1000).commit();
		StageSelection screen = open(3);
		for (int i = 0; i < 15; i++)
			assertEquals(i < 3 ? STAGES[i] : R.drawable.stagelocked, shown(screen, BUTTONS[i]));
		assertEquals(R.drawable.goldstar, shown(screen, R.id.imgStar1));
		assertEquals(R.drawable.silverstar, shown(screen, R.id.imgStar2));
		assertEquals(R.drawable.bronzestar, shown(screen, R.id.imgStar3));
		assertEquals(R.drawable.nostar, shown(screen, R.id.imgStar4));
		// Stages 5 and 8 show their bonus star, not their score's.
		assertEquals(R.drawable.nostar, shown(screen, R.id.imgStar5));
		assertEquals(R.drawable.bronzestar, shown(screen, R.id.imgStar8));

		screen.findViewById(R.id.btnStage4).performClick();
		// The locked stage starts nothing and leaves selectedStage unwritten, so the read falls
		// back to the default of -1.
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertEquals(-1, prefs.getInt("selectedStage", -1));

		screen.findViewById(R.id.btnStage3).performClick();
		Intent game = shadowOf(screen).getNextStartedActivity();
		assertEquals(Easy.class.getName(), game.getComponent().getClassName());
		assertEquals(3, prefs.getInt("selectedStage", -1));
	}

	@Test
	public void furthestStageBoundsTheUnlockedStages() {
		// A value of 0 locks even stage 1.
		StageSelection none = open(0);
		assertEquals(R.drawable.stagelocked, shown(none, R.id.btnStage1));
		none.findViewById(R.id.btnStage1).performClick();
		assertNull(shadowOf(none).getNextStartedActivity());

		// 20 is past the last stage, so it unlocks all fifteen, and stage 15 can still be
		// selected.
		StageSelection all = open(20);
		assertEquals(R.drawable.stage15, shown(all, R.id.btnStage15));
		all.findViewById(R.id.btnStage15).performClick();
		assertEquals(15, prefs.getInt("selectedStage", -1));
	}
}
