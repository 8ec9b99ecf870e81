/*
 * Splits work between a new background thread and the main thread. start shows an optional
 * progress dialog that cannot be cancelled, runs execute on the thread, then posts to the main
 * looper to dismiss the dialog and call doResult or doException. When a context is given, start
 * must run on the main thread, since it builds and shows the dialog there.
 */
package eb.android;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Runs execute() off the main thread, then doResult (or doException) on it; with a context, a
 * progress dialog shows meanwhile.
 */
public abstract class ProgressExecutor<T> {
	private final Context ctx;
	private final int drawableId;

	public ProgressExecutor(Context ctx, int drawableId) {
		this.ctx = ctx;
		this.drawableId = drawableId;
	}

	/**
	 * Runs on the worker thread, so it must not touch views.
	 */
	public abstract T execute() throws Exception;

	public abstract void doResult(T t);

	/**
	 * By default this logs the exception and, when there is a context, shows its message in a
	 * dialog; subclasses may override it.
	 */
	public void doException(Exception e) {
		Log.w("ProgressExecutor", e);
		if (ctx != null) {
			DialogUtils.showMessageDialog(ctx, e.getMessage());
		}
	}

	public void start() {
		final ProgressDialog pd;
		if (ctx != null) {
			pd = new ProgressDialog(ctx);
			pd.setIndeterminateDrawable(ctx.getResources().getDrawable(drawableId));
			pd.setMessage("请稍候...");
			// Cannot be cancelled, so the user waits until the result is posted.
			pd.setCancelable(false);
			pd.show();
		} else {
			pd = null;
		}
		// Bound to the main looper, so the posted result runs on the UI thread whatever thread
		// start ran on.
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread() {
			public void run() {
				T t = null;
				Exception err = null;
				try {
					t = execute();
				} catch (Exception e) {
					err = e;
				}
				// Copied into finals so the posted Runnable can read them.
				final T result = t;
				final Exception error = err;
				handler.post(new Runnable() {
					public void run() {
						if (pd != null) {
							// Dismissed before doResult, so a result that opens another screen or
							// dialog is not hidden behind it.
							pd.dismiss();
						}
						if (error == null) {
							doResult(result);
						} else {
							doException(error);
						}
					}
				});
			}
		}.start();
	}
}
