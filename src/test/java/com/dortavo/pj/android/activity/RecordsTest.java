/*
 * Drives the records, score-distribution and withdrawal screens end to end under Robolectric
 * against the inherited server, and checks both what each screen shows and the marks the server
 * stores. Most tests start from markTwo, which grades three papers of group 14 so that the
 * per-marker counts and averages have known values. They then open PjjlActivity from
 * MarkActivity's next started intent. Screens load in the background, so each check first waits
 * with until for its view or toast. Stored marks are read back from server.data.marks under keys
 * made of test, subject, group and paper, joined by bars.
 */
package com.dortavo.pj.android.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dortavo.pj.android.R;
import com.dortavo.pj.entity.basic.Tpjy;
import com.dortavo.pj.entity.basic.XtGFValue;
import com.dortavo.pj.entity.schedule.Tddbnks;
import com.dortavo.pj.service.PJService;

import eb.android.view.ChartView;
import eb.client.ClientFactory;
import eb.ichartjs.LineBasic2D;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class RecordsTest extends AppTest {

	/** t1 marks papers 1001 (10+5+4) and 1002 (5+5+2) of group 14; t2 marks 1003 with 5. */
	private MarkActivity markTwo() throws Exception {
		// The two submissions give t1 two graded papers. commit then adds t2's paper through the
		// service, so group-wide figures cover three papers while t1's own figures cover two.
		MarkActivity m = openMarking(1, R.id.btn_pjy);
		scoreAndSubmit(m, 2, 4, 8);
		scoreAndSubmit(m, 1, 4, 7);
		commit("t2", "z2", "1003", 5);
		return m;
	}

	/** Stores a marker's grade of a group-14 paper on the stand-in. */
	private static void commit(String pjy, String pjz, String ksh, double dtval) throws Exception {
		// Only the key fields and the total are set. With these, the stored key is 1|01|14
		// followed by the paper id, the form the regrade test reads back.
		Tddbnks ks = new Tddbnks();
		ks.setTesth(1);
		ks.setKmh("01");
		ks.setDth("14");
		ks.setKsh(ksh);
		ks.setDtval(dtval);
		Tpjy marker = new Tpjy();
		marker.setPjy(pjy);
		marker.setPjz(pjz);
		ClientFactory.createService(PJService.class).commitOneKs(marker, ks, "", true);
	}

	@Test
	public void recordsShowCountsAveragesAndTheWorkRecord() throws Exception {
		MarkActivity m = markTwo();
		click(m, R.id.btn_mark_pjjl);
		PjjlActivity p = next(m, PjjlActivity.class);
		// Waiting on the paper count shows that the summary has arrived. Worked: t1's papers total
		// 19 and 12, so the average is 15.5. The group's three are 19, 12 and 5, averaging 12.0.
		// The difference, 15.5 - 12.0, gives 3.50.
		until(() -> "2".equals(text(p, R.id.tv_pjjl_pjfs)));
		assertEquals("15.5", text(p, R.id.tv_pjjl_pjf));
		assertEquals("12.0", text(p, R.id.tv_pjjl_btzpjf));
		assertEquals("3.50", text(p, R.id.tv_pjjl_chs));
		ListView lv = (ListView) p.findViewById(R.id.lv_gzjl);
		until(() -> lv.getAdapter() != null);
		LineBasic2D chart = ((ChartView) p.findViewById(R.id.cvChart)).getChart();
		assertEquals("评卷记录时间段统计对比", chart.getTitle());
		int papers = 0;
		// The first series counts papers per time period, so its values add up to t1's two papers.
		// The chart has one label per work-record row.
		for (Number n : chart.getChartData().getData().get(0).getData()) {
			papers += n.intValue();
		}
		assertEquals(2, papers);
		assertEquals(lv.getAdapter().getCount(), chart.getLabels().length);
		View row = lv.getAdapter().getView(0, null, lv);
		// Each row is one period bounded by whole hours, shown as start and end hours.
		assertTrue(text(row, R.id.tv_gzjl_item_sjd).matches("\\d+:00-\\d+:00"));
		LinearLayout buttons = (LinearLayout) row.findViewById(R.id.ll_gzjl_item_pjlb);
		// The first paper button in a row is numbered from 1, with a leading space.
		assertEquals(" 1", ((Button) buttons.getChildAt(0)).getText().toString());
		// each tab shows its own icon
		for (int[] tab : new int[][] { { R.id.btn_pjjl_main_gzjl, R.drawable.gzjl },
				{ R.id.btn_pjjl_main_gffb, R.drawable.gffb } }) {
			// Index 0 of getCompoundDrawables is the left drawable. The shadow reports which
			// resource it was built from.
			Drawable icon = ((TextView) p.findViewById(tab[0])).getCompoundDrawables()[0];
			assertEquals(tab[1], shadowOf(icon).getCreatedFromResId());
		}

		// with more papers in a period than fit across, each button still opens its own paper
		for (int i = 3; i <= 22; i++) {
			commit("t1", "z2", "20" + i, 5);
		}
		// A fresh records screen is opened so that its list is built with all 22 papers.
		click(m, R.id.btn_mark_pjjl);
		PjjlActivity full = next(m, PjjlActivity.class);
		ListView rows = (ListView) full.findViewById(R.id.lv_gzjl);
		// getChildAt needs the list to be laid out, so the wait is on child views rather than on
		// the adapter.
		until(() -> rows.getChildCount() > 0);
		LinearLayout numbers = (LinearLayout) rows.getChildAt(0).findViewById(R.id.ll_gzjl_item_pjlb);
		Set<String> opened = new HashSet<String>();
		// Every button must be visible and must start a view of a paper. Collecting the ids in a
		// set means a repeated paper would leave the count below 22.
		for (int i = 0; i < numbers.getChildCount(); i++) {
			assertTrue(shown(numbers.getChildAt(i)));
			numbers.getChildAt(i).performClick();
			Intent view = shadowOf(full).getNextStartedActivity();
			opened.add(((Tddbnks) view.getSerializableExtra(PjjlActivity.DDBNKS)).getKsh());
		}
		assertEquals(22, opened.size());
	}

	@Test
	public void regradingAMarkedPaperInViewMode() throws Exception {
		// Row 0 of the records is paper 1001, graded 10+5+4. The view screen therefore opens
		// showing 19, without the refresh button.
		MarkActivity view = reopenFromRecords(markTwo(), 0);
		assertEquals("  19", text(view, R.id.tv_df));
		assertEquals(View.GONE, view.findViewById(R.id.btn_mark_refresh).getVisibility());
		// question 1 is given 5, then corrected to 0
		scoreAndSubmit(view, 1, 0, 5);
		until(() -> "修改成绩成功".equals(ShadowToast.getTextOfLatestToast()));
		// Question 1 going from 5 to 0 leaves 0+10+4 = 14 as the stored total, and the grade
		// string holds every question again.
		Tddbnks stored = server.data.marks.get("1|01|14|1001").ks;
		assertEquals(14.0, stored.getDtval(), 0);
		assertEquals("1?1#0:0.0|2?1#0:10.0|3?1#0:4.0", stored.getXtvals());

		// group 13, whose question 1 has two steps: step 2 is given 0.5, then corrected to 1.5;
		// then, with both questions changed, step 2 is given 2 and question 2 is given 5
		MarkActivity m13 = openMarking(R.id.btn_pjy);
		// A first grade for group 13 is submitted so that record row 0 can be reopened below.
		scoreAndSubmit(m13);
		// Each pair of taps is one regrade of the same record. The expected totals are 3.0+1.5+3.0
		// = 7.5, then 3.0+2.0+5.0 = 10.
		int[][] taps = { { 5, 7 }, { 8, 14 } };
		double[] totals = { 7.5, 10 };
		String[] grades = { "1?1#0:3.0,2#0:1.5|2?1#0:3.0", "1?1#0:3.0,2#0:2.0|2?1#0:5.0" };
		for (int i = 0; i < taps.length; i++) {
			// Clearing the toast keeps the previous round's message from satisfying this round's
			// wait.
			ShadowToast.reset();
			scoreAndSubmit(reopenFromRecords(m13, 0), taps[i]);
			stored = server.data.marks.get("1|01|13|1001").ks;
			assertEquals(totals[i], stored.getDtval(), 0);
			assertEquals(grades[i], stored.getXtvals());
		}
		// a paper with neither a stored grade string nor a grade list is still sent
		MarkActivity bare = reopenFromRecords(m13, 0);
		// Both sources of grades are cleared, so the submit has only the empty list to go on. The
		// stored grade string then stays null.
		bar(bare).getCurrentKs().setXtvals(null);
		bar(bare).getCurrentKs().setVGrade(null);
		ShadowToast.reset();
		bare.submitGradeAction(new ArrayList<XtGFValue>());
		until(() -> "修改成绩成功".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(server.data.marks.get("1|01|13|1001").ks.getXtvals());
	}

	@Test
	public void scoreDistributionTab() throws Exception {
		MarkActivity m = markTwo();
		click(m, R.id.btn_mark_pjjl);
		ActivityController<PjjlActivity> screen = Robolectric
				.buildActivity(PjjlActivity.class, shadowOf(m).getNextStartedActivity()).setup();
		PjjlActivity p = screen.get();
		until(() -> ((ListView) p.findViewById(R.id.lv_gzjl)).getAdapter() != null);
		click(p, R.id.btn_pjjl_main_gffb);
		// leaving the screen and coming back keeps the distribution under its tab
		screen.pause().stop().restart().start().resume();
		// The first child of the bottom container must still be the distribution layout,
		// identified by its title row.
		View bottom = ((ViewGroup) p.findViewById(R.id.ll_pjjl_data_view_bottom)).getChildAt(0);
		assertNotNull(bottom.findViewById(R.id.ll_gffb_bottom_title));
		// t1 graded 2 papers and the group graded 3, so both counts are awaited before the table
		// is read.
		until(() -> "3".equals(text(p, R.id.tv_btzgzl)));
		assertEquals("2", text(p, R.id.tv_brgzl));
		LinearLayout title = (LinearLayout) p.findViewById(R.id.ll_gffb_bottom_title);
		LinearLayout mine = (LinearLayout) p.findViewById(R.id.ll_gffb_bottom_gr_fdz);
		LinearLayout group = (LinearLayout) p.findViewById(R.id.ll_gffb_bottom_btz_fdz);
		// a cell and a divider per score
		String[] scores = { "5分", "12分", "19分" };
		// Titles sit at even indices because each score cell is followed by a divider. The scores
		// are the distinct totals 5, 12 and 19 in ascending order.
		for (int i = 0; i < scores.length; i++) {
			assertEquals(scores[i], ((TextView) title.getChildAt(2 * i)).getText().toString());
		}
		// Own counts are none at 5 and one at 12, which is paper 1002. The group row has t2's one
		// paper at 5.
		assertEquals("0", ((TextView) mine.getChildAt(0)).getText().toString());
		assertEquals("1", ((TextView) mine.getChildAt(2)).getText().toString());
		assertEquals("1", ((TextView) group.getChildAt(0)).getText().toString());
		// the score, count and total rows all show
		for (View cell : new View[] { title.getChildAt(0), mine.getChildAt(0), group.getChildAt(0),
				p.findViewById(R.id.tv_brgzl), p.findViewById(R.id.tv_btzgzl) }) {
			assertTrue(shown(cell));
		}
		LineBasic2D chart = ((ChartView) p.findViewById(R.id.cvChart)).getChart();
		assertEquals("给分分布", chart.getTitle());
		assertArrayEquals(scores, chart.getLabels());
		// The series at index 1 matches the group row, with one paper at 5.
		assertEquals(2, chart.getChartData().getData().size());
		assertEquals(1, chart.getChartData().getData().get(1).getData().get(0).intValue());
	}

	@Test
	public void recordsTellAFailedSummary() {
		// Stopping the server after sign-in makes the summary request fail. The failure must
		// appear as a dialog, with no toast.
		signIn("t1", "111111");
		server.stop();
		Robolectric.buildActivity(PjjlActivity.class).setup();
		dialogMessage();
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void withdrawingAPaperAndItsRecords() {
		MarkActivity m = openMarking(R.id.btn_pjy);
		click(m, R.id.btn_mark_ch);
		ChjActivity c = next(m, ChjActivity.class);
		GridView grid = (GridView) c.findViewById(R.id.chlx_gridview);
		until(() -> grid.getAdapter() != null);
		// Three withdrawal types are offered. Positions 0 and 1 are tapped before the note is
		// typed.
		assertEquals(3, grid.getAdapter().getCount());
		grid.performItemClick(null, 0, 0);
		grid.performItemClick(null, 1, 1);
		type(c, R.id.et_bz, "看不清");
		click(c, R.id.btn_chsj_dialog_ch);
		// The screen finishes once the server has accepted the withdrawal.
		until(() -> c.isFinishing());
		assertEquals("撤回成功", ShadowToast.getTextOfLatestToast());

		click(c, R.id.btn_chsj_jlck);
		CkchjlActivity k = next(c, CkchjlActivity.class);
		ListView lv = (ListView) k.findViewById(R.id.lv_ckchjl);
		until(() -> lv.getAdapter() != null);
		View row = lv.getAdapter().getView(0, null, lv);
		// The one withdrawal shows as row 1, carrying the note typed above and fixed texts for the
		// type, state and handler.
		assertEquals("1", text(row, R.id.tv_ckchjl_item_xh));
		assertEquals("答题错位", text(row, R.id.tv_ckchjl_item_chlx));
		assertEquals("看不清", text(row, R.id.tv_ckchjl_item_bz));
		assertEquals("1", text(row, R.id.tv_ckchjl_item_bh));
		assertEquals("未处理", text(row, R.id.tv_ckchjl_item_clzt));
		assertEquals("未知", text(row, R.id.tv_ckchjl_item_clr));
	}

	@Test
	public void withdrawingWithNoPaperAndNoRecords() {
		signIn("t2", "222222");
		Intent none = new Intent();
		// A null paper extra leaves the withdraw button nothing to send, so it reports failure in
		// a dialog.
		none.putExtra("Tddbnks", (Tddbnks) null);
		ChjActivity c = Robolectric.buildActivity(ChjActivity.class, none).setup().get();
		click(c, R.id.btn_chsj_dialog_ch);
		assertEquals("撤回试卷操作失败！", dialogMessage());
		// t2 has made no withdrawals, so the records screen answers with a dialog instead of a
		// list.
		Robolectric.buildActivity(CkchjlActivity.class).setup();
		until(() -> "没有符合条件的记录".equals(dialogMessage()));
	}
}
