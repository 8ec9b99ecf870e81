package eb.android.view.image;

/**
 * A pen chosen for marks: its colour replaces the default paint's.
 */
public class AndroidPaint {
	private final int color;

	public AndroidPaint(int color) {
		this.color = color;
	}

	public int getColor() {
		return color;
	}
}
