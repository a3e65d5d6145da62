package md.apps.gb;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * A SurfaceView whose fillNewBitmaps loads the sprites for the selected stage into static fields
 * that every instance shares.
 */
public class Panel extends SurfaceView implements SurfaceHolder.Callback {
	
	/**
	 * These fields are static, so each fillNewBitmaps call replaces them for every Panel and for
	 * any code reading them. They stay null until the first call with a stage from 1 to 15.
	 */
	public static Bitmap bgGraphic;
	public static Bitmap BMobject1;
	public static Bitmap BMobject2;
	public static Bitmap BMobject3;
	public static Bitmap BMrubble1;
	public static Bitmap BMrubble2;
	public static Bitmap BMrubble3;
	
	/**
	 * Changed only when the stage matches a case: true for stages 2, 7, 10 and 14, and false for
	 * the other stages from 1 to 15.
	 */
	private boolean asteroidCount = false;

	/**
	 * Builds the background, object and rubble bitmaps for the stage in Easy.selectedStage. Each
	 * is scaled to a share of this view's height with one uniform factor, so its aspect ratio is
	 * kept. The view must already be laid out: with getHeight() at 0 every scale is 0, and
	 * Bitmap.createBitmap rejects the zero-sized result. For an 800-pixel view the background
	 * comes out 800 tall, meteors 80, aliens about 94 and rubble 61. Only the bitmap last held in
	 * bm is recycled at the end; sources decoded inline inside the createBitmap calls are not
	 * recycled here.
	 */
	public void fillNewBitmaps() {
		
		//create the new objects
		Matrix matrixbg = new Matrix();
		Matrix matrixobj = new Matrix();
		new Matrix();
		Matrix matrixrub = new Matrix();
		
		Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.warpbg);
	        
		//determinar el tamaño de la BitMap ORIGINAL
		bm.getWidth();
		int height = bm.getHeight();
		double newHeight = getHeight();
		float scale = (float)newHeight / height;
		
		//objects
		bm = BitmapFactory.decodeResource(getResources(), R.drawable.meteor);
		// The meteor's size and matrix are the defaults for the object bitmaps. Stages with aliens
		// replace them with each alien's own measurements before use.
		int objWidth = bm.getWidth();
		int objHeight = bm.getHeight();
		// getHeight() is an int, so this divides with truncation before widening to double. An
		// 805-pixel view gives 80, and any view under 10 pixels gives 0.
		newHeight = getHeight()/10;
		scale = (float)newHeight / objHeight;
		matrixobj.postScale(scale, scale);
		
		bm = BitmapFactory.decodeResource(getResources(), R.drawable.arubble);
		
		//rubble tamaño, used for every rubble bitmap
        int rubWidth = bm.getWidth();
        int rubHeight = bm.getHeight();
        // This is integer division as with the meteors, so 800 / 13 gives 61.
        newHeight = getHeight()/13;
        scale = (float)newHeight / rubHeight;
        matrixrub.postScale(scale, scale);

        stageRestart();
        
        int width;
        // Stages 1 to 5 use warpbg, 6 to 10 bg2 and 11 to 15 bg3. Any other value matches no case,
        // so the static bitmaps and asteroidCount keep their earlier values, or null on a first
        // call.
        switch (Easy.selectedStage) {
			case 1:
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.warpbg);

		        width = bm.getWidth();
		        height = bm.getHeight();		        
		        newHeight = getHeight();
		        scale = (float)newHeight / height;
		        // matrixbg starts as identity on each call, and each case scales it exactly once;
		        // a second postScale would compound. For example, a 320 by 480 source on an
		        // 800-pixel view gives a scale of 1.667 and a result of about 533 by 800.
		        matrixbg.postScale(scale, scale);
		           
		        // The true filter flag smooths pixels while scaling instead of taking the nearest
		        // sample.
		        bgGraphic = Bitmap.createBitmap(bm, 0, 0, width, height, matrixbg, true);

		        //asteroids
		        BMobject1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.meteor), 0, 0, objWidth, objHeight, matrixobj, true);
		        BMobject2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.meteor2), 0, 0, objWidth, objHeight, matrixobj, true);
		        BMobject3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.trash), 0, 0, objWidth, objHeight, matrixobj, true);
		        
		        //assign rubble
		        BMrubble1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.arubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.arubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.trubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        
		        asteroidCount = false;
		        
			break;
			
			case 2:
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.warpbg);

		        width = bm.getWidth();
		        height = bm.getHeight();		        
		        newHeight = getHeight();
		        scale = (float)newHeight / height;
		        matrixbg.postScale(scale, scale);

		        bgGraphic = Bitmap.createBitmap(bm, 0, 0, width, height, matrixbg, true);

		        //asteroids
		        BMobject1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.meteor), 0, 0, objWidth, objHeight, matrixobj, true);
		        BMobject2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.meteor2), 0, 0, objWidth, objHeight, matrixobj, true);
		        BMobject3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.trash), 0, 0, objWidth, objHeight, matrixobj, true);
			   
		       //assign rubble
		       BMrubble1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.arubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		       BMrubble2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.arubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		       BMrubble3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.trubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		       
		       asteroidCount = true;

			break;
			
			case 3:
				
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.warpbg);

				width = bm.getWidth();
				height = bm.getHeight();		        
				newHeight = getHeight();
				scale = (float)newHeight / height;
				matrixbg.postScale(scale, scale);

				bgGraphic = Bitmap.createBitmap(bm, 0, 0, width, height, matrixbg, true);

				bm = BitmapFactory.decodeResource(getResources(), R.drawable.alien1); //alien

			    objWidth = bm.getWidth(); 
			    objHeight = bm.getHeight();	
				
			    // The 8.5 divisor makes this a floating-point division, so an 800-pixel view gives
			    // about 94.1 with no truncation.
			    newHeight = getHeight()/8.5;
			    scale = (float)newHeight / objHeight;
			    // A new matrix is needed because postScale multiplies onto whatever matrixobj
			    // already holds. Reusing the meteor matrix would apply the meteor factor and the
			    // alien factor together.
			    matrixobj = new Matrix();
			    matrixobj.postScale(scale, scale);

			    BMobject1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien1), 0, 0, objWidth, objHeight, matrixobj, true);
			    BMobject2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien1), 0, 0, objWidth, objHeight, matrixobj, true);
			    BMobject3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien1), 0, 0, objWidth, objHeight, matrixobj, true);
		        
		        //assign rubble
		        BMrubble1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        
		        asteroidCount = false;			
		        
			break;
			
			case 4:
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.warpbg);

				width = bm.getWidth();
				height = bm.getHeight();		        
				newHeight = getHeight();
				scale = (float)newHeight / height;
				matrixbg.postScale(scale, scale);

				bgGraphic = Bitmap.createBitmap(bm, 0, 0, width, height, matrixbg, true);

				//asteroids
				BMobject1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.meteor), 0, 0, objWidth, objHeight, matrixobj, true);
				BMobject2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.meteor2), 0, 0, objWidth, objHeight, matrixobj, true);
				BMobject3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.trash), 0, 0, objWidth, objHeight, matrixobj, true);
			   
		       //assign rubble
		       BMrubble1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.arubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		       BMrubble2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.arubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		       BMrubble3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.trubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		       
		       asteroidCount = false;
        
			break;
			
			case 5:
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.warpbg);

				width = bm.getWidth();
				height = bm.getHeight();		        
				newHeight = getHeight();
				scale = (float)newHeight / height;
				matrixbg.postScale(scale, scale);

				bgGraphic = Bitmap.createBitmap(bm, 0, 0, width, height, matrixbg, true);

				//asteroids
				BMobject1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.meteor), 0, 0, objWidth, objHeight, matrixobj, true);
				BMobject2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.meteor2), 0, 0, objWidth, objHeight, matrixobj, true);
				BMobject3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.trash), 0, 0, objWidth, objHeight, matrixobj, true);
			   
		       //assign rubble
		       BMrubble1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.arubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		       BMrubble2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.arubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		       BMrubble3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.trubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		       
		       asteroidCount = false;
        
			break;
			
			case 6:
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.bg2);

		        width = bm.getWidth();
		        height = bm.getHeight();
		        
		        newHeight = getHeight();
		        
		        scale = (float)newHeight / height;
		        
		        matrixbg.postScale(scale, scale);
		           
		        bgGraphic = Bitmap.createBitmap(bm, 0, 0, width, height, matrixbg, true);
		        
		        //START ALIENS
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.alien2); //alien

			    objWidth = bm.getWidth(); 
			    objHeight = bm.getHeight();	
				
			    newHeight = getHeight()/8.5;
			    scale = (float)newHeight / objHeight;
			    // A separate matrix keeps the alien factor from stacking on the meteor scale
			    // already in matrixobj.
			    Matrix matrix7 = new Matrix();
			    matrix7.postScale(scale, scale);

			    BMobject1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien2), 0, 0, objWidth, objHeight, matrix7, true);
			    BMobject2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien2), 0, 0, objWidth, objHeight, matrix7, true);
			    BMobject3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien2), 0, 0, objWidth, objHeight, matrix7, true);
		        
		        //assign rubble
		        BMrubble1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        
		        asteroidCount = false;
        
			break;
			
			case 7:
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.bg2);

		        width = bm.getWidth();
		        height = bm.getHeight();
		        
		        newHeight = getHeight();
		        
		        scale = (float)newHeight / height;
		        
		        matrixbg.postScale(scale, scale);
		           
		        bgGraphic = Bitmap.createBitmap(bm, 0, 0, width, height, matrixbg, true);
		        
		        //START ALIENS
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.alien2); //alien

			    objWidth = bm.getWidth(); 
			    objHeight = bm.getHeight();	
				
			    newHeight = getHeight()/8.5;
			    scale = (float)newHeight / objHeight;
			    Matrix matrix9 = new Matrix();
			    matrix9.postScale(scale, scale);

			    BMobject1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien2), 0, 0, objWidth, objHeight, matrix9, true);
			    BMobject2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien2), 0, 0, objWidth, objHeight, matrix9, true);
			    BMobject3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien2), 0, 0, objWidth, objHeight, matrix9, true);
		        
		        //assign rubble
		        BMrubble1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        
		        asteroidCount = true;
				 
			break;
			
			case 8:
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.bg2);

		        width = bm.getWidth();
		        height = bm.getHeight();
		        
		        newHeight = getHeight();
		        
		        scale = (float)newHeight / height;
		        
		        matrixbg.postScale(scale, scale);
		           
		        bgGraphic = Bitmap.createBitmap(bm, 0, 0, width, height, matrixbg, true);
		        
		        //START ALIENS
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.alien2); //alien

			    objWidth = bm.getWidth(); 
			    objHeight = bm.getHeight();	
				
			    newHeight = getHeight()/8.5;
			    scale = (float)newHeight / objHeight;
			    matrixobj = new Matrix();
			    matrixobj.postScale(scale, scale);

			    BMobject1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien2), 0, 0, objWidth, objHeight, matrixobj, true);
			    BMobject2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien2), 0, 0, objWidth, objHeight, matrixobj, true);
			    BMobject3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien2), 0, 0, objWidth, objHeight, matrixobj, true);
		        
		        //assign rubble
		        BMrubble1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        
		        asteroidCount = false;
        
			break;
			
			case 9:
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.bg2);

		        width = bm.getWidth();
		        height = bm.getHeight();
		        
		        newHeight = getHeight();
		        
		        scale = (float)newHeight / height;
		        
		        matrixbg.postScale(scale, scale);
		           
		        bgGraphic = Bitmap.createBitmap(bm, 0, 0, width, height, matrixbg, true);
		        
		        //ASTEROIDS
		        BMobject1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.meteor), 0, 0, objWidth, objHeight, matrixobj, true);
		        BMobject2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.meteor2), 0, 0, objWidth, objHeight, matrixobj, true);
		    
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.alien2); //alien

			    objWidth = bm.getWidth(); 
			    objHeight = bm.getHeight();	
				
			    newHeight = getHeight()/8.5;
			    scale = (float)newHeight / objHeight;
			    matrixobj = new Matrix();
			    matrixobj.postScale(scale, scale);

			    // BMobject3 is the only alien in this stage, and it uses alien2's own size and
			    // scale.
			    BMobject3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien2), 0, 0, objWidth, objHeight, matrixobj, true);
			    
		        //assign rubble
		        BMrubble1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.arubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.arubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        
		        asteroidCount = false;

			break;
			
			case 10:
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.bg2);

		        width = bm.getWidth();
		        height = bm.getHeight();
		        
		        newHeight = getHeight();
		        
		        scale = (float)newHeight / height;
		        
		        matrixbg.postScale(scale, scale);
		           
		        bgGraphic = Bitmap.createBitmap(bm, 0, 0, width, height, matrixbg, true);
		        
		        //ASTEROIDS
		        BMobject1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.meteor), 0, 0, objWidth, objHeight, matrixobj, true);
		        BMobject2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.meteor2), 0, 0, objWidth, objHeight, matrixobj, true);
		    
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.alien2); //alien

			    objWidth = bm.getWidth(); 
			    objHeight = bm.getHeight();	
				
			    newHeight = getHeight()/8.5;
			    scale = (float)newHeight / objHeight;
			    matrixobj = new Matrix();
			    matrixobj.postScale(scale, scale);

			    BMobject3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien2), 0, 0, objWidth, objHeight, matrixobj, true);
			    
		        //assign rubble
		        BMrubble1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.arubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.arubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        
		        asteroidCount = true;

			break;

			case 11:
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.bg3);

		        width = bm.getWidth();
		        height = bm.getHeight();
		        
		        newHeight = getHeight();
		        
		        scale = (float)newHeight / height;
		        
		        matrixbg.postScale(scale, scale);
		           
		        bgGraphic = Bitmap.createBitmap(bm, 0, 0, width, height, matrixbg, true);
		        
		        //ASTEROIDS
		        BMobject1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.meteor), 0, 0, objWidth, objHeight, matrixobj, true);
		    
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.alien2); //alien

			    objWidth = bm.getWidth(); 
			    objHeight = bm.getHeight();	
				
			    newHeight = getHeight()/8.5;
			    scale = (float)newHeight / objHeight;
			    matrixobj = new Matrix();
			    matrixobj.postScale(scale, scale);

			    //alien3 uses the size and scale of alien2
			    BMobject2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien2), 0, 0, objWidth, objHeight, matrixobj, true);
			    // alien3 is cropped to alien2's measured width and height, so it must be at least
			    // that large in both directions.
			    BMobject3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien3), 0, 0, objWidth, objHeight, matrixobj, true);
			    
		        //assign rubble
		        BMrubble1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.arubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        
		        asteroidCount = false;		        
		        
			break;
			
			case 12:
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.bg3);

		        width = bm.getWidth();
		        height = bm.getHeight();
		        
		        newHeight = getHeight();
		        
		        scale = (float)newHeight / height;
		        
		        matrixbg.postScale(scale, scale);
		           
		        bgGraphic = Bitmap.createBitmap(bm, 0, 0, width, height, matrixbg, true);
		        
		        //ASTEROIDS
		        BMobject1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.meteor), 0, 0, objWidth, objHeight, matrixobj, true);
		    
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.alien2); //alien

			    objWidth = bm.getWidth(); 
			    objHeight = bm.getHeight();	
				
			    newHeight = getHeight()/8.5;
			    scale = (float)newHeight / objHeight;
			    Matrix matrix11 = new Matrix();
			    matrix11.postScale(scale, scale);

			    //alien3 uses the size and scale of alien2
			    BMobject2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien2), 0, 0, objWidth, objHeight, matrix11, true);
			    BMobject3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien3), 0, 0, objWidth, objHeight, matrix11, true);
			    
		        //assign rubble
		        BMrubble1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.arubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        
		        asteroidCount = false;		        		
		        
			break;
			
			case 13:
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.bg3);

		        width = bm.getWidth();
		        height = bm.getHeight();
		        
		        newHeight = getHeight();
		        
		        scale = (float)newHeight / height;
		        
		        matrixbg.postScale(scale, scale);
		           
		        bgGraphic = Bitmap.createBitmap(bm, 0, 0, width, height, matrixbg, true);
		        
		        //ALIENS
		        bm = BitmapFactory.decodeResource(getResources(), R.drawable.alien1); //alien

			    // alien1 is measured and scaled on its own, so BMobject1 can differ in size from
			    // the alien2-based objects built below.
			    objWidth = bm.getWidth(); 
			    objHeight = bm.getHeight();	
				
			    newHeight = getHeight()/8.5;
			    scale = (float)newHeight / objHeight;
			    Matrix matrix12 = new Matrix();
			    matrix12.postScale(scale, scale);

			    BMobject1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien1), 0, 0, objWidth, objHeight, matrix12, true);
		    
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.alien2); //alien

			    objWidth = bm.getWidth(); 
			    objHeight = bm.getHeight();	
				
			    newHeight = getHeight()/8.5;
			    scale = (float)newHeight / objHeight;
			    Matrix matrix13 = new Matrix();
			    matrix13.postScale(scale, scale);

			    //alien3 uses the size and scale of alien2
			    BMobject2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien2), 0, 0, objWidth, objHeight, matrix13, true);
			    BMobject3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien3), 0, 0, objWidth, objHeight, matrix13, true);
			    
		        //assign rubble
		        BMrubble1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        
		        asteroidCount = false;		        		 		 
		        
			break;
			
			case 14:
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.bg3);

		        width = bm.getWidth();
		        height = bm.getHeight();
		        
		        newHeight = getHeight();
		        
		        scale = (float)newHeight / height;
		        
		        matrixbg.postScale(scale, scale);
		           
		        bgGraphic = Bitmap.createBitmap(bm, 0, 0, width, height, matrixbg, true);
		        
		        //ALIENS
		        bm = BitmapFactory.decodeResource(getResources(), R.drawable.alien1); //alien

			    objWidth = bm.getWidth(); 
			    objHeight = bm.getHeight();	
				
			    newHeight = getHeight()/8.5;
			    scale = (float)newHeight / objHeight;
			    Matrix matrix14 = new Matrix();
			    matrix14.postScale(scale, scale);

			    BMobject1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien1), 0, 0, objWidth, objHeight, matrix14, true);
		    
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.alien2); //alien

			    objWidth = bm.getWidth(); 
			    objHeight = bm.getHeight();	
				
			    newHeight = getHeight()/8.5;
			    scale = (float)newHeight / objHeight;
			    Matrix matrix15 = new Matrix();
			    matrix15.postScale(scale, scale);

			    //alien3 uses the size and scale of alien2
			    BMobject2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien2), 0, 0, objWidth, objHeight, matrix15, true);
			    BMobject3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien3), 0, 0, objWidth, objHeight, matrix15, true);
			    
		        //assign rubble
		        BMrubble1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        
		        asteroidCount = true;		        		 		 
		        
			break;
			
			case 15:
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.bg3);

		        width = bm.getWidth();
		        height = bm.getHeight();
		        
		        newHeight = getHeight();
		        
		        scale = (float)newHeight / height;
		        
		        matrixbg.postScale(scale, scale);
		           
		        bgGraphic = Bitmap.createBitmap(bm, 0, 0, width, height, matrixbg, true);
		        
		        //ALIENS
		        bm = BitmapFactory.decodeResource(getResources(), R.drawable.alien1); //alien

			    objWidth = bm.getWidth(); 
			    objHeight = bm.getHeight();	
				
			    newHeight = getHeight()/8.5;
			    scale = (float)newHeight / objHeight;
			    Matrix matrix16 = new Matrix();
			    matrix16.postScale(scale, scale);

			    BMobject1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien1), 0, 0, objWidth, objHeight, matrix16, true);
		    
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.alien2); //alien

			    objWidth = bm.getWidth(); 
			    objHeight = bm.getHeight();	
				
			    newHeight = getHeight()/8.5;
			    scale = (float)newHeight / objHeight;
			    Matrix matrix17 = new Matrix();
			    matrix17.postScale(scale, scale);

			    //alien3 uses the size and scale of alien2
			    BMobject2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien2), 0, 0, objWidth, objHeight, matrix17, true);
			    BMobject3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alien3), 0, 0, objWidth, objHeight, matrix17, true);
			    
		        //assign rubble
		        BMrubble1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        BMrubble3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alrubble), 0, 0, rubWidth, rubHeight, matrixrub, true);
		        
		        asteroidCount = false;		        		 		 
				 
			break;

		}
		
		//recycle the last decoded bitmap
		bm.recycle();
	}
	
}
