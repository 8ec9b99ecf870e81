/*
 * Shows a grader statistics table in a ListView whose first row is a header built from the same
 * bean type, above an ExpandTabView with one dropdown panel offering two curve choices. onCreate
 * wires things in a fixed order: views, tab values, the hardcoded rows, then listeners. The
 * activity and its adapter share one list of ListViewSelected wrappers. The click listener only
 * flips the selected flags in that list and calls notifyDataSetChanged, and the adapter redraws
 * the check boxes from the same list. Tapping the header row sets every row at once; tapping any
 * other row toggles just that row.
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
import android.widget.TextView;
import android.widget.Toast;

import com.dortavo.pj.android.R;
import com.dortavo.pj.android.bean.TjXx;
import com.dortavo.pj.android.expandtabview.ExpandTabView;
import com.dortavo.pj.android.expandtabview.ViewMiddle;
import com.dortavo.pj.android.view.ListViewSelected;

import java.util.ArrayList;
import java.util.List;

public class PjfAndBzcActivity extends Activity {
	private ExpandTabView expandTabView;
	private ArrayList<View> mViewArray = new ArrayList<View>();
	private ViewMiddle viewPjf;
	private ListView lvPjfandBzc;
	private List<TjXx> listData;
	private lvPjfAndBzcAdapter adapter;
	/**
	 * Shared by reference with the adapter; index i wraps listData entry i, including the header
	 * at index 0.
	 */
	private List<ListViewSelected> selected;
	/**
	 * Holds only the last all-on or all-off choice made from the header row, and single-row taps
	 * never update it. For example, after turning all rows on and unchecking row 1, the next
	 * header tap turns every row off.
	 */
	private boolean isSelectedAll = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zuzhang_pjfandbzc_main);
		// Must exist before initData runs, because initChildAdapter fills this list and the
		// adapter is handed the same instance.
		selected = new ArrayList<ListViewSelected>();
		initView();
		initVaule();
		initData();
		initListener();
	}

	private void initView() {
		expandTabView = (ExpandTabView) findViewById(R.id.expandtab_view);
		List<String> groupName = new ArrayList<String>();
		groupName.add("显示平均分曲线");
		groupName.add("显示标准差曲线");
		viewPjf = new ViewMiddle(this,groupName);
		lvPjfandBzc = (ListView) findViewById(R.id.lv_pjf_bzc);
	}
	private void initVaule() {
		// The index a view gets in mViewArray is the tab position that getPositon later returns
		// for it.
		mViewArray.add(viewPjf);
		ArrayList<String> mTextArray = new ArrayList<String>();
		mTextArray.add("平均分");
		mTextArray.add("标准差");
	
		expandTabView.setValue(mTextArray, mViewArray);
		expandTabView.setTitle(viewPjf.getShowText(), 0);
	}
	
	private void initData(){
		// Entry 0 carries column labels instead of numbers, and the adapter draws row 0 with the
		// orange header background.
		listData = new ArrayList<TjXx>();
		TjXx xx = new TjXx();
		xx.setPjyNum("评卷员");
		xx.setTizuNum("第一题组");
		xx.setPjf("平均分");
		xx.setBzc("标准差");
		xx.setYbs("样本数");
		listData.add(xx);
		xx = new TjXx();
		xx.setPjyNum("123232323");
		xx.setTizuNum("第一题组");
		xx.setPjf("34.3");
		xx.setBzc("33");
		xx.setYbs("23");
		listData.add(xx);
		xx = new TjXx();
		xx.setPjyNum("545656");
		xx.setTizuNum("第一题组");
		xx.setPjf("dd");
		xx.setBzc("766");
		xx.setYbs("55");
		listData.add(xx);
		// The wrappers are built before setAdapter, so the list already holds all three rows when
		// the ListView first asks for getCount.
		initChildAdapter();
		adapter = new lvPjfAndBzcAdapter(this,selected);
		lvPjfandBzc.setAdapter(adapter);
	}
	
	private List<ListViewSelected> initChildAdapter(){
		// Each wrapper starts unchecked. The list is never cleared, so a second call would append
		// a duplicate wrapper for every row.
		for (int i=0; i < listData.size(); i++) {
			ListViewSelected select = new ListViewSelected();
			TjXx xx = listData.get(i);
			select.setXx(xx);
			select.setSelected(false);
			selected.add(select);
		}
		return selected;
	}
	
	private void isSelectedAll(boolean flag){
		for(int i=0;i<selected.size();i++){
			selected.get(i).setSelected(flag);
		}
		isSelectedAll = flag;
	}
	
	private void initListener() {
		viewPjf.setOnSelectListener(new ViewMiddle.OnSelectListener() {
			@Override
			public void getValue(String showText) {
				onRefresh(viewPjf, showText);
			}
		});
		lvPjfandBzc.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Row 0 is the header: it flips the stored flag and applies it to every row,
				// including itself.
				if(position==0){
					if(isSelectedAll){
						isSelectedAll(false);
					}else{
						isSelectedAll(true);
					}
					selected.get(position).setSelected(isSelectedAll);
				}else{
					// Any other row flips only its own flag and leaves isSelectedAll as it was.
					if(selected.get(position).isSelected()){
						selected.get(position).setSelected(false);
					}else{
						selected.get(position).setSelected(true);
					}
				}
				// The adapter reads the shared wrappers directly, so a redraw is enough to show
				// the new check states.
				adapter.notifyDataSetChanged();

			}
		});
	}
	
	private void onRefresh(View view, String showText) {
		
		// getPositon returns -1 for a view never added to mViewArray, and then the title is left
		// alone. The toast is still shown.
		expandTabView.onPressBack();
		int position = getPositon(view);
		if (position >= 0 && !expandTabView.getTitle(position).equals(showText)) {
			// With no tag set, the first group name is used, so a showText of "X" produces the
			// title "(显示平均分曲线)X".
			if(view.getTag() == null){
				view.setTag("显示平均分曲线");
			}
			expandTabView.setTitle("("+view.getTag()+")"+showText, position);
		}
		Toast.makeText(this, showText, Toast.LENGTH_SHORT).show();
	}
	class lvPjfAndBzcAdapter extends BaseAdapter{

		private LayoutInflater inflater;
		List<ListViewSelected> selected;
		
		public lvPjfAndBzcAdapter(Context ctx,List<ListViewSelected> selected){
			this.inflater = LayoutInflater.from(ctx);
			this.selected = selected;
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
			ViewHolder holder;
			// Only new views are inflated and given a ViewHolder in their tag; recycled views
			// reuse that holder and skip the findViewById calls.
			if(convertView==null){
				convertView = inflater.inflate(R.layout.zuzhang_pjfandbzc_item,null);
				holder = new ViewHolder();
				holder.llContainer = (LinearLayout) convertView.findViewById(R.id.ll_jindu_container);
				holder.tvPjyh = (TextView) convertView.findViewById(R.id.zz_tv_pjf_bzc_pjyh);
				holder.tvTz = (TextView) convertView.findViewById(R.id.zz_tv_pjf_bzc_tz);
				holder.tvPjf = (TextView) convertView.findViewById(R.id.zz_tv_pjf);
				holder.tvBzc = (TextView) convertView.findViewById(R.id.zz_tv_bzc);
				holder.tvYbs = (TextView) convertView.findViewById(R.id.zz_tv_ybs);
				holder.cb =  (CheckBox)convertView.findViewById(R.id.cb_pjf_bzc);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
			// A recycled view keeps its old background and check state, so each if here sets both
			// branches explicitly.
			if(position == 0){
				holder.llContainer.setBackgroundColor(getResources().getColor(R.color.main_orange_bg));
			}else{
				holder.llContainer.setBackgroundColor(Color.TRANSPARENT);
			}
			ListViewSelected listSelected = selected.get(position);
			holder.tvPjyh.setText(listSelected.getXx().getPjyNum());
			holder.tvTz.setText(listSelected.getXx().getTizuNum());
			holder.tvPjf.setText(listSelected.getXx().getPjf());
			holder.tvBzc.setText(listSelected.getXx().getBzc());
			holder.tvYbs.setText(listSelected.getXx().getYbs());
			
			if(listSelected.isSelected()){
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
			TextView tvPjf;
			TextView tvBzc;
			TextView tvYbs;
			CheckBox cb;
		}
		
	}
	
	/**
	 * Matches by reference rather than equals, returning the first matching index or -1.
	 */
	private int getPositon(View tView) {
		for (int i = 0; i < mViewArray.size(); i++) {
			if (mViewArray.get(i) == tView) {
				return i;
			}
		}
		return -1;
	}
}
