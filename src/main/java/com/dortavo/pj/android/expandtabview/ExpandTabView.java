/*
 * Builds one equal-width toggle button per title and keeps at most one drop-down open. A click
 * first closes any open drop-down, then shows the clicked position's view in a PopupWindow under
 * the row, unless that same drop-down was the one just closed. onPressBack is the one place that
 * closes a drop-down, so a host can call it from its Back handling. Every view given must
 * implement ViewBaseAction, whose show and hide run as its drop-down opens and closes.
 */
package com.dortavo.pj.android.expandtabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tab buttons; a button whose position has a view opens that view as a drop-down.
 */
public class ExpandTabView extends LinearLayout {
	private final List<ToggleButton> buttons = new ArrayList<ToggleButton>();
	/**
	 * May be shorter than the list of titles; a position beyond its end opens no drop-down.
	 */
	private List<View> views;
	private PopupWindow popup;
	/**
	 * Index of the open drop-down, or -1 when none is open.
	 */
	private int open = -1;

	public ExpandTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	public void setValue(List<String> texts, List<View> views) {
		this.views = views;
		removeAllViews();
		buttons.clear();
		for (int i = 0; i < texts.size(); i++) {
			final int position = i;
			ToggleButton tb = new ToggleButton(getContext());
			buttons.add(tb);
			// setTitle can find this button because it was added to buttons on the line above.
			setTitle(texts.get(i), i);
			tb.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// Read before onPressBack resets open, so clicking the tab that is already
					// open only closes it.
					boolean wasOpen = open == position;
					onPressBack();
					if (!wasOpen && position < ExpandTabView.this.views.size()) {
						show(position);
					}
				}
			});
			// Zero width with weight 1 gives every button an equal share of the row.
			addView(tb, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
	}

	private void show(int position) {
		View v = views.get(position);
		// A new popup is made for each opening, as wide as the tab row.
		popup = new PopupWindow(v, getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
		popup.showAsDropDown(this);
		((ViewBaseAction) v).show();
		buttons.get(position).setChecked(true);
		open = position;
	}

	public void setTitle(String text, int position) {
		ToggleButton tb = buttons.get(position);
		tb.setTextOn(text);
		tb.setTextOff(text);
		tb.setText(text);
	}

	public String getTitle(int position) {
		return buttons.get(position).getText().toString();
	}

	/** Closes the open drop-down; false when none was open. */
	public boolean onPressBack() {
		if (open < 0) {
			return false;
		}
		popup.dismiss();
		((ViewBaseAction) views.get(open)).hide();
		buttons.get(open).setChecked(false);
		open = -1;
		return true;
	}
}
