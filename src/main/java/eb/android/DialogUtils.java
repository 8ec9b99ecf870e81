/*
 * Static helpers for alert dialogs and toasts. A message dialog runs its optional action and
 * closes on OK. A confirm dialog gets a new OK handler after show(), so it closes only when the
 * action returns true.
 */
package eb.android;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

public class DialogUtils {

	public static void showMessageDialog(Context ctx, String msg) {
		// Uses the default title and no action, so OK only closes the dialog.
		showMessageDialog(ctx, "提示", msg, null);
	}

	/** A message with an OK button, which runs action (when given) and closes. */
	public static void showMessageDialog(Context ctx, String title, String msg,
			final DialogAction action) {
		new AlertDialog.Builder(ctx).setTitle(title).setMessage(msg)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (action != null) {
							// The return value is ignored here, because the builder's button
							// closes the dialog either way.
							action.action();
						}
					}
				}).show();
	}

	/** Shows content with OK and cancel; OK closes it only when action returns true. */
	public static void showConfirmDialog(Context ctx, String title, View content,
			final DialogAction action) {
		final AlertDialog dialog = new AlertDialog.Builder(ctx).setTitle(title).setView(content)
				.setPositiveButton("确定", null).setNegativeButton("取消", null).show();
		// Must follow show(), because the button exists only once the dialog is shown; a listener
		// set directly on the button replaces the builder's automatic dismiss.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						// action must not be null; returning false keeps the dialog open, for
						// example so the user can correct input.
						if (action.action()) {
							dialog.dismiss();
						}
					}
				});
	}

	public static void showShortToast(Context ctx, String msg) {
		Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
	}

	public static void showLongToast(Context ctx, String msg) {
		Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
	}
}
