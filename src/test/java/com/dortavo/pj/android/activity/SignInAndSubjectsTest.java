/*
 * Exercises sign-in, the subject and question-group list on MainActivity, password changes, the
 * settings menu and the back key through the real screens. Each test signs in as t1, t2 or t3,
 * then waits with until for lists that load in the background before reading their rows. Failures
 * are checked by the exact toast or dialog text each screen produces.
 * textSizesFollowTheScreenDensity runs under hdpi so that dimension resources scale, and sizeIs
 * compares each view's text size with its resource.
 */
package com.dortavo.pj.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dortavo.pj.android.R;
import com.dortavo.pj.android.user.AndroidLoginUser;
import com.dortavo.pj.android.view.MsgListTestActivity;
import com.dortavo.pj.android.view.gfb.GFButton;
import com.dortavo.pj.entity.basic.Tkm;
import com.dortavo.pj.entity.basic.Tpjy;
import com.dortavo.pj.entity.schedule.Tddbnks;
import com.dortavo.pj.service.PJService;

import eb.client.ClientFactory;
import eb.client.ClientLoginUser;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

public class SignInAndSubjectsTest extends AppTest {

	@Test
	public void signingIn() {
		// An empty user name is refused with a toast, and no screen is started.
		LoginActivity login = signInAs("", "111111");
		assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(login).getNextStartedActivity());

		signInAs("t1", "bad");
		// A wrong password is rejected by the server, and its message appears in a dialog.
		assertEquals("用户名或密码错误", dialogMessage());

		login = signInAs("t1", "111111");
		next(login, MainActivity.class);
		assertTrue(login.isFinishing());
		// A successful sign-in stores the password in the markpower preferences. It also sets a
		// user directory ending in the user id.
		assertEquals("111111", login.getSharedPreferences("markpower", Activity.MODE_PRIVATE)
				.getString("password", null));
		assertTrue(ClientLoginUser.userDir.endsWith("/t1"));
	}

	@Test
	public void subjectsAndQuestionGroups() throws Exception {
		Tddbnks ks = new Tddbnks();
		ks.setTesth(1);
		ks.setKmh("01");
		ks.setDth("13");
		ks.setKsh("1001");
		Tpjy other = new Tpjy();
		other.setPjy("t2");
		// t2 grades paper 1001 of group 13 first, so t1 sees that group with one of three papers
		// done. One of three gives 33.33%, with 2 still unmarked.
		ClientFactory.createService(PJService.class).commitOneKs(other, ks, "", true);
		MainActivity main = signIn("t1", "111111");

		Spinner sp = (Spinner) main.findViewById(R.id.sp_km);
		until(() -> sp.getAdapter() != null);
		// There are two subjects, and the one at index 1 is checked by name.
		assertEquals(2, sp.getAdapter().getCount());
		assertEquals("数学", ((Tkm) sp.getAdapter().getItem(1)).getMc());
		ListView lv = (ListView) main.findViewById(R.id.lv_yjtz);
		until(() -> lv.getAdapter() != null);
		assertEquals(2, lv.getAdapter().getCount());
		View row = lv.getAdapter().getView(0, null, lv);
		assertEquals("13", text(row, R.id.tv_tzh));
		assertEquals("阅读", text(row, R.id.tv_mc));
		assertEquals("3", text(row, R.id.tv_kss));
		assertEquals("2", text(row, R.id.tv_wps));
		assertEquals("33.33%", text(row, R.id.tv_yjjd));
		// Only the first group's btn_zz is enabled.
		assertTrue(row.findViewById(R.id.btn_zz).isEnabled());
		assertFalse(lv.getAdapter().getView(1, null, lv).findViewById(R.id.btn_zz).isEnabled());
		// a row tapped while the next subject's groups load opens its own subject
		sp.getOnItemSelectedListener().onItemSelected(sp, null, 1, 1);
		// The row was built before the new selection, so the marker record set on opening must
		// still carry subject 01.
		row.findViewById(R.id.btn_pjy).performClick();
		next(main, MarkActivity.class);
		assertEquals("01", AndroidLoginUser.pjy.getKmh());
	}

	@Test
	@Config(qualifiers = "hdpi")
	public void textSizesFollowTheScreenDensity() {
		MainActivity main = signIn("t1", "111111");
		Spinner sp = (Spinner) main.findViewById(R.id.sp_km);
		until(() -> sp.getAdapter() != null);
		// Each sizeIs compares a text size in pixels with the dimension resolved under hdpi. A
		// size set without density scaling would differ.
		sizeIs(R.dimen.main_spinner_textsize, sp.getAdapter().getView(0, null, sp));
		MarkActivity m = openMarking(R.id.btn_pjy);
		sizeIs(R.dimen.mark_button_gf, buttons(m.findViewById(R.id.dtgfb), new ArrayList<GFButton>()).get(0));
		scoreAndSubmit(m);
		click(m, R.id.btn_mark_pjjl);
		PjjlActivity p = next(m, PjjlActivity.class);
		ListView lv = (ListView) p.findViewById(R.id.lv_gzjl);
		// This waits for at least one row, because the first row's paper button is measured.
		until(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
		View row = lv.getAdapter().getView(0, null, lv);
		sizeIs(R.dimen.mark_button_gf, ((ViewGroup) row.findViewById(R.id.ll_gzjl_item_pjlb)).getChildAt(0));
		click(p, R.id.btn_pjjl_main_gffb);
		ViewGroup title = (ViewGroup) p.findViewById(R.id.ll_gffb_bottom_title);
		// The distribution titles are added after the tab loads, so their presence is awaited.
		until(() -> title.getChildCount() > 0);
		sizeIs(R.dimen.mark_txt_gftitle, title.getChildAt(0));
		Spinner filter = (Spinner) Robolectric.buildActivity(CkchjlActivity.class).setup().get()
				.findViewById(R.id.sp_cxchlx);
		sizeIs(R.dimen.textsize, filter.getAdapter().getView(0, null, filter));
		ListView messages = (ListView) ((ViewGroup) Robolectric.buildActivity(MsgListTestActivity.class)
				.setup().get().findViewById(android.R.id.content)).getChildAt(0);
		sizeIs(R.dimen.msg_textsize, ((ViewGroup) messages.getAdapter().getView(0, null, messages)).getChildAt(0));
	}

	private static void sizeIs(int dimen, View v) {
		// Both getDimension and getTextSize give pixels. The 0.01 tolerance allows for float
		// rounding.
		assertEquals(v.getResources().getDimension(dimen), ((TextView) v).getTextSize(), 0.01);
	}

	@Test
	public void userWithNoSubjects() {
		signIn("t3", "333333");
		// t3 has no subjects, which MainActivity reports in a dialog.
		assertEquals("没有找到相关的科目！", dialogMessage());
	}

	@Test
	public void changingPassword() {
		MainActivity main = signIn("t2", "222222");
		menu(main, R.id.ibtnSetting, 1);
		UpdatePassword up = next(main, UpdatePassword.class);
		// Each row holds the old, new and confirm passwords and the expected toast. Exactly one
		// field in each row is wrong, so the toast names the check that refuses it.
		String[][] refused = { { "", "a", "a", "请输入旧密码" }, { "222222", "", "a", "请输入新密码" },
				{ "222222", "a", "", "请输入确认新密码" }, { "222222", "a", "b", "两次输入的密码不一致" },
				{ "bad", "a", "a", "旧密码输入错误" } };
		for (String[] r : refused) {
			type(up, R.id.etOld_Pw, r[0]);
			type(up, R.id.etNew_Pw, r[1]);
			type(up, R.id.etNew_Pw_validate, r[2]);
			click(up, R.id.btn_validate_pw);
			assertEquals(r[3], ShadowToast.getTextOfLatestToast());
		}
		// A successful change closes the screen.
		change(up, "222222", "newpw");
		// a second change in the same session starts from the password now in force
		menu(main, R.id.ibtnSetting, 1);
		change(next(main, UpdatePassword.class), "newpw", "pw3");
		// Signing in with the third password shows that both changes reached the server.
		signIn("t2", "pw3");
	}

	/** Changes the password and waits for the screen to close. */
	private static void change(UpdatePassword up, String oldPw, String newPw) {
		// Resetting first means the wait below can only be met by this change's own toast.
		ShadowToast.reset();
		type(up, R.id.etOld_Pw, oldPw);
		type(up, R.id.etNew_Pw, newPw);
		type(up, R.id.etNew_Pw_validate, newPw);
		click(up, R.id.btn_validate_pw);
		until(() -> "修改密码成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(up.isFinishing());
	}

	@Test
	public void settingsMenuAndBackKey() {
		MainActivity main = signIn("t1", "111111");
		// Menu item 0 starts a new MainActivity and finishes this one.
		menu(main, R.id.ibtnSetting, 0);
		next(main, MainActivity.class);
		assertTrue(main.isFinishing());

		MainActivity main2 = Robolectric.buildActivity(MainActivity.class).setup().get();
		MainActivity main3 = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Item 2 on main3 also finishes main2, so both open main screens close.
		menu(main3, R.id.ibtnSetting, 2);
		assertTrue(main2.isFinishing());
		assertTrue(main3.isFinishing());

		MainActivity main4 = Robolectric.buildActivity(MainActivity.class).setup().get();
		// once the groups are in, so that no loading dialog comes after the question
		until(() -> ((ListView) main4.findViewById(R.id.lv_yjtz)).getAdapter() != null);
		main4.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The question dialog must be showing, not the loading ProgressDialog. The screen stays
		// open until its positive button is pressed.
		until(() -> dialog() != null && dialog().isShowing() && !(dialog() instanceof android.app.ProgressDialog));
		assertFalse(main4.isFinishing());
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(main4.isFinishing());
	}

	@Test
	public void everyScreenOpensFromItsIntent() {
		MainActivity main = signIn("t1", "111111");
		Class<?>[] screens = { UpdatePassword.class, PjjlActivity.class, ChjActivity.class,
				CkchjlActivity.class, DxjActivity.class, MarkActivity.class };
		for (Class<?> c : screens) {
			Intent i = new Intent(main, c);
			// Every screen gets the same extras: type 0 and a null paper.
			i.putExtra("type", 0);
			i.putExtra("Tddbnks", (Tddbnks) null);
			// The raw cast lets one loop build each class. Idling the main looper runs posted
			// work, so a screen that finishes itself after setup is caught.
			Activity a = Robolectric.buildActivity((Class<Activity>) c, i).setup().get();
			shadowOf(android.os.Looper.getMainLooper()).idle();
			assertFalse(c.getName(), a.isFinishing());
		}
	}
}
