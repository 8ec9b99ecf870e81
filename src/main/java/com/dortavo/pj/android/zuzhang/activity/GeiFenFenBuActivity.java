/*
 * Shows a table screen: a header strip of generated cells sits over a list whose rows are drawn by
 * GffbListAdapter from sample TjXx records. onCreate must create listTjxx before initData fills it
 * and before initListView hands it to the adapter, which keeps the reference and reads it on each
 * getCount. The header's CHScrollView goes first into mHScrollViews, and the adapter appends each
 * newly inflated row's scroll view to that same list. onScrollChanged walks that list and moves
 * every entry except mTouchView to the given offsets, so the header and the rows scroll together.
 */
package com.dortavo.pj.android.zuzhang.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dortavo.pj.android.R;
import com.dortavo.pj.android.bean.TjXx;
import com.dortavo.pj.android.view.CHScrollView;

import java.util.ArrayList;
import java.util.List;

public class GeiFenFenBuActivity extends Activity{
	private LinearLayout llContent;
	public HorizontalScrollView mTouchView;//同步滚动
	public HorizontalScrollView gTouchView;
	/**
	 * Shared by reference with GffbListAdapter; it holds the header's scroll view first, because
	 * initListView adds it before the adapter exists and the adapter only appends.
	 */
	private List<CHScrollView> mHScrollViews = new ArrayList<CHScrollView>();
	private ListView mListView;
	private List<TjXx>  listTjxx;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zuzhang_geifenfenbu_main);
		listTjxx=new ArrayList<TjXx>();
		initView();
		initData();
		initListView();
	}

	private void initView() {
		llContent=(LinearLayout)findViewById(R.id.ll_gfb_content);
		//动态创建分级和分隔线
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams((int)getResources().getDimension(R.dimen.size),
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.weight=1;
		LinearLayout.LayoutParams imgparams=new LinearLayout.LayoutParams((int)getResources().getDimension(R.dimen.border),
				LinearLayout.LayoutParams.MATCH_PARENT);
		// Six header cells, each followed by a divider, so llContent ends up with 12 children;
		// cells take the R.dimen.size width with weight 1, and dividers take the border width at
		// full height.
		for(int i=0,len=6;i<len;i++){
			TextView tv=new TextView(this);
			tv.setText("date"+i);
			tv.setGravity(Gravity.CENTER);
			tv.setTextColor(getResources().getColor(android.R.color.black));
			tv.setTextSize(15);
			View line=new View(this);
			line.setBackgroundColor(getResources().getColor(android.R.color.black));
			llContent.addView(tv,params);
			llContent.addView(line,imgparams);
		}
		
	}
	private void initListView(){
		CHScrollView headerScroll = (CHScrollView) findViewById(R.id.item_scroll_title);
		// Registered before the adapter is built, so addHViews can copy the header's horizontal
		// offset onto rows as they are inflated.
		mHScrollViews.add(headerScroll);
		mListView = (ListView) findViewById(R.id.scroll_list);
		GffbListAdapter adapter=new GffbListAdapter(this, mHScrollViews, mListView, listTjxx);
		mListView.setAdapter(adapter);

	}
	private void initData() {
		
		TjXx tj=new TjXx();
		tj.setPjyNum("22222");
		tj.setPjyName("就是");
		tj.setGongzuoliang("123");
		// Both records below get these same two list instances, so each row shows the same 13
		// strFz values (3 fixed entries plus 0 to 9), and a change to one list shows in both
		// records.
		List<String> strFjd=new ArrayList<String>();
		List<String> strFz=new ArrayList<String>();
		strFz.add("老师sdfdf");
		strFz.add("老师");
		strFz.add("老师");
		for(int i=0,len=10;i<len;i++){
			strFjd.add(i+"");
			strFz.add(i+"");
		}
		tj.setGffbfjd(strFjd);
		tj.setGffbfz(strFz);
		listTjxx.add(tj);
		TjXx tjs=new TjXx();
		tjs.setPjyNum("dfdf");
		tjs.setPjyName("就是");
		tjs.setGongzuoliang("343");
		tjs.setGffbfjd(strFjd);
		tjs.setGffbfz(strFz);
		listTjxx.add(tjs);
	}
	   public void onScrollChanged(int l, int t, int oldl, int oldt) {
	        DisplayMetrics dm = new DisplayMetrics();
		    getWindowManager().getDefaultDisplay().getMetrics(dm);
		    // mTouchView is skipped; every other registered view is driven to l and t with an
		    // animated scroll.
		    for (CHScrollView scrollView : mHScrollViews) {
		    	//防止重复滑动
		    	if (mTouchView != scrollView)
		    		scrollView.smoothScrollTo(l, t);
		    }
		}
}
