package com.dortavo.pj.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dortavo.pj.android.R;
import com.dortavo.pj.android.view.MyImageShowView;
import com.dortavo.pj.android.view.MyImageView;
import com.dortavo.pj.android.view.PaperToolBar;
import com.dortavo.pj.android.view.gfb.GFButton;
import com.dortavo.pj.entity.schedule.Tddbnks;

import eb.client.ClientFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stub.MarkServer;

/**
 * Starts the stand-in server and signs in from the app's own start, LoginActivity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected MarkServer server;

	@Before
	public void startServer() throws Exception {
		server = new MarkServer(0);
		ClientFactory.setServerUrl(server.url());
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs the main thread's work until cond holds, for background calls to come back. */
	protected static void until(BooleanSupplier cond) {
		long end = System.currentTimeMillis() + 10000;
		shadowOf(Looper.getMainLooper()).idle();
		while (!cond.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	protected static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	protected static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	/** Waits for the activity to start another and opens that one. */
	protected static <T extends Activity> T next(Activity from, Class<T> type) {
		final Intent[] started = new Intent[1];
		until(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
		assertEquals(type.getName(), started[0].getComponent().getClassName());
		return Robolectric.buildActivity(type, started[0]).setup().get();
	}

	protected static LoginActivity signInAs(String user, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.et_userid, user);
		type(login, R.id.et_password, password);
		click(login, R.id.btn_login);
		return login;
	}

	protected static MainActivity signIn(String user, String password) {
		return next(signInAs(user, password), MainActivity.class);
	}

	/** The message of the newest dialog once it shows, waiting for background calls. */
	protected static String dialogMessage() {
		until(() -> dialog() != null && dialog().isShowing() && !(dialog() instanceof ProgressDialog));
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	protected static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static MarkActivity openMarking(int button) {
		return openMarking(0, button);
	}

	/** Signs in as t1 and presses a button of a question group's row. */
	static MarkActivity openMarking(int row, int button) {
		MainActivity main = signIn("t1", "111111");
		ListView lv = (ListView) main.findViewById(R.id.lv_yjtz);
		until(() -> lv.getAdapter() != null);
		lv.getAdapter().getView(row, null, lv).findViewById(button).performClick();
		MarkActivity mark = next(main, MarkActivity.class);
		until(() -> bar(mark).getCurrentKs() != null && image(mark).hasImage());
		return mark;
	}

	/** Opens 评卷记录 from the marking screen and a paper of its first period, in view mode. */
	static MarkActivity reopenFromRecords(MarkActivity m, int paper) {
		click(m, R.id.btn_mark_pjjl);
		PjjlActivity p = next(m, PjjlActivity.class);
		ListView lv = (ListView) p.findViewById(R.id.lv_gzjl);
		until(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
		View row = lv.getAdapter().getView(0, null, lv);
		((LinearLayout) row.findViewById(R.id.ll_gzjl_item_pjlb)).getChildAt(paper).performClick();
		MarkActivity view = next(p, MarkActivity.class);
		until(() -> bar(view).getCurrentKs() != null && image(view).hasImage());
		return view;
	}

	static PaperToolBar bar(MarkActivity m) {
		return (PaperToolBar) m.findViewById(R.id.tbPaper);
	}

	static MyImageShowView image(MarkActivity m) {
		return ((MyImageView) m.findViewById(R.id.imageView)).getImageView();
	}

	/** The score buttons below a view. */
	public static List<GFButton> buttons(View v, List<GFButton> into) {
		if (v instanceof GFButton) {
			into.add((GFButton) v);
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				buttons(((ViewGroup) v).getChildAt(i), into);
			}
		}
		return into;
	}

	/** Scores 3, 1 and 3 on the group's three steps and presses 提交; waits for the commit. */
	static void scoreAndSubmit(MarkActivity m) {
		scoreAndSubmit(m, 3, 6, 12);
	}

	/** Taps the score buttons of these indexes and presses 提交; waits for the screen to move on. */
	static void scoreAndSubmit(MarkActivity m, int... scores) {
		Tddbnks ks = bar(m).getCurrentKs();
		List<GFButton> b = buttons(m.findViewById(R.id.dtgfb), new ArrayList<GFButton>());
		for (int i : scores) {
			b.get(i).performClick();
		}
		click(m, R.id.btn_tj);
		until(() -> bar(m).getCurrentKs() != ks
				|| "修改成绩成功".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** True when the view, scrolled into view as a user would, shows whole on the screen. */
	protected static boolean shown(View v) {
		v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
		Rect r = new Rect();
		return v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(r)
				&& r.width() == v.getWidth() && r.height() == v.getHeight();
	}

	protected static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	protected static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	/** Opens a screen's settings menu and picks an item. */
	protected static void menu(Activity a, int buttonId, int item) {
		click(a, buttonId);
		View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
				.getContentView();
		ListView lv = (ListView) content;
		lv.performItemClick(null, item, item);
	}
}
