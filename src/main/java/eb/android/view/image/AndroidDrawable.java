package eb.android.view.image;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A mark drawn over the image, kept in image coordinates; the screen point of (x, y) is
 * (x * rate + dx, y * rate + dy). An invalid mark is dropped at the next draw.
 */
public abstract class AndroidDrawable {
	private AndroidPaint androidPaint;

	public abstract boolean isValidate();

	protected abstract void draw(Canvas canvas, float dx, float dy, float rate, Paint paint);

	public void draw(Canvas canvas, float dx, float dy, float rate, RectF range, Paint paint) {
		if (androidPaint != null) {
			paint = new Paint(paint);
			paint.setColor(androidPaint.getColor());
		}
		draw(canvas, dx, dy, rate, paint);
	}

	public void setAndroidPaint(AndroidPaint androidPaint) {
		this.androidPaint = androidPaint;
	}
}
