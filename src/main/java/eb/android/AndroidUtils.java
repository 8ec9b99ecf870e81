package eb.android;

import android.app.Activity;
import android.widget.TextView;

public class AndroidUtils {

	/** Asks whether to exit, and exits on OK. */
	public static void confirmExit(final Activity activity) {
		TextView tv = new TextView(activity);
		tv.setText("确定要退出吗？");
		DialogUtils.showConfirmDialog(activity, "退出", tv, new DialogAction() {
			public boolean action() {
				exit(activity);
				return true;
			}
		});
	}

	/** Closes the activity; the caller has closed the app's other screens. */
	public static void exit(Activity activity) {
		activity.finish();
	}
}
