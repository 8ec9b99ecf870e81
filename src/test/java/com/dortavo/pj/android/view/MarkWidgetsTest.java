/*
 * Tests the grading panel DtGFView and the paper bar PaperToolBar, wired to each other in setUp,
 * as well as the annotation view MyImageView and its drawing surface MyImageShowView. Grade
 * buttons are clicked by index, totals are read from the total TextView, and submits and paper
 * moves are captured in the submitted and told lists. Touch tests build MotionEvents on a clock
 * that moves 1000 ms per event, then read the marks back from ImageSignData, also through a
 * serialize round trip. The double-tap test instead sends presses 40 ms apart.
 */
package com.dortavo.pj.android.view;

import static com.dortavo.pj.android.activity.AppTest.buttons;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortavo.pj.android.view.gfb.DtGFView;
import com.dortavo.pj.android.view.gfb.GFButton;
import com.dortavo.pj.android.view.gfb.SubmitGradeAction;
import com.dortavo.pj.entity.basic.Tgfbdef;
import com.dortavo.pj.entity.basic.Tgfbdefmx;
import com.dortavo.pj.entity.basic.Tkmzgxtgfmx;
import com.dortavo.pj.entity.basic.XtGFValue;
import com.dortavo.pj.entity.schedule.Tddb;
import com.dortavo.pj.entity.schedule.Tddbnks;

import eb.android.view.image.ImageSignData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MarkWidgetsTest {
	private Activity ctx;
	private DtGFView dt;
	private PaperToolBar bar;
	private TextView total;
	private Button submit;
	/**
	 * Each submit is copied, so the checks see the grades as they were at submit.
	 */
	private final List<List<XtGFValue>> submitted = new ArrayList<List<XtGFValue>>();
	/**
	 * Each entry is the old and new paper of one move, in order.
	 */
	private final List<Tddbnks[]> told = new ArrayList<Tddbnks[]>();

	@Before
	public void setUp() {
		ctx = Robolectric.buildActivity(Activity.class).setup().get();
		dt = new DtGFView(ctx, null);
		bar = new PaperToolBar(ctx, null);
		total = new TextView(ctx);
		submit = new Button(ctx);
		// joined as MarkActivity.initGFB joins them
		dt.addGradeAction(bar);
		dt.setSubmitGradeAction(new SubmitGradeAction() {
			public void submitGradeAction(List<XtGFValue> v) {
				submitted.add(new ArrayList<XtGFValue>(v));
			}
		});
		dt.setBtnTj(submit);
		dt.setTvDf(total);
		// The bar tells both the grading panel and the recording action when the current paper
		// changes.
		bar.addAction(dt);
		bar.addAction(new PaperButtonAction() {
			public void action(Tddbnks oldKs, Tddbnks newKs) {
				told.add(new Tddbnks[] { oldKs, newKs });
			}
		});
	}

	/**
	 * Each step string is a semicolon list of scores, with one button per score. Steps are
	 * numbered from 1.
	 */
	private static Tkmzgxtgfmx question(int xth, String... steps) {
		Tgfbdef def = new Tgfbdef();
		List<Tgfbdefmx> v = new ArrayList<Tgfbdefmx>();
		for (int i = 0; i < steps.length; i++) {
			Tgfbdefmx mx = new Tgfbdefmx();
			mx.setGfstep(i + 1);
			mx.setGfstr(steps[i]);
			v.add(mx);
		}
		def.setVDetail(v);
		Tkmzgxtgfmx q = new Tkmzgxtgfmx();
		q.setXth((short) xth);
		q.setGfbdef(def);
		return q;
	}

	/**
	 * Papers get ids 1000, 1001 and so on, and seat numbers from 1. Each gets the given submit
	 * status.
	 */
	private static Tddb pack(int... status) {
		Tddb ddb = new Tddb();
		List<Tddbnks> v = new ArrayList<Tddbnks>();
		for (int i = 0; i < status.length; i++) {
			Tddbnks ks = new Tddbnks();
			ks.setKsh("100" + i);
			ks.setZwh((short) (i + 1));
			ks.setTjstatus((short) status[i]);
			v.add(ks);
		}
		ddb.setVKs(v);
		return ddb;
	}

	private GFButton score(int index) {
		// Indices count across all steps in order. With the first table, 0-3 are question 1 step
		// 1, 4-8 are step 2 and 9-14 are question 2.
		GFButton b = buttons(dt, new ArrayList<GFButton>()).get(index);
		b.performClick();
		return b;
	}

	@Test
	public void scoringTotalsSubmitsAndKeepsGradesOnPaper() {
		List<Tkmzgxtgfmx> gfb = new ArrayList<Tkmzgxtgfmx>();
		gfb.add(question(1, "0;1;2;3", "0;0.5;1;1.5;2"));
		gfb.add(question(2, "0;1;2;3;4;5"));
		dt.setGfb(gfb);
		// 4 + 5 + 6 scores make 15 buttons.
		assertEquals(15, buttons(dt, new ArrayList<GFButton>()).size());
		// a step of two entries shows their scores once, however often it is shown
		List<Tkmzgxtgfmx> joined = new ArrayList<Tkmzgxtgfmx>();
		joined.add(question(3, "0;1", "2"));
		((Tgfbdefmx) ((List) joined.get(0).getGfbdef().getVDetail()).get(1)).setGfstep(1);
		for (int i = 0; i < 2; i++) {
			dt.setGfb(joined);
			assertEquals(3, buttons(dt, new ArrayList<GFButton>()).size());
		}
		dt.setGfb(gfb);
		bar.init(pack(0, 0));
		// This moves to the first paper, which the panels need before grading.
		assertTrue(bar.performClickNext());

		score(3);
		score(6);
		// 3 from step 1 plus 1 from step 2 gives 4.
		assertEquals("  4", total.getText().toString());
		submit.performClick();
		// With question 2 ungraded, the submit is refused and nothing is handed on.
		assertEquals("步骤 [2] 未给分", ShadowToast.getTextOfLatestToast());
		assertTrue(submitted.isEmpty());

		GFButton three = score(12);
		// Question 2 at 3 makes 3+1+3 = 7. Step 2 then changes to 0.5, giving 6.5, and to 1.5,
		// giving 7.5.
		assertEquals("  7", total.getText().toString());
		score(5);
		assertEquals("  6.5", total.getText().toString());
		score(7);
		assertEquals("  7.5", total.getText().toString());
		assertTrue(submitted.isEmpty());
		// Clicking the same button again, with every step graded, submits one list with one value
		// per question. The second value is 3.
		score(7);
		assertEquals(1, submitted.size());
		assertEquals(2, submitted.get(0).size());
		assertEquals(3.0, submitted.get(0).get(1).getFS(), 0);

		Tddbnks first = bar.getCurrentKs();
		// The grades stay on the paper. Leaving for paper 1 clears the panel, and coming back
		// restores 7.5 and the checked button.
		assertEquals(2, first.getVGrade().size());
		bar.performClick(1);
		assertEquals("  0", total.getText().toString());
		assertFalse(three.isChecked());
		bar.performClick(0);
		assertEquals("  7.5", total.getText().toString());
		assertTrue(three.isChecked());
	}

	@Test
	public void paperBarMovesToNextUnmarkedPaper() {
		bar.init(pack(1, 0, 0));
		// Paper 1000 is already marked, so the first move skips it.
		assertEquals(3, bar.getXsNum());
		assertTrue(bar.performClickNext());
		assertEquals("1001", bar.getCurrentKs().getKsh());
		// The first move has no previous paper.
		assertNull(told.get(0)[0]);
		assertSame(bar.getCurrentKs(), told.get(0)[1]);
		assertTrue(bar.changePjStatus((short) 1));
		assertTrue(bar.performClickNext());
		assertEquals("1002", bar.getCurrentKs().getKsh());
		bar.changePjStatus((short) 1);
		// With every paper marked there is nowhere to move, so the bar stays on 1002, now marked.
		assertFalse(bar.performClickNext());
		assertEquals(1, bar.getCurrentKs().getTjstatus());
		// init with null leaves no current paper, and moving is refused.
		bar.init(null);
		assertNull(bar.getCurrentKs());
		assertFalse(bar.performClickNext());
	}

	private long time = 1000;

	private void touch(MyImageShowView v, int action, float x, float y) {
		// Each event comes 1000 ms after the last, and its down time equals its event time.
		time += 1000;
		v.onTouch(v, MotionEvent.obtain(time, time, action, x, y, 0));
	}

	private void tap(MyImageShowView v, float x, float y) {
		touch(v, MotionEvent.ACTION_DOWN, x, y);
		touch(v, MotionEvent.ACTION_UP, x, y);
	}

	@Test
	public void annotatingWithEachTool() throws Exception {
		MyImageView iv = new MyImageView(ctx);
		iv.setImage(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
		MyImageShowView v = iv.getImageView();

		// pen
		touch(v, MotionEvent.ACTION_DOWN, 10, 10);
		touch(v, MotionEvent.ACTION_MOVE, 40, 10);
		touch(v, MotionEvent.ACTION_MOVE, 70, 10);
		touch(v, MotionEvent.ACTION_UP, 100, 10);
		// tick, and a tap on it that only selects it
		iv.setDrawType((short) 12);
		tap(v, 100, 100);
		tap(v, 105, 104);
		// cross, typo mark
		iv.setDrawType((short) 13);
		tap(v, 150, 50);
		iv.setDrawType((short) 11);
		tap(v, 60, 150);
		// word
		iv.setDrawType((short) 6);
		tap(v, 20, 200);
		PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ViewGroup content = (ViewGroup) pw.getContentView();
		((EditText) content.getChildAt(0)).setText("好");
		content.getChildAt(1).performClick();
		// eraser over the stroke's middle points
		iv.setDrawType((short) 10);
		// The eraser passes along y 12, near the stroke at y 10, over the points at x 40 and 70.
		// This leaves the two ends at 10 and 100.
		touch(v, MotionEvent.ACTION_DOWN, 40, 12);
		touch(v, MotionEvent.ACTION_MOVE, 40, 12);
		touch(v, MotionEvent.ACTION_MOVE, 70, 12);
		// select the cross and drag it
		iv.setDrawType((short) 8);
		touch(v, MotionEvent.ACTION_DOWN, 150, 50);
		touch(v, MotionEvent.ACTION_MOVE, 190, 50);
		touch(v, MotionEvent.ACTION_UP, 190, 50);
		// view: touches draw nothing
		iv.setDrawType((short) 0);
		tap(v, 250, 250);

		ImageSignData sd = iv.getImageSignData();
		// Expected: one stroke of two points, one tick despite two taps, the cross moved from 150
		// to 190, one typo mark and one word.
		assertEquals(1, sd.getvPoint().size());
		assertEquals(2, sd.getvPoint().get(0).getPoints().size());
		assertEquals(1, sd.getvYes().size());
		assertEquals(190, sd.getvNo().get(0).getPoint().x, 0);
		assertEquals(1, sd.getvError().size());
		assertEquals("好", sd.getvWord().get(0).getText());

		ImageSignData back = new ImageSignData();
		// Clearing with null first means the later reads come only from the restored copy.
		back.deserialize(sd.serialize());
		iv.setImageSignData(null);
		assertTrue(iv.getImageSignData().isEmpty());
		iv.setImageSignData(back);
		ImageSignData again = iv.getImageSignData();
		assertEquals(10, again.getvPoint().get(0).getPoints().get(0).x, 0);
		assertEquals(100, again.getvPoint().get(0).getPoints().get(1).x, 0);
		assertEquals(100, again.getvYes().get(0).getPoint().x, 0);
		assertEquals(190, again.getvNo().get(0).getPoint().x, 0);
		assertEquals(150, again.getvError().get(0).getPoint().y, 0);
		assertEquals(20, again.getvWord().get(0).getX(), 0);
		assertEquals("好", again.getvWord().get(0).getText());

		// Deserializing null leaves the data empty.
		back.deserialize(null);
		assertTrue(back.isEmpty());
	}

	/** The colour drawn at (10, y) by the view, 200 pixels square. */
	private static int drawnAt(MyImageShowView v, int y) {
		Bitmap out = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		// The view draws onto a 200 pixel bitmap, and the pixel at x 10 is read.
		v.draw(new Canvas(out));
		return out.getPixel(10, y);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void panningZoomingAndDraggingMoveImageAndMarksTogether() {
		MyImageView iv = new MyImageView(ctx);
		Bitmap black = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		black.eraseColor(Color.BLACK);
		iv.setImage(black);
		MyImageShowView v = iv.getImageView();
		// The view is laid out as a 200 pixel square, showing the 100 pixel image at zoom 1.
		v.layout(0, 0, 200, 200);
		v.zoom(1);
		tap(v, 150, 150);
		// a quarter view down: the image is drawn from 50 to 150 over the background
		v.scrollPercent(0.25f);
		// 0.25 of the 200 pixel view is 50 pixels, so y 125 lies on the image and y 25 on the
		// background colour.
		assertEquals(Color.BLACK, drawnAt(v, 125));
		assertEquals(0xFF00FFFF, drawnAt(v, 25));
		// a quarter view up: the image goes up too, from -50 to 50
		v.scrollPercent(-0.5f);
		// Adding -0.5 to 0.25 leaves -0.25, which is 50 pixels up, so y 75 falls below the image.
		assertEquals(0xFF00FFFF, drawnAt(v, 75));
		v.reset();

		// at twice the size, a word can be put on the whole image shown
		v.zoom(2);
		iv.setDrawType((short) 6);
		// At zoom 2 the image covers the 200 pixel view, so the word tap at 150 opens the input
		// popup.
		tap(v, 150, 150);
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
		// a 40 pixel drag scrolls 40 pixels, and a tick then lands under the finger
		iv.setDrawType((short) 0);
		touch(v, MotionEvent.ACTION_DOWN, 100, 100);
		touch(v, MotionEvent.ACTION_MOVE, 60, 100);
		touch(v, MotionEvent.ACTION_UP, 60, 100);
		assertEquals(40, v.getScrollX());
		iv.setDrawType((short) 12);
		tap(v, 50, 50);
		// A tick at screen x 50 with a scroll of 40 lies at 90 on the zoomed image, and 90 / 2 =
		// 45 in image pixels.
		assertEquals(45, iv.getImageSignData().getvYes().get(0).getPoint().x, 0);
	}

	@Test
	public void doubleTapDeletesAMarkWhichDropsOutOfWhatIsStored() throws Exception {
		MyImageView iv = new MyImageView(ctx);
		iv.setImage(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
		MyImageShowView v = iv.getImageView();
		iv.setDrawType((short) 12);
		tap(v, 100, 100);
		// Two presses 40 ms apart, a pixel or two from the tick, delete it. The serialized data
		// then has no ticks.
		v.onTouch(v, MotionEvent.obtain(time + 10, time + 10, MotionEvent.ACTION_DOWN, 101, 101, 0));
		v.onTouch(v, MotionEvent.obtain(time + 50, time + 50, MotionEvent.ACTION_DOWN, 102, 101, 0));
		assertTrue(iv.getImageSignData().isEmpty());
		ImageSignData back = new ImageSignData();
		back.deserialize(iv.getImageSignData().serialize());
		assertEquals(0, back.getvYes().size());
	}
}
