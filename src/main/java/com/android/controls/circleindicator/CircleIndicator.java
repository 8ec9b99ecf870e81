/*
 * Builds one dot view per page of a ViewPager and keeps the dot of the current page in the
 * selected state by listening for page changes. setViewPager needs the pager to already have its
 * adapter, and it removes and rebuilds all dots each time, so calling it again after the page
 * count changes brings the dots back in line.
 */
package com.android.controls.circleindicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.android.controls.R;

/**
 * A row of dots, one per page of its pager; the dot of the current page is selected.
 */
public class CircleIndicator extends LinearLayout {

	public CircleIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
	}

	public void setViewPager(ViewPager viewPager) {
		removeAllViews();
		// Dots are 8 dp square: at density 2.0 that is 16 px, with an 8 px margin on each side, so
		// neighbouring dots sit 16 px apart.
		int size = (int) (8 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
			View dot = new View(getContext());
			dot.setBackgroundResource(R.drawable.indicator_dot);
			LayoutParams lp = new LayoutParams(size, size);
			lp.setMargins(size / 2, 0, size / 2, 0);
			addView(dot, lp);
		}
		// Marks the page already shown before any page change arrives; select leaves every dot
		// unselected for a position that has no dot.
		select(viewPager.getCurrentItem());
		// This replaces any listener already set on the pager through setOnPageChangeListener.
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				select(position);
			}
		});
	}

	private void select(int position) {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setSelected(i == position);
		}
	}
}
