/*
 * Shows a marker's grading record screen, filled from queries keyed on the logged-in marker in
 * AndroidLoginUser.pjy. Each initViewData call, on create and on every resume, fetches the
 * marker's summary figures and then reloads whichever of the two tabs is checked. The work-record
 * tab charts how many papers fall in each time slot and lists every slot with numbered buttons
 * that open MarkActivity for one paper. The score-distribution tab builds a sorted table of
 * per-score counts for the marker and the group, plus a two-line chart. Both tabs share the single
 * ChartView and the llViewDataBottom container, whose child onClick swaps.
 */
package com.dortavo.pj.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dortavo.pj.android.R;
import com.dortavo.pj.android.application.ClientExitApplication;
import com.dortavo.pj.android.user.AndroidLoginUser;
import com.dortavo.pj.entity.schedule.Tddbnks;
import com.dortavo.pj.service.QtdlService;

import eb.android.DialogUtils;
import eb.android.ProgressExecutor;
import eb.android.view.ChartView;
import eb.client.ClientFactory;
import eb.ichartjs.ChartData;
import eb.ichartjs.LineBasic2D;
import eb.ichartjs.LineData;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 评卷记录
 */
public class PjjlActivity extends Activity implements View.OnClickListener {
	/**
	 * Intent extra key for the clicked Tddbnks passed to MarkActivity; XH carries that paper's
	 * 1-based position within its time slot.
	 */
	public static final String DDBNKS = "tddnks";
	public static final String XH = "xh";

	private QtdlService qtdlService;
	/**
	 * A new executor is built on every initViewData call, so each resume starts a fresh summary
	 * query.
	 */
	private ProgressExecutor<Object[]> getPjyGzlAvg; // 获取平均工作量

	/* 控件 */
	private LinearLayout llViewDataBottom; // 视图下方LinearLayout
	private TextView tvPjfs; // 评卷份数
	private TextView tvPjf; // 平均分
	private TextView tvBtzPjf; // 本题组平均分
	private TextView tvChs; // 差分
	private ImageButton btnTuichu; // 退出
	private View viewGzjlBottom; // 工作记录 View
	private View viewGffbBottom; // 给分分布 View
	private LinearLayout llGffbFzd; // 给分分布分值栏
	private LinearLayout llGffbFzdGr; // 给分分布分值栏 个人
	private LinearLayout llGffbFzdBtz; // 本题组分值栏
	private RadioButton btnGzjl; // 工作记录
	private RadioButton btnGffb; // 给分分布
	private ListView lvGzjl; // 选择工作记录
	private ChartView cvChart; // chart

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pjjl_main);
		ClientExitApplication.getInstance().addActivity(this);

		initView();

		// Must follow initView because it styles btnGzjl and btnGffb, and it checks the
		// work-record tab so the first initViewData loads that tab.
		initBtnDrawableLeft(); // 初始化按钮

		initViewData();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Android calls onResume right after onCreate, so a first start queries twice. Coming back
		// from MarkActivity refreshes both the summary and the current tab.
		initViewData();
	}

	private void initView() {

		// services
		qtdlService = ClientFactory.createService(QtdlService.class);

		llViewDataBottom = (LinearLayout) findViewById(R.id.ll_pjjl_data_view_bottom);

		tvPjfs = (TextView) this.findViewById(R.id.tv_pjjl_pjfs);
		tvPjf = (TextView) this.findViewById(R.id.tv_pjjl_pjf);
		tvBtzPjf = (TextView) this.findViewById(R.id.tv_pjjl_btzpjf);
		tvChs = (TextView) this.findViewById(R.id.tv_pjjl_chs);

		/* 退出 */
		btnTuichu = (ImageButton) this.findViewById(R.id.ibtnBack);

		// 工作记录和给分分布的底部视图
		LayoutInflater gzjlInflater = LayoutInflater.from(this);
		// Both bottom views are inflated once without a parent and kept in fields. onClick only
		// swaps which one sits in llViewDataBottom, so each keeps its contents across tab changes.
		viewGzjlBottom = gzjlInflater
				.inflate(R.layout.pjjl_main_gzjl_bottom, null);
		gzjlInflater = LayoutInflater.from(this);
		viewGffbBottom = gzjlInflater.inflate(R.layout.pjjl_main_gffb_bottom,
				null);

		// GetPjyStsByGf fills these three rows in parallel, one cell per score: the score labels,
		// the marker's counts and the group's counts.
		llGffbFzd = (LinearLayout) viewGffbBottom
				.findViewById(R.id.ll_gffb_bottom_title); // 获取 viewGffbBottom 的
															// 给分分布 中的分值（返回）
		llGffbFzdGr = (LinearLayout) viewGffbBottom
				.findViewById(R.id.ll_gffb_bottom_gr_fdz); // 获取 viewGffbBottom 的
															// 给分分布 中的 个人 中的分值
		llGffbFzdBtz = (LinearLayout) viewGffbBottom
				.findViewById(R.id.ll_gffb_bottom_btz_fdz);

		btnGzjl = (RadioButton) findViewById(R.id.btn_pjjl_main_gzjl);
		btnGffb = (RadioButton) findViewById(R.id.btn_pjjl_main_gffb);
		cvChart = (ChartView) findViewById(R.id.cvChart);
	}

	/**
	 * 左边RadioButton
	 */
	private void initBtnDrawableLeft() {
		// 图片显示大小
		int width = getResources().getDimensionPixelOffset(
				R.dimen.mark_navigation_icon_size);
		// Width and height read the same dimension, so both icons are square.
		int height = getResources().getDimensionPixelOffset(
				R.dimen.mark_navigation_icon_size);

		Resources res = getResources();
		Drawable pjjlGzjl = res.getDrawable(R.drawable.gzjl);// 工作记录
		Drawable pjjlGffb = res.getDrawable(R.drawable.gffb);// 给分分布

		// 用这行代码 固定图片大小
		pjjlGzjl.setBounds(0, 0, width, height);
		pjjlGffb.setBounds(0, 0, width, height);

		btnGffb.setCompoundDrawablePadding(5);
		btnGffb.setCompoundDrawables(pjjlGffb, null, null, null);

		btnGzjl.setCompoundDrawablePadding(5);
		btnGzjl.setCompoundDrawables(pjjlGzjl, null, null, null);

		btnGzjl.setChecked(true);
		setChecked();

	}

	/**
	 * RadioButton的选中效果
	 */
	private void setChecked() {
		// Each tab is coloured from its own checked state, so this must run after any checked
		// change; onClick calls it after setting both buttons.
		if (btnGzjl.isChecked()) {
			btnGzjl.setBackgroundColor(getResources().getColor(
					R.color.pjjl_orange_title_selected_bg)); // 切换标题栏的背景颜色
		} else
			btnGzjl.setBackgroundColor(getResources().getColor(
					R.color.pjjl_orange_title_bg)); // 切换标题栏的背景颜色
		if (btnGffb.isChecked()) {
			btnGffb.setBackgroundColor(getResources().getColor(
					R.color.pjjl_orange_title_selected_bg)); // 切换标题栏的背景颜色
		} else
			btnGffb.setBackgroundColor(getResources().getColor(
					R.color.pjjl_orange_title_bg)); // 切换标题栏的背景颜色
	}

	/**
	 * 加载数据 显示界面
	 */
	private void initViewData() {

		btnGzjl.setOnClickListener(this);
		btnGffb.setOnClickListener(this);
		btnTuichu.setOnClickListener(this);

		// 首先获取 份数 平均分 ......等数据
		getPjyGzlAvg = new ProgressExecutor<Object[]>(this,
				R.drawable.progress_bar_loading) {

			@Override
			public Object[] execute() throws Exception {
				Object[] objs = null;
				// The exception is printed and rethrown, so a failed call never reaches the return
				// with a null array.
				try {
					objs = qtdlService.getPjyGzlAvg(
							AndroidLoginUser.pjy.getPjy(),
							AndroidLoginUser.pjy.getPjz());
				} catch (Exception e) {
					e.printStackTrace();
					throw e;
				}
				return objs;
			}

			@Override
			public void doResult(Object[] objs) {
				// Array layout read here: [0] goes to tvPjfs, [1] and [3] are averages rounded for
				// tvPjf and tvBtzPjf, and [4] goes to tvChs; [2] is not read. A null average
				// parses as "0" and shows 0.0.
				if (objs != null && objs.length != 0) {
					tvPjfs.setText(objs[0] != null ? objs[0].toString() : "");
					double pjf = Double.parseDouble(objs[1] != null ? objs[1]
							.toString() : "0");
					double btzpjf = Double
							.parseDouble(objs[3] != null ? objs[3].toString()
									: "0");
					// Rounds half-up to two places. For example, 78.457 becomes 78.46 and shows
					// "78.46", while 80 shows "80.0".
					double d1 = new BigDecimal(pjf).setScale(2,
							BigDecimal.ROUND_HALF_UP).doubleValue();
					double d2 = new BigDecimal(btzpjf).setScale(2,
							BigDecimal.ROUND_HALF_UP).doubleValue();
					tvPjf.setText("" + d1);
					tvBtzPjf.setText("" + d2);

					tvChs.setText(objs[4] != null ? objs[4].toString() : "");

				} else {
					DialogUtils.showShortToast(PjjlActivity.this, "没有找到相关数据");
				}
			}
		};
		getPjyGzlAvg.start();

		// The bottom view and its query follow the tab that is checked, also when the screen comes
		// back.
		onClick(btnGffb.isChecked() ? btnGffb : btnGzjl);
	}

	@Override
	public void onClick(View v) {
		// Every tab click swaps the bottom view before starting a fresh query, so the results land
		// in the view being shown. Both checked states are set explicitly here instead of being
		// left to the widgets.
		if (v.equals(btnGzjl)) { // 工作记录
			llViewDataBottom.removeAllViews();
			llViewDataBottom.addView(viewGzjlBottom); // 把工作记录弹入底部的ViewDataBottom中
			new QueryDdbnks().start();
			btnGffb.setChecked(false);
			btnGzjl.setChecked(true);
			setChecked();
		} else if (v.equals(btnGffb)) { // 给分分布
			llViewDataBottom.removeAllViews();
			llViewDataBottom.addView(viewGffbBottom); // 把给分分布弹入View中
			new GetPjyStsByGf().start();
			btnGffb.setChecked(true);
			btnGzjl.setChecked(false);
			setChecked();
		} else if (v.equals(btnTuichu)) { // 退出
			finish();
		}
	}

	/**
	 * One instance is shared by every numbered button of a list row. The button text is the
	 * paper's 1-based position in that row's list.
	 */
	class GzjlListButtonListener implements View.OnClickListener {
		private List<Tddbnks> tddnks;

		public GzjlListButtonListener(List<Tddbnks> _tddnks) {
			tddnks = _tddnks;
		}

		@Override
		public void onClick(View v) {
			if (v instanceof Button) {
				String txt = ((Button) v).getText().toString();
				// trim removes the leading space that getView adds to numbers below 10. For
				// example, " 3" gives index 2, the third Tddbnks in the list.
				int index = Integer.parseInt(txt.trim()) - 1;
				Tddbnks ks = tddnks.get(index);
				Intent intent = new Intent();
				intent.setClass(PjjlActivity.this, MarkActivity.class);
				intent.putExtra(PjjlActivity.DDBNKS, ks);
				intent.putExtra(PjjlActivity.XH, index + 1);
				intent.putExtra("type", 1);
				startActivity(intent);
			}
		}
	}

	/**
	 * Each row is an Object[] pair built by QueryDdbnks.doResult: [0] is the time-slot String and
	 * [1] is that slot's List<Tddbnks>.
	 */
	class GzjlAdapter extends BaseAdapter {
		private List<Object[]> data;
		private LayoutInflater inflater;

		public GzjlAdapter(List<Object[]> _data) {
			this.data = _data;
			inflater = LayoutInflater.from(PjjlActivity.this);
		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Recycled rows reuse the child views found earlier, stored through the view tag.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.pjjl_main_gzjl_item,
						null);
				holder = new ViewHolder();
				holder.tvSjd = (TextView) convertView
						.findViewById(R.id.tv_gzjl_item_sjd);
				holder.tvPjsl = (TextView) convertView
						.findViewById(R.id.tv_gzjl_item_pjsl);
				holder.llPjlb = (LinearLayout) convertView
						.findViewById(R.id.ll_gzjl_item_pjlb);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			Object[] objs = data.get(position);
			String sjd = (String) objs[0];
			holder.tvSjd.setText(sjd);
			@SuppressWarnings("unchecked")
			List<Tddbnks> tddList = (List<Tddbnks>) objs[1];
			holder.tvPjsl.setText("" + tddList.size());
			// Cleared first because a recycled row still holds buttons from its previous position.
			holder.llPjlb.removeAllViews();

			GzjlListButtonListener listener = new GzjlListButtonListener(
					tddList);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(5, 0, 5, 0);
			// One button per paper, numbered from 1; numbers below 10 get a leading space. For
			// example, 12 papers give " 1" through " 9", then "10", "11" and "12".
			for (int i = 1; i <= tddList.size(); i++) {
				Button button = new Button(PjjlActivity.this);
				button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
						R.dimen.mark_button_gf));
				button.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.btn_pjjl_style));
				button.setTextColor(getResources().getColor(
						R.color.pjjl_green_button_border));
				if (i < 10) {
					button.setText(" " + i);
				} else {
					button.setText(String.valueOf(i));
				}

				button.setOnClickListener(listener);
				holder.llPjlb.addView(button, params);
			}
			return convertView;
		}

		class ViewHolder {
			TextView tvSjd;
			TextView tvPjsl;
			LinearLayout llPjlb;

		}
	}

	/**
	 * 查询工作记录各时间段的评卷列表
	 * */
	class QueryDdbnks extends
			ProgressExecutor<List<Hashtable<String, List<Tddbnks>>>> {
		public QueryDdbnks() {
			super(PjjlActivity.this, R.drawable.progress_bar_loading);
		}

		@Override
		public List<Hashtable<String, List<Tddbnks>>> execute() throws Exception {
			List<Hashtable<String, List<Tddbnks>>> ddbnks = null;
			try {
				ddbnks = qtdlService.queryDdbnks(AndroidLoginUser.pjy
						.getTesth(), AndroidLoginUser.pjy.getKmh(),
						AndroidLoginUser.pjy.getDth(), AndroidLoginUser.pjy
								.getPjy(), AndroidLoginUser.pjy.getPjz());
			} catch (Exception e) {
				e.printStackTrace();
			}
			return ddbnks;
		}

		@Override
		public void doResult(List<Hashtable<String, List<Tddbnks>>> ddbnks) {
			List<Number> numList = new ArrayList<Number>();
			List<String> sjdList = new ArrayList<String>();
			List<Object[]> data = new ArrayList<Object[]>();

			if (ddbnks != null) {
				// Each Hashtable key becomes one time slot, and the chart value, chart label and
				// list row are appended in the same step so they stay aligned. Key order follows
				// Hashtable enumeration, which is not sorted.
				for (Hashtable<String, List<Tddbnks>> hashtable : ddbnks) {
					Enumeration<String> en = hashtable.keys();
					while (en.hasMoreElements()) {
						Object[] objs = new Object[2];
						String sjd = en.nextElement();
						sjdList.add(sjd);
						objs[0] = sjd;
						List<Tddbnks> tddList = hashtable.get(sjd);
						// The chart value is the slot's paper count; a slot holding 7 Tddbnks
						// plots 7, and getView shows the same 7 in tvPjsl.
						numList.add(tddList.size());
						objs[1] = tddList;
						data.add(objs);
					}
				}
			}

			/* 加载数据 */
			LineData dataCv = new LineData();
			dataCv.setName("工作记录");
			for (Number num : numList) {
				dataCv.addData(num);
			}
			dataCv.setColor("#1f7e92");
			dataCv.setLineWidth(3);
			ChartData cd = new ChartData();
			cd.addData(dataCv);
			LineBasic2D chart = new LineBasic2D();
			chart.setDefault();
			chart.setChartData(cd);
			chart.setTitle("评卷记录时间段统计对比");
			String[] sjdStrs = sjdList.toArray(new String[0]);
			chart.setLabels(sjdStrs);
			chart.setDefaultLineSegment();
			cvChart.showChart(chart);

			/* 加载ListView */
			lvGzjl = (ListView) viewGzjlBottom.findViewById(R.id.lv_gzjl);
			GzjlAdapter adapter = new GzjlAdapter(data);
			lvGzjl.setAdapter(adapter);

			btnGffb = (RadioButton) findViewById(R.id.btn_pjjl_main_gffb);
		}
	}

	/**
	 * 给分分布各个分值的评卷数和本题组的评卷数
	 * */
	class GetPjyStsByGf extends ProgressExecutor<List[]> {
		public GetPjyStsByGf() {
			super(PjjlActivity.this, R.drawable.progress_bar_loading);
		}

		@Override
		public List[] execute() throws Exception {
			// Service exceptions are not caught here, unlike in the other two queries.
			List[] sts = qtdlService.getPjyStsByGf(
					AndroidLoginUser.pjy.getTesth(), AndroidLoginUser.pjy
							.getKmh(), AndroidLoginUser.pjy.getDth(),
					AndroidLoginUser.pjy.getPjy());
			return sts;
		}

		@Override
		public void doResult(List[] sts) {
			// sts[0] holds the marker's rows and sts[1] the group's. In each row, [0] must be a
			// Double score and [1] the count for that score.
			Iterator cs;

			Map<Double, Object> brFsz = new HashMap<Double, Object>();
			int brZcs = 0;

			Set<Object> fenzhiSet = new HashSet<Object>();
			cs = sts[0].iterator();
			while (cs.hasNext()) {
				Object[] objs = (Object[]) cs.next();
				double key = (Double) objs[0];
				int cs1 = Integer.parseInt(objs[1].toString());
				// The marker's total is the sum of the counts; rows (2.0, 3) and (4.0, 5) show 8
				// in tv_brgzl.
				brZcs += cs1;
				brFsz.put(key, objs[1]);
				fenzhiSet.add(objs[0]);
			}
			((TextView) viewGffbBottom.findViewById(R.id.tv_brgzl))
					.setText(brZcs + "");

			cs = sts[1].iterator();
			Map<Double, Object> btzFsz = new HashMap<Double, Object>();
			int btzZcs = 0;
			while (cs.hasNext()) {
				Object[] objs = (Object[]) cs.next();
				double key = (Double) objs[0];
				int cs1 = Integer.parseInt(objs[1].toString());
				btzZcs += cs1;
				btzFsz.put(key, objs[1]);
				// Scores from both lists go into one set, so a score graded only by the marker or
				// only by the group still gets a single column.
				fenzhiSet.add(objs[0]);
			}
			((TextView) viewGffbBottom.findViewById(R.id.tv_btzgzl))
					.setText(btzZcs + "");

			LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
					1, LinearLayout.LayoutParams.FILL_PARENT);// 分割线
			llGffbFzd.removeAllViews();
			llGffbFzdGr.removeAllViews();
			llGffbFzdBtz.removeAllViews();

			List<Double> fenzhiList = new ArrayList<Double>();
			for (Object fenzhi : fenzhiSet) {
				fenzhiList.add((Double) fenzhi);
			}
			// Columns run in ascending score order; {4.0, 0.0, 2.5} gives 0, 2.5, 4.
			Collections.sort(fenzhiList);

			LineData dataGrCv = new LineData();

			dataGrCv.setName("本人");
			Number[] numsBr = new Number[fenzhiList.size()];

			LineData dataBtzCv = new LineData();
			dataBtzCv.setName("本题组");
			Number[] numsBtz = new Number[fenzhiList.size()];

			String[] fzStrs = new String[fenzhiList.size()];

			// i indexes numsBr, numsBtz and fzStrs in step with fenzhiList, so every chart point
			// matches its label.
			int i = 0;
			// All cells share these params: a 130-pixel width with weight 1 in each of the three
			// rows, so columns line up.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					130, android.widget.LinearLayout.LayoutParams.FILL_PARENT);
			params.weight = 1;
			for (double fz : fenzhiList) {
				// The default-locale NumberFormat drops a zero fraction, so 4.0 becomes "4分" and
				// 2.5 becomes "2.5分".
				NumberFormat nf = NumberFormat.getInstance();// 格式化分值
				String fsStr = nf.format(fz) + "分";
				fzStrs[i] = fsStr;

				TextView textView = new TextView(PjjlActivity.this);
				textView.setText(fsStr);
				textView.setGravity(Gravity.CENTER);
				textView.setTextColor(getResources()
						.getColor(R.color.bl));
				textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
						R.dimen.mark_txt_gftitle));
				llGffbFzd.addView(textView, params);

				// 个人
				textView = new TextView(PjjlActivity.this);
				// A score missing from the marker's map is shown and plotted as 0, so both lines
				// have one point for every column.
				numsBr[i] = (Number) (brFsz.get(fz) != null ? brFsz.get(fz) : 0);
				String brFszStr = (brFsz.get(fz) != null ? brFsz.get(fz)
						.toString() : "0");
				textView.setText(brFszStr);
				textView.setGravity(Gravity.CENTER);
				textView.setTextColor(getResources()
						.getColor(R.color.bl));
				textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
						R.dimen.mark_txt_gftitle));
				llGffbFzdGr.addView(textView, params);

				// 本题组
				textView = new TextView(PjjlActivity.this);
				String btzFszStr = (btzFsz.get(fz) != null ? btzFsz.get(fz)
						.toString() : "0");
				numsBtz[i] = (Number) (btzFsz.get(fz) != null ? btzFsz.get(fz)
						: 0);
				textView.setText(btzFszStr);
				textView.setGravity(Gravity.CENTER);
				textView.setTextColor(getResources()
						.getColor(R.color.bl));
				textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
						R.dimen.mark_txt_gftitle));
				llGffbFzdBtz.addView(textView, params);

				// A 1-pixel divider follows each cell in all three rows to keep the columns
				// aligned.
				View view = new View(PjjlActivity.this);
				view.setBackgroundColor(getResources().getColor(
						R.color.pjjl_green_listview_border));
				view.setLayoutParams(imgParams);
				llGffbFzd.addView(view);

				view = new View(PjjlActivity.this);
				view.setBackgroundColor(getResources().getColor(
						R.color.pjjl_green_listview_border));
				view.setLayoutParams(imgParams);
				llGffbFzdGr.addView(view);

				view = new View(PjjlActivity.this);
				view.setBackgroundColor(getResources().getColor(
						R.color.pjjl_green_listview_border));
				view.setLayoutParams(imgParams);
				llGffbFzdBtz.addView(view);

				i++;
			}

			dataGrCv.addData(numsBr);
			dataGrCv.setColor("#1f7e92");
			dataGrCv.setLineWidth(1);

			ChartData cd = new ChartData();
			cd.addData(dataGrCv);

			cd.addData(dataBtzCv);
			dataBtzCv.addData(numsBtz);
			dataBtzCv.setColor("#ff7e00");
			dataBtzCv.setLineWidth(1);

			LineBasic2D chart = new LineBasic2D();
			chart.setDefault();
			chart.setChartData(cd);
			chart.setTitle("给分分布");
			chart.setLabels(fzStrs);
			chart.setDefaultLineSegment();
			cvChart.showChart(chart);
		}

	}
}
