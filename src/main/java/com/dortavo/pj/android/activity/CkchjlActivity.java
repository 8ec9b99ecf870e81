/*
 * Shows the login user's withdrawal records in a list, with a spinner of four fixed status labels
 * above it. onCreate sets up the views, then initViewData wires the exit button, fills the spinner
 * and starts a background task. That task fetches the type constants into chLx before fetching the
 * records, so every row lookup in ChjlAdapter sees the loaded types. Each record is an Object[]
 * whose slots map to the row's columns by index.
 */
package com.dortavo.pj.android.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dortavo.pj.android.R;
import com.dortavo.pj.android.application.ClientExitApplication;
import com.dortavo.pj.android.user.AndroidLoginUser;
import com.dortavo.pj.service.QtdlService;

import eb.android.DialogUtils;
import eb.android.ProgressExecutor;
import eb.client.ClientFactory;
import eb.entity.ConstantEntity;

import java.util.List;

public class CkchjlActivity extends Activity{
	private Spinner spClqk;
	private Button btnExit;
	private ListView lvChjl;
	/**
	 * Type constants used to turn a record's numeric type key into its display name; the
	 * background task writes them and only ChjlAdapter reads them, after the results arrive.
	 */
	private List<ConstantEntity> chLx;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ckchjl);
		ClientExitApplication.getInstance().addActivity(this);
		initView();
		initViewData();
	}
	private void initView() {
		spClqk = (Spinner) findViewById(R.id.sp_cxchlx);
		btnExit = (Button) findViewById(R.id.btn_ckchjl_exit);
		lvChjl = (ListView) findViewById(R.id.lv_ckchjl);
	}
	private void initViewData() {
		btnExit.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		ClqkAdapter adapter = new ClqkAdapter();
		spClqk.setAdapter(adapter);
		ProgressExecutor<List<Object[]>> getChsj = new ProgressExecutor<List<Object[]>>(this,R.drawable.progress_bar_loading) {
			@Override
			public List<Object[]> execute() throws Exception {
				chLx = ClientFactory.createService(QtdlService.class).getChty();
				return ClientFactory.createService(QtdlService.class).getChsj(AndroidLoginUser.pjy.getPjy());
			}
			@Override
			public void doResult(List<Object[]> t) {
				// A null or empty result shows a notice and leaves the list without an adapter.
				if(t==null || t.isEmpty()){
					DialogUtils.showMessageDialog(CkchjlActivity.this, "没有符合条件的记录");
				}else{
					ChjlAdapter adapter = new ChjlAdapter(t, CkchjlActivity.this);
					lvChjl.setAdapter(adapter);
				}
				
			}
		};getChsj.start();
		spClqk.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
				
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
	}
	class ClqkAdapter extends BaseAdapter{
		/**
		 * Spinner positions index this array directly, and getItem, getItemId and getView all read
		 * it by position.
		 */
		private String[] clqkStrs = new String[]{"所有","未处理","处理中","已处理"};
		@Override
		public int getCount() {
			return clqkStrs.length;
		}
		@Override
		public Object getItem(int position) {
			return clqkStrs[position];
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new TextView is built on every call, ignoring convertView; BaseAdapter also uses
			// this view for the dropdown rows.
			TextView textView = new TextView(CkchjlActivity.this);
			textView.setText(clqkStrs[position]);
			textView.setTextColor(getResources().getColor(R.color.bl));
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize));
			textView.setPadding(5, 15, 5, 15);
			return textView;
		}
	}
	class ChjlAdapter extends BaseAdapter{
		private List<Object[]> datas;
		private LayoutInflater inflater;
		
		public ChjlAdapter(List<Object[]> _data,Context context) {
			datas = _data;
			inflater = LayoutInflater.from(context);
		}
		
		@Override
		public int getCount() {
			return datas.size();
		}

		@Override
		public Object getItem(int position) {
			return datas.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A row is inflated and its seven TextViews are cached in a ViewHolder tag only when
			// no recycled view is passed in, so recycled rows skip the findViewById lookups.
			if(convertView==null){
				convertView = inflater.inflate(R.layout.ckchjl_item, null);
				holder=new ViewHolder();
				holder.tvXh = (TextView) convertView.findViewById(R.id.tv_ckchjl_item_xh);
				holder.tvChsj = (TextView) convertView.findViewById(R.id.tv_ckchjl_item_chsj);
				holder.tvChlx = (TextView) convertView.findViewById(R.id.tv_ckchjl_item_chlx);
				holder.tvBz = (TextView) convertView.findViewById(R.id.tv_ckchjl_item_bz);
				holder.tvBh = (TextView) convertView.findViewById(R.id.tv_ckchjl_item_bh);
				holder.tvZt = (TextView) convertView.findViewById(R.id.tv_ckchjl_item_clzt);
				holder.tvClr = (TextView) convertView.findViewById(R.id.tv_ckchjl_item_clr);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
			// Row numbers start at 1, so position 0 shows "1".
			holder.tvXh.setText(""+(position+1));
			Object[] data = datas.get(position);
			// Slots 0 and 3 to 5 show "未知" when null, while slot 2 shows an empty string.
			holder.tvChsj.setText(data[0]!=null?data[0].toString():"未知");
			// Slot 1 must parse as a short. The loop writes the not-found text on each mismatch,
			// overwrites it on a match and then stops. With chLx keys 1, 2 and 3 and a slot value
			// of "2", the first pass writes the not-found text and the second writes the name for
			// key 2. With "7", the not-found text remains.
			if(data[1]!=null){
				for (ConstantEntity ce : chLx) {
					short chlx = Short.parseShort(data[1].toString());
					if(chlx == ce.getShortKey()){
						holder.tvChlx.setText(ce.getMc());
						break;
					}else{
						holder.tvChlx.setText("该类型不存在");
					}
				}
			}else{
				holder.tvChlx.setText("未知");
			}
			holder.tvBz.setText(data[2]!=null?data[2].toString():"");
			holder.tvBh.setText(data[3]!=null?data[3].toString():"未知");
			holder.tvZt.setText(data[4]!=null?data[4].toString():"未知");
			holder.tvClr.setText(data[5]!=null?data[5].toString():"未知");
			return convertView;
		}
		class ViewHolder{
			TextView tvXh;
			TextView tvChsj;
			TextView tvChlx;
			TextView tvBz;
			TextView tvBh;
			TextView tvZt;
			TextView tvClr;
		}
	}
}
