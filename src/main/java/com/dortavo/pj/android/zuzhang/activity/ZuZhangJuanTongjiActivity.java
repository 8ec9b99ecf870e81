/*
 * Lists group-leader paper statistics in a ListView whose adapter puts a fixed header row in front
 * of the data. initData builds one hardcoded KmDt row and hands it to the adapter. getView then
 * fills either the column labels or one data row into the same recycled item layout.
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

/**
 * 组长卷统计
 * */
public class ZuZhangJuanTongjiActivity extends Activity {

	private ListView lvZzj;
	private List<KmDt> listData;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zuzhang_zzj_main);
		initView();
		initData();
	}

	private void initView() {
		lvZzj = (ListView) findViewById(R.id.lv_zzj);
	}
	
	private void initData(){
		listData = new ArrayList<KmDt>();
		KmDt km = new KmDt();
		km.setDth("1");
		km.setMc("1");
		km.setJd("10%");
		km.setWpnum("333");
		km.setYps("2000");
		km.setZzj("3322");
		listData.add(km);
		lvZzj.setAdapter(new lvJinduAdapter(this,listData));
	}
	
	class lvJinduAdapter extends BaseAdapter{
		private LayoutInflater inflater;
		private List<KmDt> data;
		public lvJinduAdapter(Context ctx,List<KmDt> data){
			this.inflater = LayoutInflater.from(ctx);
			this.data = data;
		}
		@Override
		public int getCount() {
			// One extra row is added for the header, so one data entry gives a count of 2, and an
			// empty list still shows the header.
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
			ViewHolder holder;
			// Only new views are inflated and given a ViewHolder in their tag; recycled views
			// reuse that holder and skip the findViewById calls.
			if(convertView==null){
				convertView = inflater.inflate(R.layout.zuzhang_zzj_listitem,null);
				holder = new ViewHolder();
				holder.llContainer = (LinearLayout) convertView.findViewById(R.id.ll_zzj_container);
				holder.tvTzh = (TextView) convertView.findViewById(R.id.zz_tv_zzj_tzh);
				holder.tvMc = (TextView) convertView.findViewById(R.id.zz_tv_zzj_mc);
				holder.tvZzj = (TextView) convertView.findViewById(R.id.zz_tv_zzj_zzj);
				holder.tvYps = (TextView) convertView.findViewById(R.id.zz_tv_zzj_yps);
				holder.tvWps = (TextView) convertView.findViewById(R.id.zz_tv_zzj_wps);
				holder.tvJd = (TextView) convertView.findViewById(R.id.zz_tv_zzj_jd);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
			// Position 0 is the header. Both branches set every text field and the background,
			// because a recycled view may still hold the other kind of row.
			if(position == 0){
				holder.llContainer.setBackgroundColor(getResources().getColor(R.color.main_orange_bg));
				holder.tvTzh.setText("题组号");
				holder.tvMc.setText("名称");
				holder.tvZzj.setText("组长卷");
				holder.tvYps.setText("已评数");
				holder.tvWps.setText("未评数");
				holder.tvJd.setText("进度");
			}else{
				holder.llContainer.setBackgroundColor(Color.TRANSPARENT);
				// Data rows are shifted by one because of the header: position 1 reads
				// data.get(0).
				KmDt km = data.get(position-1);
				holder.tvTzh.setText(km.getDth());
				holder.tvMc.setText(km.getMc());
				holder.tvZzj.setText(km.getZzj());
				holder.tvYps.setText(km.getYps());
				holder.tvWps.setText(km.getWpnum());
				holder.tvJd.setText(km.getJd());
			}
			
			return convertView;
		}
		class ViewHolder{
			LinearLayout llContainer;
			TextView tvTzh;
			TextView tvMc;
			TextView tvZzj;
			TextView tvYps;
			TextView tvWps;
			TextView tvJd;
		}
	}

}
