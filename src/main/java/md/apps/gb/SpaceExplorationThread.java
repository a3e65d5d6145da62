/*
 * Runs the game loop on its own thread, where each pass locks the panel's canvas, has the panel
 * spawn an asteroid, update physics, check for game over and draw, then posts the canvas. Passes
 * repeat until the running flag is cleared. The mean time of six early passes, in milliseconds, is
 * handed to the panel.
 */
package md.apps.gb;

import android.graphics.Canvas;

class SpaceExplorationThread extends Thread {
	private Panel _panel;
	/**
	 * Volatile, so a value set from another thread is seen at the loop's next check.
	 */
	private volatile boolean _run = false;

	public SpaceExplorationThread(Panel panel) {
		_panel = panel;
	}

	public void setRunning(boolean run) {
		_run = run;
	}

	public boolean isRunning() {
		return _run;
	}

	private double beforeTime;
	private double loop1;
	private double loop2;
	private double loop3;
	private double loop4;
	private double loop5;
	private double loop6;
	private double time;
	/**
	 * Stops at 19, after which beforeTime is no longer reset and timing ends.
	 */
	private int tracking = 0;

	@Override
	public void run() {
		Canvas c;
		while (_run) {
			if (tracking < 19) {
				tracking++;
				beforeTime = System.nanoTime();
			}
			c = null;
			try {
				c = _panel.getHolder().lockCanvas(null);
				synchronized (_panel.getHolder()) {
					_panel.newAsteroid();
					_panel.updatePhysics();
					_panel.checkGameOver();
					_panel.onDraw(c);
				}
			} finally {
				// do this in a finally so that if an exception is thrown
				// during the above, we don't leave the Surface in an
				// inconsistent state
				if (c != null) {
					_panel.getHolder().unlockCanvasAndPost(c);
				}
			}
			// time frames 13 to 18 and hand their average to the panel once
			if (tracking == 13) {
				// Dividing by 1,000,000 turns nanoseconds into milliseconds, e.g. 16,000,000 ns
				// becomes 16.0.
				loop1 = (System.nanoTime() - beforeTime) / 1000000.0;
			} else if (tracking == 14) {
				loop2 = (System.nanoTime() - beforeTime) / 1000000.0;
			} else if (tracking == 15) {
				loop3 = (System.nanoTime() - beforeTime) / 1000000.0;
			} else if (tracking == 16) {
				loop4 = (System.nanoTime() - beforeTime) / 1000000.0;
			} else if (tracking == 17) {
				loop5 = (System.nanoTime() - beforeTime) / 1000000.0;
			} else if (tracking == 18) {
				loop6 = (System.nanoTime() - beforeTime) / 1000000.0;
				time = loop1 + loop2 + loop3 + loop4 + loop5 + loop6;
				time = time / 6;
				// ranthrough is static, so this runs once across all thread instances.
				if (Panel.ranthrough == false) {
					_panel.setCycleTime(time);
					Panel.ranthrough = true;
				}
			}
		}
	}
}
