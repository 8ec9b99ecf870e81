/*
 * Groups toggle buttons so that at most one stays checked. Each added button reports to the group
 * through its listener. When one button becomes checked, the group unchecks the others.
 */
package eb.android.view.button;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one toggle of the group checked: checking one unchecks the others.
 */
public class ButtonGroup implements CheckedListener {
	/**
	 * Holds both toggle kinds as View; fireChecked casts each one back to its kind.
	 */
	private final List<View> buttons = new ArrayList<View>();

	public void addButton(ToggleButton button) {
		buttons.add(button);
		button.setCheckedListener(this);
	}

	public void addButton(ToggleImageButton button) {
		buttons.add(button);
		button.setCheckedListener(this);
	}

	public void clear() {
		buttons.clear();
	}

	@Override
	public void fireChecked(View checked) {
		// This does not recurse: setChecked(false) never notifies the listener, so only the
		// checked button triggers this loop.
		for (View b : buttons) {
			if (b != checked) {
				if (b instanceof ToggleButton) {
					((ToggleButton) b).setChecked(false);
				} else {
					((ToggleImageButton) b).setChecked(false);
				}
			}
		}
	}
}
