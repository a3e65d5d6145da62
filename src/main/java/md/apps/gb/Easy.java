/*
 * Runs the game screen: it installs a Panel as the content view, keeps the leaderboard, stage
 * numbers and ship unlocks in the "LeaderBoard" preferences, and plays background music. onCreate
 * must run before any static helper, because they read settings or leaderBoardScores, both set up
 * there. Scores live under keys "stage<N>score<slot>", slot 0 highest, and setScore inserts
 * highScore and shifts lower entries down. Music chains tracks through a completion listener, and
 * onDestroy frees the Panel's static bitmaps, sound pool and the player.
 */
package md.apps.gb;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Random;

public class Easy extends Activity {   
  
	public static boolean newgame = false;
  public static boolean isDone = false;
	
  //Our 2-dimensional panel to hold our graphics
  public static Panel ourPanel;
  
  //new high score
  public static int highScore;
  
  //game preferences
  public static SharedPreferences settings;     
  public static SharedPreferences.Editor editor;
  public static ArrayList<Integer> leaderBoardScores;
  public static ArrayList<String> leaderBoardNames;
  public static boolean music;
  public static boolean soundEffects;
  /**
   * Cached from preferences in onCreate; furthestStage and selectedStage are written back only by
   * saveStages, and selectedStage picks which board every leaderboard helper uses.
   */
  public static int furthestStage;
  public static int selectedStage;
  public static int shipNumber;
  
  //music
  private MediaPlayer mPlayer;
  /**
   * Index 0 to 2 of the track in mPlayer, matching song1 to song3; nextSong reads it to pick a
   * different track.
   */
  private int songPlaying;

  /** Called when the activity is first created. */
  @Override
  public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      //Make a new instance of our graphics panel
      ourPanel = new Panel(this);
      setContentView(ourPanel);
      settings = getSharedPreferences("LeaderBoard",0);    
      
      
      //get furthest played stage
      leaderBoardScores = new ArrayList<Integer>();
      leaderBoardNames = new ArrayList<String>();
      furthestStage = settings.getInt("furthestStage", 1);
      selectedStage = settings.getInt("selectedStage", 1);
      shipNumber = settings.getInt("shipNumber", 1);
      
      // Loads exactly ten slots, e.g. stage 2 slot 4 reads "stage2score4"; a missing key reads as
      // 0, so an empty board is ten zeros.
      for(int x = 0; x < 10; x++) {
          int highScoreLoop = settings.getInt("stage" + selectedStage + "score" + x,0);
          leaderBoardScores.add(highScoreLoop);
      }
      
      //music section
      Random randsong = new Random();
      // nextInt can be negative, so the remainder lies in -2..2 and abs folds it to 0..2; e.g. -7
      // % 3 is -1, giving 1 and song2.
      int randnumber = Math.abs(randsong.nextInt() % 3);
      
      mPlayer = new MediaPlayer();
      if(randnumber == 0){
	      mPlayer = MediaPlayer.create(this, R.raw.song1);
	      songPlaying = 0;
      } else if(randnumber == 1) {
    	  mPlayer = MediaPlayer.create(this, R.raw.song2);
    	  songPlaying = 1;
      } else {
    	  mPlayer = MediaPlayer.create(this, R.raw.song3);
    	  songPlaying = 2;
      }
      mPlayer.setVolume(.5f, .5f);
      
      music = settings.getBoolean("Music",true);
      soundEffects = settings.getBoolean("SoundEffects",true);
      
      // With music off the player is stopped instead of started, and onResume likewise starts it
      // only when music is true.
      if(music) {
    	  playSong();
      } else {
        mPlayer.stop();
      }
  }

  /**
   * Maps santa, monkeyship and droidguy to ship10, ship8 and ship9 and raises newUpgrades in the
   * same commit; any other name writes nothing.
   */
  public static void unlockShip(String ship) {
    if(ship == "santa") {
      editor = settings.edit();
      editor.putBoolean("ship10", true);
      editor.putBoolean("newUpgrades", true);
      editor.commit();
    } else if(ship == "monkeyship") { 
      editor = settings.edit();
      editor.putBoolean("ship8", true);
      editor.putBoolean("newUpgrades", true);
      editor.commit();
    } else if(ship == "droidguy") {
      editor = settings.edit();
      editor.putBoolean("ship9", true);
      editor.putBoolean("newUpgrades", true);
      editor.commit();
    }
  }
  
  /**
   * start resumes a paused player, which is why onResume reuses this; the listener is set on
   * whatever mPlayer is current, so each player nextSong creates also chains on completion.
   */
  public void playSong(){
	  mPlayer.start();
      mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
      {
        @Override
        public void onCompletion(MediaPlayer arg0) {
          nextSong();
        }
      });
  }
  
  /**
   * Releases the finished player and builds one for one of the two other tracks, so a track never
   * plays twice in a row; e.g. with song1 playing, 0 picks song2 and 1 picks song3.
   */
  public void nextSong(){
	mPlayer.release();
	mPlayer = new MediaPlayer();
	Random randsong2 = new Random();
	int randnumber2 = Math.abs(randsong2.nextInt() % 2);
	if(songPlaying == 0){
		if(randnumber2 == 0){
			mPlayer = MediaPlayer.create(this, R.raw.song2);
			songPlaying = 1;
		} else {
			mPlayer = MediaPlayer.create(this, R.raw.song3);
			songPlaying = 2;
		}
    } else if(songPlaying == 1) {
 	  if(randnumber2 == 0){
		mPlayer = MediaPlayer.create(this, R.raw.song1);
		songPlaying = 0;
	  } else {
  		mPlayer = MediaPlayer.create(this, R.raw.song3);
  		songPlaying = 2;
	  }
    } else {
      if(randnumber2 == 0){
  		mPlayer = MediaPlayer.create(this, R.raw.song1);
  		songPlaying = 0;
      } else {
    	mPlayer = MediaPlayer.create(this, R.raw.song2);
    	songPlaying = 1;
      }
    }
    mPlayer.setVolume(.5f, .5f);
    playSong();
  }
  
  @Override
  public void onPause() {
	  super.onPause();
	  mPlayer.pause();
  }
  
  @Override
  public void onResume() {
	  super.onResume(); 
	  if(music) {
	    playSong();
	  }
    setContentView(ourPanel);
  }
  
  @Override
  public void onStop() {
	  super.onStop();
    mPlayer.pause();
  }
  
  @Override 
  public void onDestroy() {
	  // Panel's bitmaps are static, so they outlive this activity unless recycled here. Once
	  // recycled they cannot be drawn, so they must be loaded again before the next game draws.
	  // The sound pool is released for the same reason, and so is the music player.
	  super.onDestroy();
    Panel.bgGraphic.recycle();
    Panel.BMrubble1.recycle();
    Panel.BMrubble2.recycle();
    Panel.BMrubble3.recycle();
    Panel.BMdroidguy.recycle();
    Panel.BMdrubble.recycle();
    Panel.BMbullet.recycle();
    Panel.BMalienbullet.recycle();
    Panel.BMbutton.recycle();
    Panel.BMfivehundred.recycle();
    Panel.BMmenu.recycle();
    Panel.BMmonkeyship.recycle();
    Panel.BMpixel.recycle();
    Panel.BMreplay.recycle();
    Panel.BMnext.recycle();
    Panel.BMpopupmenu.recycle();
    Panel.BMpresents.recycle();
    Panel.BMmrubble.recycle();
    Panel.BMsanta.recycle();
    Panel.BMspaceship.recycle();
    Panel.BMthousand.recycle();
    Panel.BMobject1.recycle();
    Panel.BMobject2.recycle();
    Panel.BMobject3.recycle();
    Panel.BMtwentyfive.recycle();
    Panel.BMstars.recycle();
    Panel.shipExplodeBig.recycle();
    Panel.shipExplodeBiggest.recycle();
    Panel.shipExplodeSmall.recycle();
    Panel.explodeBig.recycle();
    Panel.explodeSmall.recycle();
    Panel.explodeSmaller.recycle();
    Panel.BMtriShot.recycle();
    Panel.BMstackShot.recycle();
    Panel.BMexpShot.recycle();
    Panel.BMinvShield.recycle();
    Panel.BMshipShield.recycle();
    Panel.BMnoShield.recycle();
    Panel.BMmeteorLeft.recycle();
    Panel.BMmeteorGone.recycle();
    Panel.BMstartGold.recycle();
    Panel.BMstartSilver.recycle();
    Panel.BMstartBronze.recycle();
    Panel.BMnewlevel.recycle();
    Panel.ranthrough = false;
    Panel.sPool.release();
    
    mPlayer.release();
    mPlayer = null;   
  }
  
  /**
   * Replaces the caller's list contents with the ten cached scores, highest first; it reads only
   * the cache, so it reflects the last onCreate or fillLeaderboard.
   */
  public static void getScores(ArrayList<Integer> arrayFilled) {
	  arrayFilled.clear();
	  for (int x = 0; x < 10; x++){
		  arrayFilled.add(leaderBoardScores.get(x)); 
	  }
  }
  
  /**
   * Keeps a per-stage maximum under "HighestBonus<stage>"; only a strictly larger amount is
   * written, so a tie or lower value leaves it unchanged.
   */
  public static void setHighestBonus(int Money) {
    int Highest = settings.getInt("HighestBonus" + selectedStage, 0);
    if(Money > Highest) {
        editor = settings.edit();
        editor.putInt("HighestBonus" + selectedStage, Money);
        editor.commit();
    }
  }
  
  public static boolean checkHighest() {
	  //sorted by greatest to least
	  if (highScore > leaderBoardScores.get(0)) {
		  return true;
	  } else {
		  return false;
	  }
  }

  
  /**
   * Any name other than droidguy or monkeyship, santa included, reads ship10; unset flags read
   * false.
   */
  public static boolean checkUnlock(String character) {
    if(character == "droidguy"){
      return settings.getBoolean("ship9", false);
    } else if(character == "monkeyship"){
      return settings.getBoolean("ship8", false);
    } else {
      return settings.getBoolean("ship10", false);
    }
  }

  /**
   * Walks up from slot 9 while highScore beats the slot, writes it where the slot above is larger
   * or equal, then carries the displaced score down the same way. Example: 75 entering
   * 100,90,80,70,60,50,40,30,20,10 lands in slot 3; 70 goes to slot 4, 60 is carried to slot 5,
   * and so on until 20 fills slot 9 and 10 drops off. highScore ends holding a displaced score,
   * not the player's.
   */
  public static void setScore() {
	  //sorted by greatest to least
	  int oldHighScore;
	  boolean end = false;
	  int x = 9;
	  while(!end) {
		  if((x < 10) && (highScore > leaderBoardScores.get(x))) {
			  oldHighScore = leaderBoardScores.get(x);
			  x--;
			  // The slot above is larger, so highScore belongs in the slot just checked, which x++
			  // returns to.
			  if(highScore < leaderBoardScores.get(x)) {
				  x++;
				  editor = settings.edit();
				  editor.putInt("stage" + selectedStage + "score" + x, highScore);
				  x++;
				  // Editor changes stay invisible until commit, so this reload still holds the old
				  // values and get(x) below fetches the score being pushed down into slot x.
				  fillLeaderboard();
				  if (x < 10){
					  highScore = leaderBoardScores.get(x);
					  editor.putInt("stage" + selectedStage + "score" + x, oldHighScore);
					  editor.commit();
					  x++;
					  fillLeaderboard();
				  } else {
					  // Slot 9 took the score and nothing shifts below it, so it is stored here.
					  editor.commit();
					  end = true; 
				  }
			  } else if(highScore == leaderBoardScores.get(x)) {
				  x++;
				  editor = settings.edit();
				  editor.putInt("stage" + selectedStage + "score" + x, highScore);
				  x++;  
				  if (x < 10){
					  fillLeaderboard();
					  highScore = leaderBoardScores.get(x);
					  editor.putInt("stage" + selectedStage + "score" + x, oldHighScore);
					  editor.commit();
					  x++;
				  } else {
					  editor.commit();
				  }
	              fillLeaderboard();
			  } else if(x == 0) {
			    	//last position calculation of score was less than current highscore, put first, make rest of the steps
			    oldHighScore = leaderBoardScores.get(0);
                editor = settings.edit();
                editor.putInt("stage" + selectedStage + "score" + x, highScore);
                x++;
                fillLeaderboard();
                highScore = leaderBoardScores.get(x);
                editor.putInt("stage" + selectedStage + "score" + x, oldHighScore);
                editor.commit();
                x++;
                fillLeaderboard();
			  }
		  } else if((x < 10) && (highScore < leaderBoardScores.get(x))) {
			  end = true;
		  } else {
		    end = true;
		  }
	  }
	  fillLeaderboard();
  }
  
  public static void clearArrayLeaderBoards(){
	  leaderBoardScores.clear();
	  for(int x = 0; x < 10; x++) {
        int highScoreLoop = settings.getInt("stage" + selectedStage + "score" + x,0);
        leaderBoardScores.add(highScoreLoop);
      }
  }
  
  /**
   * Same reload as clearArrayLeaderBoards; setScore calls it after each commit so later
   * comparisons see the stored board.
   */
  public static void fillLeaderboard(){
      leaderBoardScores.clear();
      for(int y = 0; y < 10; y++) {
          int highScoreLoop = settings.getInt("stage" + selectedStage + "score" + y,0);
          leaderBoardScores.add(highScoreLoop);
      }
  }
  
  /**
   * onCreate reads both back with a default of 1.
   */
  public static void saveStages(){
	  editor = settings.edit();
	  editor.putInt("furthestStage", furthestStage);
	  editor.putInt("selectedStage", selectedStage);
	  editor.commit();
  }

}
