/*
 * Plays the game panel frame by frame through the Player helper and checks what the game does.
 * Objects arrive and explode into rubble, and rubble and power-ups take effect. The results box
 * stores scores in each stage's top ten and unlocks stages. Music and sound follow their
 * preference flags. Each test writes its stage into the LeaderBoard preferences and then builds a
 * fresh Player, so the game reads them at setup. Game state is read back by reflection on the
 * panel's private fields, and from the static fields of Panel and Easy.
 */
package md.apps.gb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {

	private final SharedPreferences prefs =
			RuntimeEnvironment.getApplication().getSharedPreferences("LeaderBoard", Context.MODE_PRIVATE);

	/**
	 * commit writes synchronously, so the Easy activity that the new Player builds reads both
	 * values.
	 */
	private Player play(int stage) {
		prefs.edit().putInt("selectedStage", stage).putInt("furthestStage", stage).commit();
		return new Player();
	}

	@Test
	public void playingAStageShootsObjectsPicksUpRubbleAndEndsInAnExplosion() {
		Player p = play(1);
		p.start();
		assertFalse((Boolean) p.get("newGame"));

		// Objects of the stage come in from the right.
		List<Graphic> objects = p.list("asteroids");
		// Runs frames until the first object is at least 150 pixels in from the right edge, that
		// is at x of 650 or less on the 800-pixel panel, so the ship's shots can reach it.
		while (objects.isEmpty() || objects.get(0).getCoordinates().getX() > Player.W - 150)
			p.frame();
		Graphic target = objects.get(0);

		// Steer level with it and shoot until it explodes into rubble.
		for (int i = 0; i < 200 && objects.contains(target); i++) {
			p.steerShip(target.getCoordinates().getTouchedX() - 250, target.getCoordinates().getTouchedY());
			if (i % 5 == 0)
				p.fireAhead();
			p.frame();
		}
		assertFalse(objects.contains(target));
		// The exploded object stays the same Graphic and moves into the explosion list, so
		// contains finds it there.
		assertTrue(p.list("projExplosions").contains(target));

		// Fly into the rubble: it is picked up and scores bonus points.
		List<Graphic> rubble = p.list("rubble");
		// Steering onto this piece's touch point puts the ship over it, so the next frame picks it
		// up.
		Graphic piece = rubble.get(0);
		p.steerShip(piece.getCoordinates().getTouchedX(), piece.getCoordinates().getTouchedY());
		p.frame();
		assertFalse(rubble.contains(piece));
		// The bonus depends on which kind of rubble came first, so any of the three amounts
		// passes. If none matches, the failure message lists the texts drawn in that frame.
		assertTrue(p.texts.toString(), p.texts.contains("Bonus: 25") || p.texts.contains("Bonus: 500") || p.texts.contains("Bonus: 1000"));

		// A hit makes the ship explode, and the results box follows.
		p.crash();
		assertEquals("DoneFor", ((Graphic) p.get("spaceship")).getType());
		// Allows up to 100 frames for the explosion to finish and the High Score box to be drawn.
		assertTrue(p.playUntilResults(100));
	}

	@Test
	public void aBackgroundAsHighAsTheScreenIsDrawnUnscaled() {
		Player p = play(1);
		// Lays the panel out exactly as high as the warp background. Two frames then draw it, so
		// the background is used again after the first draw, and it must still not be recycled.
		int height = BitmapFactory.decodeResource(p.panel.getResources(), R.drawable.warpbg).getHeight();
		p.panel.layout(0, 0, Player.W, height);
		p.frame();
		p.frame();
		assertFalse(Panel.bgGraphic.isRecycled());
	}

	/**
	 * The colour of the middle pixel tells which drawable a bitmap came from without comparing
	 * whole images.
	 */
	private static int centre(Bitmap bitmap) {
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	private static int centre(int drawable) {
		return centre(BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable));
	}

	/** Puts a piece of rubble on the ship, as if the ship had flown into it. */
	private static void pickUp(Player p, Bitmap bitmap, String type) {
		// The piece takes the ship's touch point, so the collision test in the next frame finds it
		// on the ship. The frame call at the end runs that pickup.
		Graphic ship = (Graphic) p.get("spaceship");
		Graphic piece = new Graphic(bitmap, type);
		piece.getCoordinates().setTouchedX(ship.getCoordinates().getTouchedX());
		piece.getCoordinates().setTouchedY(ship.getCoordinates().getTouchedY());
		p.list("rubble").add(piece);
		p.frame();
	}

	private static MediaPlayer music(Player p) {
		// The activity's private mPlayer field, read by reflection, holds the song now playing.
		return (MediaPlayer) Player.field(p.controller.get(), "mPlayer");
	}

	/**
	 * Keys run from stage<N>score0 to stage<N>score9. Entry 0 is the first and highest, and a
	 * missing key reads as 0.
	 */
	private int[] table(int stage) {
		int[] scores = new int[10];
		for (int i = 0; i < 10; i++)
			scores[i] = prefs.getInt("stage" + stage + "score" + i, 0);
		return scores;
	}

	/**
	 * Parses the first text drawn this frame that starts with the seven-character prefix "Score:
	 * ", so substring(7) leaves just the number. If no such text was drawn, the test fails and
	 * lists the texts.
	 */
	private static int shownScore(Player p) {
		for (String text : p.texts)
			if (text.startsWith("Score: "))
				return Integer.parseInt(text.substring(7));
		throw new AssertionError(p.texts.toString());
	}

	@Test
	public void aliensStopAndShootOnAlienStages() {
		Player p = play(3);
		p.start();
		boolean stopped = false, shot = false;
		// Runs up to 5000 frames and stops early once both things have been seen. An alien counts
		// as stopped only when its x speed is zero while it is already left of the right edge,
		// which rules out one still waiting off screen.
		for (int i = 0; i < 5000 && !(shot && stopped); i++) {
			p.frame();
			for (Graphic alien : p.list("asteroids"))
				stopped |= alien.getSpeed().getX() == 0 && alien.getCoordinates().getX() < Player.W;
			shot |= !p.list("alienBullets").isEmpty();
		}
		assertTrue(stopped);
		assertTrue(shot);
	}

	@Test
	public void powerUpsTakeEffect() {
		Player p = play(1);
		p.start();
		p.frame();
		// The live projectile list. The first plain shot adds one projectile.
		List<Graphic> shots = p.list("projectiles");
		p.fireAhead();
		assertEquals(1, shots.size());

		pickUp(p, Panel.BMtriShot, "triShot");
		p.fireAhead();
		// After each power-up, a shot adds three more projectiles: 1 + 3 = 4, then 4 + 3 = 7.
		assertEquals(4, shots.size());
		pickUp(p, Panel.BMstackShot, "stackShot");
		p.fireAhead();
		assertEquals(7, shots.size());

		// The bomb destroys every object on screen.
		List<Graphic> objects = p.list("asteroids");
		// Waits for at least two objects, so the bomb is shown to clear more than one.
		while (objects.size() < 2)
			p.frame();
		pickUp(p, Panel.BMexpShot, "expShot");
		assertTrue(objects.isEmpty());

		// With the shield up, an object that hits the ship explodes and the ship flies on.
		pickUp(p, Panel.BMinvShield, "invShield");
		while (objects.isEmpty() || objects.get(0).getCoordinates().getX() > Player.W - 150)
			p.frame();
		Graphic object = objects.get(0);
		// Flies into the object for up to 10 frames. With the shield up, the test expects the
		// object among the explosions and gameOver still false.
		for (int i = 0; i < 10 && objects.contains(object); i++) {
			p.steerShip(object.getCoordinates().getTouchedX(), object.getCoordinates().getTouchedY());
			p.frame();
		}
		assertTrue(p.list("projExplosions").contains(object));
		assertFalse((Boolean) p.get("gameOver"));
	}

	@Test
	public void resultsStoreTheScoreAndReplayOrMenuFollow() {
		Player p = play(2);
		p.start();
		p.crash();
		assertTrue(p.playUntilResults(100));
		int first = shownScore(p);
		assertTrue(first > 0);
		// The first result becomes entry 0 of stage 2's table. The star drawn is nostar and
		// furthestStage stays 2, so this score earned no star.
		assertEquals(first, table(2)[0]);
		assertTrue(p.texts.contains("New High"));
		assertEquals(centre(R.drawable.nostar), centre(Panel.BMstars));
		assertEquals(2, prefs.getInt("furthestStage", 0));

		// Replay: the stage starts over.
		p.touch(MotionEvent.ACTION_DOWN, Player.W * .55f + 10, Player.H * .75f + 10);
		p.frame();
		// This intro text is drawn on the next frame, which shows that the stage restarted.
		assertTrue(p.texts.contains("On this stage, don't let three objects get through."));
		p.start();
		p.crash();
		assertTrue(p.playUntilResults(100));
		int second = shownScore(p);
		// New High shows only when the second score beats the first. The table then holds the
		// larger score at entry 0 and the smaller at entry 1; on a tie both entries are equal.
		assertEquals(second > first, p.texts.contains("New High"));
		assertTrue(p.texts.contains(Integer.toString(Math.max(first, second))));
		assertEquals(Math.max(first, second), table(2)[0]);
		assertEquals(Math.min(first, second), table(2)[1]);

		// Menu closes the game.
		p.touch(MotionEvent.ACTION_DOWN, Player.W * .25f + 10, Player.H * .75f + 10);
		assertTrue(p.controller.get().isFinishing());
	}

	@Test
	public void bonusStageResultsStarByBonusStoreItAndUnlockTheNextStage() {
		Player p = play(5);
		p.start();
		p.frame();
		// The presents piece adds a bonus of 1000. On this stage the results go by the bonus:
		// HighestBonus5 and the table both hold 1000, the star is bronze, and furthestStage moves
		// on to 6.
		pickUp(p, Panel.BMpresents, "presents");
		assertTrue(p.texts.contains("Bonus: 1000"));
		p.crash();
		assertTrue(p.playUntilResults(100));
		assertEquals(1000, prefs.getInt("HighestBonus5", 0));
		assertEquals(1000, prefs.getInt("stage5score0", 0));
		assertEquals(centre(R.drawable.bronzestar), centre(Panel.BMstars));
		assertEquals(6, prefs.getInt("furthestStage", 0));

		// Next opens stage 6.
		p.touch(MotionEvent.ACTION_DOWN, Player.W * .65f + 10, Player.H * .75f + 10);
		assertEquals(6, prefs.getInt("selectedStage", 0));
		p.frame();
		assertTrue(p.texts.contains("Level 6"));
		assertTrue(p.texts.contains("The aliens have now quit stopping and are going kamikaze."));
	}

	@Test
	public void aStarUnlocksOneStageOnlyFromTheFurthestStageAndNotPastTheLast() {
		Player p = play(3);
		// Calls onGoodScore directly with a gold star. With the selected stage at 2, below the
		// furthest at 3, nothing changes. At stage 3 the flag decides: false leaves 3 and true
		// gives 4. At stage 15, the last, the value stays 15.
		Easy.selectedStage = 2;
		p.panel.onGoodScore(BitmapFactory.decodeResource(p.panel.getResources(), R.drawable.goldstar), true);
		assertEquals(3, prefs.getInt("furthestStage", 0));
		Easy.selectedStage = 3;
		p.panel.onGoodScore(BitmapFactory.decodeResource(p.panel.getResources(), R.drawable.goldstar), false);
		assertEquals(3, prefs.getInt("furthestStage", 0));
		p.panel.onGoodScore(BitmapFactory.decodeResource(p.panel.getResources(), R.drawable.goldstar), true);
		assertEquals(4, prefs.getInt("furthestStage", 0));
		Easy.selectedStage = 15;
		Easy.furthestStage = 15;
		p.panel.onGoodScore(BitmapFactory.decodeResource(p.panel.getResources(), R.drawable.goldstar), true);
		assertEquals(15, prefs.getInt("furthestStage", 0));
	}

	@Test
	public void setScoreInsertsIntoTheTopTenInOrder() {
		// Seeds stage 1's table with 100, 90, and so on down to 10.
		SharedPreferences.Editor edit = prefs.edit();
		for (int i = 0; i < 10; i++)
			edit.putInt("stage1score" + i, 100 - 10 * i);
		edit.commit();
		play(1);
		// Each row holds a new score and then the table expected after it; each case works on the
		// table the previous case left. 15 pushes out 10, and a later 30 replaces 20. A score
		// equal to an entry adds a duplicate. A 30 that only ties the tenth entry of a full table
		// changes nothing, and 200 goes first and drops the old last entry.
		int[][] cases = {
				{15, 100, 90, 80, 70, 60, 50, 40, 30, 20, 15},
				{95, 100, 95, 90, 80, 70, 60, 50, 40, 30, 20},
				{30, 100, 95, 90, 80, 70, 60, 50, 40, 30, 30},
				{100, 100, 100, 95, 90, 80, 70, 60, 50, 40, 30},
				{30, 100, 100, 95, 90, 80, 70, 60, 50, 40, 30},
				{200, 200, 100, 100, 95, 90, 80, 70, 60, 50, 40}};
		for (int[] c : cases) {
			Easy.highScore = c[0];
			Easy.clearArrayLeaderBoards();
			Easy.setScore();
			assertEquals("after " + c[0], Arrays.toString(Arrays.copyOfRange(c, 1, 11)),
					Arrays.toString(table(1)));
		}
	}

	@Test
	public void specialRubbleUnlocksItsShipAndRaisesTheBadge() {
		Player p = play(1);
		p.start();
		p.frame();
		Object[][] specials = {{Panel.BMmrubble, "monkey", "ship8"}, {Panel.BMdrubble, "droid", "ship9"},
				{Panel.BMpresents, "presents", "ship10"}};
		for (Object[] special : specials) {
			// The badge is reset before each pickup, so a true value afterwards comes from that
			// pickup alone.
			prefs.edit().putBoolean("newUpgrades", false).commit();
			pickUp(p, (Bitmap) special[0], (String) special[1]);
			assertTrue(prefs.getBoolean((String) special[2], false));
			assertTrue(prefs.getBoolean("newUpgrades", false));
		}
	}

	@Test
	public void musicPlaysASongFollowsItWithAnotherAndPausesWhileHidden() {
		Player p = play(1);
		MediaPlayer song = music(p);
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(song).getState());
		// The songs were registered as 1000 ms long, so 1100 ms of looper time lets the first song
		// end and the next one start.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		MediaPlayer next = music(p);
		assertNotSame(song, next);
		assertNotEquals(shadowOf(song).getDataSource(), shadowOf(next).getDataSource());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(next).getState());

		// Pausing the activity pauses the song now playing, and resuming starts it again.
		p.controller.pause();
		assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(next).getState());
		p.controller.resume();
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(next).getState());
	}

	@Test
	public void soundEffectsAndMusicStayOffWhenTheirFlagsAreOff() {
		prefs.edit().putBoolean("SoundEffects", false).putBoolean("Music", false).commit();
		Player quiet = play(1);
		assertNotEquals(ShadowMediaPlayer.State.STARTED, shadowOf(music(quiet)).getState());
		quiet.start();
		quiet.frame();
		quiet.fireAhead();
		assertEquals(1, quiet.list("projectiles").size());
		// The shot still adds a projectile, but the fire sound is not played. The pool is static,
		// so the second Player, with effects on, is checked through the same field.
		assertFalse(shadowOf(Panel.sPool).wasResourcePlayed(R.raw.spfire));

		prefs.edit().putBoolean("SoundEffects", true).commit();
		Player loud = play(1);
		loud.start();
		loud.frame();
		loud.fireAhead();
		assertTrue(shadowOf(Panel.sPool).wasResourcePlayed(R.raw.spfire));
	}

	@Test
	public void theChosenShipFliesWithItsBullet() {
		// With ship 4 chosen, one frame loads ship 4's image and bullet 4's image.
		prefs.edit().putInt("shipNumber", 4).commit();
		Player p = play(1);
		p.frame();
		assertEquals(centre(R.drawable.ship4), centre(Panel.BMspaceship));
		assertEquals(centre(R.drawable.bullet4), centre(Panel.BMbullet));
		// This check makes sure the two bullet images differ at their centre, so the match above
		// is not by chance.
		assertNotEquals(centre(R.drawable.bullet1), centre(Panel.BMbullet));
	}
}
