/*
 * Runs one stage of a side-scrolling shooter on a SurfaceView. The player drags a button to steer
 * the ship and taps with a second finger to fire. Enemies, bullets, drops and score labels live in
 * lists of Graphic objects. Touch handlers, the public newAsteroid, updatePhysics and
 * checkGameOver steps, and onDraw all read and change those lists and a set of shared flags. No
 * frame can be drawn until fillNewBitmaps has built the stage bitmaps, which the first onDraw
 * does. Once the ship's explosion ends, the results box takes over input: its buttons replay the
 * stage, move to the next one through Easy's static stage state, or finish the Activity.
 */
package md.apps.gb;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Random;

/**
 * Game surface for one stage. Each onDraw call is one game tick: it draws, and it also advances
 * distance, scrolling, explosion steps and power-up counters.
 *
 * It keeps a live list for each kind of sprite. Each live list has a staging list; updatePhysics
 * fills the staging list during iteration and removes its contents afterwards. fillNewBitmaps
 * loads the sprites for the selected stage into static fields that every instance shares, and
 * stageRestart sets the per-stage tuning values.
 *
 * It also unlocks the next level and scales the star image on a good score, tunes speed and
 * spawn rate by stage and score, and starts and stops the game thread from the surface callbacks.
 */
public class Panel extends SurfaceView implements SurfaceHolder.Callback
{
	/**
	 * Every enemy on screen shares this list: meteors, aliens, and the droid, monkey and santa
	 * ships. Their type string and xStop value decide what rubble they leave, whether they spin
	 * and how wide their collision shape is.
	 */
	private ArrayList<Graphic>	asteroids		= new ArrayList<Graphic>();
	/**
	 * Drops left by destroyed enemies. They drift left until the ship touches them, which
	 * checkGameOver handles, or until they leave the screen, which updatePhysics handles. The
	 * powerups live in this list as well, under their own type strings.
	 */
	private ArrayList<Graphic>	rubble		= new ArrayList<Graphic>();
	/**
	 * Floating score labels created on pickup. updatePhysics uses each label's explosion step as
	 * an age counter and retires the label through bonusDone after 30 calls.
	 */
	private ArrayList<Graphic>	bonusGraphics	= new ArrayList<Graphic>();
	private ArrayList<Graphic>	bonusDone		= new ArrayList<Graphic>();
	/**
	 * Filled by Easy.getScores on the first frame of the results box. Only element 0 is ever
	 * drawn, so the list must hold at least one entry by then.
	 */
	private ArrayList<Integer>	highScores	= new ArrayList<Integer>();
	/**
	 * shield is created on the first shield pickup and follows the ship's touched position while
	 * it is drawn. nextButton is built in the first onDraw, like menuButton and replayButton. The
	 * coordinates of each button also serve as its hit box in onMenuButtons.
	 */
	private Graphic				shield, spaceship, stageStars, nextButton;

	/**
	 * Created in the constructor but started only in surfaceCreated. It is replaced there when it
	 * is not alive, because a Java Thread object can be started only once.
	 */
	private SpaceExplorationThread	thread;

	private Graphic menuButton, replayButton;

	private int		finalLoops	= 0;

	/**
	 * Things that hit the ship: the enemy that crashed into it, or the alien bullet that struck
	 * it. onDraw turns each one into an explosion and, once it passes step 25, opens the results
	 * box.
	 */
	private ArrayList<Graphic>	explosions		= new ArrayList<Graphic>();
	/**
	 * Enemies destroyed by shots, by the shield or by Armageddon. onDraw turns each one into a
	 * short explosion animation and then drops it.
	 */
	private ArrayList<Graphic>	projExplosions	= new ArrayList<Graphic>();
	/**
	 * Player bullets from Fire, plus alien bullets that the shield has sent back. All of them can
	 * destroy enemies in checkGameOver.
	 */
	private ArrayList<Graphic>	projectiles		= new ArrayList<Graphic>();
	/**
	 * Bullets fired by shooting aliens through AlienFire. One that touches the ship without a
	 * shield ends the game.
	 */
	private ArrayList<Graphic>	alienBullets		= new ArrayList<Graphic>();
	/**
	 * Staging lists for updatePhysics: offScreenProjectiles for projectiles, offScreenAliens for
	 * alienBullets, offScreenRubble for rubble, offScreen for asteroids.
	 */
	private ArrayList<Graphic>	offScreenProjectiles	= new ArrayList<Graphic>();
	private ArrayList<Graphic>	offScreenAliens	= new ArrayList<Graphic>();
	private ArrayList<Graphic>	offScreenRubble	= new ArrayList<Graphic>();
	private ArrayList<Graphic>	offScreen			= new ArrayList<Graphic>();

	/**
	 * finger0 is the steering spot. The ship is placed relative to it, and its box decides whether
	 * a touch grabs, lifts off or fires. finger1 is set to the other pointer during two-finger
	 * moves.
	 */
	private Graphic finger0, finger1;

	/**
	 * Set as soon as the ship is hit or the third counted object escapes. It stops all later ship
	 * and pickup checks and lets the explosion code in onDraw run until the results box opens.
	 */
	private boolean	gameOver		= false;

	/**
	 * Cached from Easy.checkUnlock on the first frame. Because of this cache, collecting the same
	 * drop again in one session does not call Easy.unlockShip a second time.
	 */
	private boolean	droidUnlocked	= false;
	private boolean	monkeyUnlocked	= false;
	private boolean	santaUnlocked	= false;

	/**
	 * Set by onMenuButtons for the button under a pointer. onTouchEvent reads them in the order
	 * replay, menu, next, and clears each one after acting on it.
	 */
	private boolean	onMenu		= false;
	private boolean	onReplay		= false;
	private boolean	onNext		= false;
	/**
	 * True when Easy.checkHighest reports a new best on the first results frame. The results box
	 * then shows the new high score message instead of a verdict.
	 */
	private boolean	highest		= false;
	/**
	 * Set by onGoodScore when this run raised Easy.furthestStage. It draws the new-level badge
	 * just above the next button.
	 */
	private boolean levelUnlocked = false;			//if stage is unlocked

	/**
	 * Set by onGoodScore. While it is true, the results box shows the next button and
	 * onMenuButtons may set onNext.
	 */
	private boolean nextStage = false;			//is there any next stage
	/**
	 * Limits the saving and star picking in the results box to its first frame. onDraw clears it
	 * after that frame, and replay and next set it again.
	 */
	private boolean	firstTimeThrough	= true;

	/**
	 * Highest stage number. onGoodScore never unlocks past it and never offers a next stage beyond
	 * it.
	 */
	private int lastLevel = 15;					//last level
	/**
	 * Star thresholds, reloaded by stageRestart for each stage. On stages 5, 8 and 13 the stars
	 * compare them with money, and on all other stages with totalScore.
	 */
	private int		goldScore		= 10000;
	private int		silverScore	= 5000;
	private int		bronzeScore	= 2500;

	public static boolean ranthrough = false;

	/**
	 * Enables the three meteor icons.
	 * Changed only when the stage matches a case: true for stages 2, 7, 10 and 14, and false for
	 * the other stages from 1 to 15.
	 */
	private boolean		asteroidCount	= false;
	/**
	 * Counts escaped enemies only while asteroidCount is set. The third escape ends the game, and
	 * the HUD crosses out one meteor icon for each escape.
	 */
	private int			asteroidsOff	= 0;
	/**
	 * Given to each shooting alien as its frequency when it spawns. In each updatePhysics call the
	 * alien fires with a chance of 1 in this value, so 50 means 2% per call.
	 */
	private int			alienShootFreq	= 0;

	/**
	 * At most one of stackShot and triShot is on, because each pickup clears the other. While
	 * invShield is on, checkGameOver ignores hits on the ship: enemies that touch the shield are
	 * destroyed, and bullets that touch it are deflected.
	 */
	private boolean	stackShot	= false;
	private boolean	triShot	= false;
	private boolean	invShield	= false;

	/**
	 * Frames left for the shot powerup, set to 200 on pickup, and for the shield, set to 400.
	 * onDraw counts both down; shieldCount also drives the blinking near its end.
	 */
	private int				shotCount	= 0;
	private int				shieldCount = 0;

	/**
	 * Set when the ship's explosion passes step 25. From then on onDraw draws only the results
	 * box, and touch downs go only to its buttons.
	 */
	private boolean finalBox	= false;

	/**
	 * Armed when a pointer other than the steering one is lifted, and used up by the next touch
	 * down that fires. As a result, every shot needs a fresh tap.
	 */
	private boolean	firing		= false;

	private double	cycleTime;

	/**
	 * Background offset in pixels. It falls by 0.3 on each playing frame and returns to 0 after
	 * one full image width.
	 */
	private double	xscroll		= 0;
	/**
	 * xmult1 and ymult1 are the base speed factors taken from the view size on the first frame.
	 * xmult and ymult are those bases scaled by setCycleTime, and they multiply each speed given
	 * to an object. Objects that already exist keep the factor they were created with.
	 */
	private double	xmult			= 0;
	private double	ymult			= 0;
	private double	xmult1		= 0;
	private double	ymult1		= 0;

	/**
	 * True until a finger first lands on the button, and again after replay or next. While it is
	 * true nothing spawns or moves, and onDraw shows the start screen with the star thresholds and
	 * tips.
	 */
	private boolean	newGame		= true;
	/**
	 * Set when the steering finger lifts, jumps too far or hits the right limit. It freezes
	 * spawning, physics, scrolling, score and enemy explosions, but drawing continues.
	 */
	private boolean pause = false;				//is game paused

	/**
	 * Makes the first onDraw build every bitmap and button. It is cleared at the end of the first
	 * in-game frame.
	 */
	private boolean	scaleBackground	= true;
	private boolean touched0 = false;			//is panel touched at the beginning
	private boolean touched = false;			//is panel touched
	/**
	 * Calls of newAsteroid counted since the last spawn.
	 */
	private int		loops				= 0;
	/**
	 * Goes up by one on each unpaused frame of play, except on stages 5, 8 and 13. increaseSpeed
	 * reads it for its milestones.
	 */
	private int score = 0;							//user score
	/**
	 * Recomputed on each unpaused frame as money plus score. The stars on stages other than 5, 8
	 * and 13 are judged against it.
	 */
	private int		totalScore		= 0;

	/**
	 * A new enemy moves left at between xspeedAdd and xspeedAdd + 2, times xmult; a value of 3
	 * gives 3 to 5. Its vertical speed is always smaller in size than yspeedDivide, times ymult.
	 * increaseSpeed raises both values as score grows.
	 */
	private int xspeedAdd = 3;					//added to x speed
	private int yspeedDivide = 2;					//divides y speed

	/**
	 * The number of newAsteroid calls between spawns, so a smaller value means more enemies; 50
	 * spawns one on every 50th call. increaseSpeed lowers it, and the end of a game puts it back
	 * to 50.
	 */
	private int frequency = 50;						//how often new item is created
	//Modulus of the random roll made for each destroyed asteroid; rolls of 15 to 19 give a powerup.
	private int	powerupFrequency	= 20;

	/**
	 * Bonus points from pickups: 25 for rubble and powerups, 500 for droid and monkey drops, and
	 * 1000 for presents.
	 */
	private int	money	= 0;

	/**
	 * The ship's touched position saved at the moment of the fatal hit. Each explosion frame in
	 * onDraw puts the wreck back here.
	 */
	private double	touchedX		= 0.0;
	private double	touchedY		= 0.0;

	/**
	 * Static like the sprites below. The first frame sets it, and onGoodScore replaces it with the
	 * scaled star image for the result.
	 */
	public static Bitmap BMstars;					//result picture
	/**
	 * These fields are static, so each fillNewBitmaps call replaces them for every Panel and for
	 * any code reading them. They stay null until the first call with a stage from 1 to 15, and
	 * are rebuilt from the view height in the first onDraw. bgGraphic must already be non-null by
	 * then, because the scroll step reads its width on every frame.
	 */
	public static Bitmap 								BMspaceship,		BMshipShield,		bgGraphic,			BMfivehundred,
										BMobject1,				BMobject2,			BMobject3,			BMmonkeyship,
										BMdroidguy,				BMinvShield, 		BMmeteorLeft,		BMmeteorGone,
										explodeBig,				explodeSmall,		BMexpShot,			BMpixel,
										BMtriShot,				BMstackShot,		explodeSmaller,
										BMthousand,				BMtwentyfive,		shipExplodeSmall,	BMbullet,
										BMalienbullet,			shipExplodeBiggest,	shipExplodeBig,
										BMsanta,				BMdrubble,			BMmrubble,			BMnoShield,
										BMpopupmenu,			BMrubble1,			BMrubble2,			BMrubble3,
										BMstartBronze,			BMstartSilver,		BMstartGold, 		BMnewlevel,
										BMbutton, 				BMnext,				BMreplay,
										BMmenu,					BMpresents;

	/**
	 * Kept so the menu button can finish the host screen. The cast there needs this context to be
	 * an Activity.
	 */
	private Context activityContext;

	/**
	 * Sample IDs returned by SoundPool.load and later passed to sPool.play.
	 */
	private int shipplay 	= 0;
	private int astplay 	= 0;
	private int rubplay 	= 0;
	private int bombplay 	= 0;
	private int shipshoot 	= 0;
	private int alienshoot 	= 0;
	private int shieldhit 	= 0;

	/**
	 * Static, so building another Panel replaces the pool for every instance, and the IDs of older
	 * panels refer to the old pool.
	 */
	public static SoundPool sPool;

/**
 * Loads the seven sound effects into a new pool of up to 16 streams, subscribes to the surface
 * callbacks and creates the game thread. The thread is started only when the surface exists.
 * setFocusable lets the view receive focus.
 */
public Panel(Context context)
{
	super(context);
	activityContext = context;

	// SoundPool.load works in the background, so a play call made before a sample finishes loading
	// may be silent.
	sPool 			= new SoundPool(16, AudioManager.STREAM_MUSIC, 100);
	shipplay 		= sPool.load(getContext(), R.raw.shipdone, 0);
	astplay 		= sPool.load(getContext(), R.raw.astdone, 0);
	rubplay 		= sPool.load(getContext(), R.raw.rubblepick, 0);
	shipshoot 		= sPool.load(getContext(), R.raw.spfire, 0);
	alienshoot 		= sPool.load(getContext(), R.raw.alienshot,0);
	bombplay 		= sPool.load(getContext(), R.raw.bomb, 0);
	shieldhit 		= sPool.load(getContext(), R.raw.shieldhit, 0);

	getHolder().addCallback(this);

	// Only created here. surfaceCreated starts it, or replaces it first if it is not alive.
	thread = new SpaceExplorationThread(this);

	setFocusable(true);
}

/**
 * Rescales the speed factors from the frame time: the factor is c / 18, capped at 4. For example,
 * c = 36 doubles the base factors and c = 90 gives four times them. Each call starts again from
 * xmult1 and ymult1, so calls don't compound. Only objects created afterwards get the new speeds.
 * cycleTime is stored but not read anywhere in this class.
 */
public void setCycleTime(double c)
{
	cycleTime = c;
	double proc = c / 18;
	if(proc > 4) proc = 4;
	xmult = xmult1 * proc;
	ymult = ymult1 * proc;
}

/**
 * Handles all touches. Downs press results buttons, grab the steering button or fire. Ups arm the
 * next shot, pause the game or acknowledge the end. Moves drag the ship. It always returns true,
 * so the view consumes every event.
 */
public boolean onTouchEvent(MotionEvent event)
{
	// Locking the SurfaceHolder serializes touch changes with any other code that holds the same
	// lock while it draws or steps the game.
	synchronized (getHolder())
	{
		// getAction() keeps the pointer index in the bits above 8, so ACTION_POINTER_DOWN only
		// matches pointer 0 and ACTION_POINTER_2_DOWN is pointer 1.
		if(event.getAction() == MotionEvent.ACTION_POINTER_DOWN
				|| event.getAction() == MotionEvent.ACTION_DOWN
				|| event.getAction() == MotionEvent.ACTION_POINTER_2_DOWN)
		{
			// While the results box is up, downs go only to its buttons; gameplay touches are
			// ignored.
			if (finalBox)
			{
				// Handles the replay, menu and next buttons of the final box
				if(onMenuButtons(event))
				{
					// onMenuButtons always returns true, so these flags alone choose the action.
					// Replay keeps the stage and its bitmaps: it zeroes the run, restores the
					// stage tuning, puts the button and ship back at their start spots and empties
					// every live list. The next frame therefore shows the start screen.
					if(onReplay)
					{
						score = 0;
						money = 0;
						totalScore = 0;
						triShot = false;
						stackShot = false;
						invShield = false;
						asteroidsOff = 0;
						// Restores frequency, xspeedAdd and yspeedDivide, which increaseSpeed and
						// the end of the explosion had changed, and clears the enemies.
						stageRestart();

						Graphic draw = new Graphic(BMbutton, "finger");
						finger0 = draw;
						finger0.getCoordinates().setX(getWidth() / 20);
						finger0.getCoordinates().setY(getHeight() / 2);

						Graphic draw3 = new Graphic(BMspaceship, "spaceship");
						// Same placement rule as a drag: the ship sits a sixth of the view width
						// right of the button's touched x. On an 800 px view that is 133 px,
						// because of the int division.
						double midpointX = finger0.getCoordinates().getTouchedX() + getWidth() / 6;
						double midpointY = finger0.getCoordinates().getTouchedY();
						draw3.getCoordinates().setTouchedX(midpointX);
						draw3.getCoordinates().setTouchedY(midpointY);
						spaceship = draw3;

						xscroll = 0;
						levelUnlocked = false;
						firstTimeThrough = true;
						touched = false;
						touched0 = false;
						bonusDone.clear();
						bonusGraphics.clear();
						asteroids.clear();
						projectiles.clear();
						alienBullets.clear();
						explosions.clear();
						projExplosions.clear();
						rubble.clear();
						newGame = true;
						gameOver = false;
						finalLoops = 0;
						touchedX = 0.0;
						touchedY = 0.0;
						finalBox = false;
						onReplay = false;
						highest = false;
					}
					else if(onMenu)
					{
						// Stops the game thread before finishing, so the loop ends along with the
						// screen. finish needs activityContext to be an Activity.
						onMenu = false;
						firstTimeThrough = true;
						xscroll = 0;
						thread.setRunning(false);
						System.gc();
						((Activity) activityContext).finish();
					}
					else if(onNext)
					{
						// Next stage: the selected stage is saved through Easy, the stage bitmaps
						// and tuning are rebuilt, and the leaderboard cache is cleared. The run is
						// then reset in the same way replay resets it.
						Easy.selectedStage++;
						Easy.saveStages();
						// Runs after the increment, so it loads the new stage's background,
						// enemies and rubble. It also calls stageRestart itself.
						fillNewBitmaps();
						stageRestart();
						Easy.clearArrayLeaderBoards();
						levelUnlocked = false;
						firstTimeThrough = true;
						onNext = false;
						nextStage = false;
						score = 0;
						money = 0;
						totalScore = 0;
						asteroidsOff = 0;
						triShot = false;
						stackShot = false;
						invShield = false;
						highest = false;

						Graphic draw = new Graphic(BMbutton, "finger");
						finger0 = draw;
						finger0.getCoordinates().setX(getWidth() / 20);
						finger0.getCoordinates().setY(getHeight() / 2);

						Graphic draw3 = new Graphic(BMspaceship, "spaceship");
						double midpointX = finger0.getCoordinates().getTouchedX() + getWidth() / 6;
						double midpointY = finger0.getCoordinates().getTouchedY();
						draw3.getCoordinates().setTouchedX(midpointX);
						draw3.getCoordinates().setTouchedY(midpointY);
						spaceship = draw3;

						xscroll = 0;
						touched = false;
						touched0 = false;
						bonusDone.clear();
						bonusGraphics.clear();
						asteroids.clear();
						projectiles.clear();
						explosions.clear();
						alienBullets.clear();
						projExplosions.clear();
						rubble.clear();
						newGame = true;
						gameOver = false;
						finalLoops = 0;
						touchedX = 0.0;
						touchedY = 0.0;
						finalBox = false;
					}
				}
			}
			else if (onCircle(event))
			{
				// A down from any pointer inside the steering box starts or resumes play; onCircle
				// has already set touched. The button's image is swapped for the pixel image while
				// it is held, and the paused draw puts BMbutton back.
				finger0.setBitmap(BMpixel);
				newGame = false;
				pause = false;
				// firing is only true after an up from a pointer outside the steering box, so
				// holding a second finger down fires just once.
				if (firing)
				{
					// Gets new y and x to calculate the rotation.
					int downFinger = event.getAction() >> 8;
					// The pointer index is taken from bits 8 and up of getAction, so this is the
					// finger that just went down; ACTION_POINTER_2_DOWN gives 1. The nose point
					// used below sits 80% of the way across the ship, at its vertical middle.
					double distanceX = (spaceship.getCoordinates().getX()
										+ (0.8 * spaceship.getBitmap().getWidth())) - event.getX(downFinger);
					double distanceY = (spaceship.getCoordinates().getTouchedY()
										+ (spaceship.getBitmap().getHeight() / 2)) - event.getY(downFinger);
					// distanceX is negative when the tap is right of the nose. For a tap 100 px
					// right of and 100 px below the nose, dy/dx is 1, giving 45°; the sine in Fire
					// then gives a downward speed. The ship turns even when the tap is refused
					// below.
					double angle = Math.toDegrees(Math.atan(distanceY / distanceX));
					spaceship.setRotate(angle);

					// Only taps to the right of the ship's right edge fire, and firing is cleared
					// only when a shot is made. A tap further left turns the ship but keeps the
					// shot armed.
					if(event.getX(downFinger) > (spaceship.getCoordinates().getX() + spaceship.getBitmap().getWidth()))
					{
						firing = false;
						if (stackShot) // If stacks else if triple goes on and just one
						{
							// Stack shot: three parallel bullets from the nose. The first is at
							// the centre, the second a third of the ship height lower, and the
							// third a third higher, since the second step first undoes the first
							// one. With a height of 48 the shots are at y, y + 16 and y − 16.
							double x, y;
							x = spaceship.getCoordinates().getX() + (0.8 * spaceship.getBitmap().getWidth());
							y = spaceship.getCoordinates().getY() + (spaceship.getBitmap().getHeight() / 2);
							Fire(x, y);
							y += (spaceship.getBitmap().getHeight() / 3);
							Fire(x, y);
							y -= 2 * (spaceship.getBitmap().getHeight() / 3);
							Fire(x, y);
						}
						else if (triShot)
						{
							// Fire reads the ship's rotation, so changing it between calls fans
							// the three shots at the aimed angle, then +10°, then −10°. The ship
							// is left turned to the last of these.
							double x, y;
							x = spaceship.getCoordinates().getX() + (0.8 * spaceship.getBitmap().getWidth());
							y = spaceship.getCoordinates().getY() + (spaceship.getBitmap().getHeight() / 2);
							Fire(x, y);
							spaceship.setRotate(angle + 10);
							Fire(x, y);
							spaceship.setRotate(angle - 10);
							Fire(x, y);
						}
						else
						{
							double x, y;
							x = spaceship.getCoordinates().getX() + (0.8 * spaceship.getBitmap().getWidth());
							y = spaceship.getCoordinates().getY() + (spaceship.getBitmap().getHeight() / 2);
							Fire(x, y);
						}

						// Checks the different sounds
						if(Easy.soundEffects && (triShot || stackShot))
						{
							// One sound for each bullet of a three-shot burst, all at a fifth of
							// full volume with no loop and normal rate.
							sPool.play(shipshoot, 0.2f, 0.2f, 0, 0, 1f);
							sPool.play(shipshoot, 0.2f, 0.2f, 0, 0, 1f);
							sPool.play(shipshoot, 0.2f, 0.2f, 0, 0, 1f);
						}
						else if(Easy.soundEffects)
						{
							sPool.play(shipshoot, 0.2f, 0.2f, 0, 0, 1f);
						}
					}
				}
			}
		}
		else if(event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_POINTER_2_UP
				|| event.getAction() == MotionEvent.ACTION_POINTER_UP
				|| event.getAction() == MotionEvent.ACTION_POINTER_3_UP)
		{
			// After game over, any up before the results box appears unpauses the panel and marks
			// it touched.
			if (gameOver && !finalBox)
			{
				pause = false;
				touched = true;
				touched0 = true;
			}
			else if(!finalBox)
			{
				// Despite its name, this is the index of the pointer that went up, taken from bits
				// 8 and up of the action.
				int pointerCount = event.getAction() >> 8;
				// onCircleUp returns true when the lifted finger was outside the steering box,
				// which arms the next shot. Lifting the steering finger itself pauses the game.
				if(onCircleUp(event, pointerCount))
				{
					firing = true;
				}
				else
				{
					pause = true;
					touched = false;
					touched0 = false;
				}
			}
		}
		else if (event.getAction() == MotionEvent.ACTION_MOVE)
		{
			// While paused, waiting to start, ended or showing results, a move only checks whether
			// some finger has slid onto the button. If one has, play resumes.
			if(pause || gameOver || newGame || !touched || finalBox)
			{
				if(onCircle(event))
				{
					finger0.setBitmap(BMpixel);
					newGame = false;
					pause = false;
				}
			}
			else
			{

				// Fresh finger Graphics with the pixel bitmap and zero speed record this move's
				// pointers. They replace finger0 and finger1 only when the jump is plausible.
				Graphic draw = new Graphic(BMpixel, "finger");
				draw.setXStop(0);
				draw.getSpeed().setX(0);
				draw.getSpeed().setY(0);

				Graphic draw2 = new Graphic(BMpixel, "finger");
				draw2.setXStop(0);
				draw2.getSpeed().setX(0);
				draw2.getSpeed().setY(0);

				double Xtest, Ytest, distanceTest;

				// With one pointer, the new spot is accepted only if it lies within 40% of the
				// view width of the previous steering spot, which is 320 px on an 800 px view. A
				// larger jump counts as a lost finger and pauses the game.
				if(event.getPointerCount() == 1)
				{
					draw.getCoordinates().setTouchedX((int)event.getX(0));
					draw.getCoordinates().setTouchedY((int)event.getY(0));

					Xtest = Math.pow(draw.getCoordinates().getTouchedX() - finger0.getCoordinates().getTouchedX(), 2);
					Ytest = Math.pow(draw.getCoordinates().getTouchedY() - finger0.getCoordinates().getTouchedY(), 2);
					distanceTest = Math.sqrt(Xtest + Ytest);
					if(distanceTest > (getWidth() * 0.40))
					{
						pause = true;
						touched = false;
						touched0 = false;

					}
					else
					{
						finger0 = draw;
					}
				}
				else
				{
					// With two pointers, the one nearer the previous steering spot becomes finger0
					// and the other becomes finger1. A tapping finger therefore can't take over
					// the ship. The same 40% jump limit applies to the chosen pointer.
					double x = Math.pow(event.getX(0) - finger0.getCoordinates().getTouchedX(), 2);
					double y = Math.pow(event.getY(0) - finger0.getCoordinates().getTouchedY(), 2);
					double distance1 = Math.sqrt(x + y);
					x = Math.pow(event.getX(1) - finger0.getCoordinates().getTouchedX(), 2);
					y = Math.pow(event.getY(1) - finger0.getCoordinates().getTouchedY(), 2);
					double distance2 = Math.sqrt(x + y);

					if(distance1 <= distance2)
					{
						draw.getCoordinates().setTouchedX((int)event.getX(0));
						draw.getCoordinates().setTouchedY((int)event.getY(0));
						draw2.getCoordinates().setTouchedX((int)event.getX(1));
						draw2.getCoordinates().setTouchedY((int)event.getY(1));

						Xtest = Math.pow(draw.getCoordinates().getTouchedX() - finger0.getCoordinates().getTouchedX(), 2);
						Ytest = Math.pow(draw.getCoordinates().getTouchedY() - finger0.getCoordinates().getTouchedY(), 2);
						distanceTest = Math.sqrt(Xtest + Ytest);
						if(distanceTest > (getWidth() * 0.40))
						{
							pause = true;
							touched = false;
							touched0 = false;

						}
						else
						{
							finger0 = draw;
							finger1 = draw2;
						}
					}
					else
					{
						draw.getCoordinates().setTouchedX((int)event.getX(0));
						draw.getCoordinates().setTouchedY((int)event.getY(0));
						draw2.getCoordinates().setTouchedX((int)event.getX(1));
						draw2.getCoordinates().setTouchedY((int)event.getY(1));

						Xtest = Math.pow(draw2.getCoordinates().getTouchedX() - finger0.getCoordinates().getTouchedX(), 2);
						Ytest = Math.pow(draw2.getCoordinates().getTouchedY() - finger0.getCoordinates().getTouchedY(), 2);
						distanceTest = Math.sqrt(Xtest + Ytest);
						if(distanceTest > (getWidth() * 0.40))
						{
							pause = true;
							touched = false;
							touched0 = false;

						}
						else
						{
							finger0 = draw2;
							finger1 = draw;
						}
					}
				}

				// The steering spot may not pass 77% of the view width; reaching that line pins it
				// there and pauses the game. The ship sits a sixth of the width further right, so
				// its anchor stays at about 94% of the width at most.
				if (finger0.getCoordinates().getTouchedX() > getWidth() * 0.77)
				{
					finger0.getCoordinates().setTouchedX(getWidth() * 0.77);
					pause = true;
					touched = false;
					touched0 = false;
				}

				// Each accepted move builds a new ship Graphic at the finger spot plus a sixth of
				// the width, with zero speed. The rotation set by the last shot is not copied
				// over.
				Graphic draw3 = new Graphic(BMspaceship, "spaceship");

				double Xspot = finger0.getCoordinates().getTouchedX() + (getWidth() / 6);
				double Yspot = finger0.getCoordinates().getTouchedY();

				draw3.getCoordinates().setTouchedX(Xspot);
				draw3.getCoordinates().setTouchedY(Yspot);

				draw3.getSpeed().setX(0);
				draw3.getSpeed().setY(0);

				spaceship = draw3;
			}
		}
	}
	return true;
}
// Creates the projectiles which will move across the screen
private void Fire(double x, double y)
{
	// Makes one player bullet at (x, y). Its speed is 20 along the ship's rotation, limited to
	// ±60°, and then scaled by xmult and ymult. At 60° that is 10 across and about 17.3 down
	// before scaling. The bullet image is rotated to match, so every shot makes a new Bitmap.
	Graphic draw = new Graphic(BMbullet, "bullet");

	draw.getCoordinates().setX(x);
	draw.getCoordinates().setY(y);

	double angle = spaceship.getRotate();

	// Limiting the angle keeps every bullet moving right at no less than half its speed.
	if(angle >= 60.0)
		angle = 60.0;
	else if(angle <= -60.0)
		angle = -60.0;

	angle = Math.toRadians(angle);
	double xspeed = 20 * Math.cos(angle);
	double yspeed = 20 * Math.sin(angle);

	draw.getSpeed().setX(xmult * xspeed);
	draw.getSpeed().setY(ymult * yspeed);

	// Updates the rotation for the bullet
	Matrix m = new Matrix();
	m.postRotate((float)Math.toDegrees(angle));
	Bitmap oldBit = BMbullet;
	int width = oldBit.getWidth();
	int height = oldBit.getHeight();
	// The matrix rotation makes a new bitmap sized to the rotated bounds. The true flag turns on
	// filtering, which smooths the edges.
	Bitmap newBit = Bitmap.createBitmap(oldBit, 0, 0, width, height, m, true);
	draw.setBitmap(newBit);

	projectiles.add(draw);
}

// Creates the alien projectiles which will move across the screen
public void AlienFire(Graphic g)
{
	// Aims an alien's bullet at a random point within ±10% of the view height and width around the
	// ship, so the shots scatter around the player instead of homing in on it. The alien's own
	// leftward speed is added to the bullet's speed.
	Random number = new Random();
	// For a 480 px high view the random part is 0 to 95, and shipY − 48 is added, so the aim
	// ranges from 48 above the ship to 47 below it. The x offset works the same way with the
	// width.
	double testY = 	(Math.abs(number.nextInt()) % (getHeight() * 0.20));
	testY += spaceship.getCoordinates().getTouchedY() - (getHeight() * 0.10);

	Random numberx = new Random();
	double testX = 	(Math.abs(numberx.nextInt()) % (getWidth() * 0.20));
	testX += spaceship.getCoordinates().getTouchedX() - (getWidth() * 0.10);

	double distanceX = g.getCoordinates().getX() - testX;
	double distanceY = (g.getCoordinates().getY() + (g.getBitmap().getHeight() * 0.3))
						- (testY);
	// atan returns an angle between −90° and 90°, so its cosine is never negative. The branch
	// below decides whether the bullet goes left or right.
	double angle = Math.toDegrees(Math.atan(distanceY / distanceX));

	//aiming for the spaceship roughly
	double x, y, xspeed, yspeed;
	x = g.getCoordinates().getX();
	y = g.getCoordinates().getY() + (g.getBitmap().getHeight() * 0.3);

	// If the ship is left of or level with the alien, both speed parts are negated so the bullet
	// travels left, back along the aim line. A stopped alien, with x speed 0, fires at a base of
	// 10.
	angle = Math.toRadians(angle);
	// Determines direction for the bullet
	if((spaceship.getCoordinates().getX() <= g.getCoordinates().getX()))
	{
		// The alien's own x speed is divided by the multipliers here. Setting the bullet's speed
		// below multiplies them back in, so only the base 10 is scaled by cycle time.
		xspeed = (10 + -(g.getSpeed().getX() / xmult)) * Math.cos(angle);
		yspeed = (10 + -(g.getSpeed().getX() / ymult)) * Math.sin(angle);
		xspeed *= -1;
		yspeed *= -1;
	}
	else
	{
		// A moving alien has a negative x speed: at −5 × xmult the bracket becomes 10 + 5 = 15, so
		// bullets from faster aliens travel faster.
		xspeed = (10 + -(g.getSpeed().getX() / xmult)) * Math.cos(angle);
		yspeed = (10 + -(g.getSpeed().getX() / ymult)) * Math.sin(angle);
	}

	Graphic draw = new Graphic(BMalienbullet, "bullet");

	draw.getCoordinates().setX(x);
	draw.getCoordinates().setY(y);

	draw.getSpeed().setX(xmult * xspeed);
	draw.getSpeed().setY(ymult * yspeed);

	// Updates the rotation for the bullet
	Matrix m = new Matrix();
	// The bullet image is turned by the raw aim angle. For leftward shots the speed is flipped,
	// but the image is not.
	m.postRotate((float)Math.toDegrees(angle));
	int width = BMalienbullet.getWidth();
	int height = BMalienbullet.getHeight();
	Bitmap newBit = Bitmap.createBitmap(BMalienbullet, 0, 0, width, height, m, true);
	draw.setBitmap(newBit);
	alienBullets.add(draw);

	// Played at a fifth of full volume, only when sound effects are on.
	if(Easy.soundEffects) sPool.play(alienshoot, 0.2f, 0.2f, 0, 0, 1f);
}

// Marks which of the replay, next and menu buttons a pointer is on
public boolean onMenuButtons(MotionEvent event)
{
	// Every pointer is tested against the three button rectangles at their current coordinates,
	// and the flag for the button hit is set. The search stops after the first pointer that hits a
	// button. A press on the next button ends the search even when nextStage is false, but it only
	// sets onNext when nextStage is true. The method returns true whatever it finds.
	double XstartReplay = replayButton.getCoordinates().getX();
	double YstartReplay = replayButton.getCoordinates().getY();
	double XendReplay = XstartReplay + replayButton.getBitmap().getWidth();
	double YendReplay = YstartReplay + replayButton.getBitmap().getHeight();

	double XstartNext = nextButton.getCoordinates().getX();
	double YstartNext = nextButton.getCoordinates().getY();
	double XendNext = XstartNext + nextButton.getBitmap().getWidth();
	double YendNext = YstartNext + nextButton.getBitmap().getHeight();

	double XstartMenu = menuButton.getCoordinates().getX();
	double YstartMenu = menuButton.getCoordinates().getY();
	double XendMenu = XstartMenu + menuButton.getBitmap().getWidth();
	double YendMenu = YstartMenu + menuButton.getBitmap().getHeight();

	boolean found = false;
	for(int x = 0; x < event.getPointerCount(); x++)
	{
		if(!found)
		{
			int X = (int)event.getX(x);
			int Y = (int)event.getY(x);

			if(X >= XstartReplay
				&& X <= XendReplay
				&& Y >= YstartReplay
				&& Y <= YendReplay)
			{
				onReplay = true;
				found = true;
			}

			if(X >= XstartNext	&& 	X <= XendNext	&&	Y >= YstartNext	&&	Y <= YendNext)
			{
				if(nextStage)onNext = true;
				found = true;
			}

			// The found guard gives the replay and next buttons priority over the menu button for
			// the same pointer.
			if(!found
					&& X >= XstartMenu
					&& X <= XendMenu
					&& Y >= YstartMenu
					&& Y <= YendMenu)
			{
				onMenu = true;
				found = true;
			}
		}
	}
	return true;
}

    /**
     * Tests only the lifted pointer against finger0's box, widened by 10 px on every side. If the
     * pointer is inside, the touched flags are cleared and false is returned, which the caller
     * treats as a pause. If it is outside, true is returned and the flags are left alone.
     */
    private boolean onCircleUp(MotionEvent event, int index){

        //Check whether the lifted finger was inside the circle
        double Xstart0 = finger0.getCoordinates().getX() - 10;
        double Ystart0 = finger0.getCoordinates().getY() - 10;
        double Xend0 = Xstart0 + finger0.getBitmap().getWidth() + 20;
        double Yend0 = Ystart0 + finger0.getBitmap().getHeight() + 20;
        boolean touch0 = false;
        int x = (int)event.getX(index);
        int y = (int)event.getY(index);
        if((x >= Xstart0) && (x <= Xend0) && (y >= Ystart0) && (y <= Yend0)){
            touch0 = true;
        }
        if(touch0){
            touched0 = false;
            touched = false;
        }else{
            return true;
        }
        return false;

    }


    /**
     * Tests every pointer against the same widened box as onCircleUp. If any pointer is inside,
     * touched and touched0 become true, otherwise both become false, and that value is returned.
     * Callers depend on this side effect: a move is ignored while touched is false.
     */
    public boolean onCircle(MotionEvent event){

//Check finger movement in circle
        double Xstart0 = finger0.getCoordinates().getX() - 10;
        double Ystart0 = finger0.getCoordinates().getY() - 10;
        double Xend0 = Xstart0 + finger0.getBitmap().getWidth() + 20;
        double Yend0 = Ystart0 + finger0.getBitmap().getHeight() + 20;

        boolean touch0 = false;
        for(int i=0; i<event.getPointerCount(); i++) {
            int x = (int)event.getX(i);
            int y = (int)event.getY(i);
            if((x >= Xstart0) && (x <= Xend0) && (y >= Ystart0) && (y <= Yend0)){
                touch0 = true;
            }
        }
        if(touch0){
            touched = true;
            touched0 = true;
            return touched;
        }else{
            touched = false;
            touched0 = false;
            return touched;
        }

    }

    /**
     * Spawns at most one enemy per call, on every frequency-th call while playing, just past the
     * right edge at a random height. A roll of 0–999 picks the kind: 0–331 object1, 332–665
     * object2, 666–994 object3, 995–996 droid, 997–998 monkey ship, 999 santa.
     */
    public void newAsteroid() {
        if (!(pause) && !(newGame)) { //Do not create any objects until game has been started.
            loops++;
            if (loops >= frequency) {   //a new object will be spawned when loops hits value of frequency.

                Random thous = new Random();
                // nextInt() % 1000 lies between −999 and 999, so taking the absolute value gives 0
                // to 999. That makes a special ship appear on about 5 of every 1000 spawns.
                int thous10 = Math.abs(thous.nextInt() % 1000); // 0 - 999

                final Graphic aster;

                if (thous10 <= 994) { //Generates a random number and spawns object.
                    if (thous10 < 332) { // 0 - 331
                        aster = new Graphic(BMobject1, "object1");
                        //Only allow alien to stop on later levels
                        if (Easy.selectedStage >= 13) {
                            // The stop point is at least half the width, so it is always above 2.
                            // updatePhysics uses that to tell a stopping alien from one that
                            // shoots while moving.
                            double xBound = 0.5 * getWidth();
                            Random rxBound = new Random();
                            int rexBound = Math.abs(rxBound.nextInt());
                            // At 800 px wide the stop point falls between 400 and 719.
                            xBound = xBound + ((Math.abs(rexBound) % (getWidth() * 0.4)));  //Enemies will stop between 50 and 90% of width.
                            aster.setXStop(xBound);
                            aster.setFrequency(alienShootFreq);
                        } else {
                            aster.setXStop(0);
                        }
                    } else if (thous10 < 666) { // 332 - 665
                        aster = new Graphic(BMobject2, "object2");
                        //Only allow alien to shoot on later levels
                        if (Easy.selectedStage >= 11) {
                            aster.setXStop(2); //2 marks an alien that shoots but keeps moving; 0 marks an object that does not shoot
                            aster.setFrequency(alienShootFreq);
                        } else {
                            aster.setXStop(0);
                        }
                    } else { // 666 - 994
                        aster = new Graphic(BMobject3, "object3");
                        //Only allow alien to shoot on later levels
                        if (Easy.selectedStage >= 9) {
                            aster.setXStop(2);
                            aster.setFrequency(alienShootFreq);
                        } else {
                            aster.setXStop(0);
                        }
                    }
                    // These stage rules run after the rules for each kind and override them for
                    // all three kinds. On stage 3 every object stops and shoots. On stages 6–8
                    // every object shoots while it keeps moving.
                    if (Easy.selectedStage == 3) {
                        double xBound = 0.5 * getWidth();
                        Random rxBound = new Random();
                        int rexBound = Math.abs(rxBound.nextInt());
                        xBound = xBound + ((Math.abs(rexBound) % (getWidth() * 0.4)));  //Enemies will stop between 50 and 90% of width.
                        aster.setXStop(xBound);
                        aster.setFrequency(alienShootFreq);

                    } else if (Easy.selectedStage == 6 || Easy.selectedStage == 7 || Easy.selectedStage == 8) {
                        aster.setXStop(2); //2 marks an alien that shoots but keeps moving; 0 marks an object that does not shoot
                        aster.setFrequency(alienShootFreq);
                    }

                    // Starts with its x at the view width, so it enters from the right edge.
                    aster.getCoordinates().setX(getWidth());  //Object spawns just off screen
                    Random randy = new Random();
                    // The height range uses object1's height for every kind. The top edge is
                    // picked from 0 up to the view height minus 75% of that height: 0–443 on a 480
                    // px view with 48 px objects.
                    int rando2 = getHeight() - (int) (BMobject1.getHeight() * 0.75);
                    int rando = Math.abs(randy.nextInt() % rando2);
                    aster.getCoordinates().setY(rando);                // Object will spawn at random height but that will not
                    //put it off screen
                    Random rand = new Random();
                    // With xspeedAdd at 3, the x speed is −3, −4 or −5 before xmult. Because it is
                    // never positive, an enemy never turns back.
                    int randomX = Math.abs(rand.nextInt() % 3);
                    randomX = -1 * (randomX + xspeedAdd);                  // object speed X always points left and does not switch direction
                    aster.getSpeed().setX(randomX * xmult);

                    // With yspeedDivide at 2, the top third gets 0 or 1 and the bottom third 0 or
                    // −1. The middle third gets −1, 0 or 1, because Java's % keeps the sign of
                    // nextInt.
                    if (rando < (getHeight() * 0.33)) {
                        int randomY = Math.abs(new Random().nextInt() % yspeedDivide);      // object speed Y will usually go down.
                        aster.getSpeed().setY(randomY * ymult);
                    } else if (rando > (getHeight() * 0.66)) {
                        int randomY = -1 * Math.abs(new Random().nextInt() % yspeedDivide);    // object speed Y will usually go up.
                        aster.getSpeed().setY(randomY * ymult);
                    } else {
                        int randomY = new Random().nextInt() % yspeedDivide;                // object speed Y will go up and down
                        aster.getSpeed().setY(randomY * ymult);
                    }

                } else if (thous10 <= 996) {
                    // The special ships never shoot, set no vertical speed here and fly left
                    // faster than most objects: −10 × xmult, or −7 for santa.
                    aster = new Graphic(BMdroidguy, "droidguy");
                    aster.setXStop(0);
                    aster.getCoordinates().setX(getWidth());  //object spawns just off screen
                    Random randy = new Random();
                    int rando2 = getHeight() - (int) (BMobject1.getHeight() * 0.75);
                    int rando = Math.abs(randy.nextInt() % rando2);
                    aster.getCoordinates().setY(rando);                // object will spawn at random height but that will not
                    //put it off screen

                    aster.getSpeed().setX(-10 * xmult);

                } else if (thous10 < 999) {
                    aster = new Graphic(BMmonkeyship, "monkeyShip");                    // a monkey ship.
                    aster.setXStop(0);
                    aster.getCoordinates().setX(getWidth());  //object spawns just off screen
                    Random randy = new Random();
                    int rando2 = getHeight() - (int) (BMobject1.getHeight() * 0.75);
                    int rando = Math.abs(randy.nextInt() % rando2);
                    aster.getCoordinates().setY(rando);                // object will spawn at random height but that will not
                    //put it off screen

                    aster.getSpeed().setX(-10 * xmult);

                } else {
                    aster = new Graphic(BMsanta, "santa");                    // a santa.
                    aster.setXStop(0);
                    aster.getCoordinates().setX(getWidth());  //object spawns just off screen
                    Random randy = new Random();
                    int rando2 = getHeight() - (int) (BMobject1.getHeight() * 0.75);
                    int rando = Math.abs(randy.nextInt() % rando2);
                    aster.getCoordinates().setY(rando);                // object will spawn at random height but that will not
                    //put it off screen

                    aster.getSpeed().setX(-7 * xmult);

                }

                // The counter is reset only after a spawn. If frequency is lowered mid-count, the
                // next comparison already uses the new value.
                asteroids.add(aster); // Object is added to list of objects
                loops = 0;
            }
        }
    }

    /**
     * Moves every live object by its speed, lets aliens fire, and stops or bounces aliens that
     * have stop points. Objects that leave the screen go into staging lists and are removed after
     * all loops end. An object may be staged twice, for example off the left and off the bottom;
     * removeAll drops every match, so that does no harm.
     */
    public void updatePhysics(){
        //mechanics

        if(!(pause) && !(newGame)){
            // All changes to asteroids in this loop are staged, except the game-ending escape
            // below.
            for(Graphic aster : asteroids) {
                Graphic.Coordinates coord = aster.getCoordinates();
                Graphic.Speed speed = aster.getSpeed();
                boolean lose = false;

                // An xStop above 0 marks a shooter: 2 for one that keeps moving, or a stop x. Its
                // frequency was set from alienShootFreq when it spawned.
                if(aster.getXStop() > 0) {  // if alien and not droid guy or other
                    Random fire = new Random();
                    // Fires when a roll of 0 to frequency − 1 equals 1, a chance of 1 in frequency
                    // per call; with 90 that is about 1.1%. No shots are fired once the results
                    // box is up.
                    double rndFire = Math.abs(fire.nextInt()) % aster.getFrequency();
                    if (rndFire == 1 && !(finalBox)) {  //aliens fire at random rates of 1 to alienShootFreq. (difficulty)
                        AlienFire(aster);
                    }
                }

                // On reaching its stop x, the alien halts and its xStop becomes 3. On later calls
                // the condition fails, because the alien stays far right of x = 3, so the speed
                // change below runs only once.
                if (aster.getXStop() > 2 && aster.getCoordinates().getX() <= aster.getXStop()) { //If alien and if X coordinate <= alien's x-stop floor then object will stop
                    aster.getSpeed().setX(0);
                    aster.setXStop(3);  //Alien objects will now remain on screen until destroyed by player

                    // Pushes the vertical speed away from zero by yspeedDivide × ymult. With a
                    // divisor of 2, before ymult, 1 becomes 3, 0 becomes 2 and −1 becomes −3. A
                    // stopped alien therefore always drifts up and down.
                    double randomizeY = aster.getSpeed().getY();
                    if (randomizeY >= 0) {
                        randomizeY = (randomizeY + (yspeedDivide * ymult));
                    } else {
                        randomizeY = (randomizeY + ((0 - yspeedDivide) * ymult));
                    }
                    aster.getSpeed().setY(randomizeY);
                }

                // Speeds are cut to whole pixels before moving, so −3.7 moves 3 pixels left and a
                // speed smaller than 1 in size doesn't move the object.
                coord.setX(coord.getX() + (int)speed.getX());
                coord.setY(coord.getY() + (int)speed.getY());

                // The object has fully left the screen on the left.
                if ((coord.getX() + aster.getBitmap().getWidth()) < 0) {  // If object moves off the left edge
                    if (asteroidCount) {        //if set to true, objects that escape are counted
                        asteroidsOff++;
                        // asteroids is changed inside its own loop here, so the loop must break at
                        // once; carrying on would throw ConcurrentModificationException. The
                        // escaped object goes into explosions, so onDraw plays the ship's death at
                        // the saved position.
                        if (asteroidsOff >= 3) {                //the third escaped object ends the game
                            touchedX = spaceship.getCoordinates().getTouchedX();
                            touchedY = spaceship.getCoordinates().getTouchedY();
                            explosions.add(aster);              // add to explosion list
                            asteroids.remove(aster);
                            if(Easy.soundEffects && !(finalBox)) {
                                sPool.play(shipplay, 0.7f, 0.7f, 0, 0, 1);
                            }
                            gameOver = true;  // GAME OVER MAN!
                            break;
                        }
                        offScreen.add(aster);
                    } else {
                        offScreen.add(aster);
                    }
                }

                if (!(lose)) {

                    // Only stopped aliens, with xStop above 2, bounce off the top and bottom
                    // edges. The edge resets the position and flips the vertical speed. Every
                    // other object is staged for removal once it is fully off the top or bottom.
                    if ((aster.getXStop() > 2) && (aster.getCoordinates().getY() < 0)) {  //If alien and if Y coordinate is < 0, object switches direction

                        aster.getCoordinates().setY(0);
                        double newY = aster.getSpeed().getY();
                        newY = newY * -1;
                        aster.getSpeed().setY(newY);

                    } else if (aster.getXStop() > 2 && ((aster.getCoordinates().getY() + aster.getBitmap().getHeight()) >= getHeight())) {  //If alien and if it reaches the bottom edge, object switches direction
                        double newY = aster.getBitmap().getHeight();
                        aster.getCoordinates().setY(getHeight() - newY);
                        newY = aster.getSpeed().getY();
                        newY = newY * -1;
                        aster.getSpeed().setY(newY);

                    } else if (((coord.getY() + aster.getBitmap().getHeight()) < 0) || (coord.getY() > getHeight())) {  //If object moves off screen the object is deleted
                        offScreen.add(aster);
                    }
                }

            }
            // Player bullets are dropped past the right edge or off the top or bottom. The left
            // edge is not checked.
            for (Graphic graphs : projectiles) {

                Graphic.Coordinates coord = graphs.getCoordinates();
                Graphic.Speed speed = graphs.getSpeed();
                coord.setX(coord.getX() + (int)speed.getX());
                coord.setY(coord.getY() + (int)speed.getY());

                if ((coord.getX() > getWidth())) {      // If projectile travels off screen it gets deleted.
                    offScreenProjectiles.add(graphs);
                }
                if (((coord.getY() + graphs.getBitmap().getHeight()) < 0) || (coord.getY() > getHeight())) {
                    offScreenProjectiles.add(graphs);
                }
            }
            for(Graphic graphs : alienBullets){
                Graphic.Coordinates coord = graphs.getCoordinates();
                Graphic.Speed speed = graphs.getSpeed();
                coord.setX(coord.getX() + (int)speed.getX());
                coord.setY(coord.getY() + (int)speed.getY());

                // Alien bullets are dropped past either side, or off the top or bottom.
                if ((coord.getX() > getWidth()) || ((coord.getX() + graphs.getBitmap().getWidth()) < 0)){
                    offScreenAliens.add(graphs);
                }
                if(((coord.getY() + graphs.getBitmap().getHeight()) < 0) || (coord.getY() > getHeight())){
                    offScreenAliens.add(graphs);
                }
            }
            for(Graphic grps : rubble){
                Graphic.Coordinates coord = grps.getCoordinates();
                Graphic.Speed speed = grps.getSpeed();
                coord.setX(coord.getX() + (int)speed.getX());
                coord.setY(coord.getY() + (int)speed.getY());

                if((coord.getX() + grps.getBitmap().getWidth()) < 0){
                    offScreenRubble.add(grps);
                }
                if(((coord.getY() + grps.getBitmap().getHeight()) < 0) || (coord.getY() > getHeight())){
                    offScreenRubble.add(grps);
                }
            }
            for(Graphic grs : bonusGraphics){
                Graphic.Coordinates coord = grs.getCoordinates();
                Graphic.Speed speed = grs.getSpeed();
                int expl = grs.getExplosionStep();
                expl++;
                grs.setExplosionStep(expl);
                coord.setX(coord.getX() + (int)speed.getX());
                coord.setY(coord.getY() + (int)speed.getY());

                // A label lives for 30 calls and is staged on the 31st, while it keeps drifting by
                // its speed.
                if(expl > 30){
                    bonusDone.add(grs);
                }
            }
            // Removal waits until every loop is done, because none of these lists may be changed
            // while it is being iterated.
            if (!offScreen.isEmpty()) {     //delete game objects that left the screen.
                asteroids.removeAll(offScreen);
                offScreen.clear();
            }
            if(!offScreenProjectiles.isEmpty()){
                projectiles.removeAll(offScreenProjectiles);
                offScreenProjectiles.clear();
            }
            if(!offScreenAliens.isEmpty()){
                alienBullets.removeAll(offScreenAliens);
                offScreenAliens.clear();
            }
            if(!offScreenRubble.isEmpty()){
                rubble.removeAll(offScreenRubble);
                offScreenRubble.clear();
            }
            if(!bonusDone.isEmpty()){
                bonusGraphics.removeAll(bonusDone);
                bonusDone.clear();
            }
        }

    }

	/**
	 * Handles the collisions of one tick: shots against enemies, enemies against the ship or
	 * shield, alien bullets against the ship or shield, and the ship against drops. Most results
	 * are collected in local lists and applied at the end. The shield deflection and Armageddon
	 * change lists at once and then leave their loop.
	 */
	public void checkGameOver()
	{
		if(!pause && !newGame)
		{
			// These four lists hold hits until all loops are done: crash victims, fatal bullets,
			// enemies destroyed by shots or the shield, and spent player bullets.
			ArrayList <Graphic> toExplosion = new ArrayList <Graphic>();
			ArrayList <Graphic> alienBExplosion = new ArrayList <Graphic>();
			ArrayList <Graphic> toProjExplosion = new ArrayList <Graphic>();
			ArrayList <Graphic> bulletGone = new ArrayList <Graphic>();
			
			//Test collisions between projectiles and asteroids.
			for(Graphic grapics : asteroids)
			{
				boolean exploded = false;
				boolean hit = false;
				Graphic newRubble = null;
				for(Graphic graps : projectiles)
				{	
					// hit limits each enemy to one destroying shot per call. Any other bullet
					// touching the same enemy survives and keeps flying.
					if(hit == false && checkCollision(graps, grapics))
					{
						hit = true;
						//Picks the rubble left by the asteroid type; ordinary asteroids may
						//randomly drop a powerup instead of plain rubble.
						if(grapics.getType() == "santa")
							newRubble = new Graphic(BMpresents,"presents");
						else if(grapics.getType() == "monkeyShip")
							newRubble = new Graphic(BMmrubble,"monkey");
						else if(grapics.getType() == "droidguy")
							newRubble = new Graphic(BMdrubble,"droid");
						else if(grapics.getType() == "object3"){
							// With powerupFrequency at 20 the roll is 0–19: 15 gives tri-shot,
							// 16–17 stack-shot, 18 the bomb and 19 the shield, so 5 in 20 drops
							// are powerups. At 30 the same five values give 1 in 6, and at 25 it
							// is 1 in 5.
							Random powerUps = new Random();
							int powerNumb = Math.abs(powerUps.nextInt() % powerupFrequency);
							if(powerNumb == 19)
								newRubble = new Graphic(BMinvShield,"invShield");
							else if(powerNumb == 18)
								newRubble = new Graphic(BMexpShot,"expShot");
							else if(powerNumb == 16 || powerNumb == 17)
								newRubble = new Graphic(BMstackShot,"stackShot");
							else if(powerNumb == 15)
								newRubble = new Graphic(BMtriShot,"triShot");
							else
								newRubble = new Graphic(BMrubble3,"rubble3");
							
						}
						else if(grapics.getType() == "object2"){
							Random powerUps = new Random();
							int powerNumb = Math.abs(powerUps.nextInt() % powerupFrequency);
							if(powerNumb == 19)
								newRubble = new Graphic(BMinvShield,"invShield");
							else if(powerNumb == 18)
								newRubble = new Graphic(BMexpShot,"expShot");
							else if(powerNumb == 16 || powerNumb == 17)
								newRubble = new Graphic(BMstackShot,"stackShot");
							else if(powerNumb == 15)
								newRubble = new Graphic(BMtriShot,"triShot");
							else
								newRubble = new Graphic(BMrubble2,"rubble2");}
						else{
							Random powerUps = new Random();
							int powerNumb = Math.abs(powerUps.nextInt() % powerupFrequency);
							if(powerNumb == 19)
								newRubble = new Graphic(BMinvShield,"invShield");
							else if(powerNumb == 18)
								newRubble = new Graphic(BMexpShot,"expShot");
							else if(powerNumb == 16 || powerNumb == 17)
								newRubble = new Graphic(BMstackShot,"stackShot");
							else if(powerNumb == 15)
								newRubble = new Graphic(BMtriShot,"triShot");
							else
								newRubble = new Graphic(BMrubble1,"rubble1");
						}
						// The drop starts at the enemy's touched position and drifts left at 4 ×
						// xmult.
						newRubble.getSpeed().setX(-4 * this.xmult);
						newRubble.getCoordinates().setTouchedX(grapics.getCoordinates().getTouchedX());
						newRubble.getCoordinates().setTouchedY(grapics.getCoordinates().getTouchedY());
						
						rubble.add(newRubble);
						toProjExplosion.add(grapics);
						bulletGone.add(graps);
						if(Easy.soundEffects == true)
							sPool.play(astplay,0.8f,0.8f,0,0,1);
						
						exploded = true;
					}
				}
				if(gameOver == false && exploded == false && invShield == false){
					if(this.checkSpaceshipCollision(this.spaceship, grapics))
					{	
						touchedX = spaceship.getCoordinates().getTouchedX();
						touchedY = spaceship.getCoordinates().getTouchedY();
						// Only an enemy that was not shot this call can hit the ship, and only
						// while there is no shield. The enemy goes into explosions, which starts
						// the death animation in onDraw.
						toExplosion.add(grapics);
						if(Easy.soundEffects == true && finalBox == false)
							sPool.play(shipplay, 1, 1, 0, 0, 1);
						gameOver = true;
					}
				}
				
				//If invincibility shield is up, then collisions are basically ignored save for shield 
				//collisions with objects.
				if(gameOver == false && exploded == false && invShield == true)
				{
					// While the shield is up, an enemy touching it is destroyed as if shot and
					// leaves the same kind of drop, but no bullet is used up.
					if(this.checkSpaceshipCollision(this.shield, grapics))
					{	
						if(Easy.soundEffects == true)
							sPool.play(astplay,0.8f,0.8f,0,0,1);
						
						Graphic Rubble = null;
						if(grapics.getType() == "santa")
							Rubble = new Graphic(BMpresents,"presents");
						else if(grapics.getType() == "monkeyShip")
							Rubble = new Graphic(BMmrubble,"monkey");
						else if(grapics.getType() == "droidguy")
							Rubble = new Graphic(BMdrubble,"droid");
						else if(grapics.getType() == "object3"){
							Random powerUps = new Random();
							int powerNumb = Math.abs(powerUps.nextInt() % powerupFrequency);
							if(powerNumb == 19)
								Rubble = new Graphic(BMinvShield,"invShield");
							else if(powerNumb == 18)
								Rubble = new Graphic(BMexpShot,"expShot");
							else if(powerNumb == 16 || powerNumb == 17)
								Rubble = new Graphic(BMstackShot,"stackShot");
							else if(powerNumb == 15)
								Rubble = new Graphic(BMtriShot,"triShot");
							else
								Rubble = new Graphic(BMrubble3,"rubble3");
							
						}
						else if(grapics.getType() == "object2"){
							Random powerUps = new Random();
							int powerNumb = Math.abs(powerUps.nextInt() % powerupFrequency);
							if(powerNumb == 19)
								Rubble = new Graphic(BMinvShield,"invShield");
							else if(powerNumb == 18)
								Rubble = new Graphic(BMexpShot,"expShot");
							else if(powerNumb == 16 || powerNumb == 17)
								Rubble = new Graphic(BMstackShot,"stackShot");
							else if(powerNumb == 15)
								Rubble = new Graphic(BMtriShot,"triShot");
							else
								Rubble = new Graphic(BMrubble2,"rubble2");}
						else{
							Random powerUps = new Random();
							int powerNumb = Math.abs(powerUps.nextInt() % powerupFrequency);
							if(powerNumb == 19)
								Rubble = new Graphic(BMinvShield,"invShield");
							else if(powerNumb == 18)
								Rubble = new Graphic(BMexpShot,"expShot");
							else if(powerNumb == 16 || powerNumb == 17)
								Rubble = new Graphic(BMstackShot,"stackShot");
							else if(powerNumb == 15)
								Rubble = new Graphic(BMtriShot,"triShot");
							else
								Rubble = new Graphic(BMrubble1,"rubble1");
						}
						Rubble.getSpeed().setX(-4 * this.xmult);
						Rubble.getCoordinates().setTouchedX(grapics.getCoordinates().getTouchedX());
						Rubble.getCoordinates().setTouchedY(grapics.getCoordinates().getTouchedY());
						rubble.add(Rubble);
						
						toProjExplosion.add(grapics);
						if(Easy.soundEffects == true)
							sPool.play(astplay,0.8f,0.8f,0,0,1);
					}
				}
			}//END FOR LOOP OF TESTING PROJECTILE/ASTERIOD COLLISIONS
			
			for(Graphic alienBs : alienBullets)
			{
				if(gameOver == false && invShield == false)
				{
					// Without a shield, a bullet touching the ship ends the game. gameOver then
					// stops any later ship checks in this call.
					if(this.checkCollision(alienBs, this.spaceship))
					{
						touchedX = spaceship.getCoordinates().getTouchedX();
						touchedY = spaceship.getCoordinates().getTouchedY();
						alienBExplosion.add(alienBs);
						if(Easy.soundEffects == true && finalBox == false)
							sPool.play(shipplay,1,1,0,0,1);
						gameOver = true;
					}
				}
				else
				{
					//A bullet hitting the shield is sent back the way it came as a player projectile.
					if(gameOver == false && invShield == true && this.checkCollision(alienBs, this.shield))
					{
						double xspee = alienBs.getSpeed().getX();
						double yspee = alienBs.getSpeed().getY();
						double xcoord = alienBs.getCoordinates().getX();
						double ycoord = alienBs.getCoordinates().getY();
						Bitmap oldBM = alienBs.getBitmap();
						Graphic deflection = new Graphic (oldBM,"bullet");
						deflection.getCoordinates().setX(xcoord);
						deflection.getCoordinates().setY(ycoord);
						// The new projectile keeps the same bitmap and position with both speed
						// parts negated, so it flies back along its path as a player shot.
						deflection.getSpeed().setX(-xspee);
						deflection.getSpeed().setY(-yspee);
						
						if(Easy.soundEffects == true && finalBox == false)
							sPool.play(shieldhit, 0.5f, 0.5f, 0, 0, 1);
						projectiles.add(deflection);
						// alienBullets is changed inside its own loop, hence the break that
						// follows. At most one bullet is deflected per call; the rest are checked
						// next tick.
						alienBullets.remove(alienBs);
						break;
					}
				}
			}//END FOR LOOP OF TESTING ALIEN BULLET AND SPACESHIP COLLISIONS
			
			// Set only by a bomb pickup, to end the rubble loop early.
			boolean exit = false;
			for(Graphic grps : rubble)
			{//test spaceship collisions to rubble/bonuses
				Graphic newGraphic = null;
				if(gameOver == false && this.checkSpaceshipCollision(this.spaceship, grps))
				{
					boolean bomb = false;
					// Plain rubble pays 25 and has no other effect.
					if(grps.getType() == "rubble1" || grps.getType() == "rubble2" || grps.getType() == "rubble3"){
						this.money = this.money + 25;
						newGraphic = new Graphic(BMtwentyfive, "points");
					}
					else
					{
						if(grps.getType() == "monkey")
						{
							if(monkeyUnlocked == false)
							{
								// The cached flag makes Easy.unlockShip run only on the first
								// collection. The 500 points are paid every time.
								Easy.unlockShip("monkeyship");
								this.monkeyUnlocked = true;
							}
							this.money = this.money + 500;
							newGraphic = new Graphic(BMfivehundred, "points");
						}
						else if(grps.getType() == "droid")
						{
							if(droidUnlocked == false){
								Easy.unlockShip("droidguy");
								this.droidUnlocked = true;}
							this.money = this.money + 500;
							newGraphic = new Graphic(BMfivehundred, "points");
						}
						else if(grps.getType() == "presents")
						{
							if(santaUnlocked == false){
								Easy.unlockShip("santa");
								this.santaUnlocked = true;}
							this.money = this.money + 1000;
							newGraphic = new Graphic(BMthousand, "points");
						}
						else if(grps.getType() == "stackShot"){
							this.money = this.money + 25;
							this.stackShot = true;
							this.triShot = false;
							// Both shot powerups share shotCount and cancel each other. They last
							// 200 frames of onDraw.
							this.shotCount = 200;
							newGraphic = new Graphic(BMtwentyfive, "points");
						}
						else if(grps.getType() == "triShot")
						{	
							this.money = this.money + 25;
							this.triShot = true;
							this.stackShot = false;
							this.shotCount = 200;
							newGraphic = new Graphic(BMtwentyfive, "points");
						}
						else if(grps.getType() == "invShield")
						{
							this.money = this.money + 25;
							this.invShield = true;
							// The shield lasts 400 frames of play. A new shield Graphic is made on
							// each pickup and follows the ship when it is drawn.
							this.shieldCount = 400;
							shield = new Graphic(BMshipShield,"shipShield");
							newGraphic = new Graphic(BMtwentyfive, "points");
						}
						else if(grps.getType() == "expShot"){
							this.money = this.money + 25;
							// Armageddon adds to rubble, which this loop is iterating. exit makes
							// the loop break as soon as this pickup is finished.
							Armageddon();
							exit = true;
							bomb = true;
							newGraphic = new Graphic(BMtwentyfive, "points");
						}
						else
						{
							// Any other drop type, such as rubble of an unknown kind, pays nothing
							// but shows the 1000 label.
							newGraphic = new Graphic(BMthousand, "points");
						}
							
					}
					// The label starts at the ship and drifts up and left.
					newGraphic.getSpeed().setX(-3 * this.xmult);
					newGraphic.getSpeed().setY(-3 * this.ymult);
					newGraphic.getCoordinates().setTouchedX(spaceship.getCoordinates().getTouchedX());
					newGraphic.getCoordinates().setTouchedY(spaceship.getCoordinates().getTouchedY());
					bonusGraphics.add(newGraphic);
					// Staged in offScreenRubble, which is shared with updatePhysics; both empty it
					// after use.
					offScreenRubble.add(grps);
					
					if(Easy.soundEffects == true && bomb == true)
						sPool.play(bombplay,0.9f,0.9f,0,0,1);
					else if(Easy.soundEffects == true)
						sPool.play(rubplay,0.3f,0.3f,0,0,1);
					
					//Stops checking rubble once a bomb has gone off.
					if(exit)
						break;
				}
			}
			
			// Hits are applied only here, after every loop, so no list changes while it is being
			// iterated.
			if(!toProjExplosion.isEmpty())
			{
				projExplosions.addAll(toProjExplosion);
				asteroids.removeAll(toProjExplosion);
				// Only shot hits add to bulletGone, so its bullets are removed here. Shield kills
				// destroy enemies without using any bullet.
				projectiles.removeAll(bulletGone);
				bulletGone.clear();
			}
			
			if(!toExplosion.isEmpty())
			{
				explosions.addAll(toExplosion);
				asteroids.removeAll(toExplosion);
			}
			
			if(!alienBExplosion.isEmpty())
			{
				explosions.addAll(alienBExplosion);
				alienBullets.removeAll(alienBExplosion);
			}
			
			if(!offScreenRubble.isEmpty())
			{
				rubble.removeAll(offScreenRubble);
				offScreenRubble.clear();
			}
		}
	}
	
	//Destroys every asteroid on screen, leaving rubble or powerups in its place.
	private void Armageddon()
	{
		// Uses the same drop table as a shot but adds no money and uses no bullets. The enemies
		// are removed only after the loop, because asteroids is what it iterates.
		ArrayList <Graphic> toProjExplosion = new ArrayList<Graphic>();
		
		for(Graphic boom : asteroids)
		{	
			Graphic newRubble = null;
			if(boom.getType() == "santa")
				newRubble = new Graphic(BMpresents,"presents");
			else if(boom.getType() == "monkeyShip")
				newRubble = new Graphic(BMmrubble,"monkey");
			else if(boom.getType() == "droidguy")
				newRubble = new Graphic(BMdrubble,"droid");
			else if(boom.getType() == "object3"){
				Random powerUpts = new Random();
				int powerNumbs = Math.abs(powerUpts.nextInt() % powerupFrequency);
				if(powerNumbs == 19)
					newRubble = new Graphic(BMinvShield,"invShield");
				else if(powerNumbs == 18)
					newRubble = new Graphic(BMexpShot,"expShot");
				else if(powerNumbs == 16 || powerNumbs == 17)
					newRubble = new Graphic(BMstackShot,"stackShot");
				else if(powerNumbs == 15)
					newRubble = new Graphic(BMtriShot,"triShot");
				else
					newRubble = new Graphic(BMrubble3,"rubble3");
				
			}
			else if(boom.getType() == "object2"){
				Random powerUpts = new Random();
				int powerNumbs = Math.abs(powerUpts.nextInt() % powerupFrequency);
				if(powerNumbs == 19)
					newRubble = new Graphic(BMinvShield,"invShield");
				else if(powerNumbs == 18)
					newRubble = new Graphic(BMexpShot,"expShot");
				else if(powerNumbs == 16 || powerNumbs == 17)
					newRubble = new Graphic(BMstackShot,"stackShot");
				else if(powerNumbs == 15)
					newRubble = new Graphic(BMtriShot,"triShot");
				else
					newRubble = new Graphic(BMrubble2,"rubble2");
				
			}
			else{
				Random powerUpts = new Random();
				int powerNumbs = Math.abs(powerUpts.nextInt() % powerupFrequency);
				if(powerNumbs == 19)
					newRubble = new Graphic(BMinvShield,"invShield");
				else if(powerNumbs == 18)
					newRubble = new Graphic(BMexpShot,"expShot");
				else if(powerNumbs == 16 || powerNumbs == 17)
					newRubble = new Graphic(BMstackShot,"stackShot");
				else if(powerNumbs == 15)
					newRubble = new Graphic(BMtriShot,"triShot");
				else
					newRubble = new Graphic(BMrubble1,"rubble1");
				
			}
			
			newRubble.getSpeed().setX(-4 * this.xmult);
			newRubble.getCoordinates().setTouchedX(boom.getCoordinates().getTouchedX());
			newRubble.getCoordinates().setTouchedY(boom.getCoordinates().getTouchedY());
			rubble.add(newRubble);
			
			if(Easy.soundEffects == true)
				sPool.play(astplay,0.8f,0.8f,0,0,1);
				
			toProjExplosion.add(boom);
			}
			
				// Every destroyed enemy gets the short explosion animation in onDraw.
				if(!toProjExplosion.isEmpty())
				{
					projExplosions.addAll(toProjExplosion);
					asteroids.removeAll(toProjExplosion);
				}
	}
	
	/**
	 * Circle test of first against second, using the sum of their radii around their touched
	 * coordinates. It then tests points projected along first's rotation: five steps each way,
	 * each a tenth of first's space width, covering half the width on each side. For wide targets
	 * the test is repeated with second's centre shifted. The wide targets are the special ships,
	 * the ship, the shield and aliens that shoot while moving, with xStop 2.
	 */
	private boolean checkCollision(Graphic first, Graphic second)
	{
		boolean retValue = false;
		
		double firstRad = first.getRad();
		double secondRad = second.getRad();
		double firstX = first.getCoordinates().getTouchedX();
		double firstY = first.getCoordinates().getTouchedY();
		double secondMidX = second.getCoordinates().getTouchedX();
		double secondMidY = second.getCoordinates().getTouchedY();
		double startMid2 = secondMidX;

		
		//Below is a simple tester for circles. Points projected along the first object's
		//rotation are then tested as well, so rotated objects still hit.
		double moveX2 = 0;
		double distY = firstY - secondMidY;
		double distX = firstX - secondMidX;
		distY = Math.pow(distY, 2);
		double distance = Math.sqrt(Math.pow(distX, 2) + distY);
		double radTotal = firstRad + secondRad;
		
		if(distance <= radTotal)
			retValue = true;
		
		// One pass for ordinary targets, five for wide ones. Each pass tests ten points along
		// first's rotation.
		int loops = 1;
		if(second.getType() == "monkeyShip" || second.getType() == "santa" || second.getType() == "droidguy" 
				|| second.getType() == "spaceship" || second.getType() == "shipShield" || second.getXStop() == 2.0)
		{	//Gets the space width of the second object and allows it to shift
			//the x coordinate that is being tested with moveX2 in order to test
			//what would be the left and right sides of a flying object (rotated).
			double startWidth2 = second.getSpaceWidth();
			startMid2 = secondMidX;
			moveX2 = startWidth2/4.0;
			loops = 5;
		}
		
		
		for(int iz = 1; iz <= loops; iz++)
		{
			// A space width of 40 gives steps of 4 px, so points 4–20 px from first's position on
			// each side.
			double movingTan = first.getSpaceWidth() / 10.0;
			double moveX = 0.0;
			double moveY = 0.0;
			//Rotate angle receives radians.
			double angle = Math.toRadians(first.getRotate());
			//Calculates starting x movement to start. as getRotate changes 
			//the starting x movement will increase or decrease and negative values
			//may switch.
			moveX = Math.cos(angle) * movingTan;
			moveY = Math.sin(angle) * movingTan;
			double newX = firstX;
			double newY = firstY;
			
			for(int i = 1; i < 6; i++)
			{
				newX = newX + moveX;
				newY = newY + moveY;
				
				distY = newY - secondMidY;
				distX = newX - secondMidX;
				distY = Math.pow(distY, 2);
				distance = Math.sqrt(Math.pow(distX, 2) + distY);
				
				if(distance <= radTotal)
					retValue = true;
			}
			
			//Tests the projected points on the other side of the first object's location.
			newX = firstX;
			newY = firstY;
			
			for(int i = 1; i < 6; i++)
			{
				newX = newX - moveX;
				newY = newY - moveY;
				
				distY = newY - secondMidY;
				distX = newX - secondMidX;
				distY = Math.pow(distY, 2);
				distance = Math.sqrt(Math.pow(distX, 2) + distY);
				
				if(distance <= radTotal)
					retValue = true;
			}
			
			// Over the five passes the centre is shifted by 0, +¼, +½, −¼ and −½ of the target's
			// space width. Passes 2 and 4 add to the previous shift; passes 1 and 3 start again
			// from startMid2.
			if(second.getType() == "monkeyShip" || second.getType() == "santa" || second.getType() == "droidguy" 
					|| second.getType() == "spaceship" || second.getType() == "shipShield" || second.getXStop() == 2.0)
			{
				if(iz == 1)
					secondMidX = startMid2 + moveX2;
				else if(iz == 2)
					secondMidX = secondMidX + moveX2;
				else if(iz == 3)
					secondMidX = startMid2 - moveX2;
				else if(iz == 4)
					secondMidX = secondMidX - moveX2;
			}
		}
		
		return retValue;
	}
	
	/**
	 * Works like checkCollision, but tests only one projected point on each side of space, at a
	 * fifth of its space width along its rotation. Wide objects are tried at their centre and then
	 * shifted by plus and minus a third of their space width. space is either the ship or the
	 * shield.
	 */
	private boolean checkSpaceshipCollision(Graphic space, Graphic object)
	{
		boolean retValue = false;
		
		double spaceRad = space.getRad();
		double objectRad = object.getRad();
		double spaceX = space.getCoordinates().getTouchedX();
		double spaceY = space.getCoordinates().getTouchedY();
		double objectMidX = object.getCoordinates().getTouchedX();
		double objectMidY = object.getCoordinates().getTouchedY();
		double objectMidChange = 0.0;
		double moveX2 = 0.0;
	
		//Below is a simple tester for circles. Points projected along the ship's
		//rotation are then tested as well, so rotated objects still hit.

		int loops = 1;
		// Wide objects here are the special ships and aliens that shoot while moving. Stopped
		// aliens, with xStop above 2, get a single pass.
		if(object.getType() == "monkeyShip" || object.getType() == "santa" || object.getType() == "droidguy" 
				|| object.getXStop() == 2.0)
		{	//Gets the space width of the second object and allows it to shift
			//the x coordinate that is being tested with moveX2 in order to test
			//what would be the left and right sides of a flying object (rotated)
			double startWidth2 = object.getSpaceWidth();
			objectMidChange = objectMidX;
			moveX2 = startWidth2/3.0;
			loops = 3;
		}
		
		
		for(int i = 1; i <= loops; i++)
		{
			double distY = spaceY - objectMidY;
			double distX = spaceX - objectMidX;
			distY = Math.pow(distY, 2);
			double distance = Math.sqrt(Math.pow(distX, 2) + distY);
			double radTotal = spaceRad + objectRad;
			
			if(distance <= radTotal)
				retValue = true;
		
			// A ship with space width 50 tests points 10 px ahead of and behind its position along
			// its rotation.
			double movingTan = space.getSpaceWidth()/5.0;
			double moveX = 0.0;
			double moveY = 0.0;
			//Rotate angle receives radians.
			double angle = Math.toRadians(space.getRotate());
			//Calculates starting x movement to start. as getRotate changes 
			//the starting x movement will increase or decrease and negative values
			//may switch.
			moveX = Math.cos(angle) * movingTan;
			moveY = Math.sin(angle) * movingTan;
			double newX = spaceX + moveX;
			double newY = spaceY + moveY;
		
			distY = newY - objectMidY;
			distX = newX - objectMidX;
			distY = Math.pow(distY, 2);
			distance = Math.sqrt(Math.pow(distX, 2) + distY);
		
			if(distance <= radTotal)
				retValue = true;
		
			newX = spaceX - moveX;
			newY = spaceY - moveY;
			distY = newY - objectMidY;
			distX = newX - objectMidX;
			distY = Math.pow(distY, 2);
			distance = Math.sqrt(Math.pow(distX, 2) + distY);
		
			if(distance <= radTotal)
				retValue = true;
		
			// Pass 1 tests the true centre, pass 2 the plus shift and pass 3 the minus shift. Both
			// shifts start from objectMidChange, so they don't add up.
			if(object.getType() == "monkeyShip" || object.getType() == "santa" 
									|| object.getType() == "droidguy" || object.getXStop() == 2.0)
			{
				if(i == 1)
					objectMidX = objectMidChange + moveX2;
				else if(i == 2)
					objectMidX = objectMidChange - moveX2;
			}
		}
		
		return retValue;
	}

	/**
	 * Builds the stage's background, its three enemy bitmaps and its three rubble bitmaps, all
	 * scaled from the current view height, and reloads the stage tuning through stageRestart. Each
	 * image is cropped to a width and height measured from a reference image: the meteor, the
	 * first alien image, or the plain rubble. Every image decoded with those sizes must therefore
	 * be at least that large.
	 */
	public void fillNewBitmaps() {
		
		//create the new objects
		Matrix matrixbg = new Matrix();
		Matrix matrixobj = new Matrix();
		Matrix matrixrub = new Matrix();
		
		Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.warpbg);
	        
		//determinar el tamaño de la BitMap ORIGINAL
		int height = bm.getHeight();
		double newHeight = getHeight();
		float scale = (float)newHeight / height;
		
		//objects
		bm = BitmapFactory.decodeResource(getResources(), R.drawable.meteor);
		// The meteor sets the crop size and scale for enemies at a tenth of the view height; a 96
		// px meteor on a 480 px view gets a scale of 0.5.
		int objWidth = bm.getWidth();
		int objHeight = bm.getHeight();
		newHeight = getHeight()/10;
		scale = (float)newHeight / objHeight;
		matrixobj.postScale(scale, scale);
		
		bm = BitmapFactory.decodeResource(getResources(), R.drawable.arubble);
		
		//rubble tamaño, used for every rubble bitmap
        int rubWidth = bm.getWidth();
        int rubHeight = bm.getHeight();
        // Rubble is a thirteenth of the view height, 36 px on a 480 px view.
        newHeight = getHeight()/13;
        scale = (float)newHeight / rubHeight;
        matrixrub.postScale(scale, scale);

        stageRestart();
        
        int width;
        // Stages 1–5 use warpbg, 6–10 bg2 and 11–15 bg3. The enemies are meteors on stages 1, 2, 4
        // and 5, alien1 on 3 and alien2 on 6–8. Stages 9–10 mix two meteors with alien2, and 11–15
        // mix meteors or alien1 with alien2 and alien3. Any other stage value leaves every stage
        // bitmap unchanged.
        switch (Easy.selectedStage) {
			case 1:
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.warpbg);

		        width = bm.getWidth();
		        height = bm.getHeight();		        
		        newHeight = getHeight();
		        scale = (float)newHeight / height;
		        matrixbg.postScale(scale, scale);
		           
		        // The background is scaled to the full view height with its aspect ratio kept, so
		        // its width may differ from the view's; onDraw tiles it.
		        bgGraphic = Bitmap.createBitmap(bm, 0, 0, width, height, matrixbg, true);

		        //asteroids
		        BMobject1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.meteor), 0, 0, objWidth, objHeight, matrixobj, true);
		        BMobject2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.meteor2), 0, 0, objWidth, objHeight, matrixobj, true);
		        BMobject3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.trash), 0, 0, objWidth, objHeight, matrixobj, true);
		        
		        //assign rubble
		        BMrubble1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.arubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.arubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.trubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        
		        asteroidCount = false;
		        
			break;
			
			case 2:
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.warpbg);

		        width = bm.getWidth();
		        height = bm.getHeight();		        
		        newHeight = getHeight();
		        scale = (float)newHeight / height;
		        matrixbg.postScale(scale, scale);

		        bgGraphic = Bitmap.createBitmap(bm, 0, 0, width, height, matrixbg, true);

		        //asteroids
		        BMobject1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.meteor), 0, 0, objWidth, objHeight, matrixobj, true);
		        BMobject2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.meteor2), 0, 0, objWidth, objHeight, matrixobj, true);
		        BMobject3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.trash), 0, 0, objWidth, objHeight, matrixobj, true);
			   
		       //assign rubble
		       BMrubble1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.arubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		       BMrubble2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.arubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		       BMrubble3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.trubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		       
		       asteroidCount = true;

			break;
			
			case 3:
				
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.warpbg);

				width = bm.getWidth();
				height = bm.getHeight();		        
				newHeight = getHeight();
				scale = (float)newHeight / height;
				matrixbg.postScale(scale, scale);

				bgGraphic = Bitmap.createBitmap(bm, 0, 0, width, height, matrixbg, true);

				// Aliens are made larger than meteors, at the view height / 8.5 (about 56 px on a
				// 480 px view), and are cropped to their own image size.
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.alien1); //alien

			    objWidth = bm.getWidth(); 
			    objHeight = bm.getHeight();	
				
			    newHeight = getHeight()/8.5;
			    scale = (float)newHeight / objHeight;
			    matrixobj = new Matrix();
			    matrixobj.postScale(scale, scale);

			    BMobject1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien1), 0, 0, objWidth, objHeight, matrixobj, true);
			    BMobject2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien1), 0, 0, objWidth, objHeight, matrixobj, true);
			    BMobject3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien1), 0, 0, objWidth, objHeight, matrixobj, true);
		        
		        //assign rubble
		        BMrubble1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        
		        asteroidCount = false;			
		        
			break;
			
			case 4:
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.warpbg);

				width = bm.getWidth();
				height = bm.getHeight();		        
				newHeight = getHeight();
				scale = (float)newHeight / height;
				matrixbg.postScale(scale, scale);

				bgGraphic = Bitmap.createBitmap(bm, 0, 0, width, height, matrixbg, true);

				//asteroids
				BMobject1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.meteor), 0, 0, objWidth, objHeight, matrixobj, true);
				BMobject2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.meteor2), 0, 0, objWidth, objHeight, matrixobj, true);
				BMobject3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.trash), 0, 0, objWidth, objHeight, matrixobj, true);
			   
		       //assign rubble
		       BMrubble1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.arubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		       BMrubble2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.arubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		       BMrubble3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.trubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		       
		       asteroidCount = false;
        
			break;
			
			case 5:
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.warpbg);

				width = bm.getWidth();
				height = bm.getHeight();		        
				newHeight = getHeight();
				scale = (float)newHeight / height;
				matrixbg.postScale(scale, scale);

				bgGraphic = Bitmap.createBitmap(bm, 0, 0, width, height, matrixbg, true);

				//asteroids
				BMobject1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.meteor), 0, 0, objWidth, objHeight, matrixobj, true);
				BMobject2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.meteor2), 0, 0, objWidth, objHeight, matrixobj, true);
				BMobject3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.trash), 0, 0, objWidth, objHeight, matrixobj, true);
			   
		       //assign rubble
		       BMrubble1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.arubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		       BMrubble2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.arubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		       BMrubble3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.trubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		       
		       asteroidCount = false;
        
			break;
			
			case 6:
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.bg2);

		        width = bm.getWidth();
		        height = bm.getHeight();
		        
		        newHeight = getHeight();
		        
		        scale = (float)newHeight / height;
		        
		        matrixbg.postScale(scale, scale);
		           
		        bgGraphic = Bitmap.createBitmap(bm, 0, 0, width, height, matrixbg, true);
		        
		        //START ALIENS
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.alien2); //alien

			    objWidth = bm.getWidth(); 
			    objHeight = bm.getHeight();	
				
			    newHeight = getHeight()/8.5;
			    scale = (float)newHeight / objHeight;
			    Matrix matrix7 = new Matrix();
			    matrix7.postScale(scale, scale);

			    BMobject1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien2), 0, 0, objWidth, objHeight, matrix7, true);
			    BMobject2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien2), 0, 0, objWidth, objHeight, matrix7, true);
			    BMobject3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien2), 0, 0, objWidth, objHeight, matrix7, true);
		        
		        //assign rubble
		        BMrubble1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        
		        asteroidCount = false;
        
			break;
			
			case 7:
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.bg2);

		        width = bm.getWidth();
		        height = bm.getHeight();
		        
		        newHeight = getHeight();
		        
		        scale = (float)newHeight / height;
		        
		        matrixbg.postScale(scale, scale);
		           
		        bgGraphic = Bitmap.createBitmap(bm, 0, 0, width, height, matrixbg, true);
		        
		        //START ALIENS
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.alien2); //alien

			    objWidth = bm.getWidth(); 
			    objHeight = bm.getHeight();	
				
			    newHeight = getHeight()/8.5;
			    scale = (float)newHeight / objHeight;
			    Matrix matrix9 = new Matrix();
			    matrix9.postScale(scale, scale);

			    BMobject1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien2), 0, 0, objWidth, objHeight, matrix9, true);
			    BMobject2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien2), 0, 0, objWidth, objHeight, matrix9, true);
			    BMobject3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien2), 0, 0, objWidth, objHeight, matrix9, true);
		        
		        //assign rubble
		        BMrubble1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        
		        asteroidCount = true;
				 
			break;
			
			case 8:
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.bg2);

		        width = bm.getWidth();
		        height = bm.getHeight();
		        
		        newHeight = getHeight();
		        
		        scale = (float)newHeight / height;
		        
		        matrixbg.postScale(scale, scale);
		           
		        bgGraphic = Bitmap.createBitmap(bm, 0, 0, width, height, matrixbg, true);
		        
		        //START ALIENS
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.alien2); //alien

			    objWidth = bm.getWidth(); 
			    objHeight = bm.getHeight();	
				
			    newHeight = getHeight()/8.5;
			    scale = (float)newHeight / objHeight;
			    matrixobj = new Matrix();
			    matrixobj.postScale(scale, scale);

			    BMobject1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien2), 0, 0, objWidth, objHeight, matrixobj, true);
			    BMobject2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien2), 0, 0, objWidth, objHeight, matrixobj, true);
			    BMobject3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien2), 0, 0, objWidth, objHeight, matrixobj, true);
		        
		        //assign rubble
		        BMrubble1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        
		        asteroidCount = false;
        
			break;
			
			case 9:
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.bg2);

		        width = bm.getWidth();
		        height = bm.getHeight();
		        
		        newHeight = getHeight();
		        
		        scale = (float)newHeight / height;
		        
		        matrixbg.postScale(scale, scale);
		           
		        bgGraphic = Bitmap.createBitmap(bm, 0, 0, width, height, matrixbg, true);
		        
		        //ASTEROIDS
		        BMobject1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.meteor), 0, 0, objWidth, objHeight, matrixobj, true);
		        BMobject2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.meteor2), 0, 0, objWidth, objHeight, matrixobj, true);
		    
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.alien2); //alien

			    objWidth = bm.getWidth(); 
			    objHeight = bm.getHeight();	
				
			    newHeight = getHeight()/8.5;
			    scale = (float)newHeight / objHeight;
			    matrixobj = new Matrix();
			    matrixobj.postScale(scale, scale);

			    BMobject3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien2), 0, 0, objWidth, objHeight, matrixobj, true);
			    
		        //assign rubble
		        BMrubble1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.arubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.arubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        
		        asteroidCount = false;

			break;
			
			case 10:
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.bg2);

		        width = bm.getWidth();
		        height = bm.getHeight();
		        
		        newHeight = getHeight();
		        
		        scale = (float)newHeight / height;
		        
		        matrixbg.postScale(scale, scale);
		           
		        bgGraphic = Bitmap.createBitmap(bm, 0, 0, width, height, matrixbg, true);
		        
		        //ASTEROIDS
		        BMobject1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.meteor), 0, 0, objWidth, objHeight, matrixobj, true);
		        BMobject2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.meteor2), 0, 0, objWidth, objHeight, matrixobj, true);
		    
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.alien2); //alien

			    objWidth = bm.getWidth(); 
			    objHeight = bm.getHeight();	
				
			    newHeight = getHeight()/8.5;
			    scale = (float)newHeight / objHeight;
			    matrixobj = new Matrix();
			    matrixobj.postScale(scale, scale);

			    BMobject3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien2), 0, 0, objWidth, objHeight, matrixobj, true);
			    
		        //assign rubble
		        BMrubble1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.arubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.arubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        
		        asteroidCount = true;

			break;

			case 11:
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.bg3);

		        width = bm.getWidth();
		        height = bm.getHeight();
		        
		        newHeight = getHeight();
		        
		        scale = (float)newHeight / height;
		        
		        matrixbg.postScale(scale, scale);
		           
		        bgGraphic = Bitmap.createBitmap(bm, 0, 0, width, height, matrixbg, true);
		        
		        //ASTEROIDS
		        BMobject1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.meteor), 0, 0, objWidth, objHeight, matrixobj, true);
		    
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.alien2); //alien

			    objWidth = bm.getWidth(); 
			    objHeight = bm.getHeight();	
				
			    newHeight = getHeight()/8.5;
			    scale = (float)newHeight / objHeight;
			    matrixobj = new Matrix();
			    matrixobj.postScale(scale, scale);

			    //alien3 uses the size and scale of alien2
			    BMobject2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien2), 0, 0, objWidth, objHeight, matrixobj, true);
			    BMobject3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien3), 0, 0, objWidth, objHeight, matrixobj, true);
			    
		        //assign rubble
		        BMrubble1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.arubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        
		        asteroidCount = false;		        
		        
			break;
			
			case 12:
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.bg3);

		        width = bm.getWidth();
		        height = bm.getHeight();
		        
		        newHeight = getHeight();
		        
		        scale = (float)newHeight / height;
		        
		        matrixbg.postScale(scale, scale);
		           
		        bgGraphic = Bitmap.createBitmap(bm, 0, 0, width, height, matrixbg, true);
		        
		        //ASTEROIDS
		        BMobject1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.meteor), 0, 0, objWidth, objHeight, matrixobj, true);
		    
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.alien2); //alien

			    objWidth = bm.getWidth(); 
			    objHeight = bm.getHeight();	
				
			    newHeight = getHeight()/8.5;
			    scale = (float)newHeight / objHeight;
			    Matrix matrix11 = new Matrix();
			    matrix11.postScale(scale, scale);

			    //alien3 uses the size and scale of alien2
			    BMobject2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien2), 0, 0, objWidth, objHeight, matrix11, true);
			    BMobject3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien3), 0, 0, objWidth, objHeight, matrix11, true);
			    
		        //assign rubble
		        BMrubble1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.arubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        
		        asteroidCount = false;		        		
		        
			break;
			
			case 13:
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.bg3);

		        width = bm.getWidth();
		        height = bm.getHeight();
		        
		        newHeight = getHeight();
		        
		        scale = (float)newHeight / height;
		        
		        matrixbg.postScale(scale, scale);
		           
		        bgGraphic = Bitmap.createBitmap(bm, 0, 0, width, height, matrixbg, true);
		        
		        //ALIENS
		        bm = BitmapFactory.decodeResource(getResources(), R.drawable.alien1); //alien

			    objWidth = bm.getWidth(); 
			    objHeight = bm.getHeight();	
				
			    newHeight = getHeight()/8.5;
			    scale = (float)newHeight / objHeight;
			    Matrix matrix12 = new Matrix();
			    matrix12.postScale(scale, scale);

			    BMobject1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien1), 0, 0, objWidth, objHeight, matrix12, true);
		    
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.alien2); //alien

			    objWidth = bm.getWidth(); 
			    objHeight = bm.getHeight();	
				
			    newHeight = getHeight()/8.5;
			    scale = (float)newHeight / objHeight;
			    Matrix matrix13 = new Matrix();
			    matrix13.postScale(scale, scale);

			    //alien3 uses the size and scale of alien2
			    BMobject2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien2), 0, 0, objWidth, objHeight, matrix13, true);
			    BMobject3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien3), 0, 0, objWidth, objHeight, matrix13, true);
			    
		        //assign rubble
		        BMrubble1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        
		        asteroidCount = false;		        		 		 
		        
			break;
			
			case 14:
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.bg3);

		        width = bm.getWidth();
		        height = bm.getHeight();
		        
		        newHeight = getHeight();
		        
		        scale = (float)newHeight / height;
		        
		        matrixbg.postScale(scale, scale);
		           
		        bgGraphic = Bitmap.createBitmap(bm, 0, 0, width, height, matrixbg, true);
		        
		        //ALIENS
		        bm = BitmapFactory.decodeResource(getResources(), R.drawable.alien1); //alien

			    objWidth = bm.getWidth(); 
			    objHeight = bm.getHeight();	
				
			    newHeight = getHeight()/8.5;
			    scale = (float)newHeight / objHeight;
			    Matrix matrix14 = new Matrix();
			    matrix14.postScale(scale, scale);

			    BMobject1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien1), 0, 0, objWidth, objHeight, matrix14, true);
		    
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.alien2); //alien

			    objWidth = bm.getWidth(); 
			    objHeight = bm.getHeight();	
				
			    newHeight = getHeight()/8.5;
			    scale = (float)newHeight / objHeight;
			    Matrix matrix15 = new Matrix();
			    matrix15.postScale(scale, scale);

			    //alien3 uses the size and scale of alien2
			    BMobject2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien2), 0, 0, objWidth, objHeight, matrix15, true);
			    BMobject3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien3), 0, 0, objWidth, objHeight, matrix15, true);
			    
		        //assign rubble
		        BMrubble1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        
		        asteroidCount = true;		        		 		 
		        
			break;
			
			case 15:
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.bg3);

		        width = bm.getWidth();
		        height = bm.getHeight();
		        
		        newHeight = getHeight();
		        
		        scale = (float)newHeight / height;
		        
		        matrixbg.postScale(scale, scale);
		           
		        bgGraphic = Bitmap.createBitmap(bm, 0, 0, width, height, matrixbg, true);
		        
		        //ALIENS
		        bm = BitmapFactory.decodeResource(getResources(), R.drawable.alien1); //alien

			    objWidth = bm.getWidth(); 
			    objHeight = bm.getHeight();	
				
			    newHeight = getHeight()/8.5;
			    scale = (float)newHeight / objHeight;
			    Matrix matrix16 = new Matrix();
			    matrix16.postScale(scale, scale);

			    BMobject1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien1), 0, 0, objWidth, objHeight, matrix16, true);
		    
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.alien2); //alien

			    objWidth = bm.getWidth(); 
			    objHeight = bm.getHeight();	
				
			    newHeight = getHeight()/8.5;
			    scale = (float)newHeight / objHeight;
			    Matrix matrix17 = new Matrix();
			    matrix17.postScale(scale, scale);

			    //alien3 uses the size and scale of alien2
			    BMobject2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien2), 0, 0, objWidth, objHeight, matrix17, true);
			    BMobject3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien3), 0, 0, objWidth, objHeight, matrix17, true);
			    
		        //assign rubble
		        BMrubble1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        
		        asteroidCount = false;		        		 		 
				 
			break;

		}
		
		//recycle the last decoded bitmap, unless an unscaled background is that same bitmap
		if(bm != bgGraphic)
			bm.recycle();
	}
	

    /**
     * Clears the enemies and loads the tuning for the selected stage: star thresholds, spawn
     * interval, drop table size, base speeds and alien fire odds. Stages 5, 8 and 13 get the lower
     * 4000/2000/1000 thresholds, since their stars are judged on money. Any other stage value
     * keeps the previous tuning.
     */
    public void stageRestart()
    {
        // Clearing here means no enemy spawned with the old settings remains after a restart.
        asteroids.clear();
        switch(Easy.selectedStage)
        {
            case 1:
                    goldScore=10000;
                    silverScore=5000;
                    bronzeScore=2500;
                    frequency=50;
                    powerupFrequency=20;
                    yspeedDivide=2;
                    xspeedAdd=3;
                    alienShootFreq=50;
                break;
            case 2:
                    goldScore=10000;
                    silverScore=5000;
                    bronzeScore=2500;
                    frequency=70;
                    powerupFrequency=20;
                    yspeedDivide=2;
                    xspeedAdd=3;
                    alienShootFreq=50;
                    break;
            case 3:
                    goldScore=10000;
                    silverScore=5000;
                    bronzeScore=2500;
                    frequency=100;
                    powerupFrequency=20;
                    yspeedDivide=2;
                    xspeedAdd=3;
                    alienShootFreq=90;
                break;
            case 4:
                    goldScore=10000;
                    silverScore=5000;
                    bronzeScore=2500;
                    frequency=40;
                    powerupFrequency=20;
                    yspeedDivide=2;
                    xspeedAdd=6;
                    alienShootFreq=50;
                    break;
            case 5:
                    goldScore=4000;
                    silverScore=2000;
                    bronzeScore=1000;
                    frequency=38;
                    powerupFrequency=24;
                    yspeedDivide=2;
                    xspeedAdd=7;
                    alienShootFreq=50;
                break;
            case 6:
                    goldScore=10000;
                    silverScore=5000;
                    bronzeScore=2500;
                    frequency=70;
                    powerupFrequency=20;
                    yspeedDivide=2;
                    xspeedAdd=3;
                    alienShootFreq=90;
                break;
            case 7:
                    goldScore=10000;
                    silverScore=5000;
                    bronzeScore=2500;
                    frequency=50;
                    powerupFrequency=20;
                    yspeedDivide=2;
                    xspeedAdd=3;
                    alienShootFreq=80;
                break;
            case 8:
                    goldScore=4000;
                    silverScore=2000;
                    bronzeScore=1000;
                    frequency=50;
                    powerupFrequency=20;
                    yspeedDivide=2;
                    xspeedAdd=4;
                    alienShootFreq=80;
                break;
            case 9:
                    goldScore=10000;
                    silverScore=5000;
                    bronzeScore=2500;
                    frequency=40;
                    powerupFrequency=25;
                    yspeedDivide=4;
                    xspeedAdd=9;
                    alienShootFreq=50;
                break;
            case 10:
                    goldScore=10000;
                    silverScore=5000;
                    bronzeScore=2500;
                    frequency=45;
                    powerupFrequency=25;
                    yspeedDivide=3;
                    xspeedAdd=8;
                    alienShootFreq=50;
                break;
            case 11:
                    goldScore=10000;
                    silverScore=5000;
                    bronzeScore=2500;
                    frequency=35;
                    powerupFrequency=30;
                    yspeedDivide=3;
                    xspeedAdd=10;
                    alienShootFreq=50;
                break;
            case 12:
                    goldScore=10000;
                    silverScore=5000;
                    bronzeScore=2500;
                    frequency=30;
                    powerupFrequency=30;
                    yspeedDivide=3;
                    xspeedAdd=11;
                    alienShootFreq=50;
                break;
            case 13:
                    goldScore=4000;
                    silverScore=2000;
                    bronzeScore=1000;
                    frequency=30;
                    powerupFrequency=30;
                    yspeedDivide=3;
                    xspeedAdd=11;
                    alienShootFreq=50;
                break;
            case 14:
                    goldScore=10000;
                    silverScore=5000;
                    bronzeScore=2500;
                    frequency=30;
                    powerupFrequency=30;
                    yspeedDivide=3;
                    xspeedAdd=9;
                    alienShootFreq=45;
                break;
            case 15:
                    goldScore=10000;
                    silverScore=5000;
                    bronzeScore=2500;
                    // The last stage spawns on every 25th call, at a base speed of 12–14, with
                    // aliens firing at a chance of 1 in 45 per call.
                    frequency=25;
                    powerupFrequency=30;
                    yspeedDivide=3;
                    xspeedAdd=12;
                    alienShootFreq=45;
                break;
        }
	}

	   /**
	    * Draws one frame in one of three modes: the results box, the start screen, or play. In
	    * play it also counts distance, animates explosions, ends the game after the death
	    * animation, raises speed by score and counts down powerups. The first call builds every
	    * bitmap before anything is drawn.
	    */
	   @Override
	   public void onDraw(Canvas canvas) {
		   
		   // first frame: scale every bitmap to the screen height
		   if(scaleBackground){
		 
			   // The stage bitmaps come first, because the scroll code below reads bgGraphic on
			   // this same frame.
			   fillNewBitmaps();

		    	Resources res = this.getResources();
		        
					Bitmap  bmexp = BitmapFactory.decodeResource(res, R.drawable.shipsmall);
				    int width= bmexp.getWidth();
				    int height = bmexp.getHeight();
				    // Each shared asset is scaled evenly to a fraction of the view height. The
				    // small ship explosion, for example, is height / 11: 43 px on a 480 px view.
				    double newHeight=getHeight()/11;
				    float s= (float) newHeight / height;
				    Matrix matrixe = new Matrix();
				    matrixe.postScale(s, s);
				     	shipExplodeSmall = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);
	    	
					bmexp = BitmapFactory.decodeResource(res, R.drawable.shipbig);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				     newHeight=getHeight()/7;
				     s= (float) newHeight / height;
				     matrixe = new Matrix();
				    matrixe.postScale(s, s);
					shipExplodeBig = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				
					bmexp = BitmapFactory.decodeResource(res, R.drawable.shipbiggest);
					 width= bmexp.getWidth();
					    height = bmexp.getHeight();
					     newHeight=getHeight()/4;
					     s= (float) newHeight / height;
					     matrixe = new Matrix();
					     matrixe.postScale(s, s);
					shipExplodeBiggest = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				    
					bmexp = BitmapFactory.decodeResource(res, R.drawable.small);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newHeight=getHeight()/15;
				    s= (float) newHeight / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
					explodeSmall = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
			
					bmexp = BitmapFactory.decodeResource(res, R.drawable.big);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newHeight=getHeight()/15;
				    s= (float) newHeight / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
					explodeBig = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				
					bmexp = BitmapFactory.decodeResource(res, R.drawable.smaller);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newHeight=getHeight()/15;
				    s= (float) newHeight / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
					explodeSmaller = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				
					bmexp = BitmapFactory.decodeResource(res, R.drawable.meteor);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newHeight=getHeight()/15;
				    s= (float) newHeight / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMmeteorLeft = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				    
					bmexp = BitmapFactory.decodeResource(res, R.drawable.meteorx);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newHeight=getHeight()/15;
				    s= (float) newHeight / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMmeteorGone = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				
					bmexp = BitmapFactory.decodeResource(res, R.drawable.goldstar);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newHeight=getHeight()/13;
				    s= (float) newHeight / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMstartGold = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				
					bmexp = BitmapFactory.decodeResource(res, R.drawable.silverstar);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newHeight=getHeight()/13;
				    s= (float) newHeight / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMstartSilver = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				
					bmexp = BitmapFactory.decodeResource(res, R.drawable.bronzestar);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newHeight=getHeight()/13;
				    s= (float) newHeight / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMstartBronze = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				
					bmexp = BitmapFactory.decodeResource(res, R.drawable.button);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newHeight=getHeight()/5.3;
				    s= (float) newHeight / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMbutton = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				
					bmexp = BitmapFactory.decodeResource(res, R.drawable.pixel);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newHeight=getHeight()/5.3;
				    s= (float) newHeight / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMpixel = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				
					bmexp = BitmapFactory.decodeResource(res, R.drawable.trishot);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newHeight=getHeight()/9;
				    s= (float) newHeight / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMtriShot = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				
					bmexp = BitmapFactory.decodeResource(res, R.drawable.stackshot);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newHeight=getHeight()/9;
				    s= (float) newHeight / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMstackShot = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				
					bmexp = BitmapFactory.decodeResource(res, R.drawable.expshot);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newHeight=getHeight()/9;
				    s= (float) newHeight / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMexpShot = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	

					bmexp = BitmapFactory.decodeResource(res, R.drawable.invshield);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newHeight=getHeight()/9;
				    s= (float) newHeight / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMinvShield = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	

					bmexp = BitmapFactory.decodeResource(res, R.drawable.shipshield);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newHeight=getHeight()/8;
				    s= (float) newHeight / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMshipShield = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
					bmexp = BitmapFactory.decodeResource(res, R.drawable.noshield);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newHeight=getHeight()/9;
				    s= (float) newHeight / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMnoShield = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				    
					bmexp = BitmapFactory.decodeResource(res, R.drawable.santa);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newHeight=getHeight()/9;
				    s= (float) newHeight / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMsanta = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				
					bmexp = BitmapFactory.decodeResource(res, R.drawable.droidguy);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newHeight=getHeight()/9;
				    s= (float) newHeight / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMdroidguy = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				
					bmexp = BitmapFactory.decodeResource(res, R.drawable.alrubble);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newHeight=getHeight()/11;
				    s= (float) newHeight / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMdrubble = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				
					bmexp = BitmapFactory.decodeResource(res, R.drawable.monkeyship);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newHeight=getHeight()/9;
				    s= (float) newHeight / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMmonkeyship = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				
					bmexp = BitmapFactory.decodeResource(res, R.drawable.presents);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newHeight=getHeight()/11;
				    s= (float) newHeight / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMpresents = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				
					bmexp = BitmapFactory.decodeResource(res, R.drawable.mrubble);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newHeight=getHeight()/9;
				    s= (float) newHeight / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMmrubble = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				
					bmexp = BitmapFactory.decodeResource(res, R.drawable.newlevel);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newHeight=getHeight()/5;
				    s= (float) newHeight / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMnewlevel = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
					bmexp = BitmapFactory.decodeResource(res, R.drawable.bullet1);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newHeight=getHeight()/100;
				    s= (float) newHeight / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMalienbullet = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				
					bmexp = BitmapFactory.decodeResource(res, R.drawable.popupmenu);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newHeight=getHeight()*.95;
				    s= (float) newHeight / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMpopupmenu = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	

					bmexp = BitmapFactory.decodeResource(res, R.drawable.thousand);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newHeight=getHeight()*.05;
				    s= (float) newHeight / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMthousand = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
					
				    // The 500 and 25 labels reuse the crop size and matrix of the 1000 label, so
				    // all three come out at the same scale. Both images must be at least as large
				    // as the thousand image.
				    bmexp = BitmapFactory.decodeResource(res, R.drawable.fivehundred);
				    BMfivehundred = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);

				    bmexp = BitmapFactory.decodeResource(res, R.drawable.twentyfive);
				    BMtwentyfive = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);
				    
					bmexp = BitmapFactory.decodeResource(res, R.drawable.menu);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newHeight=getHeight()/8;
				    s= (float) newHeight / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMmenu = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				    // Where each button is placed is also where it is pressed, since onMenuButtons
				    // tests these coordinates. The results box moves them again as it draws them.
				    menuButton = new Graphic(BMmenu, "menu");
				    menuButton.getCoordinates().setX(this.getWidth() *.15);
				    menuButton.getCoordinates().setY(this.getHeight() * .75);

					bmexp = BitmapFactory.decodeResource(res, R.drawable.replay);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newHeight=getHeight()/8;
				    s= (float) newHeight / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMreplay = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				    replayButton = new Graphic(BMreplay, "replay");
				    replayButton.getCoordinates().setX(this.getWidth() *.4);
				    replayButton.getCoordinates().setY(this.getHeight() * .75);
					bmexp = BitmapFactory.decodeResource(res, R.drawable.next);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newHeight=getHeight()/8;
				    s= (float) newHeight / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMnext = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				    nextButton = new Graphic(BMnext, "next");
				    nextButton.getCoordinates().setX(this.getWidth() *.65);
				    nextButton.getCoordinates().setY(this.getHeight() * .75);
				    // Base speed factors from the view size: an 800 × 480 view gives xmult 1.0 and
				    // ymult about 1.10. setCycleTime later rescales from xmult1 and ymult1.
				    xmult = this.getWidth() * .00125;
				    ymult = this.getHeight() * .0023;
				    xmult1 = this.getWidth() * .00125;
				    ymult1 = this.getHeight() * .0023;
				     
				    droidUnlocked = Easy.checkUnlock("droidguy");
				    monkeyUnlocked = Easy.checkUnlock("monkeyship");
				    santaUnlocked = Easy.checkUnlock("santa");
				    // Starts as a copy of the scaled next image. onGoodScore replaces it before
				    // the results box draws the stars.
				    BMstars = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
					
					// Picks the ship sprite for Easy.shipNumber and leaves bmexp holding the
					// matching bullet image, from which BMbullet is built after the switch. A
					// number outside 1–11 leaves BMspaceship as it was and scales the next image
					// as the bullet.
					switch(Easy.shipNumber){
					case 1:
						
						bmexp = BitmapFactory.decodeResource(res, R.drawable.ship1);				
						width= bmexp.getWidth();
					    height = bmexp.getHeight();
					    newHeight=getHeight()/11;
					    s= (float) newHeight / height;
					    matrixe = new Matrix();
					    matrixe.postScale(s, s);
					    // The ship image is decoded a second time for the copy. The crop uses the
					    // size from the first decode, which is the same resource.
					    BMspaceship = Bitmap.createBitmap(bmexp=BitmapFactory.decodeResource(res, R.drawable.ship1), 0, 0, width, height, matrixe, true);
					    
						bmexp = BitmapFactory.decodeResource(res, R.drawable.bullet1);				

						break;
						
					case 2:
					
						bmexp = BitmapFactory.decodeResource(res, R.drawable.ship2);				
						width= bmexp.getWidth();
					    height = bmexp.getHeight();
					    newHeight=getHeight()/11;
					    s= (float) newHeight / height;
					    matrixe = new Matrix();
					    matrixe.postScale(s, s);
					    BMspaceship = Bitmap.createBitmap(bmexp=BitmapFactory.decodeResource(res, R.drawable.ship2), 0, 0, width, height, matrixe, true);
					    
						bmexp = BitmapFactory.decodeResource(res, R.drawable.bullet2);				
						
						break;
					case 3:
					
						bmexp = BitmapFactory.decodeResource(res, R.drawable.ship3);				
						width= bmexp.getWidth();
					    height = bmexp.getHeight();
					    newHeight=getHeight()/11;
					    s= (float) newHeight / height;
					    matrixe = new Matrix();
					    matrixe.postScale(s, s);
					    BMspaceship = Bitmap.createBitmap(bmexp=BitmapFactory.decodeResource(res, R.drawable.ship3), 0, 0, width, height, matrixe, true);
					    
						bmexp = BitmapFactory.decodeResource(res, R.drawable.bullet5);				
						
						break;
					case 4:	
					
						bmexp = BitmapFactory.decodeResource(res, R.drawable.ship4);				
						width= bmexp.getWidth();
					    height = bmexp.getHeight();
					    newHeight=getHeight()/11;
					    s= (float) newHeight / height;
					    matrixe = new Matrix();
					    matrixe.postScale(s, s);
					    BMspaceship = Bitmap.createBitmap(bmexp=BitmapFactory.decodeResource(res, R.drawable.ship4), 0, 0, width, height, matrixe, true);
					    
						bmexp = BitmapFactory.decodeResource(res, R.drawable.bullet4);				
						
						break;
				
					case 5:
					
						bmexp = BitmapFactory.decodeResource(res, R.drawable.ship5);				
						width= bmexp.getWidth();
					    height = bmexp.getHeight();
					    newHeight=getHeight()/11;
					    s= (float) newHeight / height;
					    matrixe = new Matrix();
					    matrixe.postScale(s, s);
					    BMspaceship = Bitmap.createBitmap(bmexp=BitmapFactory.decodeResource(res, R.drawable.ship5), 0, 0, width, height, matrixe, true);
					    
						bmexp = BitmapFactory.decodeResource(res, R.drawable.bullet8);				
						
						break;
					case 6:
					
						bmexp = BitmapFactory.decodeResource(res, R.drawable.ship6);				
						width= bmexp.getWidth();
					    height = bmexp.getHeight();
					    newHeight=getHeight()/11;
					    s= (float) newHeight / height;
					    matrixe = new Matrix();
					    matrixe.postScale(s, s);
					    BMspaceship = Bitmap.createBitmap(bmexp=BitmapFactory.decodeResource(res, R.drawable.ship6), 0, 0, width, height, matrixe, true);
					    
						bmexp = BitmapFactory.decodeResource(res, R.drawable.bullet3);				
						
						break;
					case 7:
					
						bmexp = BitmapFactory.decodeResource(res, R.drawable.ship7);				
						width= bmexp.getWidth();
					    height = bmexp.getHeight();
					    newHeight=getHeight()/11;
					    s= (float) newHeight / height;
					    matrixe = new Matrix();
					    matrixe.postScale(s, s);
					    BMspaceship = Bitmap.createBitmap(bmexp=BitmapFactory.decodeResource(res, R.drawable.ship7), 0, 0, width, height, matrixe, true);
					    
						bmexp = BitmapFactory.decodeResource(res, R.drawable.bullet9);				
						
						break;
					case 8:
											
						bmexp = BitmapFactory.decodeResource(res, R.drawable.monkeyship);				
						width= bmexp.getWidth();
					    height = bmexp.getHeight();
					    newHeight=getHeight()/11;
					    s= (float) newHeight / height;
					    matrixe = new Matrix();
					    matrixe.postScale(s, s);
					    BMspaceship = Bitmap.createBitmap(bmexp=BitmapFactory.decodeResource(res, R.drawable.monkeyship), 0, 0, width, height, matrixe, true);
						
						bmexp = BitmapFactory.decodeResource(res, R.drawable.bullet7);				
						
						break;
					case 9:
					
						bmexp = BitmapFactory.decodeResource(res, R.drawable.ship9);				
						width= bmexp.getWidth();
					    height = bmexp.getHeight();
					    newHeight=getHeight()/11;
					    s= (float) newHeight / height;
					    matrixe = new Matrix();
					    matrixe.postScale(s, s);
					    BMspaceship = Bitmap.createBitmap(bmexp=BitmapFactory.decodeResource(res, R.drawable.ship9), 0, 0, width, height, matrixe, true);
					    
						bmexp = BitmapFactory.decodeResource(res, R.drawable.bullet1);				
						
						break;
					case 10:
					
						bmexp = BitmapFactory.decodeResource(res, R.drawable.santaship);				
						width= bmexp.getWidth();
					    height = bmexp.getHeight();
					    newHeight=getHeight()/11;
					    s= (float) newHeight / height;
					    matrixe = new Matrix();
					    matrixe.postScale(s, s);
					    BMspaceship = Bitmap.createBitmap(bmexp=BitmapFactory.decodeResource(res, R.drawable.santaship), 0, 0, width, height, matrixe, true);
					    
						bmexp = BitmapFactory.decodeResource(res, R.drawable.bullet6);				
						
						break;
					
					case 11:
					
						bmexp = BitmapFactory.decodeResource(res, R.drawable.ship11);				
						width= bmexp.getWidth();
					    height = bmexp.getHeight();
					    newHeight=getHeight()/11;
					    s= (float) newHeight / height;
					    matrixe = new Matrix();
					    matrixe.postScale(s, s);
					    BMspaceship = Bitmap.createBitmap(bmexp=BitmapFactory.decodeResource(res, R.drawable.ship11), 0, 0, width, height, matrixe, true);
					    
						bmexp = BitmapFactory.decodeResource(res, R.drawable.bullet11);				
						
						break;
		
					}
				   
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    // Bullets are a hundredth of the view height, about 4 px on a 480 px view.
				    newHeight=getHeight()/100;
				    s= (float) newHeight / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMbullet = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
					
		   }
		  
		   // The background moves 0.3 px per frame while playing; a 1200 px wide image takes 4000
		   // frames to loop once.
		   if(!pause && !newGame && !finalBox){
			   xscroll=xscroll-.3;
		   }
			// Once the image has scrolled fully off, it starts again at 0. While its right edge is
			// inside the view, a second copy is drawn right after it to fill the gap. With a 1200
			// px image and an 800 px view, the second copy appears from xscroll −400 on.
			if(xscroll+bgGraphic.getWidth()<=0){
				xscroll=0;
				canvas.drawBitmap(bgGraphic, (float)xscroll, 0f, null);
				
			}
			else if(xscroll+bgGraphic.getWidth()<=this.getWidth()){
				canvas.drawBitmap(bgGraphic, (float)xscroll, 0f, null);
				canvas.drawBitmap(bgGraphic, (float)(xscroll+bgGraphic.getWidth()), 0f, null);
			}
			else
				canvas.drawBitmap(bgGraphic, (float)xscroll, 0f, null);
		
		if(finalBox){

		// Saving scores and picking stars happen only on the first frame of the results box; later
		// frames only redraw.
		if(firstTimeThrough){

			// The run's total is handed to Easy before the highest-score check and the save that
			// follow.
			Easy.highScore=totalScore;
			Easy.clearArrayLeaderBoards();
			highest = Easy.checkHighest();
		
			Easy.setScore();
		
			Easy.getScores(highScores);
		
			// Stars on the bonus stages 5, 8 and 13 are judged on money, and on other stages on
			// totalScore. Only bronze or better lets onGoodScore unlock the next stage.
			if(Easy.selectedStage == 5 || Easy.selectedStage == 8 || Easy.selectedStage == 13){
				if(money>=goldScore){
					Bitmap bmforstars = BitmapFactory.decodeResource(this.getResources(), R.drawable.goldstar);
					onGoodScore(bmforstars, true);
					bmforstars.recycle();
				}
				else if(money>=silverScore){
					Bitmap bmforstars = BitmapFactory.decodeResource(this.getResources(), R.drawable.silverstar);
					onGoodScore(bmforstars, true);
					bmforstars.recycle();
				}
				else if(money>=bronzeScore){
					Bitmap bmforstars = BitmapFactory.decodeResource(this.getResources(), R.drawable.bronzestar);
					onGoodScore(bmforstars, true);
					bmforstars.recycle();
				}
					else{
						Bitmap bmforstars = BitmapFactory.decodeResource(this.getResources(), R.drawable.nostar);
						onGoodScore(bmforstars, false);
						bmforstars.recycle();
					}
				
				Easy.setHighestBonus(money);
				
			}
			else{
				if(totalScore>=goldScore){
					Bitmap bmforstars = BitmapFactory.decodeResource(this.getResources(), R.drawable.goldstar);
					onGoodScore(bmforstars, true);
					bmforstars.recycle();
				}
				else if(totalScore>=silverScore){
					Bitmap bmforstars = BitmapFactory.decodeResource(this.getResources(), R.drawable.silverstar);
					onGoodScore(bmforstars, true);
					bmforstars.recycle();
				}
				else if(totalScore>=bronzeScore){
					Bitmap bmforstars = BitmapFactory.decodeResource(this.getResources(), R.drawable.bronzestar);
					onGoodScore(bmforstars, true);
					bmforstars.recycle();
				}
					else{
						Bitmap bmforstars = BitmapFactory.decodeResource(this.getResources(), R.drawable.nostar);
						onGoodScore(bmforstars, false);
						bmforstars.recycle();
					}
			}
			stageStars = new Graphic(BMstars, "stars");
				stageStars.getCoordinates().setX(this.getWidth() *.26);
				stageStars.getCoordinates().setY(this.getHeight() * .59);

		}
	
	firstTimeThrough=false;
	
	// The box is centred on the view: a 456 px high box on a 480 px view starts at y = 12.
	int BMHeight = BMpopupmenu.getHeight();
	int BMWidth = BMpopupmenu.getWidth();
	double BMstartw;
	double BMstarth;
	double BMstartws;
	double BMstarwidth;
	Paint paint;
	
	BMstarth = this.getHeight()/2-BMHeight/2;
	BMstartw = this.getWidth()/2 - BMWidth/2;
	canvas.drawBitmap(BMpopupmenu, (int)BMstartw,(int)BMstarth, null);
	
	BMstartws = this.getHeight()*.4;
	BMstarwidth = this.getWidth()*.24;
	double textsize2 = this.getHeight()/14;
	paint = new Paint();
	paint.setColor(Color.WHITE);
	paint.setTextSize((float)textsize2);
	canvas.drawText("Distance: "+Integer.toString(score), (int)BMstarwidth,(int)BMstartws, paint);

	BMstartws = this.getHeight()*.47;
	paint = new Paint();
	paint.setColor(Color.rgb(0,190,0));
	paint.setTextSize((float)textsize2);
	canvas.drawText("Bonus: "+Integer.toString(money), (int)BMstarwidth,(int)BMstartws, paint);
	
	BMstartws = this.getHeight()*.57;
	BMstarwidth = this.getWidth()*.23;
	textsize2 = this.getHeight()/10;
	paint = new Paint();
	paint.setColor(Color.YELLOW);
	paint.setTextSize((float)textsize2);
	canvas.drawText("Score: "+Integer.toString(totalScore), (int)BMstarwidth,(int)BMstartws, paint);
	
	BMstartws = this.getHeight()*.31;
	textsize2 = this.getHeight()/13.4;
	paint.setTextSize((float)textsize2);
	BMstarwidth = this.getWidth()*.43;
	canvas.drawText("Level "+Easy.selectedStage, (int)BMstarwidth,(int)BMstartws, paint);
	
	// Below the numbers goes either the new high score message or a verdict. The verdict compares
	// totalScore with the thresholds on every stage.
	if(highest){
		BMstarwidth = this.getWidth()*.61;
		BMstartws = this.getHeight()*.57;
		textsize2 = this.getHeight()/12;
		paint.setTextSize((float)textsize2);
		paint.setColor(Color.rgb(0,190,0));

		canvas.drawText("New High", (int)BMstarwidth,(int)BMstartws, paint);
		BMstartws = this.getHeight()*.67;
		BMstarwidth = this.getWidth()*.65;
		canvas.drawText("Score!", (int)BMstarwidth,(int)BMstartws, paint);
		
	}
	
	else{
		if(totalScore>=goldScore){
			BMstarwidth = this.getWidth()*.615;
			BMstartws = this.getHeight()*.62;
			textsize2 = this.getHeight()/12;
			paint.setTextSize((float)textsize2);
			paint.setColor(Color.rgb(0,190,0));

			canvas.drawText("Excellent!", (int)BMstarwidth,(int)BMstartws, paint);
		}
		else if(totalScore>=silverScore){
			
			BMstarwidth = this.getWidth()*.612;
			BMstartws = this.getHeight()*.62;
			textsize2 = this.getHeight()/12;
			paint.setTextSize((float)textsize2);
			paint.setColor(Color.rgb(0,190,0));
			canvas.drawText("Awesome!", (int)BMstarwidth,(int)BMstartws, paint);
		}
		else if(totalScore>=bronzeScore){
			BMstarwidth = this.getWidth()*.62;
			BMstartws = this.getHeight()*.62;
			textsize2 = this.getHeight()/12;
			paint.setTextSize((float)textsize2);
			paint.setColor(Color.rgb(0,190,0));

			canvas.drawText("Good Job!", (int)BMstarwidth,(int)BMstartws, paint);
			
		}			
			else{
				BMstarwidth = this.getWidth()*.615;
				BMstartws = this.getHeight()*.62;
				textsize2 = this.getHeight()/12;
				paint.setTextSize((float)textsize2);
				paint.setColor(Color.rgb(0,190,0));
				canvas.drawText("Try Again!", (int)BMstarwidth,(int)BMstartws, paint);
				
			}
		
	}
	BMstartws = this.getHeight()*.38;
	BMstarwidth = this.getWidth()*.62;
	textsize2 = this.getHeight()/14;
	paint.setTextSize((float)textsize2);
	paint.setUnderlineText(true);
	paint.setColor(Color.rgb(0,96,255));
	canvas.drawText("High Score", (int)BMstarwidth,(int)BMstartws, paint);

	BMstartws = this.getHeight()*.465;
	BMstarwidth = this.getWidth()*.67;
	paint.setUnderlineText(false);
	// Needs at least one entry from Easy.getScores on the first results frame.
	canvas.drawText(Integer.toString(highScores.get(0)), (int)BMstarwidth,(int)BMstartws, paint);
	
			BMstartws = stageStars.getCoordinates().getY();
			BMstarwidth = stageStars.getCoordinates().getX();
			canvas.drawBitmap(BMstars,  (int)BMstarwidth, (int)BMstartws,  null);
		// With a next stage there are three buttons, at 15%, 40% and 65% of the width. Without
		// one, only menu and replay are shown, at 25% and 55%. The Graphics themselves are moved,
		// not just their images, so the hit boxes in onMenuButtons follow.
		if(nextStage){
			nextButton.getCoordinates().setX(this.getWidth() *.65);
			nextButton.getCoordinates().setY(this.getHeight() * .75);
			  BMstartws = nextButton.getCoordinates().getY();
			  BMstarwidth = nextButton.getCoordinates().getX();
			 canvas.drawBitmap(BMnext,  (int)BMstarwidth, (int)BMstartws,  null);
			 
			 if(levelUnlocked){
				 BMstartws = nextButton.getCoordinates().getY() - this.getHeight() * .08  ;
				  BMstarwidth =  nextButton.getCoordinates().getX()+this.getWidth() *.02;
					 canvas.drawBitmap(BMnewlevel,  (int)BMstarwidth, (int)BMstartws,  null);
			 }
		
			 menuButton.getCoordinates().setX(this.getWidth() *.15);
			 menuButton.getCoordinates().setY(this.getHeight() * .75);
			  BMstartws = menuButton.getCoordinates().getY();
			  BMstarwidth = menuButton.getCoordinates().getX();
			 canvas.drawBitmap(BMmenu,  (int)BMstarwidth, (int)BMstartws,  null);
			 
			 replayButton.getCoordinates().setX(this.getWidth() *.4);
			 replayButton.getCoordinates().setY(this.getHeight() * .75);
			  BMstartws = replayButton.getCoordinates().getY();
			  BMstarwidth = replayButton.getCoordinates().getX();
			 canvas.drawBitmap(BMreplay,  (int)BMstarwidth, (int)BMstartws,  null);
			
		}
		else{
			 replayButton.getCoordinates().setX(this.getWidth() *.55);
			 replayButton.getCoordinates().setY(this.getHeight() * .75);
			  BMstartws = replayButton.getCoordinates().getY();
			  BMstarwidth = replayButton.getCoordinates().getX();
			 canvas.drawBitmap(BMreplay,  (int)BMstarwidth, (int)BMstartws,  null);
			 
			 menuButton.getCoordinates().setX(this.getWidth() *.25);
			 menuButton.getCoordinates().setY(this.getHeight() * .75);
			  BMstartws = menuButton.getCoordinates().getY();
			  BMstarwidth = menuButton.getCoordinates().getX();
			 canvas.drawBitmap(BMmenu,  (int)BMstarwidth, (int)BMstartws,  null);
			 
		}
		}
		
		else{

		// Rebuilt on every frame, so the button and ship stay at their start spots until the first
		// touch: the button at a twentieth of the width and half the height, the ship a sixth of
		// the width further right.
		if(newGame){
			
		finger0 = new Graphic(BMbutton, "finger");

		finger0.getCoordinates().setX(this.getWidth()/20);
		finger0.getCoordinates().setY(this.getHeight()/2);

		 	canvas.drawBitmap(finger0.getBitmap(), (float)finger0.getCoordinates().getX(),  (float)finger0.getCoordinates().getY(),  null);

		Graphic shipGraphic = new Graphic(BMspaceship, "spaceship");
		
		double specialX = finger0.getCoordinates().getTouchedX() + this.getWidth()/6;
		double specialY = finger0.getCoordinates().getTouchedY() ;
		shipGraphic.getCoordinates().setTouchedX(specialX);
		shipGraphic.getCoordinates().setTouchedY(specialY);
		spaceship = shipGraphic;
		
		Bitmap image = spaceship.getBitmap();
		Graphic.Coordinates coord = spaceship.getCoordinates();
		canvas.drawBitmap(image, (float)coord.getX(), (float)coord.getY(), null);
		
		double BMstartws = this.getHeight()*.4;
		double BMstarwidth = this.getWidth()*.105;
		double textsize = this.getHeight()/16;
		Paint paint = new Paint();
		BMstartws = this.getHeight()*.72;
		BMstarwidth = this.getWidth()*.34;
		
		 canvas.drawBitmap(BMstartGold,  (float)BMstarwidth, (float)BMstartws,  null);
		 
		 BMstartws = this.getHeight()*.81;
		BMstarwidth = this.getWidth()*.34;
				
		 canvas.drawBitmap(BMstartSilver,  (float)BMstarwidth, (float)BMstartws,  null);
		 
		 BMstartws = this.getHeight()*.90;
			BMstarwidth = this.getWidth()*.34;
		 canvas.drawBitmap(BMstartBronze,  (float)BMstarwidth, (float)BMstartws, null);

		 paint.setTextSize((float)textsize);
		
		 // The start screen lists the three thresholds beside their stars, labelled as bonus on
		 // stages 5, 8 and 13 and as score on the others.
		 if(Easy.selectedStage == 5 || Easy.selectedStage == 8 || Easy.selectedStage == 13){
			 BMstartws = this.getHeight()*.78;
			BMstarwidth = this.getWidth()*.34 + ((BMstartGold.getWidth())+this.getWidth()*.01);
			paint.setColor(Color.rgb(0, 190, 0));
			 canvas.drawText(goldScore+" Bonus", (int)BMstarwidth,(int)BMstartws, paint);
			 
			 BMstartws = this.getHeight()*.87;
			BMstarwidth = this.getWidth()*.34 + ((BMstartGold.getWidth())+this.getWidth()*.01);
			
			 canvas.drawText(silverScore+" Bonus", (int)BMstarwidth,(int)BMstartws, paint);
			 
			 BMstartws = this.getHeight()*.96;
				BMstarwidth = this.getWidth()*.34 + ((BMstartGold.getWidth())+this.getWidth()*.01);
			
			 canvas.drawText(bronzeScore+" Bonus", (int)BMstarwidth,(int)BMstartws, paint);
			 
		 }
		 else{
				BMstartws = this.getHeight()*.78;
				BMstarwidth = this.getWidth()*.34 + ((BMstartGold.getWidth())+this.getWidth()*.01);
				paint.setColor(Color.YELLOW);
				 canvas.drawText(goldScore+" Score", (int)BMstarwidth,(int)BMstartws, paint);
				 
				 BMstartws = this.getHeight()*.87;
				BMstarwidth = this.getWidth()*.34 + ((BMstartGold.getWidth())+this.getWidth()*.01);
				
				 canvas.drawText(silverScore+" Score", (int)BMstarwidth,(int)BMstartws, paint);
				 
				 BMstartws = this.getHeight()*.96;
					BMstarwidth = this.getWidth()*.34 + ((BMstartGold.getWidth())+this.getWidth()*.01);
				
				 canvas.drawText(bronzeScore+" Score", (int)BMstarwidth,(int)BMstartws, paint);
				
			}
		
		BMstartws = this.getHeight()*.35;
		BMstarwidth = this.getWidth()*.075;
		
		 paint.setColor(Color.YELLOW);
		// The tip text is sized from the view width: 24 px on an 800 px wide view.
		textsize = this.getWidth()/33;
   	    	    
   	    	switch (Easy.selectedStage){	
   	    	case 1:
   	    		paint.setTextSize((float)textsize);
   	    		 canvas.drawText("Put your finger on the button and begin your galactic adventure!!", (int)BMstarwidth,(int)BMstartws, paint);
   	    		BMstartws = this.getHeight()*.41;
   	    		BMstarwidth = this.getWidth()*.09;
  	    		 canvas.drawText("Make sure to tap with your other finger to shoot the objects!!!", (int)BMstarwidth,(int)BMstartws, paint);
  	    		break;
   	    	case 2:
   	    		paint.setTextSize((float)textsize);
   	    		
   	    		BMstarwidth = this.getWidth()*.17;
  	    		 canvas.drawText("On this stage, don't let three objects get through.", (int)BMstarwidth,(int)BMstartws, paint);
  	    		BMstartws = this.getHeight()*.41;
  	    		BMstarwidth = this.getWidth()*.35;
 	    		 canvas.drawText("You better shoot fast!!!", (int)BMstarwidth,(int)BMstartws, paint);
   	    		break;
   	    	case 3:
   	    		paint.setTextSize((float)textsize);
   	    		BMstarwidth = this.getWidth()*.08;
  	    		 canvas.drawText("The aliens have begun there assault. Watch out! They shoot, too!", (int)BMstarwidth,(int)BMstartws, paint);
  	    		BMstartws = this.getHeight()*.41;
  	    		BMstarwidth = this.getWidth()*.07;
 	    		 canvas.drawText("Tip: Make sure to check out the Upgrades page on the main menu!", (int)BMstarwidth,(int)BMstartws, paint);
   	    		break;
   	    	case 4:
   	    		paint.setTextSize((float)textsize);
   	    		BMstarwidth = this.getWidth()*.15;
  	    		canvas.drawText("This stage is similar to Level 1, but it is much harder.", (int)BMstarwidth,(int)BMstartws, paint);
  	    		BMstartws = this.getHeight()*.41;
  	    		BMstarwidth = this.getWidth()*.3;
 	    		 canvas.drawText("Can you step up to the challenge?", (int)BMstarwidth,(int)BMstartws, paint);
   	    		break;
   	    	case 5:
   	    		
   	    		paint.setTextSize((float)textsize);
   	    		BMstarwidth = this.getWidth()*.095;
  	    		canvas.drawText("Your crew needs supplies! This stage is based on bonus points.", (int)BMstarwidth,(int)BMstartws, paint);
  	    		BMstartws = this.getHeight()*.41;
  	    		BMstarwidth = this.getWidth()*.09;
 	    		 canvas.drawText("Tip: If you see Santa, his presents are worth 1000 bonus points!", (int)BMstarwidth,(int)BMstartws, paint);
   	    		break;
   	    	case 6:
   	    		
   	    		paint.setTextSize((float)textsize);
   	    		BMstarwidth = this.getWidth()*.105;
    	    	canvas.drawText("The aliens have now quit stopping and are going kamikaze.", (int)BMstarwidth,(int)BMstartws, paint);
    	    	BMstartws = this.getHeight()*.41;
    	    	BMstarwidth = this.getWidth()*.33;
   	    		 canvas.drawText("Watch out! They still shoot!", (int)BMstarwidth,(int)BMstartws, paint);
   	    		break;
   	    	case 7:
   	    		paint.setTextSize((float)textsize);
   	    		BMstarwidth = this.getWidth()*.265;
  	    		canvas.drawText("Back to having to shoot all the objects,", (int)BMstarwidth,(int)BMstartws, paint);
  	    		BMstartws = this.getHeight()*.41;
  	    		BMstarwidth = this.getWidth()*.31;
 	    		 canvas.drawText("but this time against the aliens.", (int)BMstarwidth,(int)BMstartws, paint);
   	    		break;
   	    	case 8:
   	    		paint.setTextSize((float)textsize);
   	    		BMstarwidth = this.getWidth()*.27;
  	    		canvas.drawText("You're nearly out of supplies again!", (int)BMstarwidth,(int)BMstartws, paint);
  	    		BMstartws = this.getHeight()*.41;
  	    		BMstarwidth = this.getWidth()*.25;
 	    		 canvas.drawText("Collect what you need from the aliens!", (int)BMstarwidth,(int)BMstartws, paint);
   	    		break;
   	    	case 9:
   	    		paint.setTextSize((float)textsize);
   	    		BMstarwidth = this.getWidth()*.035;
  	    		canvas.drawText("You've flown into an asteroid belt! Don't run into those spinning rocks!", (int)BMstarwidth,(int)BMstartws, paint);
  	    		BMstartws = this.getHeight()*.41;
  	    		BMstarwidth = this.getWidth()*.08;
 	    		 canvas.drawText("The aliens are attacking as well, making it even more difficult.", (int)BMstarwidth,(int)BMstartws, paint);
   	    		break;
   	    	case 10:
   	    		paint.setTextSize((float)textsize);
   	    		BMstarwidth = this.getWidth()*.04;
  	    		canvas.drawText("You're still in the asteroid belt, but now you have to stop the objects.", (int)BMstarwidth,(int)BMstartws, paint);
  	    		BMstartws = this.getHeight()*.41;
  	    		BMstarwidth = this.getWidth()*.28;
 	    		 canvas.drawText("Time to start shooting really fast!", (int)BMstarwidth,(int)BMstartws, paint);
   	    		break;
   	    	case 11:
   	    		paint.setTextSize((float)textsize);
   	    		BMstarwidth = this.getWidth()*.065;
  	    		canvas.drawText("Those first ten levels were super easy compared to these last five.", (int)BMstarwidth,(int)BMstartws, paint);
  	    		BMstartws = this.getHeight()*.41;
  	    		BMstarwidth = this.getWidth()*.185;
 	    		 canvas.drawText("Good luck! Try to see how fast you can beat them!", (int)BMstarwidth,(int)BMstartws, paint);
   	    		break;
   	    	case 12:
   	    		paint.setTextSize((float)textsize);
   	    		BMstarwidth = this.getWidth()*.16;
  	    		canvas.drawText("Feeling the heat yet? You're almost to the last level!", (int)BMstarwidth,(int)BMstartws, paint);
  	    		BMstartws = this.getHeight()*.41;
  	    		BMstarwidth = this.getWidth()*.195;
 	    		 canvas.drawText("If this is too easy, try to unlock all the ships.", (int)BMstarwidth,(int)BMstartws, paint);
   	    		break;
   	    	case 13:
   	    		paint.setTextSize((float)textsize);
   	    		BMstarwidth = this.getWidth()*.175;
  	    		canvas.drawText("You need to gather supplies for the last two levels!", (int)BMstarwidth,(int)BMstartws, paint);
  	    		BMstartws = this.getHeight()*.41;
  	    		BMstarwidth = this.getWidth()*.255;
 	    		 canvas.drawText("Can you get the gold stars on this stage?", (int)BMstarwidth,(int)BMstartws, paint);
   	    		break;
   	    	case 14:
   	    		paint.setTextSize((float)textsize);
   	    		BMstarwidth = this.getWidth()*.12;
  	    		canvas.drawText("You must stop all the objects on this challenging level.", (int)BMstarwidth,(int)BMstartws, paint);
  	    		BMstartws = this.getHeight()*.41;
  	    		BMstarwidth = this.getWidth()*.07;
 	    		 canvas.drawText("Just remember: after this stage, you only got one more to beat!", (int)BMstarwidth,(int)BMstartws, paint);
   	    		break;
   	    	case 15:
   	    		paint.setTextSize((float)textsize);
   	    		BMstarwidth = this.getWidth()*.06;
  	    		canvas.drawText("Congratulations!!! You've reached the last level! It's a tough one.", (int)BMstarwidth,(int)BMstartws, paint);
  	    		BMstartws = this.getHeight()*.41;
  	    		BMstarwidth = this.getWidth()*.08;
 	    		 canvas.drawText("After you beat this, try to get the gold stars on all the levels!", (int)BMstarwidth,(int)BMstartws, paint);
   	    		break;
   	    	
   	    	}
		 		
		}
		
		else if(!pause) {
			// Distance only grows on stages other than 5, 8 and 13; on those stages totalScore is
			// just money.
			if(Easy.selectedStage != 5 && Easy.selectedStage != 8 && Easy.selectedStage != 13){
				score++;
	    		}
 			totalScore = (money)+score; 
	        
		}

		for (Graphic projectile : projectiles) {

			Bitmap image2 = projectile.getBitmap();
			Graphic.Coordinates coord2 = projectile.getCoordinates();
			canvas.drawBitmap(image2, (float)coord2.getX(), (float)coord2.getY(), null);
		 
		}

		for (Graphic alienbullet : alienBullets) {

			Bitmap image3 = alienbullet.getBitmap();
			Graphic.Coordinates coord3 = alienbullet.getCoordinates();
			canvas.drawBitmap(image3, (float)coord3.getX(), (float)coord3.getY(), null);
		 
		}
		
		for (Graphic bonusgraphic : bonusGraphics) {

			Bitmap image5 = bonusgraphic.getBitmap();
			Graphic.Coordinates coord5 = bonusgraphic.getCoordinates();
			canvas.drawBitmap(image5, (float)coord5.getX(), (float)coord5.getY(), null);
		 
		}
		
		// Once gameOver is set, no live ship is drawn here; the explosion code below draws the
		// wreck instead.
		if(!gameOver){
			if (newGame || pause) {	
				// Paused during play: the ship and shield are drawn without using up shield time.
				// The button's image is put back so the player can see where to place the finger
				// again.
				if(!newGame&&pause){

					Bitmap image = spaceship.getBitmap();
					Graphic.Coordinates coord = spaceship.getCoordinates();
						
						if(invShield){
							shield.getCoordinates().setTouchedX(coord.getTouchedX());
							shield.getCoordinates().setTouchedY(coord.getTouchedY());
							Graphic.Coordinates coord1 = shield.getCoordinates();
							Bitmap image1 = shield.getBitmap();
							canvas.drawBitmap(image1, (float)coord1.getX(), (float)coord1.getY(), null);
						}
					
					canvas.drawBitmap(image, (float)coord.getX(), (float)coord.getY(), null);
					
					finger0.setType("finger");
					finger0.setBitmap(BMbutton);
					Bitmap imagef = finger0.getBitmap();
					Graphic.Coordinates coordf = finger0.getCoordinates();
					canvas.drawBitmap(imagef, (float)coordf.getX(), (float)coordf.getY(), null);

					}
			} else {

				double xTest = finger0.getCoordinates().getTouchedX();
				double yTest = finger0.getCoordinates().getTouchedY();
				// finger left the screen: put the button and the ship back at the start
				if(xTest<0 || xTest>this.getWidth() || yTest<0 || yTest>this.getHeight()){
					
					Graphic findex0 = new Graphic(BMbutton, "finger");
					finger0 = findex0;
					finger0.getCoordinates().setX(this.getWidth()/20);
					
					finger0.getCoordinates().setY(this.getHeight()/2);

					 	canvas.drawBitmap(finger0.getBitmap(), (float)finger0.getCoordinates().getX(),  (float)finger0.getCoordinates().getY(),  null);

					Graphic shipGraphic = new Graphic(BMspaceship, "spaceship");
					
					double specialX = finger0.getCoordinates().getTouchedX() + this.getWidth()/6;
					double specialY = finger0.getCoordinates().getTouchedY() ;
					shipGraphic.getCoordinates().setTouchedX(specialX);
					shipGraphic.getCoordinates().setTouchedY(specialY);
					spaceship = shipGraphic;
					
					Bitmap image = spaceship.getBitmap();
					Graphic.Coordinates coord = spaceship.getCoordinates();
						
						// Shield time keeps running on the frame where the ship is reset.
						if(invShield){
							shieldCount--;
							if(shieldCount<=0){
								
								invShield = false;
								
							}
							else{
							shield.getCoordinates().setTouchedX(coord.getTouchedX());
							shield.getCoordinates().setTouchedY(coord.getTouchedY());
							Graphic.Coordinates coord1 = shield.getCoordinates();
							Bitmap image1 = shield.getBitmap();
							canvas.drawBitmap(image1, (float)coord1.getX(), (float)coord1.getY(), null);
						}}
					
					canvas.drawBitmap(image, (float)coord.getX(), (float)coord.getY(), null);
					
				}
				
				else{

				Bitmap image = spaceship.getBitmap();
				Graphic.Coordinates coord = spaceship.getCoordinates();
					
					// Each playing frame uses one shield tick, and at zero the shield turns off.
					// The ship is drawn after the shield, so it appears on top of it.
					if(invShield){
						shieldCount--;
						if(shieldCount<=0){
							
							invShield = false;
							
						}
						else{
						shield.getCoordinates().setTouchedX(coord.getTouchedX());
						shield.getCoordinates().setTouchedY(coord.getTouchedY());
						Graphic.Coordinates coord1 = shield.getCoordinates();
						Bitmap image1 = shield.getBitmap();
						canvas.drawBitmap(image1, (float)coord1.getX(), (float)coord1.getY(), null);
					}}
				
				canvas.drawBitmap(image, (float)coord.getX(), (float)coord.getY(), null);
				
				Bitmap imagef = finger0.getBitmap();
				Graphic.Coordinates coordf = finger0.getCoordinates();
				canvas.drawBitmap(imagef, (float)coordf.getX(), (float)coordf.getY(), null);
			
				}

			}
		}

			for (Graphic asteroid : asteroids) {
		
				Bitmap image1;
				Graphic.Coordinates coord1;
				
				// objects spin while they are still moving
				if(asteroid.getType()=="object1" || asteroid.getType()=="object2" || asteroid.getType()=="object3"){

					     // Each frame rotates the original bitmap by the total angle, so the image
					     // never degrades from repeated turning. Objects with an xStop other than
					     // 0 are copied without rotation. After 90 frames a plain meteor is drawn
					     // turned 90°.
					     Matrix matrix = new Matrix();
					    if(asteroid.getXStop() == 0){
					    	double newRotate = asteroid.getRotate() + 1;
					    	asteroid.setRotate(newRotate);
					    	matrix.postRotate((float)newRotate);}
					    Bitmap bitmapOrg = asteroid.getBitmap();
					    int width = bitmapOrg.getWidth();
					    int height = bitmapOrg.getHeight();
					    coord1 = asteroid.getCoordinates();
					    image1 = Bitmap.createBitmap(bitmapOrg, 0, 0, width, height, matrix, true);
				
				}else{
					coord1 = asteroid.getCoordinates();
					image1 = asteroid.getBitmap();
				}
				canvas.drawBitmap(image1, (float)coord1.getX(), (float)coord1.getY(), null);
			}
			
			for (Graphic rub : rubble) {

				Graphic.Coordinates coord6 = rub.getCoordinates();
				canvas.drawBitmap(rub.getBitmap(), (float)coord6.getX(), (float)coord6.getY(), null);
			}
		
			ArrayList<Graphic> doExploding = new ArrayList<Graphic>();
			for (Graphic deadAlien : projExplosions) {
				// On its first frame a dead enemy becomes an explosion at step 0 and stops moving.
				// Steps 5, 10, 15 and 20 swap its size. Steps advance only when not paused, and
				// the explosion is dropped once its step passes 25, 27 frames after the change.
				if (deadAlien.getType().equals("explosion")) {
					
					switch (deadAlien.getExplosionStep()) {

					case 5:
						deadAlien.setBitmap(explodeSmall);
						break;
					case 10:
						
						deadAlien.setBitmap(explodeBig);
						break;
					case 15:
						deadAlien.setBitmap(explodeSmall);
						break;
					case 20:
						deadAlien.setBitmap(explodeSmaller);
						break;
					
					default:
						break;
					}
					
					Graphic.Coordinates coord2 = deadAlien.getCoordinates();
					canvas.drawBitmap(deadAlien.getBitmap(), (float)coord2.getX(), (float)coord2.getY(), null);

					if(!pause)
					deadAlien.setExplosionStep((deadAlien.getExplosionStep() + 1));} 
						else {
							deadAlien.setType("explosion");
							deadAlien.setExplosionStep(0);
							deadAlien.getSpeed().setX(0);
							deadAlien.getSpeed().setY(0);
							deadAlien.setBitmap(explodeSmall);
							Bitmap image3 = deadAlien.getBitmap();
							Graphic.Coordinates coord3 = deadAlien.getCoordinates();
							canvas.drawBitmap(image3, (float)coord3.getX(), (float)coord3.getY(), null);
						}
				
				if (deadAlien.getExplosionStep() > 25)
					doExploding.add(deadAlien);
			}

			if (!doExploding.isEmpty())
				projExplosions.removeAll(doExploding);

			if (gameOver) {

				for (Graphic ship : explosions) {
					
					// On its first frame the crash becomes an explosion, the ship is typed
					// DoneFor, and the wreck is drawn at the saved hit position. Unlike enemy
					// explosions, these steps advance even while paused.
					if (!ship.getType().equals("explosion")) {

						spaceship.setType("DoneFor");
						ship.setType("explosion");

						ship.setExplosionStep(0);

						ship.getSpeed().setX(0);
						ship.getSpeed().setY(0);
						ship.setBitmap(explodeSmall);
						Bitmap image3 = ship.getBitmap();
						Graphic.Coordinates coord3 = ship.getCoordinates();
						canvas.drawBitmap(image3, (float)coord3.getX(), (float)coord3.getY(), null);
						spaceship.setBitmap(shipExplodeSmall);
						spaceship.getCoordinates().setTouchedX(touchedX);
						spaceship.getCoordinates().setTouchedY(touchedY);
						Graphic.Coordinates coord6 = spaceship.getCoordinates();
						canvas.drawBitmap(spaceship.getBitmap(), (float)coord6.getX(), (float)coord6.getY(), null);
						
					} else {
						
						switch (ship.getExplosionStep()) {

						case 5:
							ship.setBitmap(explodeSmall);
							spaceship.setBitmap(shipExplodeSmall);
							spaceship.getCoordinates().setTouchedX(touchedX);
							spaceship.getCoordinates().setTouchedY(touchedY);
							break;
						case 10:
							
							ship.setBitmap(explodeBig);
							spaceship.setBitmap(shipExplodeBig);
							spaceship.getCoordinates().setTouchedX(touchedX);
							spaceship.getCoordinates().setTouchedY(touchedY);
							break;
						case 15:
							ship.setBitmap(explodeSmall);
							spaceship.setBitmap(shipExplodeBig);
							spaceship.getCoordinates().setTouchedX(touchedX);
							spaceship.getCoordinates().setTouchedY(touchedY);
							break;
						case 20:
							ship.setBitmap(explodeSmaller);
							spaceship.setBitmap(shipExplodeBiggest);
							spaceship.getCoordinates().setTouchedX(touchedX);
							spaceship.getCoordinates().setTouchedY(touchedY);
							break;
						
						default:
							break;
						}
						Graphic.Coordinates coord6 = spaceship.getCoordinates();
						canvas.drawBitmap(spaceship.getBitmap(), (float)coord6.getX(), (float)coord6.getY(), null);
						Graphic.Coordinates coord2 = ship.getCoordinates();
						canvas.drawBitmap(ship.getBitmap(), (float)coord2.getX(), (float)coord2.getY(), null);
						
						ship.setExplosionStep((ship.getExplosionStep() + 1));
					}
					// Passing step 25 ends the run: the results box opens, the lists are emptied
					// and the speed tuning is reset. stageRestart sets the stage's own values
					// again on replay or next.
					if (ship.getExplosionStep() > 25) {
						
						finalBox = true;
						
						asteroids.clear();
						projectiles.clear();  
						explosions.clear(); 
						projExplosions.clear();
						rubble.clear();
						bonusDone.clear();
						bonusGraphics.clear();
						frequency = 50;
						touched0 = false;
						touched = false;
						pause = false;
						yspeedDivide = 2;
						xspeedAdd = 3;
						// explosions was just emptied, so its loop must end here.
						break;
					}

				}
			}
			if(!pause){
				// Called on every unpaused frame of play, so each score milestone is met at most
				// once.
				increaseSpeed();
			}
			
			double BMstartws;
			double BMstarwidth;
			double textsize;
			Paint paint;
			
			BMstartws = this.getHeight()/20;
			BMstarwidth = this.getWidth()/300;
			textsize = this.getHeight()/20;
			paint = new Paint();
			paint.setColor(Color.WHITE);
			paint.setTextSize((float)textsize);
			canvas.drawText("Distance: "+Integer.toString(score), (int)BMstarwidth,(int)BMstartws, paint);

			BMstartws = this.getHeight()/10;
			paint = new Paint();
			paint.setColor(Color.rgb(0,190,0));
			paint.setTextSize((float)textsize);
			canvas.drawText("Bonus: "+Integer.toString(money), (int)BMstarwidth,(int)BMstartws, paint);
			
			BMstartws = this.getHeight()/6.5;
			paint = new Paint();
			paint.setColor(Color.YELLOW);
			paint.setTextSize((float)textsize);
			canvas.drawText("Score: "+Integer.toString(totalScore), (int)BMstarwidth,(int)BMstartws, paint);
			
			BMstartws = this.getHeight()/20;
			textsize = this.getHeight()/18;
			paint.setTextSize((float)textsize);
			BMstarwidth = this.getWidth()*.45;
			canvas.drawText("Level "+Easy.selectedStage, (int)BMstarwidth,(int)BMstartws, paint);
			
			// Three icons, crossed out one per escape from the right: one escape crosses out the
			// third icon, and two escapes cross out the last two.
			if(asteroidCount){
				BMstarwidth = this.getWidth()/200;
				if(asteroidsOff<= 2)
					canvas.drawBitmap(BMmeteorLeft, (float)BMstarwidth, (float)(this.getHeight()/5.5), null);
				else
					canvas.drawBitmap(BMmeteorGone, (float)BMstarwidth, (float)(this.getHeight()/5.5), null);
				
				BMstarwidth = BMstarwidth+BMmeteorGone.getWidth()+this.getWidth()/200;
				if(asteroidsOff<= 1)
					canvas.drawBitmap(BMmeteorLeft, (float)BMstarwidth, (float)(this.getHeight()/5.5), null);
				else
					canvas.drawBitmap(BMmeteorGone, (float)BMstarwidth, (float)(this.getHeight()/5.5), null);
				
				BMstarwidth = BMstarwidth+BMmeteorGone.getWidth()+this.getWidth()/200;
				if(asteroidsOff<= 0)
					canvas.drawBitmap(BMmeteorLeft, (float)BMstarwidth, (float)(this.getHeight()/5.5), null);
				else
					canvas.drawBitmap(BMmeteorGone, (float)BMstarwidth, (float)(this.getHeight()/5.5), null);
				
			}
			
			// Cleared only at the end of an in-game frame. The first frame always reaches this
			// point, because finalBox starts out false.
			scaleBackground=false;
			// Counts the shot powerup down by one per in-game frame, even when paused; after 200
			// frames it turns off.
			if(stackShot){
			shotCount--;
			if(shotCount<=0)
				stackShot = false;
			}
			else if(triShot){
				shotCount--;
				if(shotCount<=0)
					triShot = false;
			}
			
			// make the shield blink faster as it runs out
			if(shieldCount>=200){
			// From 200 up the shield is always shown. Below that it is hidden at 195–199, 135–139,
			// 85–89, 45–49, 25–29 and 10–14. The visible stretches between those windows shrink:
			// 55, 45, 35, 15 and 10 ticks.
			shield.setBitmap(BMshipShield);	
			}
				else if(shieldCount >=195){
					
				shield.setBitmap(BMnoShield);	
				}
				
				else if(shieldCount >=140){
					
					shield.setBitmap(BMshipShield);	
					}	
				
				else if(shieldCount >=135){
						
						shield.setBitmap(BMnoShield);	
						}
				
				else if(shieldCount >=90){
					
					shield.setBitmap(BMshipShield);	
					}	
				
				else if(shieldCount >=85){
						
						shield.setBitmap(BMnoShield);	
						}
				
				else if(shieldCount >=50){
					
					shield.setBitmap(BMshipShield);	
					}	
				
				else if(shieldCount >=45){
						
						shield.setBitmap(BMnoShield);	
						}
				
				else if(shieldCount >=30){
					
					shield.setBitmap(BMshipShield);	
					}	
				
				else if(shieldCount >=25){
						
						shield.setBitmap(BMnoShield);	
						}
				
				else if(shieldCount >=15){
					
					shield.setBitmap(BMshipShield);	
					}	
				
				else if(shieldCount >=10){
						
						shield.setBitmap(BMnoShield);	
						}
				
				else if(shieldCount >=1){
					
					shield.setBitmap(BMshipShield);	
					}	

	}
	   }
    

	//unlock next stage, scale result image and save stages
	public void onGoodScore(Bitmap stars, boolean enough){
		//new stage unlocked
		if(enough&&(Easy.selectedStage+1>Easy.furthestStage)&&(Easy.selectedStage+1<=lastLevel)){
			// Finishing stage 4 with bronze or better while the furthest stage is 4 raises it to 5
			// and shows the new-level badge. Replaying an earlier stage unlocks nothing.
			Easy.furthestStage++;
			levelUnlocked = true;
		}
		//scale result image
		int oldStarsHeight = stars.getHeight();
		int oldStarsWidth = stars.getWidth();
		// The star image is scaled to 12% of the view height, about 58 px on a 480 px view.
		double heightDouble = (double)this.getHeight()*0.12;
		float heightScalePercent = (float)heightDouble / oldStarsHeight;
		Matrix heightMatrix = new Matrix();
		heightMatrix.postScale(heightScalePercent, heightScalePercent);
		BMstars = Bitmap.createBitmap(stars, 0, 0, oldStarsWidth, oldStarsHeight, heightMatrix, true);
		//if there is a next stage
		if(Easy.selectedStage<lastLevel&&Easy.selectedStage<Easy.furthestStage)
			nextStage = true;
		else
			nextStage = false;

		// Progress is saved in every case, whether or not a stage was unlocked.
		Easy.saveStages();
		stars.recycle();
	}

	//Increase speed acording to level
	public void increaseSpeed(){
		// Applies step changes only when score equals an exact milestone, so each change happens
		// at most once per run. On stage 1, by score 5000 xspeedAdd has gone from 3 to 18,
		// frequency from 50 to 32 and yspeedDivide from 2 to 5. Stages 9–15 have no rules.
		switch(Easy.selectedStage){
		case 1:
			if(score==500) xspeedAdd++;
			else if(score==1000){xspeedAdd++; yspeedDivide++;}
			else if(score==1500) xspeedAdd++;
			else if(score==2000) frequency = frequency - 6;
			else if(score==2500) xspeedAdd++;
			else if(score==3000){xspeedAdd++; frequency = frequency - 6; yspeedDivide++;}
			else if(score==3500) xspeedAdd++;
			else if(score==4000){xspeedAdd = xspeedAdd + 2; yspeedDivide++;}
			else if(score==4500) xspeedAdd = xspeedAdd + 3;
			else if(score==5000) {xspeedAdd = xspeedAdd + 4; frequency = frequency - 6;}
			else if(score==10000){xspeedAdd = xspeedAdd + 2; frequency = frequency - 6;}
			break;
		case 2:
			if(score==500) xspeedAdd++;
			else if(score==1000);
			else if(score==1500) xspeedAdd++;
			else if(score==2000) {xspeedAdd++; yspeedDivide++;}
			else if(score==2500) xspeedAdd++;
			else if(score==3000) {xspeedAdd++; frequency = frequency - 6;}
			else if(score==3500) xspeedAdd++;
			else if(score==4000) {xspeedAdd++; frequency = frequency - 5; yspeedDivide++;}
			else if(score==4500) xspeedAdd = xspeedAdd + 5;
			else if(score==5000) {xspeedAdd = xspeedAdd + 4; frequency = frequency - 6;}
			else if(score==10000) {xspeedAdd = xspeedAdd + 4; frequency = frequency - 6;}
			break;
		case 3:
			// From here the stage rules use separate ifs before an else-if chain. Since score has
			// a single value, at most one branch acts in each call either way.
			if(score==500) xspeedAdd = xspeedAdd + 2;;
			if(score==1000) {xspeedAdd = xspeedAdd + 2; yspeedDivide++;};
			if(score==1500) {xspeedAdd = xspeedAdd + 2;};
			if(score==2000) {xspeedAdd = xspeedAdd + 2; yspeedDivide++;};
			if(score==2500) {xspeedAdd = xspeedAdd + 2;};
			if(score==3000) {xspeedAdd = xspeedAdd + 2; frequency = frequency - 6; yspeedDivide++;}
			else if(score==3500) xspeedAdd++;
			else if(score==4000) {xspeedAdd++; frequency = frequency - 5; yspeedDivide++;}
			else if(score==4500) xspeedAdd++;
			else if(score==5000) {xspeedAdd++; frequency = frequency - 6;}
			else if(score==10000) xspeedAdd++;
			break;
		case 4:
			if(score==500) xspeedAdd++;
			if(score==1000) {xspeedAdd++; yspeedDivide++;};
			if(score==1500) {xspeedAdd++;};
			if(score==2000) frequency = frequency - 6;
			if(score==2500) {xspeedAdd++;};
			if(score==3000) {xspeedAdd++; frequency = frequency - 6; yspeedDivide++;}
			else if(score==3500) xspeedAdd++;
			else if(score==4000) {xspeedAdd = xspeedAdd + 2; yspeedDivide++;}
			else if(score==4500) xspeedAdd = xspeedAdd + 3;
			else if(score==5000) {xspeedAdd = xspeedAdd + 4; frequency = frequency - 6;}
			else if(score==10000) xspeedAdd = xspeedAdd + 2;
			break;
		case 5:
			if(score==500) {xspeedAdd = xspeedAdd + 2;};
			if(score==1000) {xspeedAdd = xspeedAdd + 2; yspeedDivide++;};
			if(score==1500) {xspeedAdd = xspeedAdd + 2;};
			if(score==2000) {xspeedAdd = xspeedAdd + 2; frequency = frequency - 6; yspeedDivide++;}
			if(score==2500) {xspeedAdd = xspeedAdd + 2;};
			if(score==3000) {xspeedAdd = xspeedAdd + 2; frequency = frequency - 6; yspeedDivide++;}
			else if(score==3500) xspeedAdd++;
			else if(score==4000) {xspeedAdd++; frequency = frequency - 5; yspeedDivide++;}
			else if(score==4500) xspeedAdd++;
			else if(score==5000) xspeedAdd++;
			else if(score==10000) xspeedAdd++;
			break;
		case 6:
			if(score==500) xspeedAdd++;
			if(score==1000) {xspeedAdd++; yspeedDivide++;};
			if(score==1500) {xspeedAdd++;};
			if(score==2000) {xspeedAdd++; frequency = frequency - 6; yspeedDivide++;}
			if(score==2500) {xspeedAdd++;};
			if(score==3000) {xspeedAdd++; frequency = frequency - 6; yspeedDivide++;}
			else if(score==3500) xspeedAdd++;
			else if(score==4000) {xspeedAdd++; frequency = frequency - 5; yspeedDivide++;}
			else if(score==4500) xspeedAdd++;
			else if(score==5000) xspeedAdd++;
			else if(score==10000) xspeedAdd++;
			break;
		case 7:
			if(score==500) {xspeedAdd = xspeedAdd + 2;};
			if(score==1000) {xspeedAdd = xspeedAdd + 2; yspeedDivide++;};
			if(score==1500) {xspeedAdd = xspeedAdd + 2;};
			if(score==2000) {xspeedAdd = xspeedAdd + 2; frequency = frequency - 6; yspeedDivide++;}
			if(score==2500) {xspeedAdd = xspeedAdd + 2;};
			if(score==3000) {xspeedAdd = xspeedAdd + 2; frequency = frequency - 6; yspeedDivide++;}
			else if(score==3500) xspeedAdd++;
			else if(score==4000) {xspeedAdd++; frequency = frequency - 5; yspeedDivide++;}
			else if(score==4500) xspeedAdd++;
			else if(score==5000) {xspeedAdd++; frequency = frequency - 6;}
			else if(score==10000) xspeedAdd++;
			break;
		case 8:
			if(score==500) {xspeedAdd = xspeedAdd + 2;};
			if(score==1000) {xspeedAdd = xspeedAdd + 2; yspeedDivide++;};
			if(score==1500) {xspeedAdd = xspeedAdd + 2;};
			if(score==2000) {frequency = frequency - 6; yspeedDivide++;}
			if(score==2500) {};
			if(score==3000) {xspeedAdd++; frequency = frequency - 6; yspeedDivide++;}
			else if(score==3500) xspeedAdd++;
			else if(score==4000) {xspeedAdd++;yspeedDivide++;}
			else if(score==4500) xspeedAdd++;
			else if(score==5000) {xspeedAdd++; frequency = frequency - 6;}
			else if(score==10000) xspeedAdd++;
			break;
		default:
			break;
		}
	}

	/**
	 * Size changes are ignored; the bitmaps keep the size built on the first frame.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		//create a new thread if the old one is not running
		if(!thread.isAlive())
			thread = new SpaceExplorationThread(this);
		//start thread if surface created

		thread.setRunning(true);
		// A Thread can be started only once, which is why a thread that is not alive is replaced
		// above.
		thread.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		//stop thread and wait for it to finish
		boolean retry = true;
		// Tells the loop to stop before waiting for it.
		thread.setRunning(false);
		// Pausing here means the game resumes paused when the surface comes back, until a finger
		// returns to the button.
		pause = true;
		touched = false;
		touched0 = false;
		// join can be interrupted, so it is retried until the thread has finished. The callback
		// therefore returns only after the game thread has ended.
		while(retry) {
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
		Log.i("thread","Thread terminated...");
	}
}
