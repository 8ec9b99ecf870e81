/*
 * Decodes bundled drawable resources into Bitmaps for the icons of the drawing tool buttons,
 * reaching the app's resources through the Context given at construction. Each getter decodes its
 * resource again on every call, so two calls return two separate Bitmaps.
 */
package com.dortavo.pj.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dortavo.pj.android.R;

public class MyImageRes {
	/**
	 * Used only to reach getResources(); every getter depends on it.
	 */
	private Context ctx;
	public MyImageRes(Context ctx) {
		this.ctx = ctx;
	}
	public Bitmap getHandBitmap(){
		Bitmap bmp = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.hand);
		return bmp;
	}
	public Bitmap getPointsBitmap(){
		Bitmap bmp = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pen);
		return bmp;
	}
	public Bitmap getYesBitmap(){
		Bitmap bmp = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.gou);
		return bmp;
	}
	public Bitmap getNoBitmap(){
		Bitmap bmp = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ca);
		return bmp;
	}
	public Bitmap getErrorBitmap(){
		Bitmap bmp = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.error);
		return bmp;
	}
	public Bitmap getEraseBitmap(){
		Bitmap bmp = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.erase);
		return bmp;
	}
	public Bitmap getWordBitmap(){
		Bitmap bmp = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.word);
		return bmp;
	}
	public Bitmap getSelBitmap(){
		Bitmap bmp = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.sel);
		return bmp;
	}

}
