/*
 * Draws the cross as both diagonals of the mark's SIZE square, scaled by rate. For a point at (50,
 * 50) with rate 2 and no offset, the lines run between 80 and 120 on each axis.
 */
package eb.android.view.image;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * A cross.
 */
public class NoDrawable extends SignDrawable {

	public NoDrawable(PointF p) {
		super(p);
	}

	protected void draw(Canvas canvas, float dx, float dy, float rate, Paint paint) {
		RectF r = getRect();
		// (x0, y0) is the screen position of the square's top-left corner and s is its scaled side
		// length.
		float x0 = r.left * rate + dx, y0 = r.top * rate + dy, s = SIZE * rate;
		canvas.drawLine(x0, y0, x0 + s, y0 + s, paint);
		canvas.drawLine(x0 + s, y0, x0, y0 + s, paint);
	}
}
