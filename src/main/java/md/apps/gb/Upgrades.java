/*
 * Lets the player browse eleven ships in a Gallery and pick one to fly, with unlock state kept in
 * the "LeaderBoard" preferences. onCreate opens the preferences and wires the select button. Each
 * onResume clears and refills the two static lists through addShips, then attaches an ImageAdapter
 * that draws from mImageIds. Selecting a gallery item updates the description and selectedShip,
 * and onClick stores selectedShip + 1 as "shipNumber" only when shipsLocked marks that slot open.
 * checkUnlocked turns stored stage scores into gold, silver and bronze counts and sets the "shipN"
 * flags that addShips reads.
 */
package md.apps.gb;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class Upgrades extends Activity implements View.OnClickListener {
	/**
	 * Set in onCreate and written by changeText whenever the gallery selection moves.
	 */
	public static TextView txtDescription;
	
	/**
	 * Zero-based gallery position of the last selected item; onClick uses it as an index into
	 * shipsLocked and saves it one-based.
	 */
	public static int selectedShip;	
	public static boolean music;

	public static SharedPreferences sets;
	public static SharedPreferences.Editor edit;
	
	/**
	 * Parallel lists: index i holds the drawable and the lock state for gallery position i, so
	 * entries must be appended together and cleared together.
	 */
	public static ArrayList<Integer> mImageIds = new ArrayList<Integer>();
	public static ArrayList<Boolean> shipsLocked = new ArrayList<Boolean>();

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.upgrades);
		// Mode 0 is Context.MODE_PRIVATE; the same file holds the stage scores and the ship flags
		// read later.
		sets = getSharedPreferences("LeaderBoard", 0);

		txtDescription = (TextView) findViewById(R.id.txtDescription);
		
		ImageView btnSetShip = (ImageView) findViewById(R.id.btnSetShip);

		btnSetShip.setOnClickListener(this);
	}
	/**
	 * Sizes and fills the description for a gallery position; positions 0 to 10 match the eleven
	 * entries addShips builds, and any other position keeps the previous text.
	 */
	public void changeText(int position){
		
		float fontScale;
		
		// Text size is 3.5% of the shorter display side. For example, 720 px gives 25.2 px, which
		// is divided by the density because setTextSize takes sp.
		Display display = getWindowManager().getDefaultDisplay(); 
		if(display.getHeight() > display.getWidth())
			fontScale = (float) (display.getWidth() * 0.035);
		else
			fontScale = (float) (display.getHeight() * 0.035);
		fontScale /= getResources().getDisplayMetrics().density;
		
		txtDescription.setTextSize(fontScale);
		
		if(position == 0) txtDescription.setText("This is the default ship");
		else if(position == 1) txtDescription.setText("This ship is unlocked after beating the first level");
		else if(position == 2) txtDescription.setText("Achieve silver stars on any level to unlock this ship");
		else if(position == 3) txtDescription.setText("You need to see some gold stars before you can fly this spacecraft");
		else if(position == 4) txtDescription.setText("Can you beat the whole game and unlock this beauty?");
		else if(position == 5) txtDescription.setText("Get silver stars on every stage and this vessel is yours");
		else if(position == 6) txtDescription.setText("This ship is only for the ones who achieve gold stars on every stage!");
		else if(position == 7) txtDescription.setText("Be looking for the monkey ship to unlock it!");
		else if(position == 8) txtDescription.setText("Collect the Android's rubble to unlock him (we had to add him)");
		else if(position == 9) txtDescription.setText("Santa's sleigh is unlocked when you shoot him and collect his presents");
		else if(position == 10) txtDescription.setText("Go to the About Us page right now to unlock this spaceship!!!");
	}
	public void onClick(View v) {
		int ID = v.getId();
		switch (ID) {
		case R.id.btnSetShip:
			// Within this class selectedShip is only set from gallery positions, which come from
			// this same list, so the index is in range once a ship has been selected.
			if(shipsLocked.get(selectedShip) == false){
				// Saved one-based: position 0 (ship1) is stored as 1 and position 7 (the monkey
				// ship) as 8.
				int shipID = selectedShip + 1;
				edit = sets.edit();
				edit.putInt("shipNumber", shipID);
				// commit writes synchronously, so the choice is on disk before the toast appears.
				edit.commit();
				
				MessageBox("Your ship has been selected.");
			}else
				MessageBox("You must unlock that ship before you can fly it!");
			
			break;			
		}
	}
	public void MessageBox(String s) {
	    Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
	}
	/**
	 * Appends exactly one entry to each list per ship, eleven in all, in the same order as
	 * changeText's texts. ship1 is always open; every other ship shows its own drawable only when
	 * its "shipN" flag is true, else the shared locked image. Callers must clear both lists first,
	 * as onResume does, or entries accumulate.
	 */
	public void addShips(){

		mImageIds.add(R.drawable.ship1);
		shipsLocked.add(false);
		
		if(sets.getBoolean("ship2", false)){
			mImageIds.add(R.drawable.ship2);
			shipsLocked.add(false);
		}else{
			mImageIds.add(R.drawable.shiplocked);
			shipsLocked.add(true);
		}	
		if(sets.getBoolean("ship3", false)){
			mImageIds.add(R.drawable.ship3);
			shipsLocked.add(false);
		}else{
			mImageIds.add(R.drawable.shiplocked);
			shipsLocked.add(true);
		}
		if(sets.getBoolean("ship4", false)){
			mImageIds.add(R.drawable.ship4);
			shipsLocked.add(false);
		}else{
			mImageIds.add(R.drawable.shiplocked);
			shipsLocked.add(true);
		}
		
		if(sets.getBoolean("ship5", false)){
			mImageIds.add(R.drawable.ship5);
			shipsLocked.add(false);
		}else{
			mImageIds.add(R.drawable.shiplocked);
			shipsLocked.add(true);
		}		
		if(sets.getBoolean("ship6", false)){
			mImageIds.add(R.drawable.ship6);
			shipsLocked.add(false);
		}else{
			mImageIds.add(R.drawable.shiplocked);
			shipsLocked.add(true);
		}		
		if(sets.getBoolean("ship7", false)){
			mImageIds.add(R.drawable.ship7);
			shipsLocked.add(false);
		}else{
			mImageIds.add(R.drawable.shiplocked);
			shipsLocked.add(true);
		}
		if(sets.getBoolean("ship8", false)){
			mImageIds.add(R.drawable.monkeyship);
			shipsLocked.add(false);
		}else{
			mImageIds.add(R.drawable.shiplocked);
			shipsLocked.add(true);
		}	
		if(sets.getBoolean("ship9", false)){
			mImageIds.add(R.drawable.ship9);
			shipsLocked.add(false);
		}else{
			mImageIds.add(R.drawable.shiplocked);
			shipsLocked.add(true);
		}
		
		if(sets.getBoolean("ship10", false)){
			mImageIds.add(R.drawable.santaship);
			shipsLocked.add(false);
		}else{
			mImageIds.add(R.drawable.shiplocked);
			shipsLocked.add(true);
		}		
		if(sets.getBoolean("ship11", false)){
			mImageIds.add(R.drawable.ship11);
			shipsLocked.add(false);
		}else{
			mImageIds.add(R.drawable.shiplocked);
			shipsLocked.add(true);
		}		
	}
	/**
	 * Grades fifteen stages into medals and sets unlock flags from the totals. Each stage counts
	 * toward at most one medal, its best tier, so gold + silver + bronze never exceeds 15.
	 */
	public void checkUnlocked(){
		int gold = 0;
		int silver = 0;
		int bronze = 0;
		int score = 0;
		
		// Normal stages read "stageNscore" with a 0 appended, graded at 10000 for gold, 5000 for
		// silver and 2500 for bronze; a score of 6000 counts one silver, 2000 counts nothing.
		score = sets.getInt("stage1score" + 0, 0);
		if(score >= 10000) gold += 1;
		else if(score >= 5000) silver += 1;
		else if(score >= 2500) bronze +=1;
		
		score = sets.getInt("stage2score" + 0, 0);
		if(score >= 10000) gold += 1;
		else if(score >= 5000) silver += 1;
		else if(score >= 2500) bronze +=1;
		
		score = sets.getInt("stage3score" + 0, 0);
		if(score >= 10000) gold += 1;
		else if(score >= 5000) silver += 1;
		else if(score >= 2500) bronze +=1;
		
		score = sets.getInt("stage4score" + 0, 0);
		if(score >= 10000) gold += 1;
		else if(score >= 5000) silver += 1;
		else if(score >= 2500) bronze +=1;
		
		// Stages 5, 8 and 13 read a bonus score instead, with thresholds of 4000, 2000 and 1000.
		score = sets.getInt("HighestBonus5", 0);
		if(score >= 4000) gold += 1;
		else if(score >= 2000) silver += 1;
		else if(score >= 1000) bronze +=1;
		
		score = sets.getInt("stage6score" + 0, 0);
		if(score >= 10000) gold += 1;
		else if(score >= 5000) silver += 1;
		else if(score >= 2500) bronze +=1;
		
		score = sets.getInt("stage7score" + 0, 0);
		if(score >= 10000) gold += 1;
		else if(score >= 5000) silver += 1;
		else if(score >= 2500) bronze +=1;
		
		score = sets.getInt("HighestBonus8", 0);
		if(score >= 4000) gold += 1;
		else if(score >= 2000) silver += 1;
		else if(score >= 1000) bronze +=1;

		score = sets.getInt("stage9score" + 0, 0);
		if(score >= 10000) gold += 1;
		else if(score >= 5000) silver += 1;
		else if(score >= 2500) bronze +=1;
		
		score = sets.getInt("stage10score" + 0, 0);
		if(score >= 10000) gold += 1;
		else if(score >= 5000) silver += 1;
		else if(score >= 2500) bronze +=1;
		
		score = sets.getInt("stage11score" + 0, 0);
		if(score >= 10000) gold += 1;
		else if(score >= 5000) silver += 1;
		else if(score >= 2500) bronze +=1;
		
		score = sets.getInt("stage12score" + 0, 0);
		if(score >= 10000) gold += 1;
		else if(score >= 5000) silver += 1;
		else if(score >= 2500) bronze +=1;
		
		score = sets.getInt("HighestBonus13", 0);
		if(score >= 4000) gold += 1;
		else if(score >= 2000) silver += 1;
		else if(score >= 1000) bronze +=1;

		score = sets.getInt("stage14score" + 0, 0);
		if(score >= 10000) gold += 1;
		else if(score >= 5000) silver += 1;
		else if(score >= 2500) bronze +=1;
		
		score = sets.getInt("stage15score" + 0, 0);
		if(score >= 10000) gold += 1;
		else if(score >= 5000) silver += 1;
		else if(score >= 2500) bronze +=1;
		
		// This method only ever sets flags to true, so an unlock stays in place even if later
		// totals would not earn it.
		if(gold >= 1){
			edit = sets.edit();
			edit.putBoolean("ship4", true);
			edit.commit();
		}
		// A total of 15 means every stage reached gold.
		if(gold == 15){
			edit = sets.edit();
			edit.putBoolean("ship7", true);
			edit.commit();
		}
		if(silver >= 1){
			edit = sets.edit();
			edit.putBoolean("ship3", true);
			edit.commit();
		}
		// Counts silver and gold together; for example, 10 gold and 5 silver reaches 15 and
		// unlocks ship6.
		if((silver+gold) == 15){
			edit = sets.edit();
			edit.putBoolean("ship6", true);
			edit.commit();
		}
		if(bronze >= 1){
			edit = sets.edit();
			edit.putBoolean("ship2", true);
			edit.commit();
		}
		// Fifteen means every stage earned at least bronze.
		if((bronze + silver + gold) == 15){
			edit = sets.edit();
			edit.putBoolean("ship5", true);
			edit.commit();
		}	
		
		// A stage graded gold or silver adds no bronze, so bronze >= 1 above misses an all-gold
		// player; these checks unlock ship2 for any medal, and ship2 and ship3 for any silver or
		// gold.
		if((bronze + silver + gold) >= 1){
			edit = sets.edit();
			edit.putBoolean("ship2", true);
			edit.commit();
		}
		if((silver+gold) >= 1){
			edit = sets.edit();
			edit.putBoolean("ship2", true);
			edit.putBoolean("ship3", true);
			edit.commit();
		}
	
	}
	public void onPause() {
		super.onPause();
	}

	public void onStop() {
		super.onStop();
	}

    @Override
    public void onResume() {
        super.onResume();

        // Clears the "newUpgrades" flag once this screen is shown; no write happens when it is
        // already false.
        if(sets.getBoolean("newUpgrades", false)){
        	edit = sets.edit();
			edit.putBoolean("newUpgrades", false);
			edit.commit();
        }
        
        // The lists are static and outlive each visit, so without clearing them every resume would
        // append eleven more entries and positions would stop matching ships.
        shipsLocked.clear();
        mImageIds.clear();
        addShips();
        
        Gallery gallery = (Gallery) findViewById(R.id.gallery); 
        gallery.setSpacing(100); 
        // A new adapter is attached on each resume so the gallery reflects the freshly rebuilt
        // lists.
        gallery.setAdapter(new ImageAdapter(this)); 
        // The selected position drives both the description and the index that onClick checks.
        gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() { 
          public void onItemSelected(AdapterView parentView, View childView, int position, long id) {     
          	changeText(position);
          	selectedShip = position;
          }        
          public void onNothingSelected(AdapterView parentView) {          
          } 
      }); 
    }
	
  /**
   * Reads the outer class's static mImageIds, so its count and images follow whatever addShips
   * last built; item and id are both just the position.
   */
  public class ImageAdapter extends BaseAdapter { 
	  int mGalleryItemBackground; 
      private Context mContext; 
      public ImageAdapter(Context c) { 
         mContext = c; 
      } 
      public int getCount() { 
         return mImageIds.size(); 
      } 
      public Object getItem(int position) { 
         return position; 
      } 
      public long getItemId(int position) { 
         return position; 
      } 
      public View getView(int position, View convertView, ViewGroup parent) { 
         // Builds a fresh 200 by 100 pixel view for each position, stretching the ship drawable to
         // fill it with FIT_XY.
         ImageView imageView = new ImageView(mContext); 
         imageView.setImageResource(mImageIds.get(position)); 
         imageView.setLayoutParams(new Gallery.LayoutParams(200, 100)); 
         imageView.setScaleType(ImageView.ScaleType.FIT_XY); 
         imageView.setBackgroundResource(mImageIds.get(position)); 
         return imageView; 
      } 
   } 
}
