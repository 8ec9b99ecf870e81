package com.android.controls.circleindicator;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Random;

/***
 * 引导页面适配器
 * 
 * */
public class CircleIndicatorAdapter extends PagerAdapter {

	private final Random random = new Random();
	private int mSize;
	private Activity mActivity;
	private ImageView[] mImageViews;
	private Class<?> mSkipActivity;
	private TextView tvEnter;

	public CircleIndicatorAdapter() {
		mSize = 5;
	}

	/**
	 * count becomes getCount() as given; it is the number of images.
	 */
	public CircleIndicatorAdapter(Activity mActivity, Class<?> skipActivity,
			ImageView[] mImageViews, int count, TextView tvEnter) {
		this.mSize = count;
		this.mActivity = mActivity;
		this.mImageViews = mImageViews;
		this.mSkipActivity = skipActivity;
		this.tvEnter = tvEnter;
	}

	public void indicatorClick(Class<?> activity) {
		Intent intent = new Intent(mActivity, activity);
		mActivity.startActivity(intent);
		mActivity.finish();
	}

	@Override
	public int getCount() {
		// Positions index mImageViews directly, so the count must stay within mImageViews.length.
		return mSize;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the ImageView itself, so an identity comparison is enough.
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		ImageView imgView = mImageViews[position];
		((ViewPager) container).removeView(imgView);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		try {
			if (mImageViews[position].getParent() == null)
				((ViewPager) container).addView(mImageViews[position], 0);
			else {
				ViewGroup mViewGroup = (ViewGroup) mImageViews[position]
						.getParent();
				mViewGroup.removeView(mImageViews[position]);
				((ViewPager) container).addView(mImageViews[position], 0);
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		// Only the last page reacts to a tap: it goes to mSkipActivity if one is set, otherwise it
		// finishes the activity.
		if (position == mImageViews.length - 1) {
			mImageViews[position].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mSkipActivity == null) {
						mActivity.finish();
					} else {
						indicatorClick(mSkipActivity);
					}
				}
			});
		}
		return mImageViews[position % mImageViews.length];
	}

	/**
	 * The pager builds pages ahead of the one shown, so the enter text follows the page shown: only
	 * the last page shows it.
	 */
	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		tvEnter.setVisibility(position == mImageViews.length - 1 ? View.VISIBLE : View.GONE);
	}

	public void addItem() {
		mSize++;
		notifyDataSetChanged();
	}

	/**
	 * Clamped so that repeated removal never drives the count below zero.
	 */
	public void removeItem() {
		mSize--;
		mSize = mSize < 0 ? 0 : mSize;
		notifyDataSetChanged();
	}

}
