/*
 * Shows the logged-in user's subjects in a spinner and, for the chosen subject, a list of question
 * groups with counts and marking progress; each row's two buttons fetch a marker record and open
 * MarkActivity. onCreate runs initView, initViewData and initListener in that order, so the views
 * exist before data loading and listeners use them. Each ProgressExecutor task makes a QtdlService
 * call in execute and applies the result to the views in doResult. The service, userId and km
 * fields are shared state: initViewData sets the first two, each group load sets km, and GetPjy
 * reads all three to build its request.
 */
package com.dortavo.pj.android.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dortavo.pj.android.R;
import com.dortavo.pj.android.application.ClientExitApplication;
import com.dortavo.pj.android.application.MyConstants;
import com.dortavo.pj.android.bean.KmDt;
import com.dortavo.pj.android.user.AndroidLoginUser;
import com.dortavo.pj.android.view.PopMenu;
import com.dortavo.pj.entity.basic.Tkm;
import com.dortavo.pj.entity.basic.Tpjy;
import com.dortavo.pj.service.QtdlService;

import eb.android.AndroidUtils;
import eb.android.DialogUtils;
import eb.android.ProgressExecutor;
import eb.client.ClientFactory;
import eb.dao.BaseRowSet;
import eb.dao.DataAccessException;
import eb.dao.ResultSetData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity{
	
	private ListView lvYjtz;//原卷题组
	private Spinner spKm;//科目列表
	private ImageButton ibtnSetting;//设置图标
	/**
	 * Created in initViewData before any task starts, and every server call in this activity goes
	 * through it.
	 */
	private QtdlService service;
	private String userId;
	/**
	 * Null until the first group list arrives; GetPjy takes the test number and subject number
	 * from it.
	 */
	private Tkm km;
	private PopMenu popMenu;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // Registers with the application-wide holder whose exit method onKeyDown calls on Back.
        ClientExitApplication.getInstance().addActivity(this);
        initView();
        initViewData();
        initListener();
    }
    
    private void initView(){
    	lvYjtz = (ListView)this.findViewById(R.id.lv_yjtz);
    	spKm = (Spinner)this.findViewById(R.id.sp_km);
    	ibtnSetting = (ImageButton)this.findViewById(R.id.ibtnSetting);
    }
    
  //监听事件
    private void initListener(){
    	// The menu is built once here; each tap on the settings icon only shows it again, anchored
    	// below the icon.
    	popMenu = new PopMenu(this, getResources().getDimensionPixelSize(R.dimen.popmenu_width));
    	popMenu.addItems(MyConstants.getSettingMenu());
    	popMenu.setOnItemClickListener(new SettingListener(this));
    	ibtnSetting.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				popMenu.showAsDropDown(v);
			}	
    	});
   }
    
    private void initViewData(){
    	service = ClientFactory.createService(QtdlService.class);
    	// Read from the static login holder, so a user must already be logged in when this
    	// activity is created; the value is captured once and reused by every later request.
    	userId = AndroidLoginUser.user.getUserid();
    	
    	ProgressExecutor<List<Tkm>> getKmList = new ProgressExecutor<List<Tkm>>(MainActivity.this, R.drawable.progress_bar_loading){

    		//获取spinner中的科目数据源
			@Override
			public List<Tkm> execute() throws Exception {

				Log.i("TEXT", "用户名："+ userId);

				List<Tkm> kmList = service.getListKm(userId);
				
				return kmList;
			}

			@Override
			public void doResult(List<Tkm> t) {
				
				// A null or empty result leaves the spinner without an adapter or listener and
				// only shows a message, so no group list is ever loaded.
				if(t != null && !t.isEmpty()){
					KmAdapter adapter = new KmAdapter(t);
					//将adapter添加到spinner中
					spKm.setAdapter(adapter);
					
					//Spinner加载事件
					spKm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

						// Each selection starts a fresh group load for that subject; the list view
						// keeps its old rows until the new result has been parsed.
						@Override
						public void onItemSelected(
								AdapterView<?> parent,
								View view,
								int position,
								long id) {
							// The field, which GetPjy reads when a row button is pressed, takes the
							// subject only when its rows come, so a row always goes with its subject.
							final Tkm selected = (Tkm) parent.getItemAtPosition(position);
							ProgressExecutor<ResultSetData> getKmDt = new ProgressExecutor<ResultSetData>(MainActivity.this, R.drawable.progress_bar_loading) {
								//异步一个获取原卷来源的ListView
								@Override
								public ResultSetData execute() throws Exception {
									// The request is keyed by user, test number and subject
									// number, all taken from the selected item rather than from
									// the km field.
									ResultSetData data = service.getListKmDt(userId, selected.getTesth(), selected.getKmh());
									return data;
								}

								@Override
								public void doResult(ResultSetData t) {
									try {
										List<KmDt> kmDtList = new ArrayList<KmDt>();
										BaseRowSet rs = t.toBaseRowSet();
										while(rs.next()){
												KmDt kmDt = new KmDt();
												kmDt.setDth(rs.getString("dth"));
												kmDt.setMc(rs.getString("mc"));
												kmDt.setKsnum(rs.getString("ksnum"));
												kmDt.setJd(rs.getString("jd"));
												kmDt.setWpnum(rs.getString("wpnum"));
												// The marker and group-leader flags are read by
												// column position rather than by name, so they
												// depend on the column order of the server's result
												// set.
												kmDt.setPjy(rs.getString(5));
												kmDt.setXzz(rs.getString(6));
												kmDtList.add(kmDt);	
										}
										
										// km and the list change together only after every row
										// parsed; on a DataAccessException both keep the previous
										// subject's values and a dialog shows the error.
										km = selected;
										YjtzAdapter adapter = new YjtzAdapter(MainActivity.this, kmDtList);
										lvYjtz.setAdapter(adapter);
									} catch (DataAccessException e) {
										e.printStackTrace();
										DialogUtils.showMessageDialog(MainActivity.this, e.getMessage());
									}
								}
							
							};
							getKmDt.start();
							
						}

						@Override
						public void onNothingSelected(
								AdapterView<?> parent) {

						}

					});
				}
				else{
					DialogUtils.showMessageDialog(MainActivity.this, "没有找到相关的科目！");
				}
			}
    	
    	};
    	getKmList.start();
    }

	/**
	 * Listview数据适配器
	 *
	 */
	class YjtzAdapter extends BaseAdapter{
		private LayoutInflater inflater;
		private List<KmDt> kmDtList;
		
		/**
		 * Keeps a reference to the given list; getCount and getItem read it directly.
		 */
		public YjtzAdapter(Context context,List<KmDt> _kmDtList){
			inflater = LayoutInflater.from(context);
			this.kmDtList = _kmDtList;
		}
		
		@Override
		public int getCount() {
			return kmDtList.size();
		}

		@Override
		public Object getItem(int position) {
			return kmDtList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("NewApi")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			ViewHolder holder;
			// Rows are recycled through the ViewHolder tag, so every call resets text, button
			// state and listeners, since a reused view may still hold another row's values.
			if(convertView == null){
				convertView = inflater.inflate(R.layout.yuanjuantizhu_item, null);
				holder = new ViewHolder();
				holder.tvTzh = (TextView)convertView.findViewById(R.id.tv_tzh);
				holder.tvMc = (TextView)convertView.findViewById(R.id.tv_mc);
				holder.tvKss = (TextView)convertView.findViewById(R.id.tv_kss);
				holder.tvWps = (TextView)convertView.findViewById(R.id.tv_wps);
				holder.tvYjjd = (TextView)convertView.findViewById(R.id.tv_yjjd);
				holder.btnPjy = (Button)convertView.findViewById(R.id.btn_pjy);
				holder.btnZz = (Button)convertView.findViewById(R.id.btn_zz);
				convertView.setTag(holder);
			}
			else{
				holder = (ViewHolder) convertView.getTag();
			}
			
			// An xzz value of "0" disables and greys the leader button; any other value enables it
			// with the active style.
			final KmDt kmDt = kmDtList.get(position);
			
			//如果组长按钮不可用
			if(kmDt.getXzz().equals("0")){
				holder.btnZz.setEnabled(false);
				holder.btnZz.setBackground(getResources().getDrawable(R.drawable.btn_enter_unable_style));
				holder.btnZz.setTextColor(getResources().getColor(R.color.main_gray_listview_item_txt));
			}
			else{
				holder.btnZz.setEnabled(true);
				holder.btnZz.setBackground(getResources().getDrawable(R.drawable.btn_enter_style));
				holder.btnZz.setTextColor(getResources().getColor(R.color.main_orange_btnUnSelected));
			}
			
			holder.tvTzh.setText(kmDt.getDth());//题组号
			holder.tvMc.setText(kmDt.getMc());//名称
			holder.tvKss.setText(kmDt.getKsnum());//考生数
			holder.tvWps.setText(kmDt.getWpnum());//未批数
			
			//计算百分比数据
			BigDecimal jdBigDecimal = new BigDecimal(Double.parseDouble(kmDt.getJd())*100);
			// jd holds a fraction as text. For example, "0.1234" times 100 is about 12.34, scale 2
			// rounded half up gives 12.34, and the row shows "12.34%". Going back to double drops
			// trailing zeros, so "0.5" shows "50.0%".
			double jdPercent = jdBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
			holder.tvYjjd.setText(jdPercent+"%");
			
			//给各Item中的个按钮绑定事件
			holder.btnPjy.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The marker button passes type 0 and the leader button below passes 1; GetPjy
					// forwards the type unchanged to getPjy.
					new GetPjy(MainActivity.this,kmDt,(short)0).start();
				}
			});
			
			holder.btnZz.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					new GetPjy(MainActivity.this,kmDt,(short)1).start();
				}
			});
			
			return convertView;
		
		}
		
		//容器（提高加载速度）
		class ViewHolder{
			TextView tvTzh;//题组号
			TextView tvMc;//名称
			TextView tvKss;//考生数
			TextView tvWps;//主观题未阅卷数
			TextView tvYjjd;//阅卷进度
			Button btnPjy;//评卷员按钮
			Button btnZz;//组长按钮
		}
		
	}
	
	/**
	 * Spinner数据适配器
	 *
	 */
	class KmAdapter extends BaseAdapter{

		private List<Tkm> kmList;
		
		public KmAdapter(List<Tkm> _kmList){
			this.kmList = _kmList;
		}
		
		@Override
		public int getCount() {
			return kmList.size();
		}

		@Override
		public Object getItem(int position) {
			return kmList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Builds a new TextView on every call and ignores convertView. Because getDropDownView
			// is not overridden, BaseAdapter uses this same view for the closed spinner and for
			// its dropdown rows.
			TextView textView = new TextView(MainActivity.this);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.main_spinner_textsize));
			textView.setPadding(5,15,5,15);
			textView.setTextColor(getResources().getColor(R.color.bl));
			
			Tkm km = kmList.get(position);
			textView.setText(km.getMc());
			
			return textView;
		}
		
	}
	
	/**
	 * Fetches the marker record for one question group in the role given by type, then opens
	 * MarkActivity.
	 */
	class GetPjy extends ProgressExecutor<Tpjy>{
		private KmDt kmdt;
		private short type;
		public GetPjy(Context context,KmDt _kmdt,short _type) {
			super(context, R.drawable.progress_bar_loading);
			this.kmdt = _kmdt;
			this.type = _type;
		}
		
		@Override
		public Tpjy execute() throws Exception {
			// The test number and subject number come from the activity's km field and the group
			// number from the row; km is set together with the rows, so they belong to the same
			// subject.
			return service.getPjy(userId, km.getTesth(), km.getKmh(),kmdt.getDth(), type);
		}
		
		@Override
		public void doResult(Tpjy t) {
			// The record reaches MarkActivity through the static AndroidLoginUser.pjy, not through
			// the intent. Before that, its name is overwritten with the login user's name, and the
			// intent carries only a type extra of 0.
			t.setXm(AndroidLoginUser.user.getUserName());
			AndroidLoginUser.pjy=t;
			Intent intent = new Intent();
			intent.setClass(MainActivity.this, MarkActivity.class);
			intent.putExtra("type", 0);
			MainActivity.this.startActivity(intent);
		}
		
	}
	
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean ret = true;
		// Back is consumed, returning true, and calls the application exit and the exit
		// confirmation in that order; every other key goes to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ClientExitApplication.getInstance().exit(this);
			AndroidUtils.confirmExit(this);
		} else {
			ret = super.onKeyDown(keyCode, event);
		}

		return ret;
	}
    
    

}
