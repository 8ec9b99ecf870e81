/*
 * Pairs a TjXx item with a selection flag for one list row; a new instance holds null and false.
 */
package com.dortavo.pj.android.view;

import com.dortavo.pj.android.bean.TjXx;

public class ListViewSelected {
	private TjXx xx;
	private boolean isSelected;

	public TjXx getXx() {
		return xx;
	}

	public void setXx(TjXx xx) {
		this.xx = xx;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

}
