package md.apps.gb;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper that plays Easy's panel as the device would: it lays the panel out, runs frames in
 * SpaceExplorationThread's order on a canvas that records the texts drawn, and touches the panel.
 */
class Player {
	static final int W = 800, H = 480;

	final ActivityController<Easy> controller;
	final Panel panel;
	final List<String> texts = new ArrayList<String>();
	private final Canvas canvas = new Canvas(Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888)) {
		@Override
		public void drawText(String text, float x, float y, Paint paint) {
			texts.add(text);
			super.drawText(text, x, y, paint);
		}
	};
	private float fingerX, fingerY;
	private long time;

	/** Registers the three songs with the media player shadow, as the device knows its files. */
	static void registerSongs() {
		for (int song : new int[] {R.raw.song1, R.raw.song2, R.raw.song3})
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://md.apps.gb/" + song),
					new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	Player() {
		registerSongs();
		controller = Robolectric.buildActivity(Easy.class).setup();
		panel = Easy.ourPanel;
		panel.measure(View.MeasureSpec.makeMeasureSpec(W, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(H, View.MeasureSpec.EXACTLY));
		panel.layout(0, 0, W, H);
	}

	/** One frame of the game loop; the texts list then holds what this frame wrote. */
	void frame() {
		texts.clear();
		panel.newAsteroid();
		panel.updatePhysics();
		panel.checkGameOver();
		panel.onDraw(canvas);
	}

	void touch(int action, float... xy) {
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		MotionEvent event = MotionEvent.obtain(0, time++, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
		panel.onTouchEvent(event);
		event.recycle();
	}

	/** Draws the start screen and puts a finger on its circle. */
	void start() {
		frame();
		fingerX = W / 20 + 20;
		fingerY = H / 2 + 20;
		touch(MotionEvent.ACTION_DOWN, fingerX, fingerY);
	}

	/** Drags the finger in short steps so that the ship's centre comes to (x, y). */
	void steerShip(double x, double y) {
		float toX = (float) Math.min(x - W / 6, W * 0.77 - 1), toY = (float) y;
		while (fingerX != toX || fingerY != toY) {
			fingerX += Math.max(-100, Math.min(100, toX - fingerX));
			fingerY += Math.max(-100, Math.min(100, toY - fingerY));
			touch(MotionEvent.ACTION_MOVE, fingerX, fingerY);
		}
	}

	/** A second finger lifts, then taps at (x, y) while the first stays on the circle. */
	void tap(float x, float y) {
		touch(262, fingerX, fingerY, x, y);
		touch(261, fingerX, fingerY, x, y);
	}

	/** Fires straight ahead: the panel aims at a tap half a ship below the ship's centre. */
	void fireAhead() {
		tap(W - 10, fingerY + Panel.BMspaceship.getHeight() / 2);
	}

	/** Runs frames until the results box shows, at most max frames. */
	boolean playUntilResults(int max) {
		for (int i = 0; i < max; i++) {
			frame();
			if (texts.contains("High Score"))
				return true;
		}
		return false;
	}

	/** Flies the ship into the next object until the ship is hit. */
	void crash() {
		for (int i = 0; i < 5000 && !(Boolean) get("gameOver"); i++) {
			List<Graphic> objects = list("asteroids");
			if (!objects.isEmpty() && objects.get(0).getCoordinates().getX() < W)
				steerShip(objects.get(0).getCoordinates().getTouchedX(), objects.get(0).getCoordinates().getTouchedY());
			frame();
		}
	}

	/** Reads a private field of the panel: what the screen shows of it. */
	Object get(String name) {
		return field(panel, name);
	}

	/** Reads a private field of the game's own objects. */
	static Object field(Object owner, String name) {
		try {
			Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	@SuppressWarnings("unchecked")
	List<Graphic> list(String name) {
		return (List<Graphic>) get(name);
	}
}
