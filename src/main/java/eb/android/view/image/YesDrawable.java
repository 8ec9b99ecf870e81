/*
 * Draws the tick as two strokes inside the mark's SIZE square, scaled by rate. With s = 20, it
 * goes from (x0, y0 + 10) down to (x0 + 6.67, y0 + 20), then up to the top-right corner (x0 + 20,
 * y0).
 */
package eb.android.view.image;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * A tick.
 */
public class YesDrawable extends SignDrawable {

	public YesDrawable(PointF p) {
		super(p);
	}

	protected void draw(Canvas canvas, float dx, float dy, float rate, Paint paint) {
		RectF r = getRect();
		float x0 = r.left * rate + dx, y0 = r.top * rate + dy, s = SIZE * rate;
		canvas.drawLine(x0, y0 + s / 2, x0 + s / 3, y0 + s, paint);
		canvas.drawLine(x0 + s / 3, y0 + s, x0 + s, y0, paint);
	}
}
