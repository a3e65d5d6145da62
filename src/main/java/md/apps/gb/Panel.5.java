package md.apps.gb;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;

/**
 * Surface panel that holds the per-stage tuning values and the asteroid list.
 */
public class Panel extends SurfaceView implements SurfaceHolder.Callback {
    private ArrayList<Graphic> asteroids = new ArrayList<Graphic>();;
    private int goldScore=10000;
	private int silverScore=5000;
	private int bronzeScore=2500;
	/**
	 * The other fields start at the stage 1 values, but this one starts at 0 and gets a stage
	 * value only once stageRestart runs.
	 */
	private int alienShootFreq=0;
	private int xspeedAdd=3;
	private int yspeedDivide=2;
	private int frequency=50;
	private int powerupFrequency=20;
	
    /**
     * Resets the panel for the stage in Easy.selectedStage by clearing the asteroids and loading
     * that stage's medal scores and tuning values.
     */
    public void stageRestart()
    {
        // Asteroids from the previous run are dropped before the new stage values are set, so each
        // restart begins with an empty list.
        asteroids.clear();
        // Only stages 1 to 15 have a case; any other value leaves every tuning field as it was,
        // from the previous stage or the field initializers.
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
            // Stages 5, 8 and 13 use the lower medal thresholds 4000/2000/1000; all others use
            // 10000/5000/2500. In every stage silver is half of gold and bronze half of silver.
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
            // Same values as stage 2 except alienShootFreq, 90 instead of 50; stage 7 likewise
            // differs from stage 1 only in alienShootFreq.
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
                    frequency=25;
                    powerupFrequency=30;
                    yspeedDivide=3;
                    xspeedAdd=12;
                    alienShootFreq=45;
                break;
        }
	}
}
