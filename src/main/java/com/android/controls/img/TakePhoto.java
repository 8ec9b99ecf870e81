/*
 * Offers a gallery, camera or cancel dialog, starts the matching system picker for a result, and
 * reads a file path back from a gallery result. The picker is launched from the static act or fra,
 * chosen by isActivity, so setAct or setFra must be called before choosePic; the activity argument
 * only builds the dialog and the toast. Results come back to that caller's onActivityResult under
 * REQUEST_XC or REQUEST_CAMERA, where getPathFromGallery turns the gallery Uri into a path.
 */
package com.android.controls.img;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import java.io.File;

public class TakePhoto {
	public static final int REQUEST_CAMERA = 0; // 拍照
	public static final int REQUEST_XC = 1; // 选择相册

	public static Fragment fra = null;
	public static Activity act = null;

	public static Fragment getFra() {
		return fra;
	}

	public static void setFra(Fragment fra) {
		TakePhoto.fra = fra;
	}

	public static Activity getAct() {
		return act;
	}

	public static void setAct(Activity act) {
		TakePhoto.act = act;
	}

	@SuppressLint("NewApi")
	public static void choosePic(final boolean isActivity,
			final Activity activity, final String picPath) {
		String[] m_Items = { "图库", "拍照", "取消" };
		final AlertDialog.Builder listDialog = new AlertDialog.Builder(activity);

		listDialog.setItems(m_Items, new DialogInterface.OnClickListener() { // 弹出选择图库和拍照对话框
					@Override
					public void onClick(DialogInterface dialog, int which) {

						// which is the index of the tapped entry in m_Items: 0 gallery, 1 camera,
						// 2 cancel.
						switch (which) {
						case 0: //选择图库
							Intent picintent = new Intent(Intent.ACTION_PICK,
									MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
							if (isActivity) {
								act.startActivityForResult(picintent,
										REQUEST_XC);
							} else {
								fra.startActivityForResult(picintent,
										REQUEST_XC);
							}
							break;
						case 1: // 拍照
							Intent intent = new Intent(
									MediaStore.ACTION_IMAGE_CAPTURE);
							try {

								// With EXTRA_OUTPUT the camera writes the full image to picPath
								// instead of returning a thumbnail, so the caller reads the photo
								// from that path afterwards.
								intent.putExtra(MediaStore.EXTRA_OUTPUT,
										Uri.fromFile(new File(picPath)));
								intent.putExtra(
										MediaStore.EXTRA_VIDEO_QUALITY, 0.3);
								if (isActivity) {
									act.startActivityForResult(intent,
											REQUEST_CAMERA);
								} else {
									fra.startActivityForResult(intent,
											REQUEST_CAMERA);
								}
								break;

							} catch (Exception e) {
								// Any exception while building the intent or starting the camera
								// shows a short toast instead of propagating.
								Toast.makeText(activity, "拍照失败", Toast.LENGTH_SHORT).show();
								break;
							}
						case 2:
							listDialog.create().dismiss();
							break;
						}
					}
				});
		listDialog.create().show();
	}

	/** 获取图片pathname **/
	public static String getPathFromGallery(Context ctx, Intent data) {
		Uri selectedImage = data.getData();
		String[] filePathColumn = { MediaStore.Images.Media.DATA };
		// Asks the media provider for the DATA column of the picked row; the first row's value is
		// the file path returned.
		Cursor cursor = ctx.getContentResolver().query(selectedImage,
				filePathColumn, null, null, null); // 获得游标
		try {
			cursor.moveToFirst(); // 游标移到首行
			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			return cursor.getString(columnIndex); // 拿到路径
		} finally {
			// Closed in finally so the cursor is released even when reading the column throws.
			cursor.close();
		}
	}
}
