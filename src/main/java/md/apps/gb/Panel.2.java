package md.apps.gb;
import android.graphics.Bitmap;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Random;

/**
 * Game surface that keeps a live list for each kind of sprite. Each live list has a staging list;
 * updatePhysics fills the staging list during iteration and removes its contents afterwards.
 */
public class Panel extends SurfaceView implements SurfaceHolder.Callback {

    private ArrayList<Graphic> asteroids = new ArrayList<Graphic>();
    private ArrayList<Graphic> rubble = new ArrayList<Graphic>();
    private ArrayList<Graphic> bonusGraphics = new ArrayList<Graphic>();
    private ArrayList<Graphic> bonusDone = new ArrayList<Graphic>();
    private ArrayList<Graphic> explosions = new ArrayList<Graphic>();
    private ArrayList<Graphic> projectiles = new ArrayList<Graphic>();
    private ArrayList<Graphic> alienBullets = new ArrayList<Graphic>();
    /**
     * Staging lists for updatePhysics: offSc for projectiles, offScreenAliens for alienBullets,
     * offScreenRubble for rubble, offScreen for asteroids.
     */
    private ArrayList<Graphic> offSc = new ArrayList<Graphic>();
    private ArrayList<Graphic> offScreenAliens = new ArrayList<Graphic>();
    private ArrayList<Graphic> offScreenRubble = new ArrayList<Graphic>();
    private ArrayList<Graphic> offScreen = new ArrayList<Graphic>();
    private Graphic finger0;
    private Graphic spaceship;
    private boolean gameOver = false;
    public static Bitmap BMobject1;
    public static Bitmap BMobject2;
    public static Bitmap BMobject3;
    public static Bitmap BMdroidguy;
    public static Bitmap BMmonkeyship;
    public static Bitmap BMsanta;
    private boolean asteroidCount = false;
    private int asteroidsOff = 0;
    private int alienShootFreq = 0;
    private boolean finalBox = false;
    /**
     * Scale factors applied to every spawned speed. With 0.0, objects get zero speed.
     */
    private double xmult=0.0;
    private double ymult=0.0;
    private boolean newGame = true;
    private boolean pause = false;
    private boolean touched0 = false;
    private boolean touched = false;
    private int loops = 0;
    private int xspeedAdd=3;
    private int yspeedDivide = 2;
    private int frequency = 50;
    private double touchedX = 0;
    private double touchedY = 0;
    private int shipplay = 0;
    public static SoundPool sPool;



    /**
     * Hit box is the finger0 bitmap padded by 10 px on every side. Example: finger0 at (100,200)
     * with a 50x50 bitmap accepts x 90..160 and y 190..260. Returns true, with the flags
     * untouched, when the lifted pointer is outside. Returns false after clearing both flags when
     * it is inside.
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
     * Uses the same padded box as onCircleUp. One pointer inside is enough to set both flags true;
     * otherwise both are cleared. The return value always equals touched.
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
     * Called once per frame. A spawn happens every `frequency` calls while playing, so about every
     * 50 frames by default.
     */
    public void newAsteroid() {
        if (!(pause) && !(newGame)) { //Do not create any objects until game has been started.
            loops++;
            if (loops >= frequency) {   //a new object will be spawned when loops hits value of frequency.

                Random thous = new Random();
                // nextInt() % 1000 lies in -999..999, so abs gives 0..999. Split: 0..994 ordinary
                // objects (995 in 1000), 995..996 droidguy, 997..998 monkeyShip, 999 santa.
                int thous10 = Math.abs(thous.nextInt() % 1000); // 0 - 999

                final Graphic aster;

                // xStop encoding: 0 never shoots, 2 shoots while moving, above 2 is the x at which
                // the alien stops and shoots.
                if (thous10 <= 994) { //Generates a random number and spawns object.
                    if (thous10 < 332) { // 0 - 331
                        aster = new Graphic(BMobject1, "object1");
                        //Only allow alien to stop on later levels
                        if (Easy.selectedStage >= 13) {
                            double xBound = 0.5 * getWidth();
                            Random rxBound = new Random();
                            int rexBound = Math.abs(rxBound.nextInt());
                            // Double modulo keeps the offset in [0, 0.4*width). Example: width
                            // 1000 gives a stop x from 500 up to just under 900.
                            xBound = xBound + ((Math.abs(rexBound) % (getWidth() * 0.4)));  //Enemies will stop between 50 and 90% of width.
                            aster.setXStop(xBound);
                            aster.setFrequency(alienShootFreq);
                        } else {
                            aster.setXStop(Double.valueOf(0));
                        }
                    } else if (thous10 < 666) { // 332 - 665
                        aster = new Graphic(BMobject2, "object2");
                        //Only allow alien to shoot on later levels
                        if (Easy.selectedStage >= 11) {
                            aster.setXStop(Double.valueOf(2)); //2 marks an alien that shoots but keeps moving; 0 marks an object that does not shoot
                            aster.setFrequency(alienShootFreq);
                        } else {
                            aster.setXStop(Double.valueOf(0));
                        }
                    } else { // 666 - 994
                        aster = new Graphic(BMobject3, "object3");
                        //Only allow alien to shoot on later levels
                        if (Easy.selectedStage >= 9) {
                            aster.setXStop(Double.valueOf(2));
                            aster.setFrequency(alienShootFreq);
                        } else {
                            aster.setXStop(Double.valueOf(0));
                        }
                    }
                    // These stage rules run after the per-type rules and override them. On stage 3
                    // every ordinary object stops and shoots.
                    if (Easy.selectedStage == 3) {
                        double xBound = 0.5 * getWidth();
                        Random rxBound = new Random();
                        int rexBound = Math.abs(rxBound.nextInt());
                        xBound = xBound + ((Math.abs(rexBound) % (getWidth() * 0.4)));  //Enemies will stop between 50 and 90% of width.
                        aster.setXStop(xBound);
                        aster.setFrequency(alienShootFreq);

                    } else if (Easy.selectedStage == 6 || Easy.selectedStage == 7 || Easy.selectedStage == 8) {
                        aster.setXStop(Double.valueOf(2)); //2 marks an alien that shoots but keeps moving; 0 marks an object that does not shoot
                        aster.setFrequency(alienShootFreq);
                    }

                    aster.getCoordinates().setX(getWidth());  //Object spawns just off screen
                    Random randy = new Random();
                    // The spawn range uses BMobject1's height for every type, including the rare
                    // ones. rando2 must not be 0, since int % 0 throws ArithmeticException.
                    int rando2 = getHeight() - (int) (BMobject1.getHeight() * 0.75);
                    int rando = Math.abs(randy.nextInt() % rando2);
                    aster.getCoordinates().setY(rando);                // Object will spawn at random height but that will not
                    //put it off screen
                    Random rand = new Random();
                    int randomX = Math.abs(rand.nextInt() % 3);
                    // randomX is 0..2, so the speed is -(3..5)*xmult when xspeedAdd is 3. With
                    // xmult 1.0 that is -3, -4 or -5 px per frame.
                    randomX = -1 * (randomX + xspeedAdd);                  // object speed X always points left and does not switch direction
                    aster.getSpeed().setX(randomX * xmult);

                    // Screen y grows downward. Objects in the top third get 0..1, the bottom third
                    // 0..-1, and the middle -1..1. This uses yspeedDivide 2 and is scaled by
                    // ymult.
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
                    aster = new Graphic(BMdroidguy, "droidguy");
                    aster.setXStop(Double.valueOf(0));
                    aster.getCoordinates().setX(getWidth());  //object spawns just off screen
                    Random randy = new Random();
                    int rando2 = getHeight() - (int) (BMobject1.getHeight() * 0.75);
                    int rando = Math.abs(randy.nextInt() % rando2);
                    aster.getCoordinates().setY(rando);                // object will spawn at random height but that will not
                    //put it off screen

                    aster.getSpeed().setX(-10 * xmult);

                } else if (thous10 < 999) {
                    aster = new Graphic(BMmonkeyship, "monkeyShip");                    // a monkey ship.
                    aster.setXStop(Double.valueOf(0));
                    aster.getCoordinates().setX(getWidth());  //object spawns just off screen
                    Random randy = new Random();
                    int rando2 = getHeight() - (int) (BMobject1.getHeight() * 0.75);
                    int rando = Math.abs(randy.nextInt() % rando2);
                    aster.getCoordinates().setY(rando);                // object will spawn at random height but that will not
                    //put it off screen

                    aster.getSpeed().setX(-10 * xmult);

                } else {
                    aster = new Graphic(BMsanta, "santa");                    // a santa.
                    aster.setXStop(Double.valueOf(0));
                    aster.getCoordinates().setX(getWidth());  //object spawns just off screen
                    Random randy = new Random();
                    int rando2 = getHeight() - (int) (BMobject1.getHeight() * 0.75);
                    int rando = Math.abs(randy.nextInt() % rando2);
                    aster.getCoordinates().setY(rando);                // object will spawn at random height but that will not
                    //put it off screen

                    aster.getSpeed().setX(-7 * xmult);

                }

                asteroids.add(aster); // Object is added to list of objects
                // The counter restarts only after a spawn, so there is one spawn per `frequency`
                // calls.
                loops = 0;
            }
        }
    }

    /**
     * Moves every sprite one frame. Removals are deferred to the staging lists because removing
     * from a list during its for-each loop throws ConcurrentModificationException.
     */
    public void updatePhysics(){
        //mechanics

        if(!(pause) && !(newGame)){
            for(Graphic aster : asteroids) {
                Graphic.Coordinates coord = aster.getCoordinates();
                Graphic.Speed speed = aster.getSpeed();
                boolean lose = false;

                // Covers both xStop 2 and stop positions.
                if(aster.getXStop() > 0) {  // if alien and not droid guy or other
                    Random fire = new Random();
                    // Integer modulo: getFrequency() must be non-zero or this throws. The chance
                    // of firing is 1 in frequency per frame for frequency >= 2. With frequency 1
                    // the remainder is always 0, so the alien never fires.
                    double rndFire = Math.abs(fire.nextInt()) % aster.getFrequency();
                    if (rndFire == 1 && !(finalBox)) {  //aliens fire at random rates of 1 to alienShootFreq. (difficulty)
                        AlienFire(aster);
                    }
                }

                // xStop 0 and 2 are excluded by > 2. After the stop, xStop becomes 3. The alien
                // sits well right of x 3, so this does not fire again.
                if (aster.getXStop() > 2 && aster.getCoordinates().getX() <= aster.getXStop()) { //If alien and if X coordinate <= alien's x-stop floor then object will stop
                    aster.getSpeed().setX(0);
                    aster.setXStop(3);  //Alien objects will now remain on screen until destroyed by player

                    // Pushes the y speed away from zero by yspeedDivide*ymult, with zero going
                    // downward. Example: ymult 1.0, speed -1 becomes -3, and 0 becomes 2.
                    double randomizeY = aster.getSpeed().getY();
                    if (randomizeY >= 0) {
                        randomizeY = (randomizeY + (yspeedDivide * ymult));
                    } else {
                        randomizeY = (randomizeY + ((0 - yspeedDivide) * ymult));
                    }
                    aster.getSpeed().setY(randomizeY);
                }

                // Speeds are truncated to int, so a speed of 2.7 moves 2 px and any speed below 1
                // px moves nothing.
                coord.setX(coord.getX() + (int)speed.getX());
                coord.setY(coord.getY() + (int)speed.getY());

                if ((coord.getX() + aster.getBitmap().getWidth()) < 0) {  // If object moves off the left edge
                    if (asteroidCount) {        //if set to true, objects that escape are counted
                        asteroidsOff++;
                        // asteroidsOff persists across frames, so this counts escapes over the
                        // whole game.
                        if (asteroidsOff >= 3) {                //the third escaped object ends the game
                            touchedX = spaceship.getCoordinates().getTouchedX();
                            touchedY = spaceship.getCoordinates().getTouchedY();
                            explosions.add(aster);              // add to explosion list
                            // Direct removal inside the for-each is only tolerated because of the
                            // break that follows. Continuing the loop would throw
                            // ConcurrentModificationException.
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

                    // Only stopping aliens bounce. Clamping to the edge before negating keeps them
                    // from staying outside and flipping every frame.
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
            for (Graphic graphs : projectiles) {

                Graphic.Coordinates coord = graphs.getCoordinates();
                Graphic.Speed speed = graphs.getSpeed();
                coord.setX(coord.getX() + (int)speed.getX());
                coord.setY(coord.getY() + (int)speed.getY());

                // Only the right edge is checked on x for projectiles.
                if ((coord.getX() > getWidth())) {      // If projectile travels off screen it gets deleted.
                    offSc.add(graphs);
                }
                if (((coord.getY() + graphs.getBitmap().getHeight()) < 0) || (coord.getY() > getHeight())) {
                    offSc.add(graphs);
                }
            }
            for(Graphic graphs : alienBullets){
                Graphic.Coordinates coord = graphs.getCoordinates();
                Graphic.Speed speed = graphs.getSpeed();
                coord.setX(coord.getX() + (int)speed.getX());
                coord.setY(coord.getY() + (int)speed.getY());

                // Alien bullets are dropped past either side.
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

                // Rubble is dropped only past the left edge on x.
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
                // The step is incremented before the test. A bonus starting at step 0 is removed
                // on its 31st update.
                expl++;
                grs.setExplosionStep(expl);
                coord.setX(coord.getX() + (int)speed.getX());
                coord.setY(coord.getY() + (int)speed.getY());

                if(expl > 30){
                    bonusDone.add(grs);
                }
            }
            if (!offScreen.isEmpty()) {     //delete game objects that left the screen.
                asteroids.removeAll(offScreen);
                offScreen.clear();
            }
            if(!offSc.isEmpty()){
                projectiles.removeAll(offSc);
                offSc.clear();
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
}
