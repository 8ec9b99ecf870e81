/*
 * Holds a pen stroke as the list of its touch points plus a separate first-touch point. Bounds,
 * selection, moving and drawing all work from the point list.
 */
package eb.android.view.image;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * A pen stroke: the points of its path; valid while it has points.
 */
public class PointsDrawable extends SelectedDrawable {
	/**
	 * Set separately from the list; it can be null, and it is not drawn or serialized.
	 */
	private PointF point;
	private final List<PointF> points = new ArrayList<PointF>();

	/** The stroke's first touch. */
	public void setPoint(PointF p) {
		point = p;
	}

	public void addPoint(PointF p) {
		points.add(p);
	}

	/** The live list of the path's points. */
	public List<PointF> getPoints() {
		return points;
	}

	/**
	 * A stroke with no points is invalid, so it is never drawn, selected or written.
	 */
	public boolean isValidate() {
		return super.isValidate() && !points.isEmpty();
	}

	public RectF getRect() {
		// Needs at least one point; the box starts from the first point and grows to cover the
		// others.
		RectF r = new RectF(points.get(0).x, points.get(0).y, points.get(0).x, points.get(0).y);
		for (PointF p : points) {
			r.union(p.x, p.y);
		}
		return r;
	}

	public boolean isSelected(PointF p) {
		// Besides the enlarged bounds, the touch has to be within 10 units on both axes of some
		// stored point; a touch near the middle of a long segment between two far-apart points
		// does not select the stroke.
		return super.isSelected(p) && nearPath(p);
	}

	private boolean nearPath(PointF p) {
		for (PointF q : points) {
			if (Math.abs(q.x - p.x) <= 10 && Math.abs(q.y - p.y) <= 10) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Moves the stored point objects in place, so anyone holding these PointF instances sees the
	 * move.
	 */
	protected void offset(float dx, float dy) {
		for (PointF p : points) {
			p.offset(dx, dy);
		}
		if (point != null) {
			point.offset(dx, dy);
		}
	}

	/**
	 * The first point is drawn as a dot and each later point is joined to the one before it, so a
	 * one-point stroke still shows.
	 */
	protected void draw(Canvas canvas, float dx, float dy, float rate, Paint paint) {
		PointF last = null;
		for (PointF p : points) {
			if (last == null) {
				canvas.drawPoint(p.x * rate + dx, p.y * rate + dy, paint);
			} else {
				canvas.drawLine(last.x * rate + dx, last.y * rate + dy, p.x * rate + dx,
						p.y * rate + dy, paint);
			}
			last = p;
		}
	}
}
