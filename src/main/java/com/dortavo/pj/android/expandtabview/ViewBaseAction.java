/*
 * Contract for views that can be shown and hidden through show and hide.
 */
package com.dortavo.pj.android.expandtabview;

public interface ViewBaseAction {
	public void show();

	public void hide();

}
