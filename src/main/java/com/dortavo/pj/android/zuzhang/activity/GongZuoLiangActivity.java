/*
 * Shows a workload list with one checkbox per row, where row 0 is a title record stored in the
 * data itself. Each TjXx is wrapped in a ListViewSelected that carries its checked state, and the
 * adapter reads those wrappers from the same list that the click listener changes. Clicking row 0
 * checks or clears every row at once, while any other row toggles alone. Each click ends with
 * notifyDataSetChanged, so the checkboxes are redrawn from the wrappers. onCreate must build
 * selected before initData, which fills it and sets the adapter, and before initListener.
 */
package com.dortavo.pj.android.zuzhang.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dortavo.pj.android.R;
import com.dortavo.pj.android.bean.TjXx;
import com.dortavo.pj.android.view.ListViewSelected;

import java.util.ArrayList;
import java.util.List;

public class GongZuoLiangActivity extends Activity {
	private ListView LvGzl;
	private RadioGroup radioGroup;
	private List<TjXx> listData;
	/**
	 * Tracks the last select-all state chosen through row 0. Toggling single rows does not change
	 * it, so if one row is unchecked while it is true, the next click on row 0 clears all rows.
	 */
	private boolean isSelectedAll = false;
	private List<ListViewSelected> selected;
	private lvGzlAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zuzhang_gongzuoliang_main);
		// Created here because initChildAdapter appends to this field instead of making a new
		// list.
		selected=new ArrayList<ListViewSelected>();
		initView();
		initData();
		initListener();
	}

	private void initView() {
		LvGzl = (ListView) findViewById(R.id.lv_gongzuoliang_sortby_tizu);
		radioGroup = (RadioGroup) findViewById(R.id.radiogroup);
	}

	private void initData() {
		listData = new ArrayList<TjXx>();
		// The title row is an ordinary TjXx holding column labels, so it is counted, wrapped and
		// selectable like the data rows.
		TjXx title=new TjXx();
		title.setPjyNum("评卷员");
		title.setTizuNum("第一题组");
		title.setGongzuoliang("工作量");
		title.setSsdw("所属单位");
		listData.add(title);
		TjXx tx = new TjXx();
		tx.setPjyNum("123232323");
		tx.setTizuNum("第一题组");
		tx.setGongzuoliang("222");
		tx.setSsdw("广州第一中学");
		listData.add(tx);
		TjXx tj = new TjXx();
		tj.setPjyNum("545656");
		tj.setTizuNum("第一题组");
		tj.setGongzuoliang("333");
		tj.setSsdw("广州第一中学");
		listData.add(tj);
		
		selected=initChildAdapter();
		adapter = new lvGzlAdapter(this, selected);
		LvGzl.setAdapter(adapter);
	}
	private List<ListViewSelected> initChildAdapter(){
		// One wrapper per record, in the same order, so index i in selected matches index i in
		// listData; the three records here give three unchecked wrappers. Running this again would
		// append duplicates.
		for(int i=0;i<listData.size();i++){
			ListViewSelected sectedchild=new ListViewSelected();
			TjXx xx=listData.get(i);
			sectedchild.setXx(xx);
			sectedchild.setSelected(false);
			selected.add(sectedchild);
		}
		return selected;
	}
	private void isSelectedAll(boolean flag){
		// Sets every wrapper, the title row's included, and then records flag.
		for(int i=0;i<selected.size();i++){
			selected.get(i).setSelected(flag);
		}
		this.isSelectedAll=flag;
	}

	private void initListener() {
		LvGzl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes selected directly, which holds because getCount returns
				// selected.size(). Example: with isSelectedAll false, clicking row 0 checks all
				// three rows, and clicking it again unchecks them.
				if(position==0){
					if(isSelectedAll){
						isSelectedAll(false);
					}else{
						isSelectedAll(true);
					}
					selected.get(position).setSelected(isSelectedAll);
				}else{
					// Flips only this row's wrapper.
					if(selected.get(position).isSelected()){
						selected.get(position).setSelected(false);
					}else{
						selected.get(position).setSelected(true);
					}
				}
				// The wrappers change in place, so this redraw is what brings the checkboxes in
				// line with them.
				adapter.notifyDataSetChanged();
			}
		});
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
			}
		});
	}

	class lvGzlAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		/**
		 * The same list instance as the activity's selected field, so changes made by the click
		 * listener are seen here without copying.
		 */
		List<ListViewSelected> selected;
		public lvGzlAdapter(Context ctx,  List<ListViewSelected> selected) {
			inflater = LayoutInflater.from(ctx);
			this.selected=selected;
		}

		@Override
		public int getCount() {
			return selected.size();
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
			ViewHolder holder=null;
			if(convertView==null){
				convertView=inflater.inflate(R.layout.zuzhang_gongzuoliang_item, null);
				holder=new ViewHolder();
				holder.llContainer=(LinearLayout)convertView.findViewById(R.id.ll_jindu_container);
				holder.tvPjyh=(TextView) convertView.findViewById(R.id.zz_tv_pjyh);			
				holder.tvTz=(TextView)convertView.findViewById(R.id.zz_tv_tz);
				holder.tvGzl=(TextView)convertView.findViewById(R.id.zz_tv_gzl);
				holder.tvSsdw=(TextView)convertView.findViewById(R.id.zz_tv_ssdw);
				holder.cb=(CheckBox)convertView.findViewById(R.id.cb_gzl_sortby_tizu);
				convertView.setTag(holder);
			}else{
				holder=(ViewHolder)convertView.getTag();
			}
			// Both branches set the background, because a recycled view that last showed row 0
			// would otherwise keep the header colour on a data row.
			if(position==0){
				holder.llContainer.setBackgroundColor(getResources().getColor(R.color.main_orange_bg));
			}else{
				holder.llContainer.setBackgroundColor(Color.TRANSPARENT);
			}
			ListViewSelected sedData=selected.get(position);
			holder.tvPjyh.setText(sedData.getXx().getPjyNum());
			holder.tvTz.setText(sedData.getXx().getTizuNum());
			holder.tvGzl.setText(sedData.getXx().getGongzuoliang()+"");
			holder.tvSsdw.setText(sedData.getXx().getSsdw());
			// The checked state is set both ways for the same recycling reason, and it comes only
			// from the wrapper, never from the checkbox itself.
			if(sedData.isSelected()){
				holder.cb.setChecked(true);
			}else{
				holder.cb.setChecked(false);
			}
			return convertView;
		}
		
		class ViewHolder{
			LinearLayout llContainer;
			TextView tvPjyh;
			TextView tvTz;
			TextView tvGzl;
			TextView tvSsdw;
			CheckBox cb;
		}
		
	}
}
