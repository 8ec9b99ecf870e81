/*
 * Draws the typo mark as an unfilled circle of diameter SIZE, scaled by rate and centred on the
 * mark's point.
 */
package eb.android.view.image;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

/**
 * A typo mark: a ring round the wrong character.
 */
public class ErrorDrawable extends SignDrawable {

	public ErrorDrawable(PointF p) {
		super(p);
	}

	protected void draw(Canvas canvas, float dx, float dy, float rate, Paint paint) {
		// A copy is used so that setting the stroke style does not change the caller's paint.
		Paint ring = new Paint(paint);
		ring.setStyle(Paint.Style.STROKE);
		canvas.drawCircle(getPoint().x * rate + dx, getPoint().y * rate + dy, SIZE / 2 * rate, ring);
	}
}
