/*
 * Lets the user pick one withdrawal type from a server-supplied list and submit a withdrawal with
 * a note. onCreate builds the views, starts a background fetch of the types through
 * QtdlService.getChty that fills listChLx and the grid adapter, and then wires the listeners. Grid
 * taps swap the radio images in the adapter's row maps and record the chosen key in chlx. The
 * submit button sends that key, the note and the Tddbnks extra to QtdlService.chsj off the UI
 * thread.
 */
package com.dortavo.pj.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.dortavo.pj.android.R;
import com.dortavo.pj.android.application.ClientExitApplication;
import com.dortavo.pj.android.user.AndroidLoginUser;
import com.dortavo.pj.entity.schedule.Tddbnks;
import com.dortavo.pj.service.QtdlService;

import eb.android.DialogUtils;
import eb.android.ProgressExecutor;
import eb.client.ClientFactory;
import eb.entity.ConstantEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChjActivity extends Activity {
	
	private Button btnCh;
	private Button btnTc;
	private Button btnCkjl;
	private Button btnBack;
	private EditText etBz;
	private GridView mGrid = null;
	private List<Short> listChLx;//存储撤回类型的键，按位置对应选中项
	/**
	 * -1 means no grid item is selected yet, so the first tap has no previous item to clear.
	 */
	private int mLastItme = -1;
	private SimpleAdapter mWishesAdapter;
	/**
	 * Key of the selected type sent by doChAction; it stays at the default 0 if the user submits
	 * without tapping any item.
	 */
	private short chlx;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chsj);
		ClientExitApplication.getInstance().addActivity(this);
		initView();
		initChLx();
		initListener();
	}

	private void initView() {
		btnCh = (Button) findViewById(R.id.btn_chsj_dialog_ch);
		btnTc = (Button) findViewById(R.id.btn_chsj_dialog_tuichu);
		btnCkjl = (Button) findViewById(R.id.btn_chsj_jlck);
		btnBack = (Button) findViewById(R.id.btn_chsj_exit);
		etBz = (EditText) findViewById(R.id.et_bz);
		mGrid = (GridView) findViewById(R.id.chlx_gridview);
	}

	private void initChLx() {
		ProgressExecutor<List<ConstantEntity>> getChty = new ProgressExecutor<List<ConstantEntity>>(this,R.drawable.progress_bar_loading) {
			@Override
			public List<ConstantEntity> execute() throws Exception {
				return ClientFactory.createService(QtdlService.class).getChty();
			}
			@Override
			public void doResult(List<ConstantEntity> chlxs) {
				// Keys are stored in the same order as the adapter rows, so one grid position
				// indexes both the row map and its key.
				listChLx = new ArrayList<Short>();
				for(int i=0;i<chlxs.size();i++){
					listChLx.add(chlxs.get(i).getShortKey());
				}
				// 获取一个含有单选图片和TextView的Adapter
				mWishesAdapter = getRadioButtonAdapter(R.drawable.chlx_unselected,chlxs);
				// 为GridView配置Adapter
				mGrid.setAdapter(mWishesAdapter);
			}
		};getChty.start();
	}

	private void initListener() {
		mGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Tapping the already selected item does nothing. Otherwise the previous item's
				// image is turned off before the new one is turned on, which keeps at most one
				// item selected.
				if (mLastItme != arg2) {

					if (mLastItme >= 0)
						ChangeRadioImg(mWishesAdapter, mLastItme, false);

					mLastItme = arg2;
					ChangeRadioImg(mWishesAdapter, arg2, true);
					
					chlx = listChLx.get(arg2);
					System.out.println("CHLZ:"+chlx);
				}

			}
		});

		// 为按钮设置监听
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Like btnBack, this only closes the activity without submitting anything.
		btnTc.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		btnCh.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 请求服务器处理
				doChAction();
			}
		});
		// Opens the record list on top of this screen, so going back returns here with the current
		// selection intact.
		btnCkjl.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ChjActivity.this,
						CkchjlActivity.class);
				startActivity(intent);
			}
		});
	}

	// 参数说明:redioImage为需要在单选项上显示的图片ID；
	// chlxs为需要显示的撤回类型列表
	private SimpleAdapter getRadioButtonAdapter(int redioImage,
			List<ConstantEntity> chlxs) {
		ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();// 创建一个列表
		// 循环项数的次数
		for (int i = 0; i < chlxs.size(); i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();// 创建列表项对象
			if(chlx==i)
				map.put("itemRadioImg", R.drawable.chlx_selected);
			map.put("itemRadioImg", redioImage);
			// 获得字符串并放入
			map.put("itemRadioText", chlxs.get(i).getMc());
			data.add(map);// 将列表项加入列表
		}
		// 找到相关的Item ID
		SimpleAdapter simperAdapter = new SimpleAdapter(this, data,
				R.layout.radiogroup_item, new String[] { "itemRadioImg",
						"itemRadioText" }, new int[] { R.id.item_radioimg,
						R.id.item_radiotext });
		return simperAdapter;
	}

	// 改变GridView中item的图片，第一个参数是getAdapter获得的SimpleAdapter，
	// 第二个参数是item的位置，这里用getItem方法获得物件，再把之前存入的数据改变，单选就这么实现了
	private void ChangeRadioImg(SimpleAdapter adapter, int selectedItem,
			boolean on) {
		// SimpleAdapter returns the same HashMap held in its data list, so changing the image key
		// in place and calling notifyDataSetChanged redraws that row.
		HashMap<String, Object> map = (HashMap<String, Object>) adapter
				.getItem(selectedItem);
		if (on)
			map.put("itemRadioImg", R.drawable.chlx_selected);
		else
			map.put("itemRadioImg", R.drawable.chlx_unselected);
		adapter.notifyDataSetChanged();
	}

	private void doChAction() {
		// The note and the Tddbnks extra are read on the UI thread before the background task
		// starts. The launching intent must carry extras, because getExtras is dereferenced
		// directly.
		String bz = etBz.getText().toString();
		Tddbnks tddbnks = (Tddbnks) getIntent().getExtras().get("Tddbnks");
		ProgressExecutor<Integer> chsjPro = new ProgressExecutor<Integer>(
				this, R.drawable.progress_bar_loading) {

			@Override
			public Integer execute() throws Exception {
				return ClientFactory.createService(QtdlService.class).chsj(
						tddbnks, AndroidLoginUser.pjy.getPjy(),
						AndroidLoginUser.pjy.getPjz(), chlx, bz);
			}

			@Override
			public void doResult(Integer t) {
				// A negative return from chsj shows a failure dialog and leaves the screen open
				// for another try; zero or more shows a toast and closes it.
				if (t < 0) {
					DialogUtils.showMessageDialog(ChjActivity.this, "撤回试卷操作失败！");
				} else {
					DialogUtils.showShortToast(ChjActivity.this, "撤回成功");
					ChjActivity.this.finish();
				}
			}
		};
		chsjPro.start();
	}

}
