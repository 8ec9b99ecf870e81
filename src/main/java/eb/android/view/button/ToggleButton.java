/*
 * A Button with a checked flag, shown by tinting its background with one of two colour filters.
 * Checking it through setChecked or a click notifies the CheckedListener, which a ButtonGroup uses
 * to uncheck the other buttons.
 */
package eb.android.view.button;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

/**
 * A button with a checked state: a click checks it before the caller's listener runs, and the
 * background follows the state through fireBackgroupChanged.
 */
public class ToggleButton extends Button {
	/**
	 * Colour filter for the checked background; it multiplies and adds fixed colours, so the
	 * background looks tinted.
	 */
	public static final ColorFilter CHECKED = new LightingColorFilter(Color.YELLOW, 0xFF404000);
	/**
	 * Multiplying by white and adding 0 leaves the background's colours unchanged.
	 */
	public static final ColorFilter NOTCHECKED = new LightingColorFilter(Color.WHITE, 0);
	private boolean checked;
	private CheckedListener listener;

	public ToggleButton(Context context) {
		super(context);
		// Applies the unchecked filter to whatever background the button has at construction.
		fireBackgroupChanged();
	}

	@Override
	public void setOnClickListener(final OnClickListener l) {
		super.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The button is checked before the caller's listener runs, so the listener already
				// sees isChecked() true and the other buttons in its group unchecked.
				setChecked(true);
				l.onClick(v);
			}
		});
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		// Setting the state it already has does nothing: no redraw and no notification.
		if (this.checked != checked) {
			this.checked = checked;
			fireBackgroupChanged();
			// Only a change to checked notifies the listener; unchecking stays silent, so the
			// group's unchecking loop cannot trigger itself again.
			if (checked && listener != null) {
				listener.fireChecked(this);
			}
		}
	}

	public void setCheckedListener(CheckedListener listener) {
		this.listener = listener;
	}

	protected void fireBackgroupChanged() {
		// With no background there is nothing to tint, but the view is still invalidated.
		Drawable d = getBackground();
		if (d != null) {
			d.setColorFilter(checked ? CHECKED : NOTCHECKED);
		}
		invalidate();
	}
}
