package eb.android.view.image;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Told of each touch down; a down soon after the one before and near it is a double click.
 */
public class DoubleClickDetector {
	private static final float NEAR = 30;
	private long lastTime = -1;
	private float lastX, lastY;
	private boolean doubleClick;

	public void setMotionEvent(MotionEvent me) {
		long t = me.getEventTime();
		doubleClick = lastTime >= 0 && t - lastTime <= ViewConfiguration.getDoubleTapTimeout()
				&& Math.abs(me.getX() - lastX) <= NEAR && Math.abs(me.getY() - lastY) <= NEAR;
		// After a double click the next down starts a new pair.
		lastTime = doubleClick ? -1 : t;
		lastX = me.getX();
		lastY = me.getY();
	}

	public boolean isDoubleClick() {
		return doubleClick;
	}
}
