/*
 * Opens an image file for cropping, with a title bar and left and right rotate buttons. onCreate
 * runs its steps in a fixed order: initData reads the titleColor and url extras that initTitle and
 * initViewData use, and initView finds the crop view and rotate buttons before initListener
 * attaches handlers to them.
 */
package com.android.controls.view.cropper.demo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.controls.R;
import com.android.controls.allutils.BitmapUtil;
import com.android.controls.view.cropper.CropImageView;

import java.io.File;

public class CorpImageViewMainActivity extends Activity {
	private String titleColor;
	private FrameLayout flTitle;
	private TextView tvTitle;
	private Button btnBack, btnOk;
	private String url;
	private CropImageView cImageView;
	/**
	 * 旋转角度
	 **/
	private int mAngle = 0;
	private ImageView btnLeftRotate, btnRightRotate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cropimageview);
		initData();
		initView();
		initTitle();
		initViewData();
		initListener();
	}

	private void initData() {
		// Both extras default to an empty string, which the later steps treat as not given.
		titleColor = getIntent().getExtras().getString("titleColor", "");
		url = getIntent().getExtras().getString("url", "");
		if (url.isEmpty())
			Toast.makeText(this, "图片不存在", Toast.LENGTH_SHORT).show();
	}

	private void initView() {
		cImageView = (CropImageView) findViewById(R.id.cropimageview_crop);
		cImageView.setFixedAspectRatio(false);
		cImageView.setGuidelines(1);
		btnLeftRotate = (ImageView) findViewById(R.id.btn_left_rotate);
		btnRightRotate = (ImageView) findViewById(R.id.btn_right_rotate);
	}

	private void initTitle() {
		flTitle = (FrameLayout) findViewById(R.id.rl_title);
		// An empty color keeps the layout's background; a non-empty one goes through
		// Color.parseColor, which accepts forms such as #RRGGBB and throws
		// IllegalArgumentException on text it cannot parse.
		if (!titleColor.isEmpty()) {
			flTitle.setBackgroundColor(Color.parseColor(titleColor));
		}
		btnBack = (Button) findViewById(R.id.ib_top_back);
		btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		tvTitle = (TextView) findViewById(R.id.tv_top_title);
		tvTitle.setText("图片编辑");
		btnOk = (Button) findViewById(R.id.btn_top_ok);
		btnOk.setText("保存");
	}

	private void initViewData() {

		File file = new File(url);
		// An empty or wrong url fails this existence check, so only an existing file is decoded
		// and shown.
		if (!file.exists()) {
			Toast.makeText(this, "图片不存在", Toast.LENGTH_SHORT).show();
		} else {
			Bitmap bitmap = BitmapUtil.getDiskBitmap(url);
			cImageView.setImageBitmap(bitmap);

		}
	}

	private void initListener() {
		btnLeftRotate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// mAngle accumulates without wrapping and is passed whole to setRotation, so two
				// left taps give -180 and a right tap after them gives -90.
				mAngle = mAngle - 90;
				cImageView.setRotation(mAngle);
			}
		});
		btnRightRotate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mAngle = mAngle + 90;
				cImageView.setRotation(mAngle);
			}
		});
	}
}
