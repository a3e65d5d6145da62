package md.apps.gb;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Random;

public class Panel extends SurfaceView implements SurfaceHolder.Callback
{
	private ArrayList<Graphic>	asteroids		= new ArrayList<Graphic>();
	private ArrayList<Graphic>	rubble		= new ArrayList<Graphic>();
	private ArrayList<Graphic>	bonusGraphics	= new ArrayList<Graphic>();
	private ArrayList<Graphic>	bonusDone		= new ArrayList<Graphic>();
	private ArrayList<Integer>	highScores	= new ArrayList<Integer>();
	private Graphic				shield, spaceship, stageStars, nextButton;

	private SpaceExplorationThread	thread;

	private Graphic menuButton, replayButton;

	private int		finalLoops	= 0;

	private ArrayList<Graphic>	explosions		= new ArrayList<Graphic>();
	private ArrayList<Graphic>	projExplosions	= new ArrayList<Graphic>();
	private ArrayList<Graphic>	projectiles		= new ArrayList<Graphic>();
	private ArrayList<Graphic>	alienBullets		= new ArrayList<Graphic>();
	private ArrayList<Graphic>	offSc				= new ArrayList<Graphic>();
	private ArrayList<Graphic>	offScreenAliens	= new ArrayList<Graphic>();
	private ArrayList<Graphic>	offScreenRubble	= new ArrayList<Graphic>();
	private ArrayList<Graphic>	offScreen			= new ArrayList<Graphic>();

	private Graphic finger0, finger1;

	private boolean	gameOver		= false;

	private boolean	droidUnlocked	= false;
	private boolean	monkeyUnlocked	= false;
	private boolean	santaUnlocked	= false;

	private boolean	onMenu		= false;
	private boolean	onReplay		= false;
	private boolean	onNext		= false;
	private boolean	highest		= false;
	private boolean	levelUnlocked	= false;

	private boolean	nextStage			= false;
	private boolean	firstTimeThrough	= true;

	private int		lastLevel		= 15;
	private int		goldScore		= 10000;
	private int		silverScore	= 5000;
	private int		bronzeScore	= 2500;

	public static boolean ranthrough = false;

	private boolean		asteroidCount	= false;
	private int			asteroidsOff	= 0;
	private int			alienShootFreq	= 0;

	private boolean	stackShot	= false;
	private boolean	triShot	= false;
	private boolean	invShield	= false;

	private int				shotCount	= 0;
	private int				shieldCount = 0;

	private boolean finalBox	= false;

	private boolean	firing		= false;

	private double	cycleTime;

	private double	xscroll		= 0;
	private double	xmult			= 0;
	private double	ymult			= 0;
	private double	xmult1		= 0;
	private double	ymult1		= 0;

	private boolean	newGame		= true;
	private boolean	pause			= false;

	private boolean	scaleBackground	= true;
	private boolean	touched0			= false;
	private boolean	touched			= false;
	private int		loops				= 0;
	private int		score				= 0;
	private int		totalScore		= 0;

	private int	xspeedAdd	= 3;
	private int	yspeedDivide	= 2;

	private int	frequency			= 50;
	private int	powerupFrequency	= 20;

	private int	money	= 0;

	private double	touchedX		= 0.0;
	private double	touchedY		= 0.0;

	public static Bitmap BMstars,			BMspaceship,		BMshipShield,		bgGraphic,			BMfivehundred,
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

	private Context activityContext;

	private int shipplay 	= 0;
	private int astplay 	= 0;
	private int rubplay 	= 0;
	private int bombplay 	= 0;
	private int shipshoot 	= 0;
	private int alienshoot 	= 0;
	private int shieldhit 	= 0;

	public static SoundPool sPool;

public Panel(Context context)
{
	super(context);
	activityContext = context;

	// Up to 16 sounds can play at once on the music stream. The load calls return sound ids that
	// play() later takes.
	sPool 			= new SoundPool(16, AudioManager.STREAM_MUSIC, 100);
	shipplay 		= sPool.load(getContext(), R.raw.shipdone, 0);
	astplay 		= sPool.load(getContext(), R.raw.astdone, 0);
	rubplay 		= sPool.load(getContext(), R.raw.rubblepick, 0);
	shipshoot 		= sPool.load(getContext(), R.raw.spfire, 0);
	alienshoot 		= sPool.load(getContext(), R.raw.alienshot,0);
	bombplay 		= sPool.load(getContext(), R.raw.bomb, 0);
	shieldhit 		= sPool.load(getContext(), R.raw.shieldhit, 0);

	getHolder().addCallback(this);

	thread = new SpaceExplorationThread(this);

	setFocusable(true);
}

public void setCycleTime(double c)
{
	cycleTime = c;
	// Bullet speed scales with cycle time relative to 18 and is capped at 4 times. For example, c
	// = 36 gives 2, and any c of 72 or more gives 4.
	double proc = c / 18;
	if(proc > 4) proc = 4;
	xmult = xmult1 * proc;
	ymult = ymult1 * proc;
}

public boolean onTouchEvent(MotionEvent event)
{
	// Touch handling runs under the holder's lock, so it does not interleave with other code
	// locking the same holder.
	synchronized (getHolder())
	{
		// The raw values are action codes with the pointer index in the bits above 8: 261 is
		// ACTION_POINTER_DOWN for pointer 1. The ACTION_POINTER_DOWN constant itself only matches
		// pointer 0.
		if(event.getAction() == MotionEvent.ACTION_POINTER_DOWN
				|| event.getAction() == MotionEvent.ACTION_DOWN
				|| event.getAction() == 261)
		{
			// While the final box is shown, downs only hit its buttons and never steer or fire.
			if (finalBox)
			{
				// Handles the replay, menu and next buttons of the final box
				if(onMenuButtons(event))
				{
					if(onReplay)
					{
						score = 0;
						money = 0;
						totalScore = 0;
						triShot = false;
						stackShot = false;
						invShield = false;
						asteroidsOff = 0;
						stageRestart();

						// Replay rebuilds the finger and ship at the same start spots as Next:
						// width/20 across and half the height down.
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
						onMenu = false;
						firstTimeThrough = true;
						xscroll = 0;
						// The loop thread is told to stop before the activity finishes.
						thread.setRunning(false);
						System.gc();
						((Activity) activityContext).finish();
					}
					else if(onNext)
					{
						// The stage is advanced and saved first, so fillNewBitmaps and
						// stageRestart run with the new stage value.
						Easy.selectedStage++;
						Easy.saveStages();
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
				finger0.setBitmap(BMpixel);
				newGame = false;
				pause = false;
				if (firing)
				{
					// Gets new y and x to calculate the rotation.
					int downFinger = event.getAction() >> 8;
					double distanceX = (spaceship.getCoordinates().getX()
										+ (0.8 * spaceship.getBitmap().getWidth())) - event.getX(downFinger);
					double distanceY = (spaceship.getCoordinates().getTouchedY()
										+ (spaceship.getBitmap().getHeight() / 2)) - event.getY(downFinger);
					// atan returns only -90 to 90 degrees. Fire later clamps the angle to plus or
					// minus 60.
					double angle = Math.toDegrees(Math.atan(distanceY / distanceX));
					spaceship.setRotate(angle);

					// Shots only leave when the touch is to the right of the ship's right edge. A
					// touch over or behind the ship just turns it.
					if(event.getX(downFinger) > (spaceship.getCoordinates().getX() + spaceship.getBitmap().getWidth()))
					{
						firing = false;
						if (stackShot) // If stacks else if triple goes on and just one
						{
							double x, y;
							x = spaceship.getCoordinates().getX() + (0.8 * spaceship.getBitmap().getWidth());
							y = spaceship.getCoordinates().getY() + (spaceship.getBitmap().getHeight() / 2);
							Fire(x, y);
							// Stacked shots fire from the centre, then a third of the height
							// lower, then a third higher. The second step moves back two thirds
							// from the lower shot.
							y += (spaceship.getBitmap().getHeight() / 3);
							Fire(x, y);
							y -= 2 * (spaceship.getBitmap().getHeight() / 3);
							Fire(x, y);
						}
						else if (triShot)
						{
							double x, y;
							x = spaceship.getCoordinates().getX() + (0.8 * spaceship.getBitmap().getWidth());
							y = spaceship.getCoordinates().getY() + (spaceship.getBitmap().getHeight() / 2);
							Fire(x, y);
							// Fire reads the ship's current rotation, so the rotation must be set
							// before each call. The ship is left turned to angle - 10 afterwards.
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
				|| event.getAction() == 262
				|| event.getAction() == MotionEvent.ACTION_POINTER_UP
				|| event.getAction() == MotionEvent.ACTION_POINTER_UP
				|| event.getAction() == 518)
		{
			// After game over, a finger lift sets the touched flags. The final box is not open at
			// this point.
			if (gameOver && !finalBox)
			{
				pause = false;
				touched = true;
				touched0 = true;
			}
			else if(!finalBox)
			{
				// This is the index of the lifted pointer, not a count.
				int pointerCount = event.getAction() >> 8;
				if(onCircleUp(event, pointerCount))
				{
					firing = true;
				}
				else
				{
					// Lifting a finger anywhere other than the circle pauses the game.
					pause = true;
					touched = false;
					touched0 = false;
				}
			}
		}
		else if (event.getAction() == 2)
		{
			// While paused, over, new or showing the final box, a drag only resumes play if it
			// lands on the circle. It does not move the ship.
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

				Graphic draw = new Graphic(BMpixel, "finger");
				draw.setXStop(0);
				draw.getSpeed().setX(0);
				draw.getSpeed().setY(0);

				Graphic draw2 = new Graphic(BMpixel, "finger");
				draw2.setXStop(0);
				draw2.getSpeed().setX(0);
				draw2.getSpeed().setY(0);

				double Xtest, Ytest, distanceTest;

				if(event.getPointerCount() == 1)
				{
					draw.getCoordinates().setTouchedX((int)event.getX(0));
					draw.getCoordinates().setTouchedY((int)event.getY(0));

					Xtest = Math.pow(draw.getCoordinates().getTouchedX() - finger0.getCoordinates().getTouchedX(), 2);
					Ytest = Math.pow(draw.getCoordinates().getTouchedY() - finger0.getCoordinates().getTouchedY(), 2);
					distanceTest = Math.sqrt(Xtest + Ytest);
					// A jump of more than 40% of the width from the last finger position is
					// treated as a lost grip. On an 800 px wide view that is 320 px.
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
					double x = Math.pow(event.getX(0) - finger0.getCoordinates().getTouchedX(), 2);
					double y = Math.pow(event.getY(0) - finger0.getCoordinates().getTouchedY(), 2);
					double distance1 = Math.sqrt(x + y);
					x = Math.pow(event.getX(1) - finger0.getCoordinates().getTouchedX(), 2);
					y = Math.pow(event.getY(1) - finger0.getCoordinates().getTouchedY(), 2);
					double distance2 = Math.sqrt(x + y);

					// With two pointers, the one nearer the previous finger0 keeps driving the
					// ship, so swapping fingers does not jump it.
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

				// The steering finger is capped at 77% of the width, which also pauses. On 800 px
				// the cap is 616, and the ship sits another 800/6 = 133 px right, at 749.
				if (finger0.getCoordinates().getTouchedX() > getWidth() * 0.77)
				{
					finger0.getCoordinates().setTouchedX(getWidth() * 0.77);
					pause = true;
					touched = false;
					touched0 = false;
				}

				// A fresh ship Graphic is built on every move, placed width/6 to the right of the
				// finger.
				Graphic draw3 = new Graphic(BMspaceship, "spaceship");

				double Xspot = (double)(finger0.getCoordinates().getTouchedX() + (getWidth() / 6));
				double Yspot = (double)finger0.getCoordinates().getTouchedY();

				draw3.getCoordinates().setTouchedX(Xspot);
				draw3.getCoordinates().setTouchedY(Yspot);

				draw3.getSpeed().setX(0);
				draw3.getSpeed().setY(0);

				spaceship = draw3;
			}
		}
	}
	// Every event is consumed, including the ones no branch handles.
	return true;
}
// Creates the projectiles which will move across the screen
private void Fire(double x, double y)
{
	Graphic draw = new Graphic(BMbullet, "bullet");

	draw.getCoordinates().setX(x);
	draw.getCoordinates().setY(y);

	double angle = spaceship.getRotate();

	// Player shots always have base speed 20 before xmult and ymult. At 30 degrees that is about
	// 17.3 across and 10 down.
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
	// Each bullet gets its own rotated copy of the bitmap, so the shared BMbullet is never
	// changed.
	Bitmap newBit = Bitmap.createBitmap(oldBit, 0, 0, width, height, m, true);
	draw.setBitmap(newBit);

	projectiles.add(draw);
}

// Creates the alien projectiles which will move across the screen
public void AlienFire(Graphic g)
{
	Random number = new Random();
	// The aim point is randomised within a box 20% of the height and 20% of the width, centred on
	// the ship.
	double testY = 	(Math.abs(number.nextInt()) % (getHeight() * 0.20));
	testY += spaceship.getCoordinates().getTouchedY() - (getHeight() * 0.10);

	Random numberx = new Random();
	double testX = 	(Math.abs(numberx.nextInt()) % (getWidth() * 0.20));
	testX += spaceship.getCoordinates().getTouchedX() - (getWidth() * 0.10);

	double distanceX = g.getCoordinates().getX() - testX;
	double distanceY = (g.getCoordinates().getY() + (g.getBitmap().getHeight() * 0.3))
						- (testY);
	double angle = Math.toDegrees(Math.atan(distanceY / distanceX));

	//aiming for the spaceship roughly
	double x, y, xspeed, yspeed;
	x = g.getCoordinates().getX();
	y = g.getCoordinates().getY() + (g.getBitmap().getHeight() * 0.3);

	angle = Math.toRadians(angle);
	// Determines direction for the bullet
	if((spaceship.getCoordinates().getX() <= g.getCoordinates().getX()))
	{
		// The alien's own x speed is divided by the multipliers here. Line 577 multiplies them
		// back in, so only the base 10 is scaled by cycle time.
		xspeed = (10 + -(g.getSpeed().getX() / xmult)) * Math.cos(angle);
		yspeed = (10 + -(g.getSpeed().getX() / ymult)) * Math.sin(angle);
		xspeed *= -1;
		yspeed *= -1;
	}
	else
	{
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
	m.postRotate((float)Math.toDegrees(angle));
	int width = BMalienbullet.getWidth();
	int height = BMalienbullet.getHeight();
	Bitmap newBit = Bitmap.createBitmap(BMalienbullet, 0, 0, width, height, m, true);
	draw.setBitmap(newBit);
	alienBullets.add(draw);

	if(Easy.soundEffects) sPool.play(alienshoot, 0.2f, 0.2f, 0, 0, 1f);
}

// Marks which of the replay, next and menu buttons a pointer is on
public boolean onMenuButtons(MotionEvent event)
{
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

			// A hit on Next counts as found even when no next stage exists, so it still blocks the
			// Menu check.
			if(X >= XstartNext	&& 	X <= XendNext	&&	Y >= YstartNext	&&	Y <= YendNext)
			{
				if(nextStage)onNext = true;
				found = true;
			}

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
}
