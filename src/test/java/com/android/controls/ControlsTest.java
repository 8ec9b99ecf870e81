/*
 * Robolectric checks of three controls: the paged guide with its dot indicator, the picture-crop
 * screen, and TakePhoto's gallery-or-camera chooser. guide builds the guide screen from an intent,
 * and tapLastPage swipes it and taps the last page. Gallery is a content provider registered in
 * the photo test, so TakePhoto's lookup of a picked Uri runs against known rows. Each test reads
 * results from shadows, such as the next started activity, the latest dialog and the latest toast.
 */
package com.android.controls;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.database.MatrixCursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.controls.circleindicator.CircleIndicator;
import com.android.controls.circleindicator.CircleIndicatorActivity;
import com.android.controls.img.TakePhoto;
import com.android.controls.view.cropper.demo.CorpImageViewMainActivity;
import com.dortavo.pj.android.activity.LoginActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ControlsTest {

	/**
	 * Builds the guide over three picture pages; with skip, the args extra names LoginActivity as
	 * the screen to open from the last page, and without it the extra is absent.
	 */
	private static CircleIndicatorActivity guide(boolean skip) {
		Intent i = new Intent();
		i.putExtra(CircleIndicatorActivity.SCIRCLEINDICATOR_IMGS, new int[] { R.drawable.indicator_one,
				R.drawable.rotate_left, R.drawable.rotate_right });
		if (skip) {
			i.putExtra(CircleIndicatorActivity.SCIRCLEINDICATOR_ARGS, LoginActivity.class);
		}
		// setup runs the activity up to resumed, so its views exist and can be found by id.
		return Robolectric.buildActivity(CircleIndicatorActivity.class, i).setup().get();
	}

	/** Turns to the last page and taps it. */
	private static void tapLastPage(CircleIndicatorActivity a) {
		ViewPager vp = (ViewPager) a.findViewById(R.id.viewpager);
		CircleIndicator ci = (CircleIndicator) a.findViewById(R.id.indicator);
		// Three pictures in the intent give three pager pages and three indicator dots, with the
		// first dot selected at the start.
		assertEquals(3, vp.getAdapter().getCount());
		assertEquals(3, ci.getChildCount());
		assertTrue(ci.getChildAt(0).isSelected());
		// the enter text shows on the last page only, whichever way the pages were swiped
		for (int page : new int[] { 0, 1, 2, 1, 0, 2 }) {
			// Jumps without animation, then idles the main looper so page-change callbacks have
			// run before the visibility is checked.
			vp.setCurrentItem(page, false);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(page == 2 ? View.VISIBLE : View.GONE, a.findViewById(R.id.tv_enter).getVisibility());
		}
		// The sequence ends on page 2, so only the third dot is selected.
		assertTrue(ci.getChildAt(2).isSelected());
		assertFalse(ci.getChildAt(0).isSelected());
		// A pager's children need not be in page order, so every child with a click listener is
		// clicked rather than a fixed index.
		for (int i = 0; i < vp.getChildCount(); i++) {
			if (vp.getChildAt(i).hasOnClickListeners()) {
				vp.getChildAt(i).performClick();
			}
		}
	}

	@Test
	public void guidePagesReachTheLastPageAndEnter() {
		CircleIndicatorActivity a = guide(true);
		tapLastPage(a);
		// With a target given, tapping the last page starts LoginActivity and finishes the guide.
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(a.isFinishing());

		CircleIndicatorActivity b = guide(false);
		// a page built again while its view is still in the pager stays in the pager
		ViewPager vp = (ViewPager) b.findViewById(R.id.viewpager);
		// Page 0 was already built by the pager, so asking for it again must return a view still
		// attached to this pager.
		View page = (View) vp.getAdapter().instantiateItem(vp, 0);
		assertSame(vp, page.getParent());
		tapLastPage(b);
		// Without a target, the tap starts nothing but still finishes the guide.
		assertNull(shadowOf(b).getNextStartedActivity());
		assertTrue(b.isFinishing());
	}

	@Test
	public void cropScreenShowsAndTurnsThePicture() throws Exception {
		// Writes a real 120 by 80 PNG to the temp folder, so the screen loads it from the path in
		// the url extra.
		File f = new File(System.getProperty("java.io.tmpdir"), "crop-test.png");
		ImageIO.write(new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB), "png", f);
		Intent i = new Intent();
		i.putExtra("url", f.getPath());
		i.putExtra("titleColor", "#123456");
		CorpImageViewMainActivity a = Robolectric.buildActivity(CorpImageViewMainActivity.class, i)
				.setup().get();
		ImageView crop = (ImageView) a.findViewById(R.id.cropimageview_crop);
		// The crop view's drawable is 120 wide, the same as the file, so the picture was loaded at
		// its full size.
		assertEquals(120, crop.getDrawable().getIntrinsicWidth());
		assertEquals("图片编辑", ((TextView) a.findViewById(R.id.tv_top_title)).getText().toString());
		assertEquals("保存", ((TextView) a.findViewById(R.id.btn_top_ok)).getText().toString());
		// The titleColor "#123456" becomes the title bar's colour with full alpha, 0xFF123456.
		assertEquals(0xFF123456,
				((ColorDrawable) a.findViewById(R.id.rl_title).getBackground()).getColor());
		// Rotation adds up in 90-degree steps: left gives -90, then two rights give -90 + 90 + 90
		// = 90.
		a.findViewById(R.id.btn_left_rotate).performClick();
		assertEquals(-90, crop.getRotation(), 0);
		a.findViewById(R.id.btn_right_rotate).performClick();
		a.findViewById(R.id.btn_right_rotate).performClick();
		assertEquals(90, crop.getRotation(), 0);

		// No toast has shown yet; the same intent is reused with a url to a missing file and then
		// an empty url, and each must show the same toast.
		assertNull(ShadowToast.getTextOfLatestToast());
		i.putExtra("url", f.getPath() + ".none");
		Robolectric.buildActivity(CorpImageViewMainActivity.class, i).setup();
		assertEquals("图片不存在", ShadowToast.getTextOfLatestToast());
		i.putExtra("url", "");
		Robolectric.buildActivity(CorpImageViewMainActivity.class, i).setup();
		assertEquals("图片不存在", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Answers a query on .../N with one row holding "/sdcard/DCIM/N.jpg", and on .../gone with no
	 * rows; last keeps the newest cursor so the test can see whether it was closed.
	 */
	public static class Gallery extends ContentProvider {
		static Cursor last;

		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] cols, String s, String[] a, String o) {
			// Columns come from the caller's projection, while each row holds one value, so only a
			// one-column projection is answered.
			MatrixCursor c = new MatrixCursor(cols);
			if (!uri.getLastPathSegment().equals("gone")) {
				c.addRow(new Object[] { "/sdcard/DCIM/" + uri.getLastPathSegment() + ".jpg" });
			}
			return last = c;
		}

		public String getType(Uri uri) {
			return null;
		}

		/**
		 * Inserts, deletes and updates change nothing here.
		 */
		public Uri insert(Uri uri, ContentValues v) {
			return null;
		}

		public int delete(Uri uri, String s, String[] a) {
			return 0;
		}

		public int update(Uri uri, ContentValues v, String s, String[] a) {
			return 0;
		}
	}

	@Test
	public void photoChooser() {
		// The activity given to setAct is also the one that starts the pick and camera intents, so
		// its shadow records both.
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		TakePhoto.setAct(a);
		TakePhoto.choosePic(true, a, "/sdcard/p.jpg");
		ShadowAlertDialog d = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertArrayEquals(new CharSequence[] { "图库", "拍照", "取消" }, d.getItems());
		// Item 0 starts a pick with REQUEST_XC; item 1 starts a capture with REQUEST_CAMERA and an
		// output Uri holding the given path.
		d.clickOnItem(0);
		ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, r.intent.getAction());
		assertEquals(TakePhoto.REQUEST_XC, r.requestCode);
		d.clickOnItem(1);
		r = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, r.intent.getAction());
		assertEquals(TakePhoto.REQUEST_CAMERA, r.requestCode);
		assertEquals("/sdcard/p.jpg",
				((Uri) r.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		// a camera that can't be asked for is told, not dropped
		TakePhoto.choosePic(true, a, null);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("拍照失败", ShadowToast.getTextOfLatestToast());

		Robolectric.setupContentProvider(Gallery.class, "gallery.test");
		Intent picked = new Intent();
		picked.setData(Uri.parse("content://gallery.test/images/42"));
		// The id 42 gives the row "/sdcard/DCIM/42.jpg", which getPathFromGallery returns.
		assertEquals("/sdcard/DCIM/42.jpg", TakePhoto.getPathFromGallery(a, picked));
		// a row that is gone fails, and the cursor is still closed
		picked.setData(Uri.parse("content://gallery.test/images/gone"));
		// Reading the first row of the empty cursor throws CursorIndexOutOfBoundsException, which
		// must reach the caller; fail marks a return without it.
		try {
			TakePhoto.getPathFromGallery(a, picked);
			fail();
		} catch (CursorIndexOutOfBoundsException e) {
			assertTrue(Gallery.last.isClosed());
		}
	}
}
