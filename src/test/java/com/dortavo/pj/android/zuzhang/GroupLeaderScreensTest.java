/*
 * Robolectric tests of the group-leader screens: each test builds an activity through its full
 * lifecycle with open, then reads list rows straight from the adapter with row and text. The lists
 * share a shape, with a caption row at position 0 followed by data rows, and the shared helpers
 * check that shape for every list. captionColourGoes checks what happens when a row view is
 * reused, and selecting checks the checkbox rules of the selectable lists. Other tests cover tab
 * switching, the drop-down of ExpandTabView, rows that scroll sideways together, and a message
 * list that logs the clicked item.
 */
package com.dortavo.pj.android.zuzhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import com.dortavo.pj.android.R;
import com.dortavo.pj.android.expandtabview.ExpandTabView;
import com.dortavo.pj.android.view.CHScrollView;
import com.dortavo.pj.android.view.MsgListTestActivity;
import com.dortavo.pj.android.zuzhang.activity.GeiFenFenBuActivity;
import com.dortavo.pj.android.zuzhang.activity.GongZuoLiangActivity;
import com.dortavo.pj.android.zuzhang.activity.JinduActivity;
import com.dortavo.pj.android.zuzhang.activity.PjfAndBzcActivity;
import com.dortavo.pj.android.zuzhang.activity.ZuZhangJuanTongjiActivity;
import com.dortavo.pj.android.zuzhang.activity.ZuZhangMainTabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GroupLeaderScreensTest {

	private static <T extends Activity> T open(Class<T> c) {
		// setup() runs create, start, postCreate, resume and visible, so views and adapters exist
		// before a test queries them.
		return Robolectric.buildActivity(c).setup().get();
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private static View row(ListView lv, int i) {
		// No view is offered for reuse, so the adapter builds the row for this position from
		// scratch and nothing is left over from another row.
		return lv.getAdapter().getView(i, null, lv);
	}

	/** The caption row's view, reused for a data row, loses the caption's colour. */
	private static void captionColourGoes(ListView lv) {
		// Row 0's view is passed as the view to reuse for position 1. The cast requires the
		// adapter to set a ColorDrawable background; any other drawable fails the test with a
		// ClassCastException.
		View data = lv.getAdapter().getView(1, row(lv, 0), lv);
		assertEquals(Color.TRANSPARENT, ((ColorDrawable) data.getBackground()).getColor());
	}

	@Test
	public void tabHostSwitchesTabsByRadioButton() {
		ZuZhangMainTabHost a = open(ZuZhangMainTabHost.class);
		TabHost th = (TabHost) a.findViewById(android.R.id.tabhost);
		// The host opens on "jd", even though that tab comes last in the radio order below.
		assertEquals("jd", th.getCurrentTabTag());
		// radios and tags are parallel arrays: clicking radios[i] must select tags[i]. The loop
		// ends on the fifth radio, back on "jd".
		int[] radios = { R.id.radio_gzl, R.id.radio_gffb, R.id.radio_pjf_bzc, R.id.radio_zzj, R.id.radio_jd };
		String[] tags = { "gzl", "gffb", "pjfbzc", "zzj", "jd" };
		for (int i = 0; i < radios.length; i++) {
			a.findViewById(radios[i]).performClick();
			assertEquals(tags[i], th.getCurrentTabTag());
		}
	}

	@Test
	public void progressAndLeaderPaperTabsShowCaptionThenRows() {
		ListView lv = (ListView) open(JinduActivity.class).findViewById(R.id.lv_jindu);
		// A count of 2 is the caption row plus one data row, so row 1 is the only data row read
		// below.
		assertEquals(2, lv.getAdapter().getCount());
		assertEquals("题组号", text(row(lv, 0), R.id.zz_tv_tzh));
		assertEquals("2322", text(row(lv, 1), R.id.zz_tv_kszs));
		assertEquals("10%", text(row(lv, 1), R.id.zz_tv_jd));
		captionColourGoes(lv);
		lv = (ListView) open(ZuZhangJuanTongjiActivity.class).findViewById(R.id.lv_zzj);
		assertEquals("组长卷", text(row(lv, 0), R.id.zz_tv_zzj_zzj));
		assertEquals("3322", text(row(lv, 1), R.id.zz_tv_zzj_zzj));
		captionColourGoes(lv);
	}

	private static void assertChecked(ListView lv, int cb, boolean... checked) {
		// Only as many rows as flags are checked, starting at row 0; the "row i" message names the
		// row that failed.
		for (int i = 0; i < checked.length; i++) {
			assertEquals("row " + i, checked[i], ((CheckBox) row(lv, i).findViewById(cb)).isChecked());
		}
	}

	private static void selecting(ListView lv, int cb) {
		// Position 0 is the caption row, and clicking it toggles every row: all three become
		// checked, then all clear. Clicking data row 2 toggles only that row. The list must have
		// at least three rows.
		lv.performItemClick(null, 0, 0);
		assertChecked(lv, cb, true, true, true);
		lv.performItemClick(null, 0, 0);
		assertChecked(lv, cb, false, false, false);
		lv.performItemClick(null, 2, 0);
		assertChecked(lv, cb, false, false, true);
		lv.performItemClick(null, 2, 0);
		assertChecked(lv, cb, false, false, false);
	}

	@Test
	public void workloadRowsAreSelected() {
		ListView lv = (ListView) open(GongZuoLiangActivity.class).findViewById(R.id.lv_gongzuoliang_sortby_tizu);
		// Row 1 is the first data row; row 0 holds the caption.
		assertEquals("广州第一中学", text(row(lv, 1), R.id.zz_tv_ssdw));
		captionColourGoes(lv);
		selecting(lv, R.id.cb_gzl_sortby_tizu);
	}

	@Test
	public void averageTabRowsAndDropDown() {
		PjfAndBzcActivity a = open(PjfAndBzcActivity.class);
		ListView lv = (ListView) a.findViewById(R.id.lv_pjf_bzc);
		// The value is read from the first data row, as in the other list tests.
		assertEquals("34.3", text(row(lv, 1), R.id.zz_tv_pjf));
		captionColourGoes(lv);
		selecting(lv, R.id.cb_pjf_bzc);

		ExpandTabView tabs = (ExpandTabView) a.findViewById(R.id.expandtab_view);
		// the tab holding the drop-down shows its choice
		assertEquals("显示平均分曲线", tabs.getTitle(0));
		assertEquals("标准差", tabs.getTitle(1));
		((ViewGroup) tabs).getChildAt(0).performClick();
		// The application shadow records the popups that were shown; clicking the first tab must
		// have opened one.
		PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(pw.isShowing());
		// The popup content must be a ViewGroup whose first child is the list of choices.
		ListView choices = (ListView) ((ViewGroup) pw.getContentView()).getChildAt(0);
		// Picking position 1 closes the popup. The tab title becomes the previous title in
		// parentheses followed by the chosen text.
		choices.performItemClick(null, 1, 1);
		assertFalse(pw.isShowing());
		assertEquals("(显示平均分曲线)显示标准差曲线", tabs.getTitle(0));
	}

	@Test
	public void scoreDistributionRowsScrollTogether() {
		GeiFenFenBuActivity a = open(GeiFenFenBuActivity.class);
		LinearLayout header = (LinearLayout) a.findViewById(R.id.ll_gfb_content);
		// The header row is filled with 12 cells, and cell 10 reads "date5".
		assertEquals(12, header.getChildCount());
		assertEquals("date5", ((TextView) header.getChildAt(10)).getText().toString());
		ListView lv = (ListView) a.findViewById(R.id.scroll_list);
		// Runs the pending main-looper work so the list lays out and its two rows exist as child
		// views.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, lv.getChildCount());
		View first = lv.getChildAt(0);
		assertEquals("22222", text(first, R.id.zz_tv_gffb_pjyh));
		LinearLayout cells = (LinearLayout) first.findViewById(R.id.ll_listview_gfb_content);
		// A row holds 26 cells. Asking the adapter again with the same view must still leave 26,
		// so reusing a view does not add the cells twice.
		assertEquals(26, cells.getChildCount());
		lv.getAdapter().getView(0, first, lv);
		assertEquals(26, cells.getChildCount());
		assertEquals("老师sdfdf", ((TextView) cells.getChildAt(0)).getText().toString());

		CHScrollView row = (CHScrollView) first.findViewById(R.id.item_scroll);
		// A touch-down on the first row comes before the scroll. After it, the title's scroll view
		// and the second row are expected to follow to the same x offset of 50.
		row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		row.scrollTo(50, 0);
		// Advances the main looper clock by two seconds so that delayed tasks run before the
		// offsets are read.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
		assertEquals(50, row.getScrollX());
		assertEquals(50, a.findViewById(R.id.item_scroll_title).getScrollX());
		assertEquals(50, lv.getChildAt(1).findViewById(R.id.item_scroll).getScrollX());
	}

	@Test
	public void messageListShowsEightMessagesCutToFourLines() {
		MsgListTestActivity a = open(MsgListTestActivity.class);
		ListView lv = (ListView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(8, lv.getAdapter().getCount());
		// The message text is the first child of the row's ViewGroup.
		TextView tv = (TextView) ((ViewGroup) row(lv, 2)).getChildAt(0);
		assertEquals(4, tv.getMaxLines());
		assertEquals(15, tv.getTextSize(), 0.01);
		assertEquals(10, tv.getPaddingLeft());
		lv.performItemClick(null, 2, 2);
		// Reads the first log entry for tag "TAG", which must be the one written by this click;
		// its message is "STR=" followed by the item text.
		String logged = ShadowLog.getLogsForTag("TAG").get(0).msg;
		assertTrue(logged.startsWith("STR=为丰富理工学子的课余生活"));
	}
}
