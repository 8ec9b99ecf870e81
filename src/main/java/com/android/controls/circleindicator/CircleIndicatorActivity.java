/*
 * Shows a swipeable guide built from drawable ids passed in the intent, with a circle indicator
 * bound to the pager. onCreate reads the extras, imageData turns each id into an ImageView, and
 * initView hands those views, their count, the enter text and the skip target to
 * CircleIndicatorAdapter.
 */
package com.android.controls.circleindicator;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.controls.R;

/***
 * 启动页引导界面
 * */
public class CircleIndicatorActivity extends Activity {
	public Class<?> mSkipActivity;// 跳转类
	public static final String SCIRCLEINDICATOR_ARGS = "skipActivity";
	public static final String SCIRCLEINDICATOR_IMGS = "imgs";
	private TextView tvEnter;// 进入Main类
	private int[] mDrawables;
	private ImageView[] mImageViews;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.circleindicator);
		// Without this extra mSkipActivity stays null, and a tap on the last page then finishes
		// this activity instead of starting another one.
		if (getIntent().hasExtra(SCIRCLEINDICATOR_ARGS)) {
			mSkipActivity = (Class<?>) getIntent().getSerializableExtra(
					SCIRCLEINDICATOR_ARGS);
		} else {
			mSkipActivity = null;
		}
		mDrawables = getIntent().getIntArrayExtra(SCIRCLEINDICATOR_IMGS);
		// Must run before initView, which reads mImageViews and its length.
		imageData();
		initView();
	}

	/** 初始化view */
	private void initView() {
		tvEnter = (TextView) findViewById(R.id.tv_enter);
		ViewPager viewpager = (ViewPager) findViewById(R.id.viewpager);
		CircleIndicator indicator = (CircleIndicator) findViewById(R.id.indicator);
		viewpager.setAdapter(new CircleIndicatorAdapter(this, mSkipActivity,
				mImageViews, mImageViews.length, tvEnter));
		indicator.setViewPager(viewpager);
	}

	private void imageData() {
		// 页面广告图片
		if (mDrawables == null) {
			// A missing imgs extra falls back to a single default page.
			mDrawables = new int[] { R.drawable.indicator_one, };
		}
		// One ImageView per drawable id, so three ids give three pages and an indicator with three
		// circles.
		mImageViews = new ImageView[mDrawables.length];
		for (int i = 0; i < mDrawables.length; i++) {
			ImageView img = new ImageView(this);
			mImageViews[i] = img;
			mImageViews[i].setBackgroundResource(mDrawables[i]);
		}
	}
}
