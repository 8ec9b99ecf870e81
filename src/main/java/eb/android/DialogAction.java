package eb.android;

/**
 * What a dialog's OK runs; returning false keeps the dialog open.
 */
public interface DialogAction {
	boolean action();
}
