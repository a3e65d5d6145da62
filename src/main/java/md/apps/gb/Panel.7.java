package md.apps.gb;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

// Game surface: level unlocking and star-image scaling on a good score, speed and spawn-rate
// tuning by stage and score, and the surface lifecycle callbacks that start and stop the game thread.
public class Panel extends SurfaceView implements SurfaceHolder.Callback{
	private SpaceExplorationThread thread;
	private boolean nextStage = false;			//is there any next stage
	private int lastLevel = 15;					//last level
	private boolean pause = false;				//is game paused
	private boolean touched0 = false;			//is panel touched at the beginning
	private boolean touched = false;			//is panel touched
	private int xspeedAdd = 3;					//added to x speed
	private int yspeedDivide = 2;					//divides y speed
	private int frequency = 50;						//how often new item is created
	private int score = 0;							//user score
	public static Bitmap BMstars;					//result picture
	private boolean levelUnlocked = false;			//if stage is unlocked

	//unlock next stage, scale result image and save stages
	public void onGoodScore(Bitmap stars, boolean enough){
		//new stage unlocked
		if(enough&&(Easy.selectedStage+1>Easy.furthestStage)&&(Easy.selectedStage+1<=lastLevel)){
			// Only playing the furthest stage unlocks one more, capped at lastLevel; with furthest
			// 3, clearing stage 3 makes it 4, and replaying stage 2 changes nothing. This runs
			// before the next-stage check, so a stage unlocked here counts as reachable.
			Easy.furthestStage++;
			levelUnlocked = true;
		}
		//scale result image
		int oldStarsHeight = stars.getHeight();
		int oldStarsWidth = stars.getWidth();
		double heightDouble = (double)this.getHeight()*0.12;
		// The image is scaled to 12% of the panel height with width by the same factor, keeping
		// its shape: a 300x200 image on a 1000-pixel-high panel gives factor 0.6 and becomes
		// 180x120.
		float heightScalePercent = (float)heightDouble / oldStarsHeight;
		Matrix heightMatrix = new Matrix();
		heightMatrix.postScale(heightScalePercent, heightScalePercent);
		BMstars = Bitmap.createBitmap(stars, 0, 0, oldStarsWidth, oldStarsHeight, heightMatrix, true);
		//if there is a next stage
		if(Easy.selectedStage<lastLevel&&Easy.selectedStage<Easy.furthestStage)
			nextStage = true;
		else
			nextStage = false;

		// Saved after the unlock so the new furthestStage is stored.
		Easy.saveStages();
		// The caller's bitmap is released here, after BMstars is built from it, so it must not be
		// used after this call.
		stars.recycle();
	}

	//Increase speed acording to level
	public void increaseSpeed(){
		// Steps fire only when score equals a threshold exactly, so a score that never lands on
		// 500, 1000 and so on skips that step, and each call at the same score applies the step
		// again.
		switch(Easy.selectedStage){
		// Stage 1 worked through to 10000: xspeedAdd 3 to 20, yspeedDivide 2 to 5, frequency 50 to
		// 26.
		case 1:
			if(score==500) xspeedAdd++;
			else if(score==1000){xspeedAdd++; yspeedDivide++;}
			else if(score==1500) xspeedAdd++;
			else if(score==2000) frequency = frequency - 6;
			else if(score==2500) xspeedAdd++;
			else if(score==3000){xspeedAdd++; frequency = frequency - 6; yspeedDivide++;}
			else if(score==3500) xspeedAdd++;
			else if(score==4000){xspeedAdd = xspeedAdd + 2; yspeedDivide++;}
			else if(score==4500) xspeedAdd = xspeedAdd + 3;
			else if(score==5000) {xspeedAdd = xspeedAdd + 4; frequency = frequency - 6;}
			else if(score==10000){xspeedAdd = xspeedAdd + 2; frequency = frequency - 6;}
			break;
		case 2:
			// At 1000 this stage changes nothing.
			if(score==500) xspeedAdd++;
			else if(score==1000);
			else if(score==1500) xspeedAdd++;
			else if(score==2000) {xspeedAdd++; yspeedDivide++;}
			else if(score==2500) xspeedAdd++;
			else if(score==3000) {xspeedAdd++; frequency = frequency - 6;}
			else if(score==3500) xspeedAdd++;
			else if(score==4000) {xspeedAdd++; frequency = frequency - 5; yspeedDivide++;}
			else if(score==4500) xspeedAdd = xspeedAdd + 5;
			else if(score==5000) {xspeedAdd = xspeedAdd + 4; frequency = frequency - 6;}
			else if(score==10000) {xspeedAdd = xspeedAdd + 4; frequency = frequency - 6;}
			break;
		case 3:
			// score matches at most one value, so these separate ifs act like the else-if chain:
			// one step per call.
			if(score==500) xspeedAdd = xspeedAdd + 2;;
			if(score==1000) {xspeedAdd = xspeedAdd + 2; yspeedDivide++;};
			if(score==1500) {xspeedAdd = xspeedAdd + 2;};
			if(score==2000) {xspeedAdd = xspeedAdd + 2; yspeedDivide++;};
			if(score==2500) {xspeedAdd = xspeedAdd + 2;};
			if(score==3000) {xspeedAdd = xspeedAdd + 2; frequency = frequency - 6; yspeedDivide++;}
			else if(score==3500) xspeedAdd++;
			else if(score==4000) {xspeedAdd++; frequency = frequency - 5; yspeedDivide++;}
			else if(score==4500) xspeedAdd++;
			else if(score==5000) {xspeedAdd++; frequency = frequency - 6;}
			else if(score==10000) xspeedAdd++;
			break;
		case 4:
			if(score==500) xspeedAdd++;
			if(score==1000) {xspeedAdd++; yspeedDivide++;};
			if(score==1500) {xspeedAdd++;};
			if(score==2000) frequency = frequency - 6;
			if(score==2500) {xspeedAdd++;};
			if(score==3000) {xspeedAdd++; frequency = frequency - 6; yspeedDivide++;}
			else if(score==3500) xspeedAdd++;
			else if(score==4000) {xspeedAdd = xspeedAdd + 2; yspeedDivide++;}
			else if(score==4500) xspeedAdd = xspeedAdd + 3;
			else if(score==5000) {xspeedAdd = xspeedAdd + 4; frequency = frequency - 6;}
			else if(score==10000) xspeedAdd = xspeedAdd + 2;
			break;
		case 5:
			if(score==500) {xspeedAdd = xspeedAdd + 2;};
			if(score==1000) {xspeedAdd = xspeedAdd + 2; yspeedDivide++;};
			if(score==1500) {xspeedAdd = xspeedAdd + 2;};
			if(score==2000) {xspeedAdd = xspeedAdd + 2; frequency = frequency - 6; yspeedDivide++;}
			if(score==2500) {xspeedAdd = xspeedAdd + 2;};
			if(score==3000) {xspeedAdd = xspeedAdd + 2; frequency = frequency - 6; yspeedDivide++;}
			else if(score==3500) xspeedAdd++;
			else if(score==4000) {xspeedAdd++; frequency = frequency - 5; yspeedDivide++;}
			else if(score==4500) xspeedAdd++;
			else if(score==5000) xspeedAdd++;
			else if(score==10000) xspeedAdd++;
			break;
		case 6:
			if(score==500) xspeedAdd++;
			if(score==1000) {xspeedAdd++; yspeedDivide++;};
			if(score==1500) {xspeedAdd++;};
			if(score==2000) {xspeedAdd++; frequency = frequency - 6; yspeedDivide++;}
			if(score==2500) {xspeedAdd++;};
			if(score==3000) {xspeedAdd++; frequency = frequency - 6; yspeedDivide++;}
			else if(score==3500) xspeedAdd++;
			else if(score==4000) {xspeedAdd++; frequency = frequency - 5; yspeedDivide++;}
			else if(score==4500) xspeedAdd++;
			else if(score==5000) xspeedAdd++;
			else if(score==10000) xspeedAdd++;
			break;
		case 7:
			if(score==500) {xspeedAdd = xspeedAdd + 2;};
			if(score==1000) {xspeedAdd = xspeedAdd + 2; yspeedDivide++;};
			if(score==1500) {xspeedAdd = xspeedAdd + 2;};
			if(score==2000) {xspeedAdd = xspeedAdd + 2; frequency = frequency - 6; yspeedDivide++;}
			if(score==2500) {xspeedAdd = xspeedAdd + 2;};
			if(score==3000) {xspeedAdd = xspeedAdd + 2; frequency = frequency - 6; yspeedDivide++;}
			else if(score==3500) xspeedAdd++;
			else if(score==4000) {xspeedAdd++; frequency = frequency - 5; yspeedDivide++;}
			else if(score==4500) xspeedAdd++;
			else if(score==5000) {xspeedAdd++; frequency = frequency - 6;}
			else if(score==10000) xspeedAdd++;
			break;
		case 8:
			if(score==500) {xspeedAdd = xspeedAdd + 2;};
			if(score==1000) {xspeedAdd = xspeedAdd + 2; yspeedDivide++;};
			if(score==1500) {xspeedAdd = xspeedAdd + 2;};
			if(score==2000) {frequency = frequency - 6; yspeedDivide++;}
			if(score==2500) {};
			if(score==3000) {xspeedAdd++; frequency = frequency - 6; yspeedDivide++;}
			else if(score==3500) xspeedAdd++;
			else if(score==4000) {xspeedAdd++;yspeedDivide++;}
			else if(score==4500) xspeedAdd++;
			else if(score==5000) {xspeedAdd++; frequency = frequency - 6;}
			else if(score==10000) xspeedAdd++;
			break;
		// Stages outside 1 to 8, including up to lastLevel 15, keep the current speed and
		// frequency.
		default:
			break;
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	/**
	 * A finished Java thread cannot be started again, so a new one is made when the old one has
	 * ended.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		//create a new thread if the old one is not running
		if(!thread.isAlive())
			thread = new SpaceExplorationThread(this);
		//start thread if surface created

		thread.setRunning(true);
		thread.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		//stop thread and wait for it to finish
		boolean retry = true;
		thread.setRunning(false);
		// Cleared so a recreated surface starts paused with no touch recorded.
		pause = true;
		touched = false;
		touched0 = false;
		// join is retried after each interrupt, so this method returns only once the game thread
		// has ended.
		while(retry) {
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
		Log.i("thread","Thread terminated...");
	}
}
