/*
 * Image toggle button that keeps its own checked flag and shows it as a background colour: the
 * selected-tool colour when checked, the base colour otherwise. Any click listener set on it is
 * wrapped so the button checks itself before the listener runs. Turning checked on notifies the
 * CheckedListener set on it.
 */
package com.dortavo.pj.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dortavo.pj.android.R;

import eb.android.view.button.CheckedListener;
import eb.android.view.button.ToggleImageButton;

public class MyToggleButton extends ToggleImageButton {
	private boolean checked;
	private CheckedListener listener;

	public MyToggleButton(Context context,AttributeSet attrs) {
		super(context,attrs);
		init();
	}
	public MyToggleButton(Context context) {
		this(context,null);

	}
	private void init(){
		checked = false;
		// The same dimension is used for width and height, so every tool button is square.
		int width = getResources().getDimensionPixelOffset(R.dimen.mark_tool_width);
		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(width,width);
		setMinimumWidth(48);
		setBackgroundColor(getResources().getColor(R.color.pj_base_color));
		setLayoutParams(llp);
		setScaleType(ImageView.ScaleType.FIT_XY);
		fireBackgroupChanged();
	}
	@Override
	public void setOnClickListener(final OnClickListener l) {
		// setChecked(true) runs first, so the listener already sees the button checked; a click on
		// a button that is already checked still reaches the listener.
		super.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setChecked(true);
				l.onClick(v);
			}
		});
	}

	@Override
	public void setChecked(boolean checked) {
		// Only a real change repaints, and only a change to checked calls the listener, so
		// unchecking never notifies it.
		if (this.checked!=checked) {
			this.checked = checked;
			fireBackgroupChanged();
			if (checked&&listener!=null) {
				listener.fireChecked(this);
			}
		}
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public void setCheckedListener(CheckedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void fireBackgroupChanged() {
		if (checked) {
			setBackgroundColor(getResources().getColor(R.color.pj_selected_tool_bg));
		}else{
			setBackgroundColor(getResources().getColor(R.color.pj_base_color));
		}
		invalidate();
	}

}
