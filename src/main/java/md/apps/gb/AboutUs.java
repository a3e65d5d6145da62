/*
 * Shows an info screen whose text is sized to the display and whose three link views open web
 * pages in a browser. onCreate loads the layout, sets a one-time pair of flags in the
 * "LeaderBoard" preferences, makes this activity the click listener for the links, then calls
 * fixText to resize the text views. onClick picks an ACTION_VIEW intent by view id, and the
 * lifecycle overrides only pass through to Activity.
 */
package md.apps.gb;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

public class AboutUs extends Activity implements View.OnClickListener {

	/**
	 * Static, so the preferences handle and editor are reachable without an instance; onCreate
	 * assigns sets before edit is ever used.
	 */
	public static SharedPreferences sets;   
	public static SharedPreferences.Editor edit;
	public static boolean music;
	
  /** Called when the activity is first created. */
  @Override
  public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.aboutus);
      
      // Mode 0 is MODE_PRIVATE; the same "LeaderBoard" file also holds the game's scores, stages
      // and ship flags.
      sets = getSharedPreferences("LeaderBoard",0);
      
      // Guarded by ship11 so only the first visit writes: it unlocks that ship and raises
      // newUpgrades, and later visits do not raise newUpgrades again.
      if(!sets.getBoolean("ship11", false)) {
        edit = sets.edit();
        edit.putBoolean("ship11", true);
        edit.putBoolean("newUpgrades", true); 
        edit.commit();
      }
      
      // Only txtLink2, txtLink3 and txtWebsite get this listener, and onClick handles exactly
      // these three ids.
      TextView textView = (TextView) findViewById(R.id.txtLink2);
      textView.setOnClickListener(this); 
      
      TextView textView1 = (TextView) findViewById(R.id.txtLink3);
      textView1.setOnClickListener(this); 
      
      TextView textView2 = (TextView) findViewById(R.id.txtWebsite);
      textView2.setOnClickListener(this);
      
      // Must come after setContentView, since fixText looks up views in the inflated layout.
      fixText();
  }
  
  /**
   * Scales text to the shorter display side, so sizes match in either orientation. It uses 5% for
   * the title, 4% for the website line and 4.8% for everything else. Example: a 480x800 screen
   * gives 24, 19.2 and 23.04 pixels. setTextSize(float) takes sp, so each is divided by the
   * density first, and the user's font scale still applies on top.
   */
  public void fixText() {
    Display display = getWindowManager().getDefaultDisplay(); 
    float resX;
    // Portrait and landscape both end up using the shorter side; on a square screen the else
    // branch uses the height, which is the same value.
    if (display.getHeight() > display.getWidth()) {
      resX = (float)(display.getWidth() * .05);
    }
    else {
      resX = (float)(display.getHeight() * .05);
    }
    // Example at density 1.5: a 480x800 screen gives 24 px, then 16 sp for the title.
    resX /= getResources().getDisplayMetrics().density;
    
    TextView myriad = (TextView)this.findViewById(R.id.txtMyriad);
    myriad.setTextSize(resX);
    
    // Each size is computed again from the display rather than from resX, because resX has already
    // been divided by density.
    if (display.getHeight() > display.getWidth()) {
      resX = (float)(display.getWidth() * .04);
    }
    else {
      resX = (float)(display.getHeight() * .04);
    }
    resX /= getResources().getDisplayMetrics().density;
    
    TextView website = (TextView)this.findViewById(R.id.txtWebsite);
    website.setTextSize(resX);
    
    if (display.getHeight() > display.getWidth()) {
      resX = (float)(display.getWidth() * .048);
    }
    else {
      resX = (float)(display.getHeight() * .048);
    }
    resX /= getResources().getDisplayMetrics().density;
    
    // The 4.8% size is shared by the three txtGod lines, hScore0 to hScore21, hScore23 and the
    // three link views, so they all render at one height.
    TextView paint = (TextView)this.findViewById(R.id.txtGod);
    paint.setTextSize(resX);
    TextView the = (TextView)this.findViewById(R.id.txtGod2);
    the.setTextSize(resX);
    TextView night = (TextView)this.findViewById(R.id.txtGod3);
    night.setTextSize(resX);
    TextView kevin = (TextView)this.findViewById(R.id.hScore0);
    kevin.setTextSize(resX);
    TextView dan = (TextView)this.findViewById(R.id.hScore1);
    dan.setTextSize(resX);
    TextView tim = (TextView)this.findViewById(R.id.hScore2);
    tim.setTextSize(resX);
    TextView taso = (TextView)this.findViewById(R.id.hScore3);
    taso.setTextSize(resX);
    TextView emil = (TextView)this.findViewById(R.id.hScore4);
    emil.setTextSize(resX);
    TextView kyle = (TextView)this.findViewById(R.id.hScore5);
    kyle.setTextSize(resX);
    TextView andrus = (TextView)this.findViewById(R.id.hScore6);
    andrus.setTextSize(resX);
    TextView james = (TextView)this.findViewById(R.id.hScore7);
    james.setTextSize(resX);
    TextView allen = (TextView)this.findViewById(R.id.hScore8);
    allen.setTextSize(resX);
    TextView john = (TextView)this.findViewById(R.id.hScore9);
    john.setTextSize(resX);
    TextView jeff = (TextView)this.findViewById(R.id.hScore10);
    jeff.setTextSize(resX);
    TextView austin = (TextView)this.findViewById(R.id.hScore11);
    austin.setTextSize(resX);
    TextView jake = (TextView)this.findViewById(R.id.hScore12);
    jake.setTextSize(resX);
    TextView andrew = (TextView)this.findViewById(R.id.hScore13);
    andrew.setTextSize(resX);
    TextView avi = (TextView)this.findViewById(R.id.hScore14);
    avi.setTextSize(resX);
    TextView hamza = (TextView)this.findViewById(R.id.hScore15);
    hamza.setTextSize(resX);
    TextView nitin = (TextView)this.findViewById(R.id.hScore16);
    nitin.setTextSize(resX);
    TextView sean = (TextView)this.findViewById(R.id.hScore17);
    sean.setTextSize(resX);
    TextView rene = (TextView)this.findViewById(R.id.hScore18);
    rene.setTextSize(resX);
    TextView thanks = (TextView)this.findViewById(R.id.hScore19);
    thanks.setTextSize(resX);
    TextView sam = (TextView)this.findViewById(R.id.hScore20);
    sam.setTextSize(resX);
    TextView bro = (TextView)this.findViewById(R.id.hScore21);
    bro.setTextSize(resX);
    TextView morenoob = (TextView)this.findViewById(R.id.hScore23);
    morenoob.setTextSize(resX);
    TextView facebook = (TextView)this.findViewById(R.id.txtLink1);
    facebook.setTextSize(resX);
    TextView group = (TextView)this.findViewById(R.id.txtLink2);
    group.setTextSize(resX);
    TextView myspace = (TextView)this.findViewById(R.id.txtLink3);
    myspace.setTextSize(resX);
  }
  
  /**
   * Dispatches on the clicked view's id; each case builds an ACTION_VIEW intent with the BROWSABLE
   * category so a browser opens the page, and any other id falls through the switch with no
   * effect.
   */
  public void onClick(View v) {

		switch (v.getId()) {
		case R.id.txtWebsite:
      Intent i3 = new Intent();
      i3.setAction(Intent.ACTION_VIEW);
      i3.addCategory(Intent.CATEGORY_BROWSABLE);
      i3.setData(Uri.parse("http://www.game-studio.example/"));
      startActivity(i3);
			break;    
		case R.id.txtLink2:
		  Intent i0 = new Intent();
      i0.setAction(Intent.ACTION_VIEW);
      i0.addCategory(Intent.CATEGORY_BROWSABLE);
      i0.setData(Uri.parse("http://www.facebook.com/pages/Example-Band/100000000000"));
      startActivity(i0);
			break;  
    case R.id.txtLink3:
      Intent i1 = new Intent();
      i1.setAction(Intent.ACTION_VIEW);
      i1.addCategory(Intent.CATEGORY_BROWSABLE);
      i1.setData(Uri.parse("http://www.myspace.com/exampleband"));
      startActivity(i1);
      break;
		}
  }
  
  /**
   * Both lifecycle overrides only call the Activity versions; nothing here is paused or restored.
   */
  @Override 
  public void onPause() {
    super.onPause();
  }
  
  @Override
  public void onResume() {
    super.onResume();
  }
}
