package eb.android.view.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * An image button with a checked state; subclasses keep the state and show it.
 */
public abstract class ToggleImageButton extends ImageButton {

	public ToggleImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public abstract void setChecked(boolean checked);

	public abstract boolean isChecked();

	public abstract void setCheckedListener(CheckedListener listener);

	protected abstract void fireBackgroupChanged();
}
