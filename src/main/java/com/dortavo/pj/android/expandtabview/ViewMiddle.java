/*
 * Shows a single-choice list of strings and remembers the picked one as showText, which starts as
 * the first item, or as an empty string when the list is empty. A click updates showText and calls
 * the listener. show checks the row equal to showText again when the drop-down opens, so the list
 * shows the last pick.
 */
package com.dortavo.pj.android.expandtabview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.List;

/**
 * A drop-down list of choices; picking one makes it the shown text and tells the listener.
 */
public class ViewMiddle extends LinearLayout implements ViewBaseAction {
	private final ListView listView;
	private String showText;
	private OnSelectListener listener;

	public interface OnSelectListener {
		void getValue(String showText);
	}

	public ViewMiddle(Context context, final List<String> items) {
		super(context);
		setBackgroundColor(Color.WHITE);
		showText = items.isEmpty() ? "" : items.get(0);
		listView = new ListView(context);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listView.setAdapter(new ArrayAdapter<String>(context,
				android.R.layout.simple_list_item_single_choice, items));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				showText = items.get(position);
				if (listener != null) {
					listener.getValue(showText);
				}
			}
		});
		addView(listView);
	}

	public String getShowText() {
		return showText;
	}

	public void setOnSelectListener(OnSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public void show() {
		for (int i = 0; i < listView.getCount(); i++) {
			// In single-choice mode, checking a row clears the others, so with duplicate items the
			// last equal row stays checked.
			listView.setItemChecked(i, showText.equals(listView.getItemAtPosition(i)));
		}
	}

	@Override
	public void hide() {
	}
}
