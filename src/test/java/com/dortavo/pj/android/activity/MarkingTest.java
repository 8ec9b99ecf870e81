/*
 * Robolectric checks of the marking screen, each opened through AppTest's helpers: sign in as t1,
 * press a button on a question group's row, and wait for a paper and its image. The tests score
 * and submit papers until none remain, and check that an unscored step is refused. They check that
 * pen marks stay with their paper, travel to the server with a submit and come back when the paper
 * is reopened from the records. They also cover the info and refresh buttons, the group-leader
 * button and marking a typical paper. The server's stored data is read through server.data to see
 * what a submit or mark sent.
 */
package com.dortavo.pj.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dortavo.pj.android.R;
import com.dortavo.pj.android.view.MyImageShowView;
import com.dortavo.pj.android.view.MyImageView;
import com.dortavo.pj.android.view.gfb.GFButton;
import com.dortavo.pj.entity.schedule.Tddbnks;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MarkingTest extends AppTest {

	@Test
	public void markerButtonOpensMarkingWithAPackage() {
		// The first package holds two papers starting at 1001, with a 400-pixel-wide image and 15
		// score buttons.
		MarkActivity m = openMarking(R.id.btn_pjy);
		assertEquals(15, buttons(m.findViewById(R.id.dtgfb), new ArrayList<GFButton>()).size());
		assertEquals("1001", bar(m).getCurrentKs().getKsh());
		assertEquals(2, bar(m).getXsNum());
		assertEquals(400, image(m).getImageWidth());
		assertEquals(View.VISIBLE, m.findViewById(R.id.llNorth).getVisibility());
		// on the host's small default screen: the answer shows, and each top-bar button can be reached
		View answer = m.findViewById(R.id.imageView);
		assertTrue(answer.getWidth() > 0 && answer.getHeight() > 0);
		// shown scrolls each button into view first, so a button only has to be reachable, not
		// visible without scrolling.
		for (int id : new int[] { R.id.ibtn_mark_Back, R.id.btn_mark_info, R.id.btn_mark_refresh,
				R.id.btn_mark_pjjl, R.id.btn_mark_ch, R.id.btn_mark_dxj, R.id.ibtn_mark_Setting }) {
			assertTrue(shown(m.findViewById(id)));
		}
		// the image of a paper left before it came does not cover the paper shown
		bar(m).performClick(1);
		// Paper 1 is left and shown again before its image has come; the later arrival of paper
		// 1's image must not replace the bitmap already on screen.
		bar(m).performClick(0);
		Bitmap first = image(m).getImage().get(0);
		until(() -> bar(m).getDdb().getVKs().get(1).getVImage() != null);
		assertSame(first, image(m).getImage().get(0));
	}

	@Test
	public void markingEveryPaperUntilNoneIsLeft() {
		MarkActivity m = openMarking(R.id.btn_pjy);
		// The default buttons 3, 6 and 12 give the steps 3, 1 and 3, so the stored total is 3 + 1
		// + 3 = 7.0.
		scoreAndSubmit(m);
		Tddbnks stored = server.data.marks.get("1|01|13|1001").ks;
		assertEquals(7.0, stored.getDtval(), 0);
		assertEquals("1?1#0:3.0,2#0:1.0|2?1#0:3.0", stored.getXtvals());
		// After the commit the screen moves on to 1002, and the first paper in the package has
		// tjstatus 1.
		until(() -> "1002".equals(bar(m).getCurrentKs().getKsh()));
		assertEquals(1, bar(m).getDdb().getVKs().get(0).getTjstatus());

		scoreAndSubmit(m);
		until(() -> bar(m).getCurrentKs() != null && "1003".equals(bar(m).getCurrentKs().getKsh()));
		// On the third paper the llNorth bar is hidden.
		assertEquals(View.GONE, m.findViewById(R.id.llNorth).getVisibility());
		scoreAndSubmit(m);
		// Submitting the third paper leaves nothing to mark: an error dialog shows, no paper is
		// current, and the info button then reports that.
		assertEquals("题组13已没有未评的试卷", dialogMessage());
		assertEquals("获取调度包失败", shadowOf(dialog()).getTitle().toString());
		assertNull(bar(m).getCurrentKs());
		click(m, R.id.btn_mark_info);
		assertEquals("当前没有试卷", dialogMessage());
	}

	@Test
	public void unscoredStepIsRefused() {
		MarkActivity m = openMarking(R.id.btn_pjy);
		// Only button 3 is tapped, so some step stays unscored; the submit is refused with a toast
		// and no mark reaches the server.
		buttons(m.findViewById(R.id.dtgfb), new ArrayList<GFButton>()).get(3).performClick();
		click(m, R.id.btn_tj);
		assertEquals("步骤 [第1小题] 未给分", ShadowToast.getTextOfLatestToast());
		assertTrue(server.data.marks.isEmpty());
	}

	/**
	 * Event times move on by a second for each tap, so two taps in a row never count as a double
	 * tap.
	 */
	private long time = 1000;

	/**
	 * A down and an up at the same point and time.
	 */
	private void tap(MyImageShowView v, int x, int y) {
		time += 1000;
		v.onTouch(v, MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
		v.onTouch(v, MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
	}

	@Test
	public void penMarksStayWithThePaperAndComeBackFromTheServer() {
		MarkActivity m = openMarking(R.id.btn_pjy);
		MyImageView iv = (MyImageView) m.findViewById(R.id.imageView);
		// As the checks below show, type 12 leaves a mark in vYes, type 13 a mark in vNo, and type
		// 6 opens a text popup at the tapped point.
		iv.setDrawType((short) 12);
		tap(image(m), 50, 50);
		iv.setDrawType((short) 13);
		tap(image(m), 150, 50);
		iv.setDrawType((short) 6);
		tap(image(m), 20, 120);
		// Child 0 of the popup is the text field; child 1 confirms it.
		ViewGroup popup = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
				.getContentView();
		((EditText) popup.getChildAt(0)).setText("一二三四");
		popup.getChildAt(1).performClick();
		// The word's rectangle as drawn, compared after each round trip.
		RectF word = iv.getImageSignData().getvWord().get(0).getRect();
		// Paper 2 shows no marks; going back to paper 1 must bring back its yes mark, no mark and
		// word.
		bar(m).performClick(1);
		until(() -> image(m).hasImage() && iv.getImageSignData().isEmpty());
		bar(m).performClick(0);
		assertEquals(1, iv.getImageSignData().getvYes().size());
		assertEquals(1, iv.getImageSignData().getvNo().size());
		wordComesBackAsDrawn(m, word);
		scoreAndSubmit(m);
		// The submit sends the marks to the server as signs.
		assertTrue(server.data.marks.get("1|01|13|1001").ks.getSigns().length > 0);

		// Reopened from the records, the marks come from the server and keep the tapped x
		// positions, 50 and 150.
		MarkActivity again = reopenFromRecords(m, 0);
		MyImageView iv2 = (MyImageView) again.findViewById(R.id.imageView);
		assertEquals(50, iv2.getImageSignData().getvYes().get(0).getPoint().x, 0);
		assertEquals(150, iv2.getImageSignData().getvNo().get(0).getPoint().x, 0);
		wordComesBackAsDrawn(again, word);
	}

	/** The restored word has the size it was drawn with, and a double tap on its end edits it. */
	private void wordComesBackAsDrawn(MarkActivity m, RectF drawn) {
		MyImageView iv = (MyImageView) m.findViewById(R.id.imageView);
		assertEquals(drawn, iv.getImageSignData().getvWord().get(0).getRect());
		iv.setDrawType((short) 6);
		time += 1000;
		// Two downs 50 ms apart, 2 pixels inside the word's top-right corner, make the double tap
		// on its end.
		for (int i = 0; i < 2; i++) {
			image(m).onTouch(image(m), MotionEvent.obtain(time, time + 50 * i, MotionEvent.ACTION_DOWN,
					drawn.right - 2, drawn.top + 2, 0));
		}
		PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(pw.isShowing());
		assertEquals("一二三四", ((EditText) ((ViewGroup) pw.getContentView()).getChildAt(0)).getText().toString());
	}

	@Test
	public void infoAndRefresh() {
		MarkActivity m = openMarking(R.id.btn_pjy);
		click(m, R.id.btn_mark_info);
		assertEquals("题组: 13 , 包号: 1 , 调度号: 1 , 序号: 1", dialogMessage());
		click(m, R.id.btn_mark_refresh);
		// Refresh loads package 2, which starts again at paper 1001.
		until(() -> bar(m).getCurrentKs().getBh() == 2);
		assertEquals("1001", bar(m).getCurrentKs().getKsh());
	}

	@Test
	public void groupLeaderButtonOpensMarking() {
		// The group-leader button opens the same group, 13.
		MarkActivity m = openMarking(R.id.btn_zz);
		assertEquals("13", bar(m).getCurrentKs().getDth());
	}

	@Test
	public void markingATypicalPaper() {
		MarkActivity m = openMarking(R.id.btn_pjy);
		click(m, R.id.btn_mark_dxj);
		DxjActivity d = next(m, DxjActivity.class);
		GridView grid = (GridView) d.findViewById(R.id.dxjlx_gridview);
		until(() -> grid.getAdapter() != null);
		assertEquals(2, grid.getAdapter().getCount());
		// Picking grid item 1 is stored as type 2, alongside paper 1001 and the note at index 7 of
		// the server's record.
		grid.performItemClick(null, 1, 1);
		type(d, R.id.et_dxj_bz, "步骤清楚");
		click(d, R.id.btn_dxj_bj);
		until(() -> d.isFinishing());
		Object[] t = server.data.typical.get(0);
		assertEquals("1001", t[2]);
		assertEquals((short) 2, t[3]);
		assertEquals("步骤清楚", t[7]);

		// A null Tddbnks extra makes marking fail with a dialog rather than reach the server.
		Intent none = new Intent(m, DxjActivity.class);
		none.putExtra("Tddbnks", (Tddbnks) null);
		DxjActivity d2 = Robolectric.buildActivity(DxjActivity.class, none).setup().get();
		click(d2, R.id.btn_dxj_bj);
		assertEquals("标记典型卷失败！", dialogMessage());
	}
}
