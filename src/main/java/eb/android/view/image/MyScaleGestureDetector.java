package eb.android.view.image;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * A ScaleGestureDetector that keeps the two fingers' places and tells a two-finger pan (both
 * fingers moving the same way, their distance kept) from a pinch.
 */
public class MyScaleGestureDetector extends ScaleGestureDetector {
	private static final float SAME = 10;
	private float x0, y0, x1, y1;
	private float[] last;

	public MyScaleGestureDetector(Context context, OnScaleGestureListener listener) {
		super(context, listener);
	}

	@Override
	public boolean onTouchEvent(MotionEvent me) {
		if (me.getPointerCount() > 1) {
			x0 = me.getX(0);
			y0 = me.getY(0);
			x1 = me.getX(1);
			y1 = me.getY(1);
		}
		return super.onTouchEvent(me);
	}

	public float getMeX0() {
		return x0;
	}

	public float getMeY0() {
		return y0;
	}

	public float getMeX1() {
		return x1;
	}

	public float getMeY1() {
		return y1;
	}

	/**
	 * The move {dx, dy} since the last call when both fingers moved alike, else null.
	 */
	public float[] getPan(float x0, float y0, float x1, float y1) {
		float[] pan = null;
		if (last != null) {
			float dx0 = x0 - last[0], dy0 = y0 - last[1];
			float dx1 = x1 - last[2], dy1 = y1 - last[3];
			if (Math.abs(dx0 - dx1) < SAME && Math.abs(dy0 - dy1) < SAME
					&& (Math.abs(dx0) >= SAME || Math.abs(dy0) >= SAME)) {
				pan = new float[] { (dx0 + dx1) / 2, (dy0 + dy1) / 2 };
			}
		}
		last = new float[] { x0, y0, x1, y1 };
		return pan;
	}

	public void init() {
		last = null;
	}
}
