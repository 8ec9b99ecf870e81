/*
 * Drives the paper-marking screen in one of two modes. In marking mode it asks the server for a
 * dispatch package and steps through its papers with the toolbar. In view mode it shows the one
 * paper passed in the launching intent so that its grade can be changed. The toolbar calls back
 * into the grading view and into this activity whenever the current paper changes, and the
 * activity then loads that paper's grades, image and annotations, fetching the last two in the
 * background when they are not cached. When the grading view submits, the activity totals and
 * encodes the grades, attaches the drawn annotations, commits them and moves to the next paper,
 * fetching a new package in marking mode once none remain.
 */
package com.dortavo.pj.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dortavo.pj.android.R;
import com.dortavo.pj.android.application.ClientExitApplication;
import com.dortavo.pj.android.application.MyConstants;
import com.dortavo.pj.android.user.AndroidLoginUser;
import com.dortavo.pj.android.view.MyImageView;
import com.dortavo.pj.android.view.PaperButtonAction;
import com.dortavo.pj.android.view.PaperToolBar;
import com.dortavo.pj.android.view.PopMenu;
import com.dortavo.pj.android.view.gfb.DtGFView;
import com.dortavo.pj.android.view.gfb.SubmitGradeAction;
import com.dortavo.pj.entity.basic.StepGFValue;
import com.dortavo.pj.entity.basic.Tkmzgxtgfmx;
import com.dortavo.pj.entity.basic.Tpjy;
import com.dortavo.pj.entity.basic.XtGFValue;
import com.dortavo.pj.entity.schedule.Tddb;
import com.dortavo.pj.entity.schedule.Tddbnks;
import com.dortavo.pj.entity.schedule.Tddbnksxt;
import com.dortavo.pj.image.ServiceGetImage;
import com.dortavo.pj.pub.Pub;
import com.dortavo.pj.service.GFBService;
import com.dortavo.pj.service.PJService;

import eb.android.DialogAction;
import eb.android.DialogUtils;
import eb.android.ProgressExecutor;
import eb.android.view.image.ImageSignData;
import eb.client.ClientFactory;
import eb.client.SyncThread;
import eb.pub.Ack;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 批卷Activity
 * 
 */
public class MarkActivity extends Activity implements SubmitGradeAction, PaperButtonAction,
		View.OnClickListener {
	/** 立即批卷模式 */
	public static final int TYPE_MARK = 0;
	/** 查看批卷模式 */
	public static final int TYPE_CK = 1;

	/**
	 * Mode read from the launching intent's "type" extra; it is compared only against TYPE_MARK,
	 * so any other value takes the view-mode branches.
	 */
	private int type;
	private MyImageView imageView;
	private DtGFView dtgfb;
	private TextView dtdf;
	private Button btnTj;
	private PaperToolBar tbPaper;
	private LinearLayout llNorth;
	/**
	 * Set only in view mode, from the "tddnks" extra, and graded in place of the toolbar's current
	 * paper on submit.
	 */
	private Tddbnks ckpjKs;// 查看批卷考试
	private PopMenu popMenu;

	private Button btnRefresh;
	private Button btnInfo;
	private Button btnPjjl;
	private Button btnCh;
	private Button btnDxj;
	private ImageButton btnBack;// 返回按钮
	private ImageButton btnSetting;// 设置按钮
	/**
	 * Paper being submitted; assigned in submitGradeAction before the background commit, which
	 * reads it from this field.
	 */
	private Tddbnks ks;// 考试

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mark);
		ClientExitApplication.getInstance().addActivity(this);

		// Order matters: views must be looked up before their icons and listeners are set, and
		// type must be read before initUI branches on it.
		initView();
		initBtnDrawableLeft();
		initData();
		initUI();
		initListener();
	}

	private void initView() {
		imageView = (MyImageView) findViewById(R.id.imageView);
		dtgfb = (DtGFView) findViewById(R.id.dtgfb);
		dtdf = (TextView) findViewById(R.id.tv_df);
		btnTj = (Button) findViewById(R.id.btn_tj);
		tbPaper = (PaperToolBar) findViewById(R.id.tbPaper);
		llNorth = (LinearLayout) findViewById(R.id.llNorth);

		btnRefresh = (Button) findViewById(R.id.btn_mark_refresh);
		btnInfo = (Button) findViewById(R.id.btn_mark_info);
		btnPjjl = (Button) findViewById(R.id.btn_mark_pjjl);
		btnCh = (Button) findViewById(R.id.btn_mark_ch);
		btnDxj = (Button) findViewById(R.id.btn_mark_dxj);
		btnBack = (ImageButton) findViewById(R.id.ibtn_mark_Back);
		btnSetting = (ImageButton) findViewById(R.id.ibtn_mark_Setting);
	}

	/**
	 * 初始化按钮drawableLeft图标的大小
	 */
	private void initBtnDrawableLeft() {
		// Width and height come from the same dimension, so each icon is drawn square at that
		// size.
		int width = this.getResources().getDimensionPixelOffset(R.dimen.mark_navigation_icon_size);
		int height = this.getResources().getDimensionPixelOffset(R.dimen.mark_navigation_icon_size);

		Resources res = this.getResources();
		Drawable juan = res.getDrawable(R.drawable.juan);
		Drawable refresh = res.getDrawable(R.drawable.refresh);
		Drawable pjjl = res.getDrawable(R.drawable.pjjl);
		Drawable ch = res.getDrawable(R.drawable.ch);
		Drawable dxj = res.getDrawable(R.drawable.dxj);

		// setCompoundDrawables uses the drawables' bounds as given, so every icon needs explicit
		// bounds before it is attached.
		juan.setBounds(0, 0, width, height);
		refresh.setBounds(0, 0, width, height);
		pjjl.setBounds(0, 0, width, height);
		ch.setBounds(0, 0, width, height);
		dxj.setBounds(0, 0, width, height);
		
		btnInfo.setCompoundDrawablePadding(5);
		btnInfo.setCompoundDrawables(juan, null, null, null);
		btnRefresh.setCompoundDrawablePadding(5);
		btnRefresh.setCompoundDrawables(refresh, null, null, null);
		btnPjjl.setCompoundDrawablePadding(5);
		btnPjjl.setCompoundDrawables(pjjl, null, null, null);
		btnCh.setCompoundDrawablePadding(5);
		btnCh.setCompoundDrawables(ch, null, null, null);
		btnDxj.setCompoundDrawablePadding(5);
		btnDxj.setCompoundDrawables(dxj, null, null, null);
	}

	/**
	 * 获取传递过来的数据
	 */
	private void initData() {
		// getExtras() is dereferenced directly, so the activity expects to be started with an
		// extras bundle containing "type".
		type = this.getIntent().getExtras().getInt("type");
	}

	/**
	 * 初始化界面
	 */
	private void initUI() {
		// The grading view and this activity must be registered on the toolbar before any paper is
		// selected, since selecting one fires their actions.
		initGFB();
		if (type == MarkActivity.TYPE_MARK) {
			refresh();
		}
		else {
			// Fetching, marking history, re-marking and the dxj screen are offered only in marking
			// mode.
			btnRefresh.setVisibility(View.GONE);
			btnDxj.setVisibility(View.GONE);
			btnCh.setVisibility(View.GONE);
			btnPjjl.setVisibility(View.GONE);

			Intent intent = this.getIntent();
			if (intent != null && intent.getExtras() != null) {
				// The key here is "tddnks", unlike the "Tddbnks" key this activity uses when
				// starting other screens.
				ckpjKs = (Tddbnks) intent.getExtras().get("tddnks");
				if (ckpjKs == null) {
					this.setDdb(null);
				}
				else {
					// Wraps the single paper in a package built from the logged-in marker's test
					// and subject numbers, so the toolbar can treat it like a fetched package.
					Tddb ddb = new Tddb();
					ddb.setTesth(AndroidLoginUser.pjy.getTesth());
					ddb.setKmh(AndroidLoginUser.pjy.getKmh());
					ddb.setDth(ckpjKs.getDth());
					ddb.setBh(ckpjKs.getBh());
					ddb.setDdh(ckpjKs.getDdh());
					List<Tddbnks> vKs = new ArrayList<Tddbnks>();
					vKs.add(ckpjKs);
					ddb.setVKs(vKs);
					this.setDdb(ddb);
				}
			}
		}
	}

	/**
	 * 初始化事件监听
	 */
	private void initListener() {
		btnInfo.setOnClickListener(this);
		btnRefresh.setOnClickListener(this);
		btnPjjl.setOnClickListener(this);
		btnCh.setOnClickListener(this);
		btnDxj.setOnClickListener(this);
		btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MarkActivity.this.finish();
			}
		});

		// 弹出菜单
		popMenu = new PopMenu(this, this.getResources().getDimensionPixelSize(
				R.dimen.popmenu_width));
		popMenu.addItems(MyConstants.getSettingMenu());
		popMenu.setOnItemClickListener(new SettingListener(this));

		btnSetting.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popMenu.showAsDropDown(v);
			}
		});
	};

	/**
	 * Loads a package, or null to clear, into the toolbar and selects a first paper: marking mode
	 * always advances with performClickNext, while view mode clicks index 0 only when the paper
	 * list is non-empty. The north bar is shown only when getXsNum() exceeds one.
	 */
	private void setDdb(Tddb ddb) {
		tbPaper.init(ddb);
		if (type == TYPE_MARK) {
			tbPaper.performClickNext();
		}
		else if (ddb != null) {
			List<Tddbnks> vKs = ddb.getVKs();
			if (vKs != null && !vKs.isEmpty()) {
				tbPaper.performClick(0);
			}
		}
		if (tbPaper.getXsNum() > 1) {
			llNorth.setVisibility(View.VISIBLE);
		}
		else {
			llNorth.setVisibility(View.GONE);
		}
	}

	/**
	 * 初始化评分界面
	 */
	private void initGFB() {
		final Tpjy pjy = AndroidLoginUser.pjy;
		dtgfb.addGradeAction(tbPaper);
		dtgfb.setSubmitGradeAction(this);
		dtgfb.setBtnTj(btnTj);
		dtgfb.setTvDf(dtdf);
		tbPaper.addAction(dtgfb);
		tbPaper.addAction(this);
		// The grading table is loaded synchronously through execute(); if the call throws, its
		// message is shown and setGfb is skipped.
		SyncThread<List<Tkmzgxtgfmx>, Exception> st = new SyncThread<List<Tkmzgxtgfmx>, Exception>() {

			@Override
			public List<Tkmzgxtgfmx> doMethod() throws Exception {
				GFBService service = ClientFactory.createService(GFBService.class);
				return service.getGFB(pjy.getTesth(), pjy.getKmh(), pjy.getDth());
			}
		};

		List<Tkmzgxtgfmx> v;
		try {
			v = st.execute();
			dtgfb.setGfb(v);
		}
		catch (Exception e) {
			DialogUtils.showMessageDialog(this, e.getMessage());
		}

	}

	/**
	 * 立即批卷
	 */
	private void refresh() {
		// Fetches a new dispatch package for the logged-in marker in the background; doResult
		// accepts it only when errcode is 0, parses it with Pub.analyseDdb and loads it with
		// setDdb.
		ProgressExecutor<Ack> pe = new ProgressExecutor<Ack>(MarkActivity.this,
				R.drawable.progress_bar_loading) {

			@Override
			public Ack execute() throws Exception {
				PJService service = ClientFactory.createService(PJService.class);
				// The same flag string is sent again when a paper is committed.
				Ack ack = service.ddBySys(AndroidLoginUser.pjy, "11000001101111000001101");
				return ack;
			}

			@Override
			public void doResult(Ack ack) {
				if (ack != null && ack.errcode == 0) {
					Tddb ddb = (Tddb) ack.obj;
					try {
						ddb = Pub.analyseDdb(ddb);
					}
					catch (Exception e) {
						DialogUtils.showMessageDialog(MarkActivity.this,
								"分析调度包异常:" + e.getMessage());
						MarkActivity.this.setDdb(null);
						imageView.setImageSignData(null);
						return;
					}
					MarkActivity.this.setDdb(ddb);
				}
				else {
					// The screen is cleared right away below, and the dialog's action repeats the
					// same clearing.
					DialogUtils.showMessageDialog(MarkActivity.this, "获取调度包失败",
							ack == null ? "返回空" : ack.errmsg, new DialogAction() {

								@Override
								public boolean action() {
									MarkActivity.this.setDdb(null);
									imageView.setImageSignData(null);
									return true;
								}
							});
					MarkActivity.this.setDdb(null);
					imageView.setImageSignData(null);
				}
			}
		};
		pe.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Detaches the touch listener from the image view as the activity is torn down.
		imageView.setOnTouchListener(null);
	}

	/** 提交批卷成绩 */
	@Override
	public void submitGradeAction(List<XtGFValue> vGF) {
		// Marking mode grades the toolbar's current paper; view mode always grades the paper from
		// the intent.
		if (type == TYPE_MARK) {
			ks = tbPaper.getCurrentKs();
		}
		else {
			ks = ckpjKs;
		}
		// With no paper, the drawn annotations are discarded and nothing is sent.
		if (ks == null) {
			imageView.setImageSignData(null);
			DialogUtils.showMessageDialog(this, "当前没有试卷");
			return;
		}

		// Sums FS only once per question, taking the first entry for each xth: entries (xth 12,
		// 3), (xth 12, 3) and (xth 13, 2) give a total of 5.
		double size = vGF.size();
		double dtval = 0;
		XtGFValue gf;
		List<Short> xths = new ArrayList<Short>();
		for (int i = 0; i < size; i++) {
			gf = vGF.get(i);
			if (!xths.contains(gf.getXth())) {
				dtval += gf.getFS();
				xths.add(gf.getXth());
			}
		}
		ks.setDtval(dtval);
		if (type == TYPE_MARK) {
			// Marking mode encodes the whole grade string afresh from ks.
			ks.setXtvals(Pub.encodeDtGradeStr(ks));
		}
		else {
			// View mode rewrites only the segments of the stored grade string whose question
			// number matches a graded question, and keeps the other segments as they were.
			String xtvals = ks.getXtvals();
			String lastXtvals = "";
			String[] fenArray = null;// "12?1#0:0.0|23?1#0:0.0|24?1#0:0.0|25?1#0:0.0|26?1#0:0.0|27?1#0:0.0|28?1#0:0.0"
			if (xtvals != null)
				fenArray = xtvals.split("\\|");
			// A null grade list keeps xtvals unchanged; no stored string, or more graded questions
			// than stored segments, falls back to a full re-encode.
			if (ks.getVGrade() != null) {
				if (fenArray != null) {
					if (ks.getVGrade().size() <= fenArray.length) {
						for (int j = 0; j < ks.getVGrade().size(); j++) {
							Tddbnksxt ksxt = (Tddbnksxt) ks.getVGrade().get(j);
							for (int i = 0; i < fenArray.length; i++) {
								String str = fenArray[i];
								// Entries look like "12?1#0:0.0" or, for several steps,
								// "12?1#0:2.0,2#0:1.5". The question number is the text before
								// the first '?', here "12".
								String xth = str.substring(0, str.indexOf("?"));// 小题号
								// 如果小题号相等，则小题分为界面上该小题各步骤的分
								if (xth.equals(String.valueOf(ksxt.getXth()))) {
									String steps = "";
									// Collects the step grades entered for this question from vGF,
									// each prefixed by a comma that substring(1) later drops; with
									// two steps the segment becomes "12?" followed by the two step
									// encodings joined by one comma.
									for (XtGFValue xtgf : vGF) {
										if (xtgf.getXth() == ksxt.getXth()) {
											for (StepGFValue step : xtgf.getvStepValue()) {
												steps += "," + Pub.encodeXtStepGradeStr(step.getStepid(),
														(short) 0, step.getFs());
											}
										}
									}
									fenArray[i] = xth + "?" + steps.substring(1);
								}
							}
						}
						// Rejoins the segments with '|', leaving a trailing separator that is
						// stripped below; for example ["12?a", "13?b"] becomes "12?a|13?b".
						for (String str : fenArray) {
							lastXtvals += str + "|";
						}
					}
					else {
						lastXtvals = Pub.encodeDtGradeStr(ks);
					}
				}
				else {
					lastXtvals = Pub.encodeDtGradeStr(ks);
				}
			}
			else {
				lastXtvals = xtvals;
			}
			if (lastXtvals != null && lastXtvals.endsWith("|")) {
				lastXtvals = lastXtvals.substring(0, lastXtvals.length() - 1);// 去掉最后一个“|”
			}
			System.out.println("Last:" + lastXtvals);
			ks.setXtvals(lastXtvals);
		}

		// Serialised annotations travel with the grade; an empty drawing or a serialisation
		// failure sends null instead.
		ImageSignData sd = imageView.getImageSignData();
		if (sd != null && !sd.isEmpty()) {
			try {
				ks.setSigns(sd.serialize());
			}
			catch (IOException e1) {
				ks.setSigns(null);
			}
		}
		else {
			ks.setSigns(null);
		}
		ProgressExecutor<Ack> pe = new ProgressExecutor<Ack>(null,
				R.drawable.progress_bar_loading) {

			@Override
			public Ack execute() throws Exception {
				PJService service = ClientFactory.createService(PJService.class);
				// The last argument passes whether the activity is in marking mode.
				Ack ack = service.commitOneKs(AndroidLoginUser.pjy, ks, "11000001101111000001101",
						type == TYPE_MARK);
				return ack;
			}

			@Override
			public void doResult(Ack ack) {
				// On success the current paper is flagged as marked and the toolbar advances; when
				// performClickNext returns false, marking mode fetches a new package and view mode
				// reports the change.
				if (ack != null && ack.errcode == 0) {
					tbPaper.changePjStatus((short) 1);
					if (!tbPaper.performClickNext()) {
						if (type == TYPE_MARK) {
							refresh();
						}
						else {
							DialogUtils.showLongToast(MarkActivity.this, "修改成绩成功");
						}
					}
				}
				else {
					// Failure shows errcode and errmsg, or a fixed text when no ack came back.
					DialogUtils.showLongToast(MarkActivity.this, ack == null ? "返回空"
							: ack.errcode + ":" + ack.errmsg);
				}
			}
		};
		pe.start();
	}

	/**
	 * Toolbar callback run when the current paper changes. The annotations on screen belong to
	 * prevKs, so they are saved into it before the view is reused for ks; the grading view then
	 * receives ks's decoded grades.
	 */
	@Override
	public void action(Tddbnks prevKs, Tddbnks ks) {
		if (prevKs != null) {
			ImageSignData sd = imageView.getImageSignData();
			if (sd != null && !sd.isEmpty()) {
				try {
					prevKs.setSigns(sd.serialize());
				}
				catch (Exception e) {
					prevKs.setSigns(null);
				}
			}
			else {
				prevKs.setSigns(null);
			}
		}
		dtgfb.setGf2(Pub.decodeDtGradeStr(ks));
		// A cached image is shown at once with the paper's stored annotations, falling back to
		// none if they fail to deserialise; otherwise SetImg fetches both in the background.
		if (ks.getVImage() != null) {
			imageView.setImageWithByte(ks.getVImage());
			ImageSignData sd = new ImageSignData();
			try {
				sd.deserialize(ks.getSigns());
				imageView.setImageSignData(sd);
			}
			catch (Exception e) {
				imageView.setImageSignData(null);
			}
		}
		else {
			new SetImg(null, ks).start();
		}
	}

	/**
	 * 重新设置分布
	 */
	private void resetLayout() {
		final LinearLayout llCenter = (LinearLayout) this.findViewById(R.id.llCenter);
		final LinearLayout llGFB = (LinearLayout) this.findViewById(R.id.llGFB);
		LinearLayout ll = new LinearLayout(this);
		ll.setOrientation(LinearLayout.VERTICAL);
		final RadioGroup rg = new RadioGroup(this);
		rg.setOrientation(LinearLayout.HORIZONTAL);

		final RadioButton rbH = new RadioButton(this);
		rbH.setText("横排");
		rg.addView(rbH);
		final RadioButton rbV = new RadioButton(this);
		rbV.setText("竖排");
		rg.addView(rbV);
		ll.addView(rg);

		// Preselects the radio button that matches llCenter's present orientation.
		int o = llCenter.getOrientation();
		if (o == LinearLayout.HORIZONTAL) {
			rbH.setChecked(true);
		}
		else {
			rbV.setChecked(true);
		}
		TextView tv = new TextView(this);
		tv.setText("每行的给分点数:");
		ll.addView(tv);
		LinearLayout llNum = new LinearLayout(this);
		llNum.setOrientation(LinearLayout.HORIZONTAL);
		final EditText ed = new EditText(this);
		ed.setText(String.valueOf(dtgfb.getColumnNum()));
		final Button btDel = new Button(this);
		btDel.setText("-1");
		btDel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// Decrements but never below 1; text that does not parse as an integer resets
					// the field to the current column count.
					int num = Integer.parseInt(ed.getText().toString()) - 1;
					if (num < 1) {
						num = 1;
					}
					ed.setText(String.valueOf(num));
				}
				catch (Exception e) {
					ed.setText(String.valueOf(dtgfb.getColumnNum()));
				}
			}
		});
		llNum.addView(btDel);
		llNum.addView(ed);
		final Button btAdd = new Button(this);
		btAdd.setText("+1");
		btAdd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// The clamp also catches wrap-around: Integer.MAX_VALUE + 1 becomes negative
					// and is reset to 1.
					int num = Integer.parseInt(ed.getText().toString()) + 1;
					if (num < 1) {
						num = 1;
					}
					ed.setText(String.valueOf(num));
				}
				catch (Exception e) {
					ed.setText(String.valueOf(dtgfb.getColumnNum()));
				}
			}
		});
		llNum.addView(btAdd);
		btAdd.requestFocus();

		ll.addView(llNum);

		DialogUtils.showConfirmDialog(this, "确实要调整布局吗?", ll, new DialogAction() {

			@Override
			public boolean action() {
				int num = dtgfb.getColumnNum();
				// Non-integer input shows a message and returns false without applying any change.
				try {
					num = Integer.parseInt(ed.getText().toString());
				}
				catch (Exception e) {
					DialogUtils.showMessageDialog(MarkActivity.this, "请输入整数");
					return false;
				}
				// The grading panel fills the cross axis: full height beside the paper when
				// horizontal, full width below it when vertical.
				if (rbH.isChecked()) {
					if (llCenter.getOrientation() != LinearLayout.HORIZONTAL) {
						llCenter.setOrientation(LinearLayout.HORIZONTAL);
						llGFB.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
						llGFB.getLayoutParams().height = LinearLayout.LayoutParams.FILL_PARENT;
					}
				}
				else {
					if (llCenter.getOrientation() != LinearLayout.VERTICAL) {
						llCenter.setOrientation(LinearLayout.VERTICAL);
						llGFB.getLayoutParams().width = LinearLayout.LayoutParams.FILL_PARENT;
						llGFB.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
					}
				}
				// Rebuilds the grading view only when the column count actually changed.
				if (dtgfb.getColumnNum() != num) {
					dtgfb.setColumnNum(num);
					dtgfb.resetGFB();
				}
				llCenter.invalidate();
				return true;
			}
		});
	}

	@Override
	public void onClick(View v) {
		// btnInfo shows the current paper's identifiers; btnCh and btnDxj pass the current paper,
		// possibly null, to their screens under the "Tddbnks" key.
		if (v.equals(btnInfo)) {
			StringBuilder sb = new StringBuilder();
			Tddbnks ks = tbPaper.getCurrentKs();
			if (ks == null) {
				sb.append("当前没有试卷");
			}
			else {
				sb.append("题组: ").append(ks.getDth());
				sb.append(" , 包号: ").append(ks.getBh());
				sb.append(" , 调度号: ").append(ks.getDdh());
				sb.append(" , 序号: ").append(ks.getZwh());
			}
			DialogUtils.showMessageDialog(this, sb.toString());
		}
		else if (v.equals(btnRefresh)) {
			refresh();
		}
		else if (v.equals(btnPjjl)) {
			Intent intent = new Intent();
			intent.setClass(MarkActivity.this, PjjlActivity.class);
			startActivity(intent);
		}
		else if (v.equals(btnCh)) {
			Intent intent = new Intent();
			intent.setClass(this, ChjActivity.class);
			intent.putExtra("Tddbnks", tbPaper.getCurrentKs());// 将当前考试传给下个Activity
			startActivity(intent);
		}
		else if (v.equals(btnDxj)) {
			Tddbnks ks = tbPaper.getCurrentKs();
			Intent intent = new Intent(this, DxjActivity.class);
			intent.putExtra("Tddbnks", ks);
			this.startActivity(intent);
		}
	}

	/**
	 * Loads a paper's image and annotations off the UI thread. execute fetches the image list,
	 * then the annotation bytes, stores the bytes on the paper and deserialises them; the results
	 * travel as a two-element list of single-entry maps.
	 */
	class SetImg extends ProgressExecutor<List<Map<String, Object>>> {

		private Tddbnks ks;

		public SetImg(Context context, Tddbnks ks) {
			super(context, R.drawable.progress_bar_loading);
			this.ks = ks;
		}

		@Override
		public List<Map<String, Object>> execute() throws Exception {
			List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
			// 获取试卷图片
			ServiceGetImage si = new ServiceGetImage();
			List<byte[]> vData = (List) si.getKsImage(ks.getTesth(), ks.getKmh(), ks.getDth(), ks.getKsh(),
					ks.getOmrxzt());
			Map<String, Object> imgMap = new HashMap<String, Object>();
			imgMap.put("imgData", vData);
			data.add(imgMap);

			// 获得笔迹信息
			PJService service = ClientFactory.createService(PJService.class);
			byte[] datas = service.getKsSignData(ks.getTesth(), ks.getKmh(), ks.getDth(), ks.getKsh(),
					ks.getBh(), ks.getDdh());
			// The bytes are stored on the paper before they are deserialised, so a later visit
			// through action can rebuild the annotations from them once the image is cached.
			ks.setSigns(datas);
			ImageSignData sd = new ImageSignData();
			sd.deserialize(datas);
			Map<String, Object> pzMap = new HashMap<String, Object>();
			pzMap.put("pzData", sd);
			data.add(pzMap);
			return data;
		}

		@Override
		public void doResult(List<Map<String, Object>> t) {
			// Index 0 holds the image and index 1 the annotations, matching the order in which
			// execute adds them. A paper left before its image came keeps them for its next visit.
			List<byte[]> vData = (List<byte[]>) t.get(0).get("imgData");
			ks.setVImage(vData);
			if (ks != tbPaper.getCurrentKs())
				return;
			imageView.setImageWithByte(vData);
			ImageSignData sd = (ImageSignData) t.get(1).get("pzData");
			imageView.setImageSignData(sd);
		}
	}
}
