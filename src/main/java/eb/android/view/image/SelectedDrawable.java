package eb.android.view.image;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * A mark that a touch can select, move and delete; a deleted mark is no longer valid.
 */
public abstract class SelectedDrawable extends AndroidDrawable {
	private static final float NEAR = 10;
	private boolean deleted;

	/** The mark's bounds in image coordinates. */
	public abstract RectF getRect();

	protected abstract void offset(float dx, float dy);

	public boolean isValidate() {
		return !deleted;
	}

	public boolean isSelected(PointF p) {
		RectF r = new RectF(getRect());
		r.inset(-NEAR, -NEAR);
		return isValidate() && r.contains(p.x, p.y);
	}

	public boolean canDelete() {
		return true;
	}

	public void delete() {
		deleted = true;
	}

	/** Moves the mark by (dx, dy), no further than keeps it inside bounds. */
	public void move(float dx, float dy, RectF bounds) {
		RectF r = getRect();
		dx = Math.max(bounds.left - r.left, Math.min(dx, bounds.right - r.right));
		dy = Math.max(bounds.top - r.top, Math.min(dy, bounds.bottom - r.bottom));
		offset(dx, dy);
	}

	public void selectedDraw(Canvas canvas, float dx, float dy, float rate) {
		RectF r = getRect();
		Paint p = new Paint();
		p.setStyle(Paint.Style.STROKE);
		p.setColor(Color.BLUE);
		canvas.drawRect(r.left * rate + dx - NEAR, r.top * rate + dy - NEAR,
				r.right * rate + dx + NEAR, r.bottom * rate + dy + NEAR, p);
	}
}
