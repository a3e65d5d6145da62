package md.apps.gb;

import android.graphics.Bitmap;

/**
 * One on-screen sprite: its bitmap, top-left position, speed, type tag, rotation and explosion
 * progress.
 */
public class Graphic {

    private Bitmap bmap;
    private double rad; //half the bitmap height
    private Coordinates coords;
    private Speed aspeed;
    private String atype;
    private double degree; //rotation angle
    private double startWidth; //how wide the sprite was when first created
    private float startScale;
    private int expStep = 0; //what step of explosion
    private double xStop = 0; //x position to stop at
    private int frequency = 0;
    
    public Graphic(Bitmap bitmap, String _type) {
      // Integer division happens before widening to double, so odd heights round down. For
      // example, 31 gives 15.0.
      rad = bitmap.getHeight()/2;
      // rad and startWidth are fixed from the first bitmap. setBitmap does not update them.
      startWidth = bitmap.getWidth();
      bmap = bitmap;
      atype = _type;
      coords = new Coordinates();
      aspeed = new Speed();
    }
    
    public void setBitmap(Bitmap bitmap){
      bmap = bitmap;

    }
    
    public float getStartScale() {
      return startScale;
    }
    
    public Bitmap getBitmap() {
      return bmap;
    }
    
    public double getRad() {
      return rad;
    }
    
    public double getSpaceWidth() {
      return startWidth;
    }
    
    public Speed getSpeed() {
      return aspeed;
    }

    public Coordinates getCoordinates() {
        return coords;
    }
    
    public void setType(String type) {
      atype = type;
    }
    
    public String getType() {
      return atype;
    }
    
    public double getRotate() {
      return degree;
    }
    
    public void setRotate(double _degree) {
      degree = _degree;
    }
    
    public int getFrequency() {
      return frequency;
    }
    
    public void setFrequency(int freq) {
      frequency = freq;
    }
    
    public double getXStop() {
      return xStop;
    }
    
    public void setXStop(double xStopPoint) {
      xStop = xStopPoint;
    }
    
    public void setExplosionStep(int step) {
      expStep = step;
    }
    
    public int getExplosionStep() {
      return expStep;
    }
    
    /**
     * Inner class, so each Speed belongs to one Graphic.
     */
    public class Speed { 
      private double sx;
      private double sy;
      
      /**
       * The default speed is -1 on x and 0 on y until it is set.
       */
      public Speed() {
        sx = -1;
        sy = 0;
      }
   
      public double getX() { 
         return sx;
      }
      
      public void setX(double speed) {
         sx = speed;
      }
      
      public double getY() { 
         return sy;
      }
      
      public void setY(double speed) {
         sy = speed;
      }
    }
    
    /**
     * Inner class, so the touched variants read the owning Graphic's current bitmap size.
     */
    public class Coordinates {
        private double cx;
        private double cy;
        
        public Coordinates() {
          cx = 0.0;
          cy = 0.0;
        }
        
        public double getX() { 
            return cx;
        }
        
        /**
         * Converts between the stored top-left corner and the sprite's centre, using integer
         * half-width. With width 40 and x 100 this returns 120.
         */
        public double getTouchedX() { //used when touching object, this gets x with sprite in center
          return cx + bmap.getWidth()/2;
        }
        
        public void setX(double value) {
            cx = value;
        }
        
        /**
         * Inverse of getTouchedX. A centre of 120 with width 40 stores 100.
         */
        public void setTouchedX(double value) { //used when touching object, sets x with sprite in center
          cx = value - bmap.getWidth()/2;
        }
        
        public double getY() { 
            return cy;
        }
        
        public double getTouchedY() { //used when touching object, this gets y with sprite in center
          return cy + bmap.getHeight()/2;
        }
        
        public void setY(double value) {
            cy = value;
        }
        
        public void setTouchedY(double value) { //used when touching object, sets y with sprite in center
          cy = value - bmap.getHeight()/2;
        }

    }
}
