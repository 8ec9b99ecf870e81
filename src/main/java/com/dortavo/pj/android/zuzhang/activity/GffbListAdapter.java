/*
 * Binds each TjXx to a row with three text fields and a scrolling strip of score cells, and
 * registers each newly inflated row's CHScrollView in a list it shares with the screen that owns
 * the header. Rows are built once and then recycled through a ViewHolder kept in the view's tag.
 * On every bind the cell strip is emptied and rebuilt from getGffbfz. addHViews copies the
 * horizontal offset of the last registered scroll view onto a new row, so a row inflated after the
 * user has scrolled sideways starts aligned with the others.
 */
package com.dortavo.pj.android.zuzhang.activity;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dortavo.pj.android.R;
import com.dortavo.pj.android.bean.TjXx;
import com.dortavo.pj.android.view.CHScrollView;

import java.util.List;

public class GffbListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	private List<CHScrollView> mHScrollViews;
	private List<TjXx> xx;
	/**
	 * Built once in the constructor and reused for every generated cell and divider: cells take
	 * the R.dimen.size width with weight 1, and dividers take the R.dimen.border width at full
	 * height.
	 */
	LinearLayout.LayoutParams params, imgParams;
	private ListView mListView;
	public GffbListAdapter(Context ctx, List<CHScrollView> mHScrollViews,
			ListView listView, List<TjXx> xx) {
		super();
		this.context = ctx;
		inflater = LayoutInflater.from(ctx);
		this.mHScrollViews = mHScrollViews;
		this.mListView = listView;
		this.xx=xx;
		params = new LinearLayout.LayoutParams(
				(int) ctx.getResources().getDimension(R.dimen.size),
				LinearLayout.LayoutParams.WRAP_CONTENT);
		imgParams = new LinearLayout.LayoutParams(
				(int) ctx.getResources().getDimension(R.dimen.border),
				LinearLayout.LayoutParams.MATCH_PARENT);
		params.weight = 1;
	}

	@Override
	public int getCount() {
		return xx.size();
	}

	@Override
	public TjXx getItem(int position) {
		return xx.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Only new views are registered with addHViews; a recycled view's scroll view is already
		// in mHScrollViews from when it was inflated, so the list grows with the number of
		// inflated rows, not with getCount.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.zuzhang_geifenfenbu_item,
					null);
			CHScrollView scrollView = (CHScrollView) convertView
					.findViewById(R.id.item_scroll);
			addHViews(scrollView);
			holder = new ViewHolder();

			holder.tvPjyNum = (TextView) convertView.findViewById(R.id.zz_tv_gffb_pjyh);
			holder.tvPjyName = (TextView) convertView.findViewById(R.id.zz_tv_gffb_pjyxm);
			holder.tvGzl = (TextView) convertView.findViewById(R.id.zz_tv_gffb_gzl);
			holder.llContents = (LinearLayout) convertView
					.findViewById(R.id.ll_listview_gfb_content);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		TjXx xx= getItem(position);
		holder.tvPjyNum.setText(xx.getPjyNum());
		holder.tvPjyName.setText(xx.getPjyName());
		holder.tvGzl.setText(xx.getGongzuoliang());
		List<String> fenfu=xx.getGffbfz();
		// Adds one cell and one divider for each entry of getGffbfz, after the cells a recycled
		// row still holds are cleared. With the sample data, 13 entries give 26 child views.
		holder.llContents.removeAllViews();
		for(int i=0;i<fenfu.size();i++){
			TextView tv=new TextView(context);
			tv.setText(fenfu.get(i));
			tv.setGravity(Gravity.CENTER);
			tv.setTextColor(context.getResources().getColor(android.R.color.black));
			tv.setTextSize(15);
			View line=new View(context);
			line.setBackgroundColor( context.getResources().getColor(android.R.color.black));
			holder.llContents.addView(tv,params);
			holder.llContents.addView(line,imgParams);
		}
		return convertView;
	}

	private class ViewHolder {
		private TextView tvPjyNum,tvPjyName,tvGzl;
		private LinearLayout llContents;
	}

	public void addHViews(final CHScrollView hScrollView) {
		// On an empty list there is nothing to copy, and the view is simply added. Otherwise the
		// last added view's scrollX is taken as the current offset; for example, with it at 120
		// the new view is scrolled to (120, 0).
		if (!mHScrollViews.isEmpty()) {
			int size = mHScrollViews.size();
			CHScrollView scrollView = mHScrollViews.get(size - 1);
			final int scrollX = scrollView.getScrollX();
			if (scrollX != 0) {
				// The scroll is posted on the ListView rather than done at once, so it runs on a
				// later pass of the UI thread after getView has returned the row. An offset of 0
				// is skipped because a freshly inflated view already starts there.
				mListView.post(new Runnable() {
					@Override
					public void run() {
						hScrollView.scrollTo(scrollX, 0);
					}
				});
			}
		}
		mHScrollViews.add(hScrollView);
	}
}
