/*
 * Shows a grid of fifteen stage buttons, each showing either its own picture and being clickable
 * or a locked picture, plus a star image per stage rated from a saved score. Progress comes from
 * the "LeaderBoard" SharedPreferences: "furthestStage" decides which stages are unlocked, and
 * per-stage score keys decide the star colour. fillImageViews sets the images and the clickN
 * flags, and onClick reads those flags. For an unlocked stage, onClick stores "selectedStage" in
 * the same preferences and then starts the Easy activity. Images are dropped in onPause and
 * rebuilt in onResume after furthestStage is read again, so returning to this screen shows current
 * progress.
 */
package md.apps.gb;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Acts as its own click listener for all fifteen stage buttons, so one onClick dispatches on the
 * tapped view's id.
 */
public class StageSelection extends Activity implements View.OnClickListener {
	
	/**
	 * Root layout whose background is set at the end of fillImageViews and removed in
	 * clearImageViews.
	 */
	public LinearLayout LinearLayoutStage;
	
	/**
	 * Static, so it is shared by every instance of this class; it is assigned in onCreate and must
	 * be set before onResume or fillImageViews reads it.
	 */
	public static SharedPreferences sets;
	/**
	 * Reassigned with a fresh editor on every accepted click; it carries nothing from one click to
	 * the next.
	 */
	public static SharedPreferences.Editor edit;
	/**
	 * Stage buttons in order, btnStageN for stage N; each is looked up in onCreate and gets this
	 * activity as its click listener.
	 */
	public ImageView btnStage1;
	public ImageView btnStage2;
	public ImageView btnStage3;
	public ImageView btnStage4;
	public ImageView btnStage5;
	public ImageView btnStage6;
	public ImageView btnStage7;
	public ImageView btnStage8;
	public ImageView btnStage9;
	public ImageView btnStage10;
	public ImageView btnStage11;
	public ImageView btnStage12;
	public ImageView btnStage13;
	public ImageView btnStage14;
	public ImageView btnStage15;
	
	/**
	 * Star images, imgStarN showing the rating of stage N; they only display a picture and have no
	 * listener.
	 */
	public ImageView imgStar1;
	public ImageView imgStar2;
	public ImageView imgStar3;
	public ImageView imgStar4;
	public ImageView imgStar5;
	public ImageView imgStar6;
	public ImageView imgStar7;
	public ImageView imgStar8;
	public ImageView imgStar9;
	public ImageView imgStar10;
	public ImageView imgStar11;
	public ImageView imgStar12;
	public ImageView imgStar13;
	public ImageView imgStar14;
	public ImageView imgStar15;
	
	/**
	 * clickN gates stage N in onClick. They start false and are only ever set to true, in
	 * fillImageViews, so once a stage has shown as unlocked it stays clickable for the life of
	 * this instance.
	 */
	public boolean click1;
	public boolean click2;
	public boolean click3;
	public boolean click4;
	public boolean click5;
	public boolean click6;
	public boolean click7;
	public boolean click8;
	public boolean click9;
	public boolean click10;
	public boolean click11;
	public boolean click12;
	public boolean click13;
	public boolean click14;
	public boolean click15;	
	
	/**
	 * Highest unlocked stage number, read from "furthestStage" with a default of 1, so with no
	 * saved progress only stage 1 is unlocked.
	 */
	public int furthestStage;
	
	public static boolean music; 
	
	 /**
	  * Inflates the layout, opens the preferences, looks up every view and fills the images.
	  * Android calls onResume after onCreate, and onResume fills again, so on first showing the
	  * images are filled twice with the same values.
	  */
	 @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.stageselection);
	        // Mode 0 is Context.MODE_PRIVATE. The same "LeaderBoard" file holds both the progress
	        // read here and the "selectedStage" written in onClick.
	        sets = getSharedPreferences("LeaderBoard", 0);	       
	        furthestStage = sets.getInt("furthestStage", 1);
	        
	        // Every lookup must find its view before fillImageViews runs, since that method calls
	        // into all these fields without checking for null.
	        btnStage1 = (ImageView)findViewById(R.id.btnStage1);    
	        btnStage1.setOnClickListener(this);
	        btnStage2 = (ImageView)findViewById(R.id.btnStage2);
	        btnStage2.setOnClickListener(this);
	        btnStage3 = (ImageView)findViewById(R.id.btnStage3);
	        btnStage3.setOnClickListener(this);
	        btnStage4 = (ImageView)findViewById(R.id.btnStage4);
	        btnStage4.setOnClickListener(this);
	        btnStage5 = (ImageView)findViewById(R.id.btnStage5);
	        btnStage5.setOnClickListener(this);
	        btnStage6 = (ImageView)findViewById(R.id.btnStage6);
	        btnStage6.setOnClickListener(this);
	        btnStage7 = (ImageView)findViewById(R.id.btnStage7);
	        btnStage7.setOnClickListener(this);
	        btnStage8 = (ImageView)findViewById(R.id.btnStage8);
	        btnStage8.setOnClickListener(this);
	        btnStage9 = (ImageView)findViewById(R.id.btnStage9);
	        btnStage9.setOnClickListener(this);
	        btnStage10 = (ImageView)findViewById(R.id.btnStage10);
	        btnStage10.setOnClickListener(this);
	        btnStage11 = (ImageView)findViewById(R.id.btnStage11);
	        btnStage11.setOnClickListener(this);
	        btnStage12 = (ImageView)findViewById(R.id.btnStage12);
	        btnStage12.setOnClickListener(this);
	        btnStage13 = (ImageView)findViewById(R.id.btnStage13);
	        btnStage13.setOnClickListener(this);
	        btnStage14 = (ImageView)findViewById(R.id.btnStage14);
	        btnStage14.setOnClickListener(this);
	        btnStage15 = (ImageView)findViewById(R.id.btnStage15);
	        btnStage15.setOnClickListener(this);
	                       
	        imgStar1 = (ImageView)findViewById(R.id.imgStar1);
	        imgStar2 = (ImageView)findViewById(R.id.imgStar2);
	        imgStar3 = (ImageView)findViewById(R.id.imgStar3);
	        imgStar4 = (ImageView)findViewById(R.id.imgStar4);
	        imgStar5 = (ImageView)findViewById(R.id.imgStar5);
	        imgStar6 = (ImageView)findViewById(R.id.imgStar6);
	        imgStar7 = (ImageView)findViewById(R.id.imgStar7);
	        imgStar8 = (ImageView)findViewById(R.id.imgStar8);
	        imgStar9 = (ImageView)findViewById(R.id.imgStar9);
	        imgStar10 = (ImageView)findViewById(R.id.imgStar10);
	        imgStar11 = (ImageView)findViewById(R.id.imgStar11);
	        imgStar12 = (ImageView)findViewById(R.id.imgStar12);
	        imgStar13 = (ImageView)findViewById(R.id.imgStar13);
	        imgStar14 = (ImageView)findViewById(R.id.imgStar14);
	        imgStar15 = (ImageView)findViewById(R.id.imgStar15);
	        
	        LinearLayoutStage = (LinearLayout)findViewById(R.id.LinearLayoutStage);
	        
	        // Needs furthestStage and every view field assigned above; moving this call earlier
	        // would make it touch unassigned fields.
	        fillImageViews();	        	        	        	        
	 }
	 	 
	 /**
	  * Drops the drawables of all buttons and stars and the background while this screen is not in
	  * front, for example while a started stage is showing; onResume puts them back.
	  */
	 @Override
	 public void onPause() {
		 super.onPause();
		 clearImageViews();
	 }
	 
	 /**
	  * Refills the screen each time it comes back to the front, so progress saved while another
	  * activity was in front is shown. For example, if "furthestStage" went from 3 to 4 meanwhile,
	  * button 4 changes from the locked picture to stage4 and click4 becomes true.
	  */
	 @Override
	 public void onResume() {
		 super.onResume();
		 // Must come before fillImageViews, which reads only this field and not the preferences,
		 // for the unlock state.
		 furthestStage = sets.getInt("furthestStage", 1);
		 fillImageViews();
	 }
	 
	/**
	 * Handles a tap on any stage button. A tap on stage N does nothing unless clickN is true;
	 * otherwise N is saved as "selectedStage" and the Easy activity is started. The fifteen cases
	 * differ only in the button id, the flag tested and the number saved.
	 */
	public void onClick(View v) {
		// Only the fifteen stage button ids have cases; any other view id matches none and is
		// ignored.
		switch(v.getId()) {
		case R.id.btnStage1:
			// A locked stage falls through to break with no visible feedback.
			if(click1) {
				edit = sets.edit();				
				edit.putInt("selectedStage", 1);
				// commit writes synchronously, so "selectedStage" is already stored when the next
				// activity is started and can read it.
				edit.commit();
				// Every stage opens the same Easy activity; only the saved "selectedStage" tells
				// the stages apart.
				Intent int1 = new Intent(this, Easy.class);
				startActivity(int1);
			}
			break;
		case R.id.btnStage2:
			if(click2) {
				edit = sets.edit();				
				edit.putInt("selectedStage", 2);
				edit.commit();
				Intent int1 = new Intent(this, Easy.class);
				startActivity(int1);
			}
			break;
		case R.id.btnStage3:
			if(click3) {
				edit = sets.edit();				
				edit.putInt("selectedStage", 3);
				edit.commit();
				Intent int1 = new Intent(this, Easy.class);
				startActivity(int1);
			}
			break;
		case R.id.btnStage4:
			if(click4) {
				edit = sets.edit();				
				edit.putInt("selectedStage", 4);
				edit.commit();
				Intent int1 = new Intent(this, Easy.class);
				startActivity(int1);
			}
			break;
		case R.id.btnStage5:
			if(click5) {
				edit = sets.edit();				
				edit.putInt("selectedStage", 5);
				edit.commit();
				Intent int1 = new Intent(this, Easy.class);
				startActivity(int1);
			}
			break;
		case R.id.btnStage6:
			if(click6) {
				edit = sets.edit();				
				edit.putInt("selectedStage", 6);
				edit.commit();
				Intent int1 = new Intent(this, Easy.class);
				startActivity(int1);
			}
			break;
		case R.id.btnStage7:
			if(click7) {
				edit = sets.edit();				
				edit.putInt("selectedStage", 7);
				edit.commit();
				Intent int1 = new Intent(this, Easy.class);
				startActivity(int1);
			}
			break;
		case R.id.btnStage8:
			if(click8) {
				edit = sets.edit();				
				edit.putInt("selectedStage", 8);
				edit.commit();
				Intent int1 = new Intent(this, Easy.class);
				startActivity(int1);
			}
			break;
		case R.id.btnStage9:
			if(click9) {
				edit = sets.edit();				
				edit.putInt("selectedStage", 9);
				edit.commit();
				Intent int1 = new Intent(this, Easy.class);
				startActivity(int1);
			}
			break;
		case R.id.btnStage10:
			if(click10) {
				edit = sets.edit();				
				edit.putInt("selectedStage", 10);
				edit.commit();
				Intent int1 = new Intent(this, Easy.class);
				startActivity(int1);
			}
			break;
		case R.id.btnStage11:
			if(click11) {
				edit = sets.edit();				
				edit.putInt("selectedStage", 11);
				edit.commit();
				Intent int1 = new Intent(this, Easy.class);
				startActivity(int1);
			}
			break;
		case R.id.btnStage12:
			if(click12) {
				edit = sets.edit();				
				edit.putInt("selectedStage", 12);
				edit.commit();
				Intent int1 = new Intent(this, Easy.class);
				startActivity(int1);
			}
			break;
		case R.id.btnStage13:
			if(click13) {
				edit = sets.edit();				
				edit.putInt("selectedStage", 13);
				edit.commit();
				Intent int1 = new Intent(this, Easy.class);
				startActivity(int1);
			}
			break;
		case R.id.btnStage14:
			if(click14) {
				edit = sets.edit();				
				edit.putInt("selectedStage", 14);
				edit.commit();
				Intent int1 = new Intent(this, Easy.class);
				startActivity(int1);
			}
			break;
		case R.id.btnStage15:
			if(click15) {
				edit = sets.edit();				
				edit.putInt("selectedStage", 15);
				edit.commit();
				Intent int1 = new Intent(this, Easy.class);
				startActivity(int1);
			}
			break;
		
		}
	}
	
	   /**
	    * Sets each stage button's picture and click flag from furthestStage, then each star image
	    * from a saved score, then the background. Stage N is unlocked when N <= furthestStage. For
	    * example, with furthestStage 4, buttons 1 to 4 show stage1 to stage4 and set click1 to
	    * click4, while 5 to 15 show stagelocked. A value of 15 or more unlocks all fifteen, and 0
	    * or less locks all of them.
	    */
	   public void fillImageViews() {
		   
		   if(1 <= furthestStage) {
	        	btnStage1.setImageResource(R.drawable.stage1);
	        	click1=true;
	        } else {
	        	btnStage1.setImageResource(R.drawable.stagelocked);       	
	        }
		   
		   if(2 <= furthestStage) {
			   btnStage2.setImageResource(R.drawable.stage2);
			   click2=true;
		   } else {
			   btnStage2.setImageResource(R.drawable.stagelocked);
		   }
		   
		   if(3 <= furthestStage) {
			   btnStage3.setImageResource(R.drawable.stage3);
			   click3=true;
		   } else {
			   btnStage3.setImageResource(R.drawable.stagelocked);
		   }
		   
		   if(4 <= furthestStage) {
			   btnStage4.setImageResource(R.drawable.stage4);
			   click4=true;
		   } else {
			   btnStage4.setImageResource(R.drawable.stagelocked);
		   }
		   
		   if(5 <= furthestStage) {
			   btnStage5.setImageResource(R.drawable.stage5);
			   click5=true;
		   } else {
			   btnStage5.setImageResource(R.drawable.stagelocked);
		   }
		   
		   if(6 <= furthestStage) {
			   btnStage6.setImageResource(R.drawable.stage6);
			   click6=true;
		   } else {
			   btnStage6.setImageResource(R.drawable.stagelocked);
		   }
		   
		   if(7 <= furthestStage) {
			   btnStage7.setImageResource(R.drawable.stage7);
			   click7=true;
		   } else {
			   btnStage7.setImageResource(R.drawable.stagelocked);
		   }

		   if(8 <= furthestStage) {
			   btnStage8.setImageResource(R.drawable.stage8);
			   click8=true;
		   } else {
			   btnStage8.setImageResource(R.drawable.stagelocked);
		   }
		   
		   if(9 <= furthestStage) {
			   btnStage9.setImageResource(R.drawable.stage9);
			   click9=true;
		   } else {
			   btnStage9.setImageResource(R.drawable.stagelocked);
		   }
		   
		   if(10 <= furthestStage) {
			   btnStage10.setImageResource(R.drawable.stage10);
			   click10=true;
		   } else {
			   btnStage10.setImageResource(R.drawable.stagelocked);
		   }		   
		   
		   if(11 <= furthestStage) {
			   btnStage11.setImageResource(R.drawable.stage11);
			   click11=true;
		   } else {
			   btnStage11.setImageResource(R.drawable.stagelocked);
		   }
		   
		   if(12 <= furthestStage) {
			   btnStage12.setImageResource(R.drawable.stage12);
			   click12=true;
		   } else {
			   btnStage12.setImageResource(R.drawable.stagelocked);
		   }

		   if(13 <= furthestStage) {
			   btnStage13.setImageResource(R.drawable.stage13);
			   click13=true;
		   } else {
			   btnStage13.setImageResource(R.drawable.stagelocked);
		   }
		   
		   if(14 <= furthestStage) {
			   btnStage14.setImageResource(R.drawable.stage14);
			   click14=true;
		   } else {
			   btnStage14.setImageResource(R.drawable.stagelocked);
		   }
		   
		   if(15 <= furthestStage) {
			   btnStage15.setImageResource(R.drawable.stage15);
			   click15=true;
		   } else {
			   btnStage15.setImageResource(R.drawable.stagelocked);
		   }
		   
		   // Most stages rate "stageNscore0": gold at 10000, silver at 5000, bronze at 2500 and
		   // nostar below. The checks run from the highest threshold down, so only the best match
		   // is applied. For example, 6000 fails the 10000 check and gets silver, and 2499 gets
		   // nostar. A missing key reads as 0 and shows nostar.
		   int score = sets.getInt("stage1score0", 0);
		   if(score >= 10000) {
			   imgStar1.setImageResource(R.drawable.goldstar);
		   }
		   else if(score >= 5000) {
			   imgStar1.setImageResource(R.drawable.silverstar);
			   
		   }
		   else if(score >= 2500) {
			   imgStar1.setImageResource(R.drawable.bronzestar);
		   } else {
			   imgStar1.setImageResource(R.drawable.nostar);
		   }
		   
		   score = sets.getInt("stage2score0", 0);
		   if(score >= 10000) {
			   imgStar2.setImageResource(R.drawable.goldstar);
		   }
		   else if(score >= 5000) {
			   imgStar2.setImageResource(R.drawable.silverstar);
		   }
		   else if(score >= 2500) {
			   imgStar2.setImageResource(R.drawable.bronzestar);
		   } else {
			   imgStar2.setImageResource(R.drawable.nostar);
		   }
		   
		   score = sets.getInt("stage3score0", 0);
		   if(score >= 10000) {
			   imgStar3.setImageResource(R.drawable.goldstar);
		   }
		   else if(score >= 5000) {
			   imgStar3.setImageResource(R.drawable.silverstar);
			   
		   }
		   else if(score >= 2500) {
			   imgStar3.setImageResource(R.drawable.bronzestar);
		   } else {
			   imgStar3.setImageResource(R.drawable.nostar);
		   }
		   
		   score = sets.getInt("stage4score0", 0);
		   if(score >= 10000) {
			   imgStar4.setImageResource(R.drawable.goldstar);
		   }
		   else if(score >= 5000) {
			   imgStar4.setImageResource(R.drawable.silverstar);
			   
		   }
		   else if(score >= 2500) {
			   imgStar4.setImageResource(R.drawable.bronzestar);
		   } else {
			   imgStar4.setImageResource(R.drawable.nostar);
		   }
		   
		   // Stage 5 is rated instead from "HighestBonus5" on a lower scale: gold at 4000, silver
		   // at 2000, bronze at 1000. For example, a bonus of 1500 gives bronze and 999 gives
		   // nostar.
		   score = sets.getInt("HighestBonus5", 0);
		   if(score >= 4000) {
			   imgStar5.setImageResource(R.drawable.goldstar);
		   }
		   else if(score >= 2000) {
			   imgStar5.setImageResource(R.drawable.silverstar);		   
		   }
		   else if(score >= 1000) {
			   imgStar5.setImageResource(R.drawable.bronzestar);
		   } else {
			   imgStar5.setImageResource(R.drawable.nostar);
		   }
		   
		   // Back to the "stageNscore0" key and its 10000/5000/2500 scale, as used for stages 1 to
		   // 4.
		   score = sets.getInt("stage6score0", 0);
		   if(score >= 10000) {
			   imgStar6.setImageResource(R.drawable.goldstar);
		   }
		   else if(score >= 5000) {
			   imgStar6.setImageResource(R.drawable.silverstar);			   
		   }
		   else if(score >= 2500) {
			   imgStar6.setImageResource(R.drawable.bronzestar);
		   } else {
			   imgStar6.setImageResource(R.drawable.nostar);
		   }
		   
		   score = sets.getInt("stage7score0", 0);
		   if(score >= 10000) {
			   imgStar7.setImageResource(R.drawable.goldstar);
		   }
		   else if(score >= 5000) {
			   imgStar7.setImageResource(R.drawable.silverstar);
			   
		   }
		   else if(score >= 2500) {
			   imgStar7.setImageResource(R.drawable.bronzestar);
		   } else {
			   imgStar7.setImageResource(R.drawable.nostar);
		   }
		   
		   // Same bonus scale as stage 5, read from "HighestBonus8".
		   score = sets.getInt("HighestBonus8", 0);
		   if(score >= 4000) {
			   imgStar8.setImageResource(R.drawable.goldstar);
		   }
		   else if(score >= 2000) {
			   imgStar8.setImageResource(R.drawable.silverstar);		   
		   }
		   else if(score >= 1000) {
			   imgStar8.setImageResource(R.drawable.bronzestar);
		   } else {
			   imgStar8.setImageResource(R.drawable.nostar);
		   }
		   
		   // Stages 9 to 12 use the "stageNscore0" scale again.
		   score = sets.getInt("stage9score0", 0);
		   if(score >= 10000) {
			   imgStar9.setImageResource(R.drawable.goldstar);
		   }
		   else if(score >= 5000) {
			   imgStar9.setImageResource(R.drawable.silverstar);			   
		   }
		   else if(score >= 2500) {
			   imgStar9.setImageResource(R.drawable.bronzestar);
		   } else {
			   imgStar9.setImageResource(R.drawable.nostar);
		   }
		   
		   score = sets.getInt("stage10score0", 0);
		   if(score >= 10000) {
			   imgStar10.setImageResource(R.drawable.goldstar);
		   }
		   else if(score >= 5000) {
			   imgStar10.setImageResource(R.drawable.silverstar);			   
		   }
		   else if(score >= 2500) {
			   imgStar10.setImageResource(R.drawable.bronzestar);
		   } else {
			   imgStar10.setImageResource(R.drawable.nostar);
		   }
		   
		   score = sets.getInt("stage11score0", 0);
		   if(score >= 10000) {
			   imgStar11.setImageResource(R.drawable.goldstar);
		   }
		   else if(score >= 5000) {
			   imgStar11.setImageResource(R.drawable.silverstar);			   
		   }
		   else if(score >= 2500) {
			   imgStar11.setImageResource(R.drawable.bronzestar);
		   } else {
			   imgStar11.setImageResource(R.drawable.nostar);
		   }
		   
		   score = sets.getInt("stage12score0", 0);
		   if(score >= 10000) {
			   imgStar12.setImageResource(R.drawable.goldstar);
		   }
		   else if(score >= 5000) {
			   imgStar12.setImageResource(R.drawable.silverstar);			   
		   }
		   else if(score >= 2500) {
			   imgStar12.setImageResource(R.drawable.bronzestar);
		   } else {
			   imgStar12.setImageResource(R.drawable.nostar);
		   }
		   
		   // Same bonus scale as stage 5, read from "HighestBonus13".
		   score = sets.getInt("HighestBonus13", 0);
		   if(score >= 4000) {
			   imgStar13.setImageResource(R.drawable.goldstar);
		   }
		   else if(score >= 2000) {
			   imgStar13.setImageResource(R.drawable.silverstar);		   
		   }
		   else if(score >= 1000) {
			   imgStar13.setImageResource(R.drawable.bronzestar);
		   } else {
			   imgStar13.setImageResource(R.drawable.nostar);
		   }
		   
		   // Stages 14 and 15 end on the "stageNscore0" scale with the 10000/5000/2500 thresholds.
		   score = sets.getInt("stage14score0", 0);
		   if(score >= 10000) {
			   imgStar14.setImageResource(R.drawable.goldstar);
		   }
		   else if(score >= 5000) {
			   imgStar14.setImageResource(R.drawable.silverstar);			   
		   }
		   else if(score >= 2500) {
			   imgStar14.setImageResource(R.drawable.bronzestar);
		   } else {
			   imgStar14.setImageResource(R.drawable.nostar);
		   }
		   
		   score = sets.getInt("stage15score0", 0);
		   if(score >= 10000) {
			   imgStar15.setImageResource(R.drawable.goldstar);
		   }
		   else if(score >= 5000) {
			   imgStar15.setImageResource(R.drawable.silverstar);		   
		   }
		   else if(score >= 2500) {
			   imgStar15.setImageResource(R.drawable.bronzestar);
		   } else {
			   imgStar15.setImageResource(R.drawable.nostar);
		   }
		   
		   // Restores the background that clearImageViews removes, so the layout is not left blank
		   // after a pause.
		   LinearLayoutStage.setBackgroundResource(R.drawable.bg);
	   }
	
	  /**
	   * Removes the image of every button and star and the layout background. The click flags and
	   * furthestStage are not touched, so the next fill sees the same unlock state unless onResume
	   * has read a new value.
	   */
	  public void clearImageViews() {
		 
		  // Stage buttons first; the layout keeps them and their listeners, and only the drawable
		  // is removed.
		  btnStage1.setImageDrawable(null);
		  btnStage2.setImageDrawable(null);
		  btnStage3.setImageDrawable(null);
		  btnStage4.setImageDrawable(null);
		  btnStage5.setImageDrawable(null);
		  btnStage6.setImageDrawable(null);
		  btnStage7.setImageDrawable(null);
		  btnStage8.setImageDrawable(null);
		  btnStage9.setImageDrawable(null);
		  btnStage10.setImageDrawable(null);
		  btnStage11.setImageDrawable(null);
		  btnStage12.setImageDrawable(null);
		  btnStage13.setImageDrawable(null);
		  btnStage14.setImageDrawable(null);
		  btnStage15.setImageDrawable(null);
		  
		  // Star images next; fillImageViews always sets one of the four star pictures, so each
		  // star is back after the next fill.
		  imgStar1.setImageDrawable(null);
		  imgStar2.setImageDrawable(null);
		  imgStar3.setImageDrawable(null);
		  imgStar4.setImageDrawable(null);
		  imgStar5.setImageDrawable(null);
		  imgStar6.setImageDrawable(null);
		  imgStar7.setImageDrawable(null);
		  imgStar8.setImageDrawable(null);
		  imgStar9.setImageDrawable(null);
		  imgStar10.setImageDrawable(null);
		  imgStar11.setImageDrawable(null);
		  imgStar12.setImageDrawable(null);
		  imgStar13.setImageDrawable(null);
		  imgStar14.setImageDrawable(null);
		  imgStar15.setImageDrawable(null);
		  
		  // Pairs with the setBackgroundResource call at the end of fillImageViews.
		  LinearLayoutStage.setBackgroundDrawable(null);
	  }	
}
