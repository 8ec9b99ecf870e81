/*
 * Shows a progress table whose first row is a fixed header of column labels and whose remaining
 * rows come from KmDt records, here one sample record. The adapter reports one more row than the
 * data holds and maps list position p to data index p - 1, which keeps the header out of the data
 * list. Row views are recycled through a ViewHolder stored in the view's tag, so every bind sets
 * the background and all seven text fields.
 */
package com.dortavo.pj.android.zuzhang.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dortavo.pj.android.R;
import com.dortavo.pj.android.bean.KmDt;

import java.util.ArrayList;
import java.util.List;

public class JinduActivity extends Activity {
	private ListView lvJindu;
	private List<KmDt> listData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zuzhang_jindu_main);
		initView();
		initData();
	}

	private void initView() {
		lvJindu = (ListView) findViewById(R.id.lv_jindu);
	}

	private void initData() {
		listData = new ArrayList<KmDt>();

		KmDt km = new KmDt();
		km.setDth("1");
		km.setMc("1");
		km.setKsnum("2322");
		km.setJd("10%");
		km.setWpnum("333");
		km.setYps("2000");
		km.setBdds("33");
		listData.add(km);
		// listData is fully built before the adapter is attached, and the adapter keeps this same
		// list as its data.
		lvJindu.setAdapter(new lvJinduAdapter(this, listData));
	}

	class lvJinduAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		private List<KmDt> data;

		public lvJinduAdapter(Context ctx, List<KmDt> data) {
			inflater = LayoutInflater.from(ctx);
			this.data = data;
		}

		@Override
		public int getCount() {
			// The extra row is the header: with one record getCount is 2, and with an empty list
			// it is 1, showing only the header.
			return data.size()+1;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.zuzhang_jindu_listitem,
						null);
				holder = new ViewHolder();
				holder.llContainer = (LinearLayout) convertView
						.findViewById(R.id.ll_jindu_container);
				holder.tvTzh = (TextView) convertView
						.findViewById(R.id.zz_tv_tzh);
				holder.tvMc = (TextView) convertView.findViewById(R.id.zz_tv_mc);
				holder.tvKszs = (TextView) convertView
						.findViewById(R.id.zz_tv_kszs);
				holder.tvBdds = (TextView) convertView
						.findViewById(R.id.zz_tv_bdds);
				holder.tvYps = (TextView) convertView
						.findViewById(R.id.zz_tv_yps);
				holder.tvWps = (TextView) convertView
						.findViewById(R.id.zz_tv_wps);
				holder.tvJd = (TextView) convertView.findViewById(R.id.zz_tv_jd);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Position 0 always draws the header labels on the orange background. Positions from 1
			// up read data.get(position - 1), so position 1 shows the first record.
			if(position==0){
				holder.llContainer.setBackgroundColor(getResources().getColor(R.color.main_orange_bg));
				holder.tvTzh.setText("题组号");
				holder.tvMc.setText("名称");
				holder.tvKszs.setText("考生总数");
				holder.tvBdds.setText("不调度数");
				holder.tvYps.setText("已评数");
				holder.tvWps.setText("未评数");
				holder.tvJd.setText("进度");
			}else{
				// Reset to transparent because a recycled view may have last been the header and
				// would otherwise keep its orange background.
				holder.llContainer.setBackgroundColor(Color.TRANSPARENT);
				KmDt km=data.get(position-1);
				holder.tvTzh.setText(km.getDth());
				holder.tvMc.setText(km.getMc());
				holder.tvKszs.setText(km.getKsnum());
				holder.tvBdds.setText(km.getBdds());
				holder.tvYps.setText(km.getYps());
				holder.tvWps.setText(km.getWpnum());
				holder.tvJd.setText(km.getJd());
			}
			return convertView;
		}

		class ViewHolder {
			LinearLayout llContainer;
			TextView tvTzh;
			TextView tvMc;
			TextView tvKszs;
			TextView tvBdds;
			TextView tvYps;
			TextView tvWps;
			TextView tvJd;
		}

	}
}
