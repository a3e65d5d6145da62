package md.apps.gb;
import android.graphics.Bitmap;
import android.media.SoundPool;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Random;

public class Panel extends SurfaceView implements SurfaceHolder.Callback{

	private Graphic spaceship;
	private ArrayList<Graphic> asteroids = new ArrayList<Graphic>();
	private ArrayList<Graphic> rubble = new ArrayList<Graphic>();
	private ArrayList<Graphic> bonusGraphics = new ArrayList<Graphic>();
	private ArrayList<Graphic> explosions = new ArrayList<Graphic>();
	private ArrayList<Graphic> projExplosions = new ArrayList<Graphic>();
	private ArrayList<Graphic> projectiles = new ArrayList<Graphic>();
	private ArrayList<Graphic> alienBullets = new ArrayList<Graphic>();
	private ArrayList<Graphic> offScreenRubble = new ArrayList<Graphic>();
	public static Bitmap BMrubble1;
	public static Bitmap BMrubble2;
	public static Bitmap BMrubble3;
	public static Bitmap BMdrubble;
	public static Bitmap BMtwentyfive;
	public static Bitmap BMfivehundred;
	public static Bitmap BMthousand;
	public static Bitmap BMexpShot;
	public static Bitmap BMtriShot;
	public static Bitmap BMstackShot;
	public static Bitmap BMinvShield;
	public static Bitmap BMshipShield;
	public static Bitmap BMmrubble;
	public static Bitmap BMpresents;
	
	private boolean gameOver = false;
	private boolean droidUnlocked = false;
	private boolean monkeyUnlocked = false;
	private boolean santaUnlocked = false;
	private boolean stackShot = false;
	private boolean triShot = false;
	private boolean invShield = false;
	private int shotCount = 0;
	private int shieldCount = 0;
	private boolean finalBox = false;
	private Graphic shield;
	
	private double xmult = 0.0;
	private double ymult = 0.0;
	private boolean newGame = true;
	private boolean pause = false;
	
	//Modulus of the random roll made for each destroyed asteroid; rolls of 15 to 19 give a powerup.
	private int powerupFrequency = 20;
	private int money = 0;
	
	private double touchedX = 0;
	private double touchedY = 0;
	
	public static SoundPool sPool;
	private int shipplay = 0;
	private int astplay = 0;
	private int rubplay = 0;
	private int bombplay = 0;
	private int shieldhit = 0;
	
	public void checkGameOver()
	{
		// Collision checks run only while a game is live. A paused or new game changes nothing.
		if(!pause && !newGame)
		{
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
					// The hit flag lets one projectile destroy each asteroid per call. Other
					// projectiles touching it pass on and are not removed.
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
							Random powerUps = new Random();
							// The roll is 0 to 19: 19 gives invShield, 18 expShot, 16 or 17
							// stackShot, 15 triShot, and 0 to 14 plain rubble, so a powerup comes
							// 5 times in 20. A powerupFrequency below 20 drops the high rolls; at
							// 16 only triShot remains.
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
						// New rubble starts at the asteroid's centre and drifts left at 4 times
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
				// The ship is tested only if no projectile destroyed this asteroid in the same
				// pass. The shield test below handles the shielded case instead.
				if(gameOver == false && exploded == false && invShield == false){
					if(this.checkSpaceshipCollision(this.spaceship, grapics))
					{	
						// Records where the ship was when it was hit.
						touchedX = spaceship.getCoordinates().getTouchedX();
						touchedY = spaceship.getCoordinates().getTouchedY();
						toExplosion.add(grapics);
						// With finalBox set, the ship-hit sound is skipped while the game still
						// ends.
						if(Easy.soundEffects == true && finalBox == false)
							sPool.play(shipplay, 1, 1, 0, 0, 1);
						gameOver = true;
					}
				}
				
				//If invincibility shield is up, then collisions are basically ignored save for shield 
				//collisions with objects.
				if(gameOver == false && exploded == false && invShield == true)
				{
					// A shielded ship destroys asteroids that touch the shield. They drop rubble
					// as if shot, but no projectile is spent.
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
						// The copy keeps the bullet's position and bitmap with both speeds
						// negated, so it flies back along its path.
						deflection.getSpeed().setX(-xspee);
						deflection.getSpeed().setY(-yspee);
						
						if(Easy.soundEffects == true && finalBox == false)
							sPool.play(shieldhit, 0.5f, 0.5f, 0, 0, 1);
						projectiles.add(deflection);
						alienBullets.remove(alienBs);
						// The break must follow the remove: stepping on after removing from
						// alienBullets while walking it throws ConcurrentModificationException. So
						// at most one bullet is deflected per call.
						break;
					}
				}
			}//END FOR LOOP OF TESTING ALIEN BULLET AND SPACESHIP COLLISIONS
			
			boolean exit = false;
			for(Graphic grps : rubble)
			{//test spaceship collisions to rubble/bonuses
				Graphic newGraphic = null;
				if(gameOver == false && this.checkSpaceshipCollision(this.spaceship, grps))
				{
					boolean bomb = false;
					if(grps.getType() == "rubble1" || grps.getType() == "rubble2" || grps.getType() == "rubble3"){
						this.money = this.money + 25;
						newGraphic = new Graphic(BMtwentyfive, "points");
					}
					else
					{
						if(grps.getType() == "monkey")
						{
							// Each ship is unlocked at most once per Panel. Points are still added
							// on every pickup.
							if(monkeyUnlocked == false)
							{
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
							// Picking up one shot type turns the other off. shotCount is reset to
							// 200, not added to.
							this.stackShot = true;
							this.triShot = false;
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
							// shieldCount is reset to 400, and a new shield graphic replaces any
							// earlier one.
							this.shieldCount = 400;
							shield = new Graphic(BMshipShield,"shipShield");
							newGraphic = new Graphic(BMtwentyfive, "points");
						}
						else if(grps.getType() == "expShot"){
							this.money = this.money + 25;
							Armageddon();
							exit = true;
							bomb = true;
							newGraphic = new Graphic(BMtwentyfive, "points");
						}
						else
						{
							newGraphic = new Graphic(BMthousand, "points");
						}
							
					}
					// The points graphic starts at the ship and moves at -3 times xmult and ymult.
					newGraphic.getSpeed().setX(-3 * this.xmult);
					newGraphic.getSpeed().setY(-3 * this.ymult);
					newGraphic.getCoordinates().setTouchedX(spaceship.getCoordinates().getTouchedX());
					newGraphic.getCoordinates().setTouchedY(spaceship.getCoordinates().getTouchedY());
					bonusGraphics.add(newGraphic);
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
			
			// Removals wait until all loops end, because taking items out of asteroids,
			// projectiles or rubble while iterating them would throw
			// ConcurrentModificationException.
			if(!toProjExplosion.isEmpty())
			{
				projExplosions.addAll(toProjExplosion);
				asteroids.removeAll(toProjExplosion);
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
				// offScreenRubble is a field and must be emptied here, or collected rubble would
				// be removed again on the next call.
				offScreenRubble.clear();
			}
		}
	}
	
	//Destroys every asteroid on screen, leaving rubble or powerups in its place.
	private void Armageddon()
	{
		// Asteroids are collected and removed after the loop so the list is not changed while
		// iterated. Every asteroid is destroyed whatever its position, and each rolls for a
		// powerup, so another expShot can drop.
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
			
				if(!toProjExplosion.isEmpty())
				{
					projExplosions.addAll(toProjExplosion);
					asteroids.removeAll(toProjExplosion);
				}
	}
	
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
		
		// A hit is any tested point within the sum of both radii. Checks carry on after a hit and
		// the result is true if any point matched.
		if(distance <= radTotal)
			retValue = true;
		
		int loops = 1;
		// Ships, the player's ship, its shield and objects whose XStop is 2.0 are wide, so five
		// centre positions are tested instead of one.
		if(second.getType() == "monkeyShip" || second.getType() == "santa" || second.getType() == "droidguy" 
				|| second.getType() == "spaceship" || second.getType() == "shipShield" || second.getXStop() == 2.0)
		{	//Gets the space width of the second object and allows it to shift
			//the x coordinate that is being tested with moveX2 in order to test
			//what would be the left and right sides of a flying object (rotated).
			double startWidth2 = (double)second.getSpaceWidth();
			startMid2 = secondMidX;
			moveX2 = startWidth2/4.0;
			loops = 5;
		}
		
		
		for(int iz = 1; iz <= loops; iz++)
		{
			// Points step out from the first object's centre along its rotation, five each way,
			// reaching half its space width. For a width of 40 the step is 4 and points sit at 4,
			// 8, ... 20 on each side.
			double movingTan = (double)first.getSpaceWidth() / 10.0;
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
			
			if(second.getType() == "monkeyShip" || second.getType() == "santa" || second.getType() == "droidguy" 
					|| second.getType() == "spaceship" || second.getType() == "shipShield" || second.getXStop() == 2.0)
			{
				// Shifts the second object's centre between passes, so the five passes test it at
				// 0, +w/4, +w/2, -w/4 and -w/2 of its space width. For a width of 80 that is 0,
				// +20, +40, -20, -40. No shift is applied after pass five.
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
		// Unlike checkCollision, the player's ship and shield do not get the widened test here.
		if(object.getType() == "monkeyShip" || object.getType() == "santa" || object.getType() == "droidguy" 
				|| object.getXStop() == 2.0)
		{	//Gets the space width of the second object and allows it to shift
			//the x coordinate that is being tested with moveX2 in order to test
			//what would be the left and right sides of a flying object (rotated)
			double startWidth2 = (double)object.getSpaceWidth();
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
		
			// Only one point is tested each side of the ship, a fifth of its space width from the
			// centre. For a width of 50 that is 10 either way.
			double movingTan = (double)space.getSpaceWidth()/5.0;
			double moveX = 0.0;
			double moveY = 0.0;
			//Rotate angle receives radians.
			double angle = Math.toRadians((double)space.getRotate());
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
		
			if(object.getType() == "monkeyShip" || object.getType() == "santa" 
									|| object.getType() == "droidguy" || object.getXStop() == 2.0)
			{
				// Three passes test the object's centre at 0, then +w/3, then -w/3 of its space
				// width. For a width of 60 that is 0, +20 and -20.
				if(i == 1)
					objectMidX = objectMidChange + moveX2;
				else if(i == 2)
					objectMidX = objectMidChange - moveX2;
			}
		}
		
		return retValue;
	}
}
