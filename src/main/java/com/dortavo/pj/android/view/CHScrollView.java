package com.dortavo.pj.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.dortavo.pj.android.zuzhang.activity.GeiFenFenBuActivity;

/**
 * A row of GeiFenFenBuActivity that scrolls sideways with the others: the one the finger is on
 * tells the activity its scroll, and the activity scrolls the rest.
 */
public class CHScrollView extends HorizontalScrollView {
	private final GeiFenFenBuActivity activity;

	public CHScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		activity = (GeiFenFenBuActivity) context;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		activity.mTouchView = this;
		return super.onTouchEvent(ev);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (activity.mTouchView == this) {
			activity.onScrollChanged(l, t, oldl, oldt);
		}
	}
}
