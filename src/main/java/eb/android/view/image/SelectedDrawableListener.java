package eb.android.view.image;

/**
 * Told when a selected mark is moved (by image units) or deleted.
 */
public interface SelectedDrawableListener {
	void fireMove(SelectedDrawable sd, float dx, float dy);

	void fireDelete(SelectedDrawable sd);
}
