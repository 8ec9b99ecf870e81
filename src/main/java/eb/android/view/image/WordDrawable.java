/*
 * Holds a text mark in image coordinates. Its text size comes from defaultPaint, and draw scales
 * that size by rate. Bounds use the unscaled size and width.
 */
package eb.android.view.image;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A word written on the image; (x, y) is the start of its base line.
 */
public class WordDrawable extends SelectedDrawable {
	private float x, y;
	private String text;
	/**
	 * Only the text size of this paint is used; it is also what serialize writes as the word's
	 * size.
	 */
	private Paint defaultPaint = new Paint();

	public void setDefaultPain(Paint paint) {
		defaultPaint = paint;
	}

	public void setValue(float x, float y, String text) {
		this.x = x;
		this.y = y;
		this.text = text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public float getTextSize() {
		return defaultPaint.getTextSize();
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public RectF getRect() {
		// Bounds run from one text size above the base line down to the base line, with the width
		// measured at the unscaled size.
		return new RectF(x, y - defaultPaint.getTextSize(), x + defaultPaint.measureText(text), y);
	}

	protected void offset(float dx, float dy) {
		x += dx;
		y += dy;
	}

	protected void draw(Canvas canvas, float dx, float dy, float rate, Paint paint) {
		Paint p = new Paint(paint);
		// At rate 2, a word stored at size 20 is drawn at size 40, at twice its image position
		// plus the offset.
		p.setTextSize(defaultPaint.getTextSize() * rate);
		canvas.drawText(text, x * rate + dx, y * rate + dy, p);
	}
}
