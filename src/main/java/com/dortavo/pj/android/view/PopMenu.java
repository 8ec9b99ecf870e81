/*
 * Wraps a ListView in a focusable PopupWindow of fixed width. addItems appends to the list behind
 * the adapter, showAsDropDown opens the menu under a view, and a click dismisses the popup before
 * passing the row index to the listener. Items only accumulate, because nothing here removes them.
 */
package com.dortavo.pj.android.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down menu of text items; picking one closes it and tells the listener its index.
 */
public class PopMenu {
	/**
	 * The same list backs the adapter, so appending to it and then notifying updates the shown
	 * rows.
	 */
	private final List<String> items = new ArrayList<String>();
	private final ArrayAdapter<String> adapter;
	private final PopupWindow popupWindow;
	private OnItemClickListener listener;

	public interface OnItemClickListener {
		void onItemClick(int index);
	}

	public PopMenu(Context context, int width) {
		adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items);
		ListView lv = new ListView(context);
		lv.setBackgroundColor(Color.WHITE);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Dismissed first, so the menu is closed whatever the listener then does.
				popupWindow.dismiss();
				if (listener != null) {
					listener.onItemClick(position);
				}
			}
		});
		popupWindow = new PopupWindow(lv, width, ViewGroup.LayoutParams.WRAP_CONTENT);
		// A focusable popup takes key events, and with a background drawable set, touching outside
		// it or pressing Back dismisses it.
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
	}

	public void addItems(String[] texts) {
		for (String s : texts) {
			items.add(s);
		}
		adapter.notifyDataSetChanged();
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	public void showAsDropDown(View parent) {
		popupWindow.showAsDropDown(parent);
	}
}
