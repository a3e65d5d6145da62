package md.apps.gb;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;

/**
 * Game screen for one stage. Each onDraw call is one game tick: it draws, and it also advances
 * distance, scrolling, explosion steps and power-up counters.
 */
public class Panel  extends SurfaceView implements SurfaceHolder.Callback {
	  
	private Graphic spaceship;
	private Graphic menuButton;
	private Graphic replayButton;
	private Graphic nextButton;
	private Graphic stageStars;
	private Graphic shield;
	
	/**
	 * Active objects.
	 */
	private ArrayList<Graphic> asteroids = new ArrayList<Graphic>();
	private ArrayList<Graphic> rubble = new ArrayList<Graphic>();
	private ArrayList<Graphic> bonusGraphics = new ArrayList<Graphic>();
	/**
	 * Cleared when the round ends.
	 */
	private ArrayList<Graphic> bonusDone = new ArrayList<Graphic>();
	private ArrayList<Integer> highScores = new ArrayList<Integer>();
	/**
	 * Ship explosion entries.
	 */
	private ArrayList<Graphic> explosions = new ArrayList<Graphic>();
	/**
	 * Explosions of hit objects.
	 */
	private ArrayList<Graphic> projExplosions = new ArrayList<Graphic>();

	private ArrayList<Graphic> projectiles = new ArrayList<Graphic>();
	  
	private ArrayList<Graphic> alienBullets = new ArrayList<Graphic>();

	private boolean gameOver = false;
	
	private boolean droidUnlocked = false;
	private boolean monkeyUnlocked = false;
	private boolean santaUnlocked = false;
	
	/**
	 * True when this stage set a new high score.
	 */
	private boolean highest = false;
	/**
	 * Shows the new-level badge on the next button.
	 */
	private boolean levelUnlocked = false;
	/**
	 * Selects the three-button results layout.
	 */
	private boolean nextStage = false;
	/**
	 * True until the first results frame has saved the score and chosen the stars.
	 */
	private boolean firstTimeThrough = true;
	
	/**
	 * Star thresholds. They are compared with money on stages 5, 8 and 13 and with totalScore
	 * elsewhere, gold first.
	 */
	private int goldScore = 10000;
	private int silverScore = 5000;
	private int bronzeScore = 2500;
	
	/**
	 * Enables the three meteor icons.
	 */
	private boolean asteroidCount = false;
	private int asteroidsOff = 0;
	
	private boolean stackShot = false;
	private boolean triShot = false;
	/**
	 * Shield active while shieldCount is above zero.
	 */
	private boolean invShield = false;
	/**
	 * Counts the frames a shot power-up has left.
	 */
	private int shotCount = 0;
	private int shieldCount = 0;
	/**
	 * Results box. While it is true, scrolling stops and the gameplay drawing in onDraw is
	 * skipped.
	 */
	private boolean finalBox = false;
	
	/**
	 * Background offset in pixels; it only decreases, then wraps.
	 */
	private double xscroll = 0;
	private double xmult = 0;
	private double ymult = 0;
	private double xmult1 = 0;
	private double ymult1 = 0;
	
	/**
	 * Start screen until play begins.
	 */
	private boolean newGame = true;
	/**
	 * Freezes scrolling, distance and speed.
	 */
	private boolean pause = false;
	/**
	 * True until a gameplay frame finishes.
	 */
	private boolean scaleBackground = true;
	private boolean touched0 = false;
	private boolean touched = false;
	
	private int score = 0;
	private int totalScore = 0;
	/**
	 * These start values are restored when the ship explosion finishes.
	 */
	private int xspeedAdd = 3;
	private int yspeedDivide = 2;
	private int frequency = 50;
	private int money = 0;
	
	/**
	 * Where the wrecked ship is held while it explodes.
	 */
	private double touchedX = 0;
	private double touchedY = 0;
	
	/**
	 * Touch button that the ship follows.
	 */
	private Graphic finger0;
	
	/**
	 * Shared by every Panel and rebuilt from the view height in the first onDraw. bgGraphic must
	 * already be non-null by then, because the scroll step reads its width on every frame.
	 */
	public  static Bitmap BMfivehundred;
	public  static Bitmap BMnoShield;
	public  static Bitmap BMshipShield;
	public  static Bitmap BMinvShield;
	public  static Bitmap BMexpShot; 
	public  static Bitmap BMstackShot;
	public  static Bitmap BMtriShot;
	public  static Bitmap BMtwentyfive;
	public  static Bitmap BMthousand;
	public  static Bitmap BMpopupmenu;
	public  static Bitmap BMstars;
	public static Bitmap bgGraphic;
	public  static Bitmap explodeSmall;
	public  static Bitmap explodeBig;
	public  static Bitmap explodeSmaller;
	public  static Bitmap shipExplodeBig;
	public  static Bitmap shipExplodeSmall;
	public  static Bitmap shipExplodeBiggest;
	public  static Bitmap BMmeteorLeft;
	public  static Bitmap BMmeteorGone;
	public  static Bitmap BMstartGold;
	public  static Bitmap BMstartSilver;
	public  static Bitmap BMstartBronze;
	public  static Bitmap BMnewlevel;
	public  static Bitmap BMmenu;
	public  static Bitmap BMreplay;
	public  static Bitmap BMnext;
	public  static Bitmap BMbutton;
	public  static Bitmap BMpixel;
	public  static Bitmap BMsanta;
	public  static Bitmap BMmrubble;
	public  static Bitmap BMdrubble;
	public  static Bitmap BMdroidguy;
	public  static Bitmap BMpresents;
	public  static Bitmap BMmonkeyship;
	public  static Bitmap BMspaceship;
	public  static Bitmap BMalienbullet;
	public  static Bitmap BMbullet;
	   
	   @Override
	   public void onDraw(Canvas canvas) {
		   
		   // first frame: scale every bitmap to the screen height
		   if(scaleBackground){
		 
			   fillNewBitmaps();

			   Matrix matrix = new Matrix();
		    	Resources res = this.getResources();
		        
					Bitmap  bmexp = BitmapFactory.decodeResource(res, R.drawable.shipsmall);
				    int width= bmexp.getWidth();
				    int height = bmexp.getHeight();
				    // Despite its name, newWidth is the target height. s divides it by the source
				    // height, not by the width.
				    double newWidth=getHeight()/11;
				    float s= (float) newWidth / height;
				    Matrix matrixe = new Matrix();
				    matrixe.postScale(s, s);
				     	shipExplodeSmall = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);
	    	
					bmexp = BitmapFactory.decodeResource(res, R.drawable.shipbig);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				     // Ship explosion frames are 1/7 and 1/4 of the view height.
				     newWidth=getHeight()/7;
				     s= (float) newWidth / height;
				     matrixe = new Matrix();
				    matrixe.postScale(s, s);
					shipExplodeBig = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				
					bmexp = BitmapFactory.decodeResource(res, R.drawable.shipbiggest);
					 width= bmexp.getWidth();
					    height = bmexp.getHeight();
					     newWidth=getHeight()/4;
					     s= (float) newWidth / height;
					     matrixe = new Matrix();
					     matrixe.postScale(s, s);
					shipExplodeBiggest = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				    
					bmexp = BitmapFactory.decodeResource(res, R.drawable.small);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    // Hit explosion frames are all 1/15 of the view height.
				    newWidth=getHeight()/15;
				    s= (float) newWidth / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
					explodeSmall = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
			
					bmexp = BitmapFactory.decodeResource(res, R.drawable.big);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newWidth=getHeight()/15;
				    s= (float) newWidth / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
					explodeBig = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				
					bmexp = BitmapFactory.decodeResource(res, R.drawable.smaller);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newWidth=getHeight()/15;
				    s= (float) newWidth / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
					explodeSmaller = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				
					bmexp = BitmapFactory.decodeResource(res, R.drawable.meteor);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newWidth=getHeight()/15;
				    s= (float) newWidth / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMmeteorLeft = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				    
					bmexp = BitmapFactory.decodeResource(res, R.drawable.meteorx);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newWidth=getHeight()/15;
				    s= (float) newWidth / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMmeteorGone = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				
					bmexp = BitmapFactory.decodeResource(res, R.drawable.goldstar);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newWidth=getHeight()/13;
				    s= (float) newWidth / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMstartGold = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				
					bmexp = BitmapFactory.decodeResource(res, R.drawable.silverstar);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newWidth=getHeight()/13;
				    s= (float) newWidth / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMstartSilver = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				
					bmexp = BitmapFactory.decodeResource(res, R.drawable.bronzestar);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newWidth=getHeight()/13;
				    s= (float) newWidth / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMstartBronze = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				
					bmexp = BitmapFactory.decodeResource(res, R.drawable.button);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    // Button and pixel are 1/5.3 of the view height.
				    newWidth=getHeight()/5.3;
				    s= (float) newWidth / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMbutton = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				
					bmexp = BitmapFactory.decodeResource(res, R.drawable.pixel);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newWidth=getHeight()/5.3;
				    s= (float) newWidth / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMpixel = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				
					bmexp = BitmapFactory.decodeResource(res, R.drawable.trishot);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newWidth=getHeight()/9;
				    s= (float) newWidth / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMtriShot = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				
					bmexp = BitmapFactory.decodeResource(res, R.drawable.stackshot);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newWidth=getHeight()/9;
				    s= (float) newWidth / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMstackShot = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				
					bmexp = BitmapFactory.decodeResource(res, R.drawable.expshot);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newWidth=getHeight()/9;
				    s= (float) newWidth / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMexpShot = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	

					bmexp = BitmapFactory.decodeResource(res, R.drawable.invshield);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newWidth=getHeight()/9;
				    s= (float) newWidth / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMinvShield = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	

					bmexp = BitmapFactory.decodeResource(res, R.drawable.shipshield);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newWidth=getHeight()/8;
				    s= (float) newWidth / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMshipShield = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
					bmexp = BitmapFactory.decodeResource(res, R.drawable.noshield);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newWidth=getHeight()/9;
				    s= (float) newWidth / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMnoShield = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				    
					bmexp = BitmapFactory.decodeResource(res, R.drawable.santa);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newWidth=getHeight()/9;
				    s= (float) newWidth / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMsanta = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				
					bmexp = BitmapFactory.decodeResource(res, R.drawable.droidguy);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newWidth=getHeight()/9;
				    s= (float) newWidth / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMdroidguy = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				
					bmexp = BitmapFactory.decodeResource(res, R.drawable.alrubble);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newWidth=getHeight()/11;
				    s= (float) newWidth / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMdrubble = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				
					bmexp = BitmapFactory.decodeResource(res, R.drawable.monkeyship);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newWidth=getHeight()/9;
				    s= (float) newWidth / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMmonkeyship = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				
					bmexp = BitmapFactory.decodeResource(res, R.drawable.presents);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newWidth=getHeight()/11;
				    s= (float) newWidth / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMpresents = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				
					bmexp = BitmapFactory.decodeResource(res, R.drawable.mrubble);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newWidth=getHeight()/9;
				    s= (float) newWidth / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMmrubble = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				
					bmexp = BitmapFactory.decodeResource(res, R.drawable.newlevel);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newWidth=getHeight()/5;
				    s= (float) newWidth / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMnewlevel = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
					// Alien bullet is 1/100 of the view height.
					bmexp = BitmapFactory.decodeResource(res, R.drawable.bullet1);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newWidth=getHeight()/100;
				    s= (float) newWidth / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMalienbullet = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				
					bmexp = BitmapFactory.decodeResource(res, R.drawable.popupmenu);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    // Popup is 95% of the view height.
				    newWidth=getHeight()*.95;
				    s= (float) newWidth / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMpopupmenu = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	

					bmexp = BitmapFactory.decodeResource(res, R.drawable.thousand);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    // Score popup is 5% of the view height.
				    newWidth=getHeight()*.05;
				    s= (float) newWidth / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMthousand = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
					
				    bmexp = BitmapFactory.decodeResource(res, R.drawable.fivehundred);
				    BMfivehundred = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);

				    bmexp = BitmapFactory.decodeResource(res, R.drawable.twentyfive);
				    BMtwentyfive = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);
				    
					// Menu, replay and next are 1/8 of the view height.
					bmexp = BitmapFactory.decodeResource(res, R.drawable.menu);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newWidth=getHeight()/8;
				    s= (float) newWidth / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMmenu = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				    // Default button row at 75% of the view height, with menu, replay and next at
				    // 15%, 40% and 65% of the width.
				    menuButton = new Graphic(BMmenu, "menu");
				    menuButton.getCoordinates().setX(this.getWidth() *.15);
				    menuButton.getCoordinates().setY(this.getHeight() * .75);

					bmexp = BitmapFactory.decodeResource(res, R.drawable.replay);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newWidth=getHeight()/8;
				    s= (float) newWidth / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMreplay = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				    replayButton = new Graphic(BMreplay, "replay");
				    replayButton.getCoordinates().setX(this.getWidth() *.4);
				    replayButton.getCoordinates().setY(this.getHeight() * .75);
					bmexp = BitmapFactory.decodeResource(res, R.drawable.next);
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newWidth=getHeight()/8;
				    s= (float) newWidth / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMnext = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
				    nextButton = new Graphic(BMnext, "next");
				    nextButton.getCoordinates().setX(this.getWidth() *.65);
				    nextButton.getCoordinates().setY(this.getHeight() * .75);
				    // Per-view speed multipliers: on an 800x480 view, xmult is 1.0 and ymult is
				    // about 1.10.
				    xmult = this.getWidth() * .00125;
				    ymult = this.getHeight() * .0023;
				    xmult1 = this.getWidth() * .00125;
				    ymult1 = this.getHeight() * .0023;
				     
				    // Unlock flags are read once, in the first frame, not on every draw.
				    droidUnlocked = Easy.checkUnlock("droidguy");
				    monkeyUnlocked = Easy.checkUnlock("monkeyship");
				    santaUnlocked = Easy.checkUnlock("santa");
				    BMstars = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
					
					// shipNumber must be 1 to 11. Each case sets BMspaceship and leaves bmexp
					// holding the matching bullet image, which the lines after the switch scale
					// into BMbullet.
					switch(Easy.shipNumber){
					case 1:
						
						bmexp = BitmapFactory.decodeResource(res, R.drawable.ship1);				
						width= bmexp.getWidth();
					    height = bmexp.getHeight();
					    // Every ship is 1/11 of the view height.
					    newWidth=getHeight()/11;
					    s= (float) newWidth / height;
					    matrixe = new Matrix();
					    matrixe.postScale(s, s);
					    BMspaceship = Bitmap.createBitmap(bmexp=BitmapFactory.decodeResource(res, R.drawable.ship1), 0, 0, width, height, matrixe, true);
					    
						bmexp = BitmapFactory.decodeResource(res, R.drawable.bullet1);				

						break;
						
					case 2:
					
						bmexp = BitmapFactory.decodeResource(res, R.drawable.ship2);				
						width= bmexp.getWidth();
					    height = bmexp.getHeight();
					    newWidth=getHeight()/11;
					    s= (float) newWidth / height;
					    matrixe = new Matrix();
					    matrixe.postScale(s, s);
					    BMspaceship = Bitmap.createBitmap(bmexp=BitmapFactory.decodeResource(res, R.drawable.ship2), 0, 0, width, height, matrixe, true);
					    
						bmexp = BitmapFactory.decodeResource(res, R.drawable.bullet2);				
						
						break;
					case 3:
					
						bmexp = BitmapFactory.decodeResource(res, R.drawable.ship3);				
						width= bmexp.getWidth();
					    height = bmexp.getHeight();
					    newWidth=getHeight()/11;
					    s= (float) newWidth / height;
					    matrixe = new Matrix();
					    matrixe.postScale(s, s);
					    BMspaceship = Bitmap.createBitmap(bmexp=BitmapFactory.decodeResource(res, R.drawable.ship3), 0, 0, width, height, matrixe, true);
					    
						bmexp = BitmapFactory.decodeResource(res, R.drawable.bullet5);				
						
						break;
					case 4:	
					
						bmexp = BitmapFactory.decodeResource(res, R.drawable.ship4);				
						width= bmexp.getWidth();
					    height = bmexp.getHeight();
					    newWidth=getHeight()/11;
					    s= (float) newWidth / height;
					    matrixe = new Matrix();
					    matrixe.postScale(s, s);
					    BMspaceship = Bitmap.createBitmap(bmexp=BitmapFactory.decodeResource(res, R.drawable.ship4), 0, 0, width, height, matrixe, true);
					    
						bmexp = BitmapFactory.decodeResource(res, R.drawable.bullet4);				
						
						break;
				
					case 5:
					
						bmexp = BitmapFactory.decodeResource(res, R.drawable.ship5);				
						width= bmexp.getWidth();
					    height = bmexp.getHeight();
					    newWidth=getHeight()/11;
					    s= (float) newWidth / height;
					    matrixe = new Matrix();
					    matrixe.postScale(s, s);
					    BMspaceship = Bitmap.createBitmap(bmexp=BitmapFactory.decodeResource(res, R.drawable.ship5), 0, 0, width, height, matrixe, true);
					    
						bmexp = BitmapFactory.decodeResource(res, R.drawable.bullet8);				
						
						break;
					case 6:
					
						bmexp = BitmapFactory.decodeResource(res, R.drawable.ship6);				
						width= bmexp.getWidth();
					    height = bmexp.getHeight();
					    newWidth=getHeight()/11;
					    s= (float) newWidth / height;
					    matrixe = new Matrix();
					    matrixe.postScale(s, s);
					    BMspaceship = Bitmap.createBitmap(bmexp=BitmapFactory.decodeResource(res, R.drawable.ship6), 0, 0, width, height, matrixe, true);
					    
						bmexp = BitmapFactory.decodeResource(res, R.drawable.bullet3);				
						
						break;
					case 7:
					
						bmexp = BitmapFactory.decodeResource(res, R.drawable.ship7);				
						width= bmexp.getWidth();
					    height = bmexp.getHeight();
					    newWidth=getHeight()/11;
					    s= (float) newWidth / height;
					    matrixe = new Matrix();
					    matrixe.postScale(s, s);
					    BMspaceship = Bitmap.createBitmap(bmexp=BitmapFactory.decodeResource(res, R.drawable.ship7), 0, 0, width, height, matrixe, true);
					    
						bmexp = BitmapFactory.decodeResource(res, R.drawable.bullet9);				
						
						break;
					case 8:
											
						// Ship 8 uses the monkeyship image.
						bmexp = BitmapFactory.decodeResource(res, R.drawable.monkeyship);				
						width= bmexp.getWidth();
					    height = bmexp.getHeight();
					    newWidth=getHeight()/11;
					    s= (float) newWidth / height;
					    matrixe = new Matrix();
					    matrixe.postScale(s, s);
					    BMspaceship = Bitmap.createBitmap(bmexp=BitmapFactory.decodeResource(res, R.drawable.monkeyship), 0, 0, width, height, matrixe, true);
						
						bmexp = BitmapFactory.decodeResource(res, R.drawable.bullet7);				
						
						break;
					case 9:
					
						bmexp = BitmapFactory.decodeResource(res, R.drawable.ship9);				
						width= bmexp.getWidth();
					    height = bmexp.getHeight();
					    newWidth=getHeight()/11;
					    s= (float) newWidth / height;
					    matrixe = new Matrix();
					    matrixe.postScale(s, s);
					    BMspaceship = Bitmap.createBitmap(bmexp=BitmapFactory.decodeResource(res, R.drawable.ship9), 0, 0, width, height, matrixe, true);
					    
						bmexp = BitmapFactory.decodeResource(res, R.drawable.bullet1);				
						
						break;
					case 10:
					
						// Ship 10 uses the santaship image.
						bmexp = BitmapFactory.decodeResource(res, R.drawable.santaship);				
						width= bmexp.getWidth();
					    height = bmexp.getHeight();
					    newWidth=getHeight()/11;
					    s= (float) newWidth / height;
					    matrixe = new Matrix();
					    matrixe.postScale(s, s);
					    BMspaceship = Bitmap.createBitmap(bmexp=BitmapFactory.decodeResource(res, R.drawable.santaship), 0, 0, width, height, matrixe, true);
					    
						bmexp = BitmapFactory.decodeResource(res, R.drawable.bullet6);				
						
						break;
					
					case 11:
					
						bmexp = BitmapFactory.decodeResource(res, R.drawable.ship11);				
						width= bmexp.getWidth();
					    height = bmexp.getHeight();
					    newWidth=getHeight()/11;
					    s= (float) newWidth / height;
					    matrixe = new Matrix();
					    matrixe.postScale(s, s);
					    BMspaceship = Bitmap.createBitmap(bmexp=BitmapFactory.decodeResource(res, R.drawable.ship11), 0, 0, width, height, matrixe, true);
					    
						bmexp = BitmapFactory.decodeResource(res, R.drawable.bullet11);				
						
						break;
		
					}
				   
				    // Bullets are 1/100 of the view height: 4 pixels on a 480-pixel-high view.
				    width= bmexp.getWidth();
				    height = bmexp.getHeight();
				    newWidth=getHeight()/100;
				    s= (float) newWidth / height;
				    matrixe = new Matrix();
				    matrixe.postScale(s, s);
				    BMbullet = Bitmap.createBitmap(bmexp, 0, 0, width, height, matrixe, true);	
					
		   }
		  
		   // The scroll moves 0.3 pixels per frame and stops before the start, while paused and on
		   // the results box.
		   if(!pause && !newGame && !finalBox){
			   xscroll=xscroll-.3;
		   }
			// Background tiling. Once the image has scrolled fully off the left, the offset wraps
			// to 0. While its right edge is inside the view, a second copy is drawn directly after
			// it. With a 1000-pixel-wide image on an 800-pixel-wide view, at xscroll = -250 the
			// second copy starts at 750. Two copies cover the view only when bgGraphic is at least
			// as wide as the view.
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
		
		// Results box after the ship explosion.
		if(finalBox){

		// Runs once per results screen: firstTimeThrough is cleared below, so the score is saved,
		// the high score checked and the stars chosen only on the first results frame.
		if(firstTimeThrough){

			// Saves the stage total first.
			Easy.highScore=totalScore;
			Easy.clearArrayLeaderBoards();
			// Decides whether "New High Score!" is shown.
			highest = Easy.checkHighest();
		
			// Stores the score.
			Easy.setScore();
		
			// highScores must hold at least one entry after Easy.getScores, because the results
			// box reads highScores.get(0) on every frame.
			Easy.getScores(highScores);
		
			// Stages 5, 8 and 13 rank stars by bonus (money) instead of totalScore and also store
			// the best bonus. The thresholds are tested gold first, so a bonus of 6000 earns
			// silver.
			if(Easy.selectedStage == 5 || Easy.selectedStage == 8 || Easy.selectedStage == 13){
				if(money>=goldScore){
					// The star bitmap is recycled right after onGoodScore returns, so onGoodScore
					// must finish using it, or copy it, before returning.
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
				
				// Stores the bonus even when it earns no star.
				Easy.setHighestBonus(money);
				
			}
			else{
				// Normal stages rank stars by totalScore.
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
			// Placed at 26% of the width and 59% of the height.
			stageStars = new Graphic(BMstars, "stars");
				stageStars.getCoordinates().setX(this.getWidth() *.26);
				stageStars.getCoordinates().setY(this.getHeight() * .59);

		}
	
	// Cleared on every results frame. Only the first clear matters; later frames skip the block
	// above.
	firstTimeThrough=false;
	
	// Centres the popup. On an 800x480 view the popup is 456 pixels high (0.95 × 480), so its top
	// sits at 240 − 228 = 12.
	int BMHeight = BMpopupmenu.getHeight();;
	int BMWidth = BMpopupmenu.getWidth();
	double BMstartw;
	double BMstarth;
	double BMstartws;
	double BMstarwidth;
	Paint paint;
	
	// Integer halves; rounding differs by at most a pixel.
	BMstarth = this.getHeight()/2-BMHeight/2;
	BMstartw = this.getWidth()/2 - BMWidth/2;
	canvas.drawBitmap(BMpopupmenu, (int)BMstartw,(int)BMstarth, null);
	
	// Text rows are placed as fractions of the view size.
	BMstartws = this.getHeight()*.4;
	BMstarwidth = this.getWidth()*.24;
	// Text height is 1/14 of the view height: 34 pixels on a 480-pixel-high view.
	double textsize2 = this.getHeight()/14;
	paint = new Paint();
	paint.setColor(Color.WHITE);
	paint.setTextSize((float)textsize2);
	canvas.drawText("Distance: "+Integer.toString(score), (int)BMstarwidth,(int)BMstartws, paint);

	// Bonus row in the results box.
	BMstartws = this.getHeight()*.47;
	paint = new Paint();
	paint.setColor(Color.rgb(0,190,0));
	paint.setTextSize((float)textsize2);
	canvas.drawText("Bonus: "+Integer.toString(money), (int)BMstarwidth,(int)BMstartws, paint);
	
	// Score row, larger text.
	BMstartws = this.getHeight()*.57;
	BMstarwidth = this.getWidth()*.23;
	textsize2 = this.getHeight()/10;
	paint = new Paint();
	paint.setColor(Color.YELLOW);
	paint.setTextSize((float)textsize2);
	canvas.drawText("Score: "+Integer.toString(totalScore), (int)BMstarwidth,(int)BMstartws, paint);
	
	// This reuses the yellow paint from the score line, so the level label is yellow too.
	BMstartws = this.getHeight()*.31;
	textsize2 = this.getHeight()/13.4;
	paint.setTextSize((float)textsize2);
	BMstarwidth = this.getWidth()*.43;
	canvas.drawText("Level "+Easy.selectedStage, (int)BMstarwidth,(int)BMstartws, paint);
	
	// A new high score replaces the praise line.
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

			// The praise text compares totalScore on every stage.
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
	// High-score heading in blue.
	BMstartws = this.getHeight()*.38;
	BMstarwidth = this.getWidth()*.62;
	textsize2 = this.getHeight()/14;
	paint.setTextSize((float)textsize2);
	// The same paint is reused below, so the underline has to be switched off again before drawing
	// the number.
	paint.setUnderlineText(true);
	paint.setColor(Color.rgb(0,96,255));
	canvas.drawText("High Score", (int)BMstarwidth,(int)BMstartws, paint);

	BMstartws = this.getHeight()*.465;
	BMstarwidth = this.getWidth()*.67;
	paint.setUnderlineText(false);
	// The top entry of highScores is shown.
	canvas.drawText(Integer.toString(highScores.get(0)), (int)BMstarwidth,(int)BMstartws, paint);
	
			// stageStars is only assigned inside the first-results-frame block, which must run
			// before this line.
			BMstartws = stageStars.getCoordinates().getY();
			BMstarwidth = stageStars.getCoordinates().getX();
			canvas.drawBitmap(BMstars,  (int)BMstarwidth, (int)BMstartws,  null);
		// The three-button layout (menu, replay, next) is used when a next stage is available;
		// otherwise menu and replay are spread over two slots. Coordinates are rewritten on every
		// frame so both layouts can share the same Graphic objects.
		if(nextStage){
			// Next at 65% of the width.
			nextButton.getCoordinates().setX(this.getWidth() *.65);
			nextButton.getCoordinates().setY(this.getHeight() * .75);
			  BMstartws = nextButton.getCoordinates().getY();
			  BMstarwidth = nextButton.getCoordinates().getX();
			 canvas.drawBitmap(BMnext,  (int)BMstarwidth, (int)BMstartws,  null);
			 
			 if(levelUnlocked){
				 // The new-level badge sits 8% of the view height above, and 2% of the view width
				 // right of, the next button.
				 BMstartws = nextButton.getCoordinates().getY() - this.getHeight() * .08  ;
				  BMstarwidth =  nextButton.getCoordinates().getX()+this.getWidth() *.02;
					 canvas.drawBitmap(BMnewlevel,  (int)BMstarwidth, (int)BMstartws,  null);
			 }
		
			 // Menu at 15% of the width.
			 menuButton.getCoordinates().setX(this.getWidth() *.15);
			 menuButton.getCoordinates().setY(this.getHeight() * .75);
			  BMstartws = menuButton.getCoordinates().getY();
			  BMstarwidth = menuButton.getCoordinates().getX();
			 canvas.drawBitmap(BMmenu,  (int)BMstarwidth, (int)BMstartws,  null);
			 
			 // Replay at 40% of the width.
			 replayButton.getCoordinates().setX(this.getWidth() *.4);
			 replayButton.getCoordinates().setY(this.getHeight() * .75);
			  BMstartws = replayButton.getCoordinates().getY();
			  BMstarwidth = replayButton.getCoordinates().getX();
			 canvas.drawBitmap(BMreplay,  (int)BMstarwidth, (int)BMstartws,  null);
			
		}
		else{
			 // Two-button layout: replay at 55% of the width.
			 replayButton.getCoordinates().setX(this.getWidth() *.55);
			 replayButton.getCoordinates().setY(this.getHeight() * .75);
			  BMstartws = replayButton.getCoordinates().getY();
			  BMstarwidth = replayButton.getCoordinates().getX();
			 canvas.drawBitmap(BMreplay,  (int)BMstarwidth, (int)BMstartws,  null);
			 
			 // Menu at 25% of the width.
			 menuButton.getCoordinates().setX(this.getWidth() *.25);
			 menuButton.getCoordinates().setY(this.getHeight() * .75);
			  BMstartws = menuButton.getCoordinates().getY();
			  BMstarwidth = menuButton.getCoordinates().getX();
			 canvas.drawBitmap(BMmenu,  (int)BMstarwidth, (int)BMstartws,  null);
			 
		}
		}
		
		else{

		// Before the start, the button and the ship are recreated on every frame, with the ship's
		// touched point width/6 to the right of the button's. On an 800-pixel-wide view that
		// offset is 133 pixels.
		if(newGame){
			
		finger0 = new Graphic(BMbutton, "finger");

		// Button at 1/20 of the width and half the height.
		finger0.getCoordinates().setX(this.getWidth()/20);
		finger0.getCoordinates().setY(this.getHeight()/2);

		 	canvas.drawBitmap(finger0.getBitmap(), (float)finger0.getCoordinates().getX(),  (float)finger0.getCoordinates().getY(),  null);

		// The ship follows the button's touched point.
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
		
		 // Star icons are drawn at 72%, 81% and 90% of the view height.
		 canvas.drawBitmap(BMstartGold,  (float)BMstarwidth, (float)BMstartws,  null);
		 
		 BMstartws = this.getHeight()*.81;
		BMstarwidth = this.getWidth()*.34;
				
		 canvas.drawBitmap(BMstartSilver,  (float)BMstarwidth, (float)BMstartws,  null);
		 
		 BMstartws = this.getHeight()*.90;
			BMstarwidth = this.getWidth()*.34;
		 canvas.drawBitmap(BMstartBronze,  (float)BMstarwidth, (float)BMstartws, null);

		 paint.setTextSize((float)textsize);
		
		 // Bonus stages label the thresholds as bonus, in green.
		 if(Easy.selectedStage == 5 || Easy.selectedStage == 8 || Easy.selectedStage == 13){
			 BMstartws = this.getHeight()*.78;
			// Star labels start one gold-star width plus 1% of the view width to the right of the
			// stars.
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
				// Other stages label them as score, in yellow.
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
		// Hint text is sized by width: 800 / 33 = 24 pixels on an 800-pixel-wide view.
		textsize = this.getWidth()/33;
   	    	    
   	    	// Stages outside 1 to 15 draw no hint text.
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
			// Distance counts only on stages that are not bonus stages. totalScore is recomputed
			// from money plus distance on every unpaused frame, including frames during the ship
			// explosion, until finalBox is set.
			if(Easy.selectedStage != 5 && Easy.selectedStage != 8 && Easy.selectedStage != 13){
				score++;
	    		}
 			// Score shown is bonus plus distance.
 			totalScore = (money)+score; 
	        
		}

		// Draw order sets layering: projectiles, alien bullets and bonuses first, then the ship,
		// then objects, rubble and explosions on top of it, and the HUD last.
		for (Graphic projectile : projectiles) {

			Bitmap image2 = projectile.getBitmap();
			Graphic.Coordinates coord2 = projectile.getCoordinates();
			canvas.drawBitmap(image2, (float)coord2.getX(), (float)coord2.getY(), null);
		 
		}

		// Alien bullets are drawn above projectiles.
		for (Graphic alienbullet : alienBullets) {

			Bitmap image3 = alienbullet.getBitmap();
			Graphic.Coordinates coord3 = alienbullet.getCoordinates();
			canvas.drawBitmap(image3, (float)coord3.getX(), (float)coord3.getY(), null);
		 
		}
		
		// Bonuses are drawn above bullets.
		for (Graphic bonusgraphic : bonusGraphics) {

			Bitmap image5 = bonusgraphic.getBitmap();
			Graphic.Coordinates coord5 = bonusgraphic.getCoordinates();
			canvas.drawBitmap(image5, (float)coord5.getX(), (float)coord5.getY(), null);
		 
		}
		
		if(!gameOver){
			// Before the start nothing is drawn here, because the start block already drew the
			// button and the ship. While paused, the button's type and bitmap are restored each
			// frame.
			if (newGame || pause) {	
				if(!newGame&&pause){

					// A paused frame shows the ship where it stopped.
					Bitmap image = spaceship.getBitmap();
					Graphic.Coordinates coord = spaceship.getCoordinates();
						
						// While paused, the shield is drawn but shieldCount is not decremented, so
						// pausing does not use up the shield.
						if(invShield){
							shield.getCoordinates().setTouchedX(coord.getTouchedX());
							shield.getCoordinates().setTouchedY(coord.getTouchedY());
							Graphic.Coordinates coord1 = shield.getCoordinates();
							Bitmap image1 = shield.getBitmap();
							canvas.drawBitmap(image1, (float)coord1.getX(), (float)coord1.getY(), null);
						}
					
					canvas.drawBitmap(image, (float)coord.getX(), (float)coord.getY(), null);
					
					// Restores the button sprite, which may have been changed while playing.
					finger0.setType("finger");
					finger0.setBitmap(BMbutton);
					Bitmap imagef = finger0.getBitmap();
					Graphic.Coordinates coordf = finger0.getCoordinates();
					canvas.drawBitmap(imagef, (float)coordf.getX(), (float)coordf.getY(), null);

					}
			} else {

				// When the finger's touched point falls outside the view, the button and the ship
				// are rebuilt at their start positions instead of following the touch.
				double xTest = finger0.getCoordinates().getTouchedX();
				double yTest = finger0.getCoordinates().getTouchedY();
				// finger left the screen: put the button and the ship back at the start
				if(xTest<0 || xTest>this.getWidth() || yTest<0 || yTest>this.getHeight()){
					
					// The new button starts with fresh coordinates.
					Graphic findex0 = new Graphic(BMbutton, "finger");
					finger0 = findex0;
					finger0.getCoordinates().setX(this.getWidth()/20);
					
					finger0.getCoordinates().setY(this.getHeight()/2);

					 	canvas.drawBitmap(finger0.getBitmap(), (float)finger0.getCoordinates().getX(),  (float)finger0.getCoordinates().getY(),  null);

					Graphic shipGraphic = new Graphic(BMspaceship, "spaceship");
					
					// This uses the same width/6 offset as the start screen.
					double specialX = finger0.getCoordinates().getTouchedX() + this.getWidth()/6;
					double specialY = finger0.getCoordinates().getTouchedY() ;
					shipGraphic.getCoordinates().setTouchedX(specialX);
					shipGraphic.getCoordinates().setTouchedY(specialY);
					spaceship = shipGraphic;
					
					Bitmap image = spaceship.getBitmap();
					Graphic.Coordinates coord = spaceship.getCoordinates();
						
						// A shield lasts shieldCount unpaused gameplay frames. On the frame it
						// reaches 0, invShield turns off and the shield is not drawn.
						if(invShield){
							shieldCount--;
							// The shield ends at zero.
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
					
					// Same countdown as in the off-screen branch: the shield ticks down on every
					// unpaused gameplay frame whether or not the finger is on the screen.
					if(invShield){
						shieldCount--;
						// The shield ends at zero.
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

			// Objects are drawn above the ship.
			for (Graphic asteroid : asteroids) {
		
				Bitmap image1;
				Graphic.Coordinates coord1;
				
				// objects spin while they are still moving
				if(asteroid.getType()=="object1" || asteroid.getType()=="object2" || asteroid.getType()=="object3"){

					     Matrix matrix = new Matrix();
					    // Stopped objects are drawn unrotated.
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
				// All objects are drawn at their top-left coordinates.
				canvas.drawBitmap(image1, (float)coord1.getX(), (float)coord1.getY(), null);
			}
			
			// Rubble is drawn above objects.
			for (Graphic rub : rubble) {

				Graphic.Coordinates coord6 = rub.getCoordinates();
				canvas.drawBitmap(rub.getBitmap(), (float)coord6.getX(), (float)coord6.getY(), null);
			}
		
			// Explosions are collected into doExploding and removed after the loop, because
			// removing from projExplosions inside this for-each would make its iterator throw
			// ConcurrentModificationException.
			ArrayList<Graphic> doExploding = new ArrayList<Graphic>();
			// Only hit objects are in this list.
			for (Graphic deadAlien : projExplosions) {
				// On the first frame a hit object is turned into an explosion: step 0, speed
				// zeroed, small sprite. After that, steps 5, 10, 15 and 20 swap sprites. The step
				// only advances when not paused, so an explosion lasts the conversion frame plus
				// 26 unpaused frames before step 26 removes it.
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
						deadAlien.getBitmap();
						;					
					}
					
					Graphic.Coordinates coord2 = deadAlien.getCoordinates();
					canvas.drawBitmap(deadAlien.getBitmap(), (float)coord2.getX(), (float)coord2.getY(), null);

					// Paused explosions hold their current sprite.
					if(!pause)
					deadAlien.setExplosionStep((deadAlien.getExplosionStep() + 1));} 
						else {
							// Converts a hit object into an explosion.
							deadAlien.setType("explosion");
							deadAlien.setExplosionStep(0);
							deadAlien.getSpeed().setX(0);
							deadAlien.getSpeed().setY(0);
							deadAlien.setBitmap(explodeSmall);
							Bitmap image3 = deadAlien.getBitmap();
							Graphic.Coordinates coord3 = deadAlien.getCoordinates();
							canvas.drawBitmap(image3, (float)coord3.getX(), (float)coord3.getY(), null);
						}
				
				// Step 26 ends the explosion and queues it for removal.
				if (deadAlien.getExplosionStep() > 25)
					doExploding.add(deadAlien);
			}

			// Skips the removal when nothing has finished.
			if (!doExploding.isEmpty())
				projExplosions.removeAll(doExploding);

			// The ship explosion runs the same step schedule, but its step advances even while
			// paused. The wreck is pinned to touchedX/touchedY, and the ship sprite grows from
			// shipExplodeSmall to Big to Biggest.
			if (gameOver) {

				// Ship explosions are drawn last among sprites.
				for (Graphic ship : explosions) {
					
					if (!ship.getType().equals("explosion")) {

						// Marks the ship as destroyed for the rest of the round.
						spaceship.setType("DoneFor");
						ship.setType("explosion");

						ship.setExplosionStep(0);

						ship.getSpeed().setX(0);
						// The wreck stops moving.
						ship.getSpeed().setY(0);
						ship.setBitmap(explodeSmall);
						Bitmap image3 = ship.getBitmap();
						Graphic.Coordinates coord3 = ship.getCoordinates();
						canvas.drawBitmap(image3, (float)coord3.getX(), (float)coord3.getY(), null);
						// Only the first explosion frame pins the ship here. Later frames pin it
						// in the step switch.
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
						
						// Between the listed steps both sprites stay the same.
						default:
							ship.getBitmap();
							;
						
						}
						Graphic.Coordinates coord6 = spaceship.getCoordinates();
						canvas.drawBitmap(spaceship.getBitmap(), (float)coord6.getX(), (float)coord6.getY(), null);
						Graphic.Coordinates coord2 = ship.getCoordinates();
						canvas.drawBitmap(ship.getBitmap(), (float)coord2.getX(), (float)coord2.getY(), null);
						
						// This step advances even while paused.
						ship.setExplosionStep((ship.getExplosionStep() + 1));
					}
					// Once the ship explosion passes step 25, the results box takes over. The
					// speed and spawn values return to the same start values they are declared
					// with, so change both places together.
					if (ship.getExplosionStep() > 25) {
						
						// Switches onDraw to the results box from the next frame on.
						finalBox = true;
						
						// alienBullets is not in this list, so it keeps its contents into the
						// results box.
						asteroids.clear();
						projectiles.clear();  
						// The lists are emptied only after both explosions are finished.
						explosions.clear(); 
						projExplosions.clear();
						rubble.clear();
						bonusDone.clear();
						bonusGraphics.clear();
						// Must match the declared start value.
						frequency = 50;
						// Clears the touch state so the next round starts untouched.
						touched0 = false;
						touched = false;
						pause = false;
						// Must match the declared start values.
						yspeedDivide = 2;
						xspeedAdd = 3;
								
					}

				}
			}
			// No speed-up while paused.
			if(!pause){
				// Speed only ramps up on unpaused frames.
				increaseSpeed();
			}
			
			// HUD text is drawn above all sprites.
			double BMstartws;
			double BMstarwidth;
			double textsize;
			Paint paint;
			
			// HUD rows sit at 1/20, 1/10 and 1/6.5 of the view height: 24, 48 and about 74 pixels
			// on a 480-pixel-high view.
			BMstartws = this.getHeight()/20;
			BMstarwidth = this.getWidth()/300;
			textsize = this.getHeight()/20;
			paint = new Paint();
			paint.setColor(Color.WHITE);
			paint.setTextSize((float)textsize);
			// Distance row.
			canvas.drawText("Distance: "+Integer.toString(score), (int)BMstarwidth,(int)BMstartws, paint);

			BMstartws = this.getHeight()/10;
			paint = new Paint();
			paint.setColor(Color.rgb(0,190,0));
			paint.setTextSize((float)textsize);
			// Bonus row, in green.
			canvas.drawText("Bonus: "+Integer.toString(money), (int)BMstarwidth,(int)BMstartws, paint);
			
			// Score row.
			BMstartws = this.getHeight()/6.5;
			paint = new Paint();
			paint.setColor(Color.YELLOW);
			paint.setTextSize((float)textsize);
			canvas.drawText("Score: "+Integer.toString(totalScore), (int)BMstarwidth,(int)BMstartws, paint);
			
			// Level label, top centre.
			BMstartws = this.getHeight()/20;
			textsize = this.getHeight()/18;
			paint.setTextSize((float)textsize);
			// Placed at 45% of the view width.
			BMstarwidth = this.getWidth()*.45;
			// Level number of the selected stage.
			canvas.drawText("Level "+Easy.selectedStage, (int)BMstarwidth,(int)BMstartws, paint);
			
			// Three meteor icons turn to "gone" from the right: asteroidsOff = 1 leaves the first
			// two, 2 leaves only the first, and 3 or more leaves none.
			if(asteroidCount){
				BMstarwidth = this.getWidth()/200;
				// The first icon is lost last.
				if(asteroidsOff<= 2)
					canvas.drawBitmap(BMmeteorLeft, (float)BMstarwidth, (float)(this.getHeight()/5.5), null);
				else
					canvas.drawBitmap(BMmeteorGone, (float)BMstarwidth, (float)(this.getHeight()/5.5), null);
				
				// Each icon is placed one icon width plus 1/200 of the view width to the right of
				// the previous one.
				BMstarwidth = BMstarwidth+BMmeteorGone.getWidth()+this.getWidth()/200;
				// The second icon is lost on the second miss.
				if(asteroidsOff<= 1)
					canvas.drawBitmap(BMmeteorLeft, (float)BMstarwidth, (float)(this.getHeight()/5.5), null);
				else
					canvas.drawBitmap(BMmeteorGone, (float)BMstarwidth, (float)(this.getHeight()/5.5), null);
				
				BMstarwidth = BMstarwidth+BMmeteorGone.getWidth()+this.getWidth()/200;
				// The third icon is lost on the first miss.
				if(asteroidsOff<= 0)
					canvas.drawBitmap(BMmeteorLeft, (float)BMstarwidth, (float)(this.getHeight()/5.5), null);
				else
					canvas.drawBitmap(BMmeteorGone, (float)BMstarwidth, (float)(this.getHeight()/5.5), null);
				
			}
			
			// scaleBackground is cleared only here, so the first-frame scaling repeats on every
			// results-box frame until a gameplay frame has run.
			scaleBackground=false;
			// stackShot and triShot share shotCount, which counts frames, including paused ones.
			// If both flags are set, only stackShot is ticked.
			if(stackShot){
			shotCount--;
			// The power-up ends when the count reaches zero.
			if(shotCount<=0)
				stackShot = false;
			}
			else if(triShot){
				// Tri-shot counts down only when stack-shot is off.
				shotCount--;
				if(shotCount<=0)
					triShot = false;
			}
			
			// make the shield blink faster as it runs out
			if(shieldCount>=200){
			// Shield is visible.
			shield.setBitmap(BMshipShield);	
			}
				else if(shieldCount >=195){
					
				// Shield is hidden for a blink.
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
					
					// Final stretch before the shield runs out.
					shield.setBitmap(BMshipShield);	
					}	

	}
	   }
    
}
