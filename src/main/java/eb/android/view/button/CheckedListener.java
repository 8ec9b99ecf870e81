package eb.android.view.button;

import android.view.View;

/**
 * Told when a toggle becomes checked.
 */
public interface CheckedListener {
	void fireChecked(View button);
}
