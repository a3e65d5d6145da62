/*
 * Main menu screen of the game: it shows the stored high score of each of 15 levels, opens the
 * other screens from image buttons, and toggles the music and sound-effect settings. All
 * persistent data goes through one SharedPreferences file, opened in onCreate and kept in the
 * static sets field, which onResume, onClick and checkUnlocked all read and write. On each resume
 * the scores and images are reloaded and checkUnlocked turns medal totals into ship unlocks,
 * raising newUpgrades so the upgrades button shows its "new" image. onPause clears the same images
 * and texts again. onCreate has to run first because sets and the two toggle views are assigned
 * there.
 */
package md.apps.gb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


/**
 * Acts as its own click listener: every view registered in onCreate sends its taps to onClick,
 * which tells them apart by view id.
 */
public class MainMenu extends Activity implements View.OnClickListener{
	
	/**
	 * Mirror the "Music" and "SoundEffects" preferences, which default to true when the key was
	 * never written. They are reloaded from sets in onCreate, in onResume and on each toggle
	 * click.
	 */
	public static boolean music;
	public static boolean soundEffects;
	/**
	 * Preference file "LeaderBoard", opened in private mode (0) in onCreate and null before then.
	 * edit is replaced by a fresh editor before every write.
	 */
	public static SharedPreferences sets;
	public static SharedPreferences.Editor edit;
		
	/**
	 * The sound-effects icon (imvMusic) and the music icon (imvMusic2) are kept as fields, so
	 * onPause, onResume and onClick can change their images without looking them up again.
	 */
	public static ImageView imvMusic;
	public static ImageView imvMusic2;
	public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.main);
        
		// Starts the splash activity right after the menu layout is set, so the menu lies beneath
		// it in the back stack.
		Intent splash = new Intent(this, Splash.class);
		startActivity(splash);
		
        // Has to come before the preference reads below and before onResume, which uses sets
        // without a null check.
        sets = getSharedPreferences("LeaderBoard",0);
        
		// Each button is wired to this activity's onClick, which picks the screen to open by view
		// id.
		ImageView bStartGame = (ImageView)findViewById(R.id.bStartGame);
		bStartGame.setOnClickListener(this);
		
		@SuppressWarnings("unused")
		ImageView b10000 = (ImageView)findViewById(R.id.b10000);

		ImageView bUpgrades = (ImageView)findViewById(R.id.bUpgrades);
		bUpgrades.setOnClickListener(this);
		ImageView bAboutUs = (ImageView)findViewById(R.id.bAboutUs);
		bAboutUs.setOnClickListener(this);
		ImageView bTutorial = (ImageView)findViewById(R.id.bTutorial);
		bTutorial.setOnClickListener(this);
		
		imvMusic = (ImageView)findViewById(R.id.imvMusic);
		imvMusic.setOnClickListener(this);
		// The icon shows the stored value at creation, and onResume repeats this step so the icon
		// is right again after returning from other screens.
		soundEffects = sets.getBoolean("SoundEffects", true);
		if(soundEffects)
			imvMusic.setImageResource(R.drawable.musicon);
		else
			imvMusic.setImageResource(R.drawable.musicoff);
		
		imvMusic2 = (ImageView)findViewById(R.id.imvMusic2);
		imvMusic2.setOnClickListener(this);	
		music = sets.getBoolean("Music", true);
		
		if(music)
			imvMusic2.setImageResource(R.drawable.musicon2);
		else
			imvMusic2.setImageResource(R.drawable.musicoff2);
		
    }

	// Counts bronze/silver/gold medals over all stages and unlocks ships from the totals
	public void checkUnlocked(){
		// Each of the 15 blocks below awards at most one medal per stage through if/else-if, so a
		// stage counts only at its highest tier. For example, a score of 6000 fails >=10000 and
		// matches >=5000, which adds one silver and no bronze.
		int bronze=0,silver=0,gold=0;
		
		if( sets.getInt("stage1score0", 0)>=10000)
			gold++;
		else if(sets.getInt("stage1score0", 0)>=5000)
			silver++;
		else if(sets.getInt("stage1score0", 0)>=2500)
			bronze++;
		if( sets.getInt("stage2score0", 0)>=10000)
			gold++;
		else if(sets.getInt("stage2score0", 0)>=5000)
			silver++;
		else if(sets.getInt("stage2score0", 0)>=2500)
			bronze++;
		if( sets.getInt("stage3score0", 0)>=10000)
			gold++;
		else if(sets.getInt("stage3score0", 0)>=5000)
			silver++;
		else if(sets.getInt("stage3score0", 0)>=2500)
			bronze++;
		if( sets.getInt("stage4score0", 0)>=10000)
			gold++;
		else if(sets.getInt("stage4score0", 0)>=5000)
			silver++;
		else if(sets.getInt("stage4score0", 0)>=2500)
			bronze++;
		// Stages 5, 8 and 13 are judged by their HighestBonus key, with lower thresholds of 4000,
		// 2000 and 1000 instead of the stage score.
		if( sets.getInt("HighestBonus5", 0)>=4000)
			gold++;
		else if(sets.getInt("HighestBonus5", 0)>=2000)
			silver++;
		else if(sets.getInt("HighestBonus5", 0)>=1000)
			bronze++;
		if( sets.getInt("stage6score0", 0)>=10000)
			gold++;
		else if(sets.getInt("stage6score0", 0)>=5000)
			silver++;
		else if(sets.getInt("stage6score0", 0)>=2500)
			bronze++;
		if( sets.getInt("stage7score0", 0)>=10000)
			gold++;
		else if(sets.getInt("stage7score0", 0)>=5000)
			silver++;
		else if(sets.getInt("stage7score0", 0)>=2500)
			bronze++;
		if( sets.getInt("HighestBonus8", 0)>=4000)
			gold++;
		else if(sets.getInt("HighestBonus8", 0)>=2000)
			silver++;
		else if(sets.getInt("HighestBonus8", 0)>=1000)
			bronze++;
		
		if( sets.getInt("stage9score0", 0)>=10000)
			gold++;
		else if(sets.getInt("stage9score0", 0)>=5000)
			silver++;
		else if(sets.getInt("stage9score0", 0)>=2500)
			bronze++;
		if( sets.getInt("stage10score0", 0)>=10000)
			gold++;
		else if(sets.getInt("stage10score0", 0)>=5000)
			silver++;
		else if(sets.getInt("stage10score0", 0)>=2500)
			bronze++;
		if( sets.getInt("stage11score0", 0)>=10000)
			gold++;
		else if(sets.getInt("stage11score0", 0)>=5000)
			silver++;
		else if(sets.getInt("stage11score0", 0)>=2500)
			bronze++;
		if( sets.getInt("stage12score0", 0)>=10000)
			gold++;
		else if(sets.getInt("stage12score0", 0)>=5000)
			silver++;
		else if(sets.getInt("stage12score0", 0)>=2500)
			bronze++;
		if( sets.getInt("HighestBonus13", 0)>=4000)
			gold++;
		else if(sets.getInt("HighestBonus13", 0)>=2000)
			silver++;
		else if(sets.getInt("HighestBonus13", 0)>=1000)
			bronze++;
		
		if( sets.getInt("stage14score0", 0)>=10000)
			gold++;
		else if(sets.getInt("stage14score0", 0)>=5000)
			silver++;
		else if(sets.getInt("stage14score0", 0)>=2500)
			bronze++;
		if( sets.getInt("stage15score0", 0)>=10000)
			gold++;
		else if(sets.getInt("stage15score0", 0)>=5000)
			silver++;
		else if(sets.getInt("stage15score0", 0)>=2500)
			bronze++;

		// Each unlock runs only while its ship key is still false, so repeated calls from onResume
		// write nothing once a ship is unlocked. Every write also raises newUpgrades, which
		// onResume reads right after this method returns.
		if(gold>=1 && !sets.getBoolean("ship4", false)){
			edit = sets.edit();
			edit.putBoolean("ship4", true);
			edit.putBoolean("newUpgrades", true);
			// commit applies the change before returning, so the later checks in this method and
			// the newUpgrades read in onResume see it.
			edit.commit();
		}
		// 15 is the number of stages counted above. So ship7 needs gold on every stage, ship6
		// needs silver or better on every stage, and ship5 needs any medal on every stage.
		if(gold==15 && !sets.getBoolean("ship7", false)){
			edit = sets.edit();
			edit.putBoolean("ship7", true);
			edit.putBoolean("newUpgrades", true);
			edit.commit();
		}
		if(silver>=1 && !sets.getBoolean("ship3", false)){
			edit = sets.edit();
			edit.putBoolean("ship3", true);
			edit.putBoolean("newUpgrades", true);
			edit.commit();
		}
		if(silver+gold==15 && !sets.getBoolean("ship6", false)){
			edit = sets.edit();
			edit.putBoolean("ship6", true);
			edit.putBoolean("newUpgrades", true);
			edit.commit();
		}
		if(bronze>=1 && !sets.getBoolean("ship2", false)){
			edit = sets.edit();
			edit.putBoolean("ship2", true);
			edit.putBoolean("newUpgrades", true);
			edit.commit();
		}
		if(bronze+silver+gold==15 && !sets.getBoolean("ship5", false)){
			edit = sets.edit();
			edit.putBoolean("ship5", true);
			edit.putBoolean("newUpgrades", true);
			edit.commit();
		}
		if(bronze+silver+gold>=1 && !sets.getBoolean("ship2", false)){
			edit = sets.edit();
			edit.putBoolean("ship2", true);
			edit.putBoolean("newUpgrades", true);
			edit.commit();
		}
		if(silver+gold>=1 && !sets.getBoolean("ship3", false)){
			edit = sets.edit();
			edit.putBoolean("ship2", true);
			edit.putBoolean("ship3", true);
			edit.putBoolean("newUpgrades", true);
			edit.commit();
		
		}
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
	
		// Drops every image and text that onResume sets, so the views hold no drawables while
		// another screen is in front. Any view that onResume fills should be cleared here as well,
		// and the reverse.
		ImageView bStartGame = (ImageView)this.findViewById(R.id.bStartGame);
		ImageView bAboutUs = (ImageView)this.findViewById(R.id.bAboutUs);
		ImageView b10000 = (ImageView)this.findViewById(R.id.b10000);
		ImageView bTutorial = (ImageView)this.findViewById(R.id.bTutorial);
		ImageView imvHigh = (ImageView)this.findViewById(R.id.imvHigh);
		ImageView bUpgrades = (ImageView)this.findViewById(R.id.bUpgrades);
		
		LinearLayout LinearLayoutBig = (LinearLayout)this.findViewById(R.id.LinearLayoutBig);
		
		LinearLayoutBig.setBackgroundDrawable(null);
		
		bStartGame.setImageDrawable(null);
		bAboutUs.setImageDrawable(null);
		b10000.setImageDrawable(null);
		bUpgrades.setImageDrawable(null);
		bTutorial.setImageDrawable(null);
		imvHigh.setImageDrawable(null);
			
		// Only ids 0, 1, 4, 5, and so on up to 56 and 57 are used. Each level has a label view and
		// a score view, and the ids step by 4 per level, giving 15 levels in all.
		TextView hScore0 = (TextView)findViewById(R.id.hScore0);
		TextView hScore1 = (TextView)findViewById(R.id.hScore1);
		TextView hScore4 = (TextView)findViewById(R.id.hScore4);
		TextView hScore5 = (TextView)findViewById(R.id.hScore5);
		TextView hScore8 = (TextView)findViewById(R.id.hScore8);
		TextView hScore9 = (TextView)findViewById(R.id.hScore9);
		TextView hScore12 = (TextView)findViewById(R.id.hScore12);
		TextView hScore13 = (TextView)findViewById(R.id.hScore13);
		TextView hScore16 = (TextView)findViewById(R.id.hScore16);
		TextView hScore17 = (TextView)findViewById(R.id.hScore17);
		TextView hScore20 = (TextView)findViewById(R.id.hScore20);
		TextView hScore21 = (TextView)findViewById(R.id.hScore21);
		TextView hScore24 = (TextView)findViewById(R.id.hScore24);
		TextView hScore25 = (TextView)findViewById(R.id.hScore25);
		TextView hScore28 = (TextView)findViewById(R.id.hScore28);
		TextView hScore29 = (TextView)findViewById(R.id.hScore29);
		TextView hScore32 = (TextView)findViewById(R.id.hScore32);
		TextView hScore33 = (TextView)findViewById(R.id.hScore33);
		TextView hScore36 = (TextView)findViewById(R.id.hScore36);
		TextView hScore37 = (TextView)findViewById(R.id.hScore37);
		TextView hScore40 = (TextView)findViewById(R.id.hScore40);
		TextView hScore41 = (TextView)findViewById(R.id.hScore41);
		TextView hScore44 = (TextView)findViewById(R.id.hScore44);
		TextView hScore45 = (TextView)findViewById(R.id.hScore45);
		TextView hScore48 = (TextView)findViewById(R.id.hScore48);
		TextView hScore49 = (TextView)findViewById(R.id.hScore49);
		TextView hScore52 = (TextView)findViewById(R.id.hScore52);
		TextView hScore53 = (TextView)findViewById(R.id.hScore53);
		TextView hScore56 = (TextView)findViewById(R.id.hScore56);
		TextView hScore57 = (TextView)findViewById(R.id.hScore57);

		hScore0.setText(null);
		hScore1.setText(null);
		hScore4.setText(null);
		hScore5.setText(null);
		hScore8.setText(null);
		hScore9.setText(null);
		hScore12.setText(null);
		hScore13.setText(null);
		hScore16.setText(null);
		hScore17.setText(null);
		hScore20.setText(null);
		hScore21.setText(null);
		hScore24.setText(null);
		hScore25.setText(null);
		hScore28.setText(null);
		hScore29.setText(null);
		hScore32.setText(null);
		hScore33.setText(null);
		hScore36.setText(null);
		hScore37.setText(null);
		hScore40.setText(null);
		hScore41.setText(null);
		hScore44.setText(null);
		hScore45.setText(null);
		hScore48.setText(null);
		hScore49.setText(null);
		hScore52.setText(null);
		hScore53.setText(null);
		hScore56.setText(null);
		hScore57.setText(null);
		// The toggle icons are the static fields assigned in onCreate, which always runs before
		// onPause.
		imvMusic.setImageDrawable(null);
		imvMusic2.setImageDrawable(null);
		
		
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		
		// These are the same label and score pairs as in onPause. Each pair gets a "Level n" label
		// and the stored stage score, or 0 if none was saved.
		TextView hScore0 = (TextView)findViewById(R.id.hScore0);
		TextView hScore1 = (TextView)findViewById(R.id.hScore1);
		TextView hScore4 = (TextView)findViewById(R.id.hScore4);
		TextView hScore5 = (TextView)findViewById(R.id.hScore5);
		TextView hScore8 = (TextView)findViewById(R.id.hScore8);
		TextView hScore9 = (TextView)findViewById(R.id.hScore9);
		TextView hScore12 = (TextView)findViewById(R.id.hScore12);
		TextView hScore13 = (TextView)findViewById(R.id.hScore13);
		TextView hScore16 = (TextView)findViewById(R.id.hScore16);
		TextView hScore17 = (TextView)findViewById(R.id.hScore17);
		TextView hScore20 = (TextView)findViewById(R.id.hScore20);
		TextView hScore21 = (TextView)findViewById(R.id.hScore21);
		TextView hScore24 = (TextView)findViewById(R.id.hScore24);
		TextView hScore25 = (TextView)findViewById(R.id.hScore25);
		TextView hScore28 = (TextView)findViewById(R.id.hScore28);
		TextView hScore29 = (TextView)findViewById(R.id.hScore29);
		TextView hScore32 = (TextView)findViewById(R.id.hScore32);
		TextView hScore33 = (TextView)findViewById(R.id.hScore33);
		TextView hScore36 = (TextView)findViewById(R.id.hScore36);
		TextView hScore37 = (TextView)findViewById(R.id.hScore37);
		TextView hScore40 = (TextView)findViewById(R.id.hScore40);
		TextView hScore41 = (TextView)findViewById(R.id.hScore41);
		TextView hScore44 = (TextView)findViewById(R.id.hScore44);
		TextView hScore45 = (TextView)findViewById(R.id.hScore45);
		TextView hScore48 = (TextView)findViewById(R.id.hScore48);
		TextView hScore49 = (TextView)findViewById(R.id.hScore49);
		TextView hScore52 = (TextView)findViewById(R.id.hScore52);
		TextView hScore53 = (TextView)findViewById(R.id.hScore53);
		TextView hScore56 = (TextView)findViewById(R.id.hScore56);
		TextView hScore57 = (TextView)findViewById(R.id.hScore57);
		
		
		Display display = getWindowManager().getDefaultDisplay();
		float textSize;
		
		// Text size is 5% of the shorter screen side, turned from pixels into the density-free
		// units that setTextSize takes
		if(display.getHeight()>display.getWidth())
			textSize = (float)(display.getWidth() *.05);
		else
			textSize = (float)(display.getHeight() *.05);
		// For a 480x800 portrait screen the shorter side is 480, which gives 24 px, and at density
		// 1.5 this becomes 16.
		textSize /= getResources().getDisplayMetrics().density;
		
		hScore0.setText("Level 1");
			hScore0.setTextSize(textSize);
		hScore1.setText(Integer.toString(sets.getInt("stage1score0", 0)));
			hScore1.setTextSize(textSize);
		hScore4.setText("Level 2");
			hScore4.setTextSize(textSize);
		hScore5.setText(Integer.toString(sets.getInt("stage2score0", 0)));
			hScore5.setTextSize(textSize);
		hScore8.setText("Level 3");
			hScore8.setTextSize(textSize);
		hScore9.setText(Integer.toString(sets.getInt("stage3score0", 0)));
			hScore9.setTextSize(textSize);
		hScore12.setText("Level 4");
			hScore12.setTextSize(textSize);
		hScore13.setText(Integer.toString(sets.getInt("stage4score0", 0)));
			hScore13.setTextSize(textSize);
		hScore16.setText("Level 5");
			hScore16.setTextSize(textSize);
		// Level 5 shows stage5score0 here, while checkUnlocked judges that stage by HighestBonus5.
		// The same holds for levels 8 and 13.
		hScore17.setText(Integer.toString(sets.getInt("stage5score0", 0)));
		hScore17.setTextSize(textSize);
		hScore20.setText("Level 6");
			hScore20.setTextSize(textSize);
		hScore21.setText(Integer.toString(sets.getInt("stage6score0", 0)));
			hScore21.setTextSize(textSize);
		hScore24.setText("Level 7");
			hScore24.setTextSize(textSize);
		hScore25.setText(Integer.toString(sets.getInt("stage7score0", 0)));
			hScore25.setTextSize(textSize);
		hScore28.setText("Level 8");
			hScore28.setTextSize(textSize);
		hScore29.setText(Integer.toString(sets.getInt("stage8score0", 0)));
			hScore29.setTextSize(textSize);
		hScore32.setText("Level 9");
			hScore32.setTextSize(textSize);
		hScore33.setText(Integer.toString(sets.getInt("stage9score0", 0)));
			hScore33.setTextSize(textSize);
		hScore36.setText("Level 10");
			hScore36.setTextSize(textSize);
		hScore37.setText(Integer.toString(sets.getInt("stage10score0", 0)));
			hScore37.setTextSize(textSize);
		hScore40.setText("Level 11");
			hScore40.setTextSize(textSize);
		hScore41.setText(Integer.toString(sets.getInt("stage11score0", 0)));
			hScore41.setTextSize(textSize);
		hScore44.setText("Level 12");
			hScore44.setTextSize(textSize);
		hScore45.setText(Integer.toString(sets.getInt("stage12score0", 0)));
			hScore45.setTextSize(textSize);
		hScore48.setText("Level 13");
			hScore48.setTextSize(textSize);
		hScore49.setText(Integer.toString(sets.getInt("stage13score0", 0)));
			hScore49.setTextSize(textSize);
		hScore52.setText("Level 14");
			hScore52.setTextSize(textSize);
		hScore53.setText(Integer.toString(sets.getInt("stage14score0", 0)));
			hScore53.setTextSize(textSize);
		hScore56.setText("Level 15");
			hScore56.setTextSize(textSize);
		hScore57.setText(Integer.toString(sets.getInt("stage15score0", 0)));
			hScore57.setTextSize(textSize);
		
		
		
		ImageView bStartGame = (ImageView)this.findViewById(R.id.bStartGame);
		ImageView bAboutUs = (ImageView)this.findViewById(R.id.bAboutUs);
		ImageView b10000 = (ImageView)this.findViewById(R.id.b10000);
		ImageView bUpgrades = (ImageView)this.findViewById(R.id.bUpgrades);
		ImageView bTutorial = (ImageView)this.findViewById(R.id.bTutorial);
		ImageView imvHigh = (ImageView)this.findViewById(R.id.imvHigh);
	
		LinearLayout LinearLayoutBig = (LinearLayout)this.findViewById(R.id.LinearLayoutBig);
		
		// Restores the background and button images that onPause cleared.
		LinearLayoutBig.setBackgroundResource(R.drawable.bg);

		
		bStartGame.setImageResource(R.drawable.buttons);
		bAboutUs.setImageResource(R.drawable.baboutus);
		b10000.setImageDrawable(null);
		// If newUpgrades is already set, the unlock check is skipped. Otherwise checkUnlocked may
		// set it, and the flag is read again so that a ship unlocked by newly stored scores shows
		// the "new" image on this same resume.
		if(sets.getBoolean("newUpgrades", false))
			bUpgrades.setImageResource(R.drawable.bnewupgrades);
		else{
			checkUnlocked();
			if(sets.getBoolean("newUpgrades", false))
				bUpgrades.setImageResource(R.drawable.bnewupgrades);
			else		bUpgrades.setImageResource(R.drawable.bupgrades);
		}
		bTutorial.setImageResource(R.drawable.btutorial);
		imvHigh.setImageResource(R.drawable.highscores);
		
		
		// Reloaded here because toggle clicks write the file, so the fields and icons match the
		// stored values every time the menu comes back.
		music = sets.getBoolean("Music", true);
		soundEffects = sets.getBoolean("SoundEffects", true);
		
		if(music)
			imvMusic2.setImageResource(R.drawable.musicon2);
		else
			imvMusic2.setImageResource(R.drawable.musicoff2);
		
		if(soundEffects)
			imvMusic.setImageResource(R.drawable.musicon);
		else
			imvMusic.setImageResource(R.drawable.musicoff);

	}

	@Override
	public void onClick(View argCurView) {
		// The four menu buttons start their screen on top of this one, and the two toggles flip a
		// stored flag.
		switch(argCurView.getId()){
		case R.id.bStartGame:
			Intent game = new Intent(this, StageSelection.class);
			startActivity(game);
			break;
			
		case R.id.bUpgrades:
			Intent upgrades = new Intent(this, Upgrades.class);
			startActivity(upgrades);
			break;
			
		case R.id.bTutorial:
			Intent tutorial = new Intent(this, Tutorial.class);
			startActivity(tutorial);
			break;
			
		case R.id.bAboutUs:
			Intent aboutus = new Intent(this, AboutUs.class);
			startActivity(aboutus);
			break;
			
		case R.id.imvMusic2:
			// The current value is read from the file rather than from the field, then the
			// opposite value is written and the icon swapped, so each tap flips the setting
			// exactly once. The music field keeps the value from before the tap until it is next
			// read.
			music = sets.getBoolean("Music", true);
			edit = sets.edit();
			if(music)
			{
				edit.putBoolean("Music", false);
				imvMusic2.setImageResource(R.drawable.musicoff2);
			}
			else
			{
				edit.putBoolean("Music", true);
				imvMusic2.setImageResource(R.drawable.musicon2);
			}
			// commit writes before returning, so the new value is stored before the next tap reads
			// it.
			edit.commit();

			break;
			
		case R.id.imvMusic:
			// The same flip as for music, using the SoundEffects key and the other icon.
			soundEffects = sets.getBoolean("SoundEffects", true);
			edit = sets.edit();
			
			if(soundEffects)
			{
				edit.putBoolean("SoundEffects", false);
				imvMusic.setImageResource(R.drawable.musicoff);
			}
			else
			{
				edit.putBoolean("SoundEffects", true);
				imvMusic.setImageResource(R.drawable.musicon);
			}
			edit.commit();

			break;
		}
	}
	
	/**
	 * Shows a cancelable "Not Available" dialog. The neutral button's listener is empty, so
	 * pressing it, like pressing the back key, only dismisses the dialog.
	 */
	protected void alertbox()
	{
		new AlertDialog.Builder(this) 
		.setMessage("This feature is not available on the beta. Full version coming soon!")
		.setTitle("Not Available") 
		.setCancelable(true)
		.setNeutralButton(android.R.string.cancel,
		new DialogInterface.OnClickListener(){
		public void onClick(DialogInterface dialog, int whichButton){}
		})
		.show();
		
	}
}
