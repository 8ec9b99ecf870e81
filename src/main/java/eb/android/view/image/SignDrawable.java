package eb.android.view.image;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * A mark of fixed size centred on one point: the base of ticks, crosses and typo marks.
 */
public abstract class SignDrawable extends SelectedDrawable {
	protected static final float SIZE = 20;
	private final PointF p;

	protected SignDrawable(PointF p) {
		this.p = p;
	}

	public PointF getPoint() {
		return p;
	}

	/** True when other is a mark of the same kind that this one's place overlaps. */
	public boolean isSame(SignDrawable other) {
		return other.getClass() == getClass() && other.isValidate()
				&& Math.abs(other.p.x - p.x) < SIZE && Math.abs(other.p.y - p.y) < SIZE;
	}

	public RectF getRect() {
		return new RectF(p.x - SIZE / 2, p.y - SIZE / 2, p.x + SIZE / 2, p.y + SIZE / 2);
	}

	protected void offset(float dx, float dy) {
		p.offset(dx, dy);
	}
}
