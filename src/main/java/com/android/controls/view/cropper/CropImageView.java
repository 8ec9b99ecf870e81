/*
 * Draws a crop frame over the displayed picture. onDraw maps the drawable's bounds through the
 * image matrix into view coordinates, shrinks them by a tenth on each side, squares them when the
 * aspect ratio is fixed, and strokes the frame plus lines at the thirds. The setters and the touch
 * handler only change state and call invalidate, so each change shows on the next draw.
 */
package com.android.controls.view.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * The picture with a crop frame over it: free or of fixed (square) aspect ratio, with guidelines
 * never (0), while touched (1) or always (2).
 */
public class CropImageView extends ImageView {
	private boolean fixedAspectRatio;
	private int guidelines;
	/**
	 * True from a touch's down through its moves until up or cancel; only guideline mode 1 reads
	 * it.
	 */
	private boolean touched;
	private final Paint frame = new Paint();

	public CropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.FIT_CENTER);
		frame.setStyle(Paint.Style.STROKE);
		frame.setColor(Color.WHITE);
		frame.setStrokeWidth(3);
	}

	public void setFixedAspectRatio(boolean fixed) {
		fixedAspectRatio = fixed;
		invalidate();
	}

	public void setGuidelines(int guidelines) {
		this.guidelines = guidelines;
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		touched = event.getAction() != MotionEvent.ACTION_UP
				&& event.getAction() != MotionEvent.ACTION_CANCEL;
		invalidate();
		// Returning true keeps the rest of the gesture coming here, so the up or cancel that
		// clears touched does arrive.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Drawable d = getDrawable();
		if (d == null) {
			return;
		}
		RectF r = new RectF(d.getBounds());
		// Maps the drawable's own coordinates to view coordinates under FIT_CENTER scaling, so the
		// frame follows the shown picture rather than the whole view.
		getImageMatrix().mapRect(r);
		// Example: a shown picture of 600x400 px is inset 60 px and 40 px per side, leaving a
		// 480x320 frame.
		r.inset(r.width() / 10, r.height() / 10);
		if (fixedAspectRatio) {
			// Squares the frame around its centre using the shorter side, so 480x320 becomes
			// 320x320.
			float side = Math.min(r.width(), r.height());
			r.set(r.centerX() - side / 2, r.centerY() - side / 2, r.centerX() + side / 2,
					r.centerY() + side / 2);
		}
		canvas.drawRect(r, frame);
		if (guidelines == 2 || guidelines == 1 && touched) {
			for (int i = 1; i < 3; i++) {
				// With i = 1 and i = 2 the lines fall at one and two thirds of the frame's width
				// and height.
				float x = r.left + r.width() * i / 3, y = r.top + r.height() * i / 3;
				canvas.drawLine(x, r.top, x, r.bottom, frame);
				canvas.drawLine(r.left, y, r.right, y, frame);
			}
		}
	}
}
