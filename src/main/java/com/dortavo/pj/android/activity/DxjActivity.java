/*
 * Loads the available types from QtdlService in the background and shows them in a grid that
 * behaves like a radio group, with one row at a time showing the selected image. The mark button
 * then sends the chosen type, the note text and the paper's fields to bjdxj. listDxjLx and the
 * adapter's rows are filled in the same loop, so one grid position indexes both. A result below
 * zero shows a failure dialog; otherwise a toast appears and the screen closes.
 */
package com.dortavo.pj.android.activity;

import android.app.Activity;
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

/**
 * Screen that marks a paper as a typical paper. It expects the launching Intent to carry a
 * "Tddbnks" extra, which is null when no paper is current.
 */
public class DxjActivity extends Activity {
	private Button btnBj;
	private Button btnBack;
	private EditText etBz;
	private GridView mGrid;
	private List<Short> listDxjLx;// 典型卷类型的键，按位置对应选中项
	/**
	 * Holds -1 while nothing is picked; clicking the already picked row changes nothing.
	 */
	private int mLastItem = -1;
	private SimpleAdapter adapter;
	/**
	 * The type key that doDxjAction sends; it stays 0 until a row is picked.
	 */
	private short dxjlx;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dxj);
		ClientExitApplication.getInstance().addActivity(this);
		btnBj = (Button) findViewById(R.id.btn_dxj_bj);
		btnBack = (Button) findViewById(R.id.btn_dxj_exit);
		etBz = (EditText) findViewById(R.id.et_dxj_bz);
		mGrid = (GridView) findViewById(R.id.dxjlx_gridview);
		// Listeners are set at once, but the grid has no adapter and so no rows until the load
		// finishes, so no click can reach listDxjLx before it exists.
		initDxjLx();
		initListener();
	}

	private void initDxjLx() {
		new ProgressExecutor<List<ConstantEntity>>(this, R.drawable.progress_bar_loading) {
			@Override
			public List<ConstantEntity> execute() throws Exception {
				return ClientFactory.createService(QtdlService.class).getDxjty();
			}

			@Override
			public void doResult(List<ConstantEntity> lxs) {
				// Rebuilt on each load so its indexes line up with the rows added to data below.
				listDxjLx = new ArrayList<Short>();
				ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
				for (ConstantEntity ce : lxs) {
					listDxjLx.add(ce.getShortKey());
					HashMap<String, Object> map = new HashMap<String, Object>();
					// Every row starts with the unselected image; changeRadioImg later replaces
					// this map entry.
					map.put("itemRadioImg", R.drawable.chlx_unselected);
					map.put("itemRadioText", ce.getMc());
					data.add(map);
				}
				adapter = new SimpleAdapter(DxjActivity.this, data, R.layout.radiogroup_item,
						new String[] { "itemRadioImg", "itemRadioText" }, new int[] {
								R.id.item_radioimg, R.id.item_radiotext });
				mGrid.setAdapter(adapter);
			}
		}.start();
	}

	private void initListener() {
		mGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (mLastItem != position) {
					// The previous pick is reset first so that only one row shows the selected
					// image.
					if (mLastItem >= 0) {
						changeRadioImg(mLastItem, R.drawable.chlx_unselected);
					}
					mLastItem = position;
					changeRadioImg(position, R.drawable.chlx_selected);
					dxjlx = listDxjLx.get(position);
				}
			}
		});
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		btnBj.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				doDxjAction();
			}
		});
	}

	private void changeRadioImg(int position, int img) {
		((HashMap<String, Object>) adapter.getItem(position)).put("itemRadioImg", img);
		adapter.notifyDataSetChanged();
	}

	private void doDxjAction() {
		final String bz = etBz.getText().toString();
		// Read from the Intent's extras on each press; when the paper is null, the failure dialog
		// shows and the service is not called.
		final Tddbnks ks = (Tddbnks) getIntent().getExtras().get("Tddbnks");
		if (ks == null) {
			DialogUtils.showMessageDialog(this, "标记典型卷失败！");
			return;
		}
		new ProgressExecutor<Integer>(this, R.drawable.progress_bar_loading) {
			@Override
			public Integer execute() throws Exception {
				// Runs on ProgressExecutor's worker thread and sends the paper's testh, ksh and
				// dth with the current user, the picked type and the note.
				return ClientFactory.createService(QtdlService.class).bjdxj(ks.getTesth(),
						AndroidLoginUser.pjy.getPjy(), ks.getKsh(), dxjlx, ks.getDth(),
						AndroidLoginUser.getUserid(), (short) 0, bz);
			}

			@Override
			public void doResult(Integer t) {
				// Any negative result counts as failure; zero and above count as success.
				if (t < 0) {
					DialogUtils.showMessageDialog(DxjActivity.this, "标记典型卷失败！");
				} else {
					DialogUtils.showShortToast(DxjActivity.this, "标记典型卷成功");
					DxjActivity.this.finish();
				}
			}
		}.start();
	}
}
