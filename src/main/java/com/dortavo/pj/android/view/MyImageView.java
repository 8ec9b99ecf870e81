/*
 * Builds a composite view: a vertical strip of eight toggle buttons inside a ScrollView, with a
 * MyImageShowView beside it that shows and marks up one or more page images. Each button is tied
 * to one drawing-mode code, and clicking it checks the button and passes the code to the image
 * view; setDrawType drives the same path from code for known codes. Most public methods forward
 * straight to the image view, while mergeImage and cropImage read its pages back and combine them
 * into one Bitmap. The constructor must run init before initListener, because the listeners attach
 * to buttons that init creates.
 */
package com.dortavo.pj.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dortavo.pj.android.R;

import eb.android.view.button.ButtonGroup;
import eb.android.view.image.ImageSignData;

import java.util.List;

public class MyImageView extends LinearLayout implements View.OnTouchListener {
	/**
	 * The display and markup surface; every image, zoom, sign-data and drawing-mode call ends up
	 * here.
	 */
	private MyImageShowView imageView;
	/**
	 * Wraps llLeft so the button strip can scroll vertically when it is taller than the view;
	 * setOpButtonGravity moves this wrapper, not the strip inside it.
	 */
	private ScrollView sv;
	private int currentX;
	private int currentY;

	public MyImageView(Context context) {
		this(context, null);
	}

	public MyImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@SuppressLint("NewApi")
	public MyImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context,attrs,defStyle);
		initListener();
	}
	/**
	 * llLeft is the strip inside the ScrollView, and llDrawType sits inside llLeft and holds the
	 * buttons, so the two visibility setters hide either the whole strip or just the buttons.
	 */
	private LinearLayout llDrawType,llLeft;
	private ButtonGroup bgDrawType;
	private MyToggleButton btView,btPoints,btYes,btNo,btError,btWord,btErase,btSel;
	private void init(final Context context,AttributeSet attrs, int defStyle) {
		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.TOP|Gravity.LEFT);
		
		// Shared by llLeft and llDrawType: wrap the content's width and take the parent's full
		// height.
		LayoutParams llp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT);
		sv = new ScrollView(context);
		addView(sv);
		
		llLeft = new LinearLayout(context);
		llLeft.setOrientation(VERTICAL);
		llLeft.setBackgroundColor(getResources().getColor(R.color.pj_base_bgcolor));
		llLeft.setLayoutParams(llp);
		sv.addView(llLeft);
		
		LayoutParams llpImg = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		// The 20-pixel left margin keeps the image clear of the button strip in the default
		// layout, where the strip is on the left.
		llpImg.setMargins(20, 0, 0, 0);
		imageView = new MyImageShowView(context,attrs);
		// Starts by fitting the page width; zoomFit, zoomFitHeight and zoom change this later.
		imageView.setZoomType(MyImageShowView.ZOOM_FIT_WIDTH);
		imageView.setBackgroundColor(getResources().getColor(R.color.pj_base_bgcolor));
		imageView.setLayoutParams(llpImg);
		addView(imageView);
		
		llDrawType = new LinearLayout(context);
		llDrawType.setOrientation(VERTICAL);
		llDrawType.setBackgroundColor(getResources().getColor(R.color.pj_base_color));
		llDrawType.setLayoutParams(llp);
		llLeft.addView(llDrawType);
		bgDrawType = new ButtonGroup();
		// One resource helper serves all eight buttons, and each getter call decodes a new Bitmap.
		MyImageRes res = new MyImageRes(context);
		
		// Buttons are added top to bottom in this order; each goes into llDrawType for display and
		// into bgDrawType.
		btView = new MyToggleButton(context);
		btView.setImageBitmap(res.getHandBitmap());
		llDrawType.addView(btView);
		bgDrawType.addButton(btView);
		
		btPoints = new MyToggleButton(context);
		btPoints.setImageBitmap(res.getPointsBitmap());
		llDrawType.addView(btPoints);
		bgDrawType.addButton(btPoints);
		
		btYes = new MyToggleButton(context);
		btYes.setImageBitmap(res.getYesBitmap());
		llDrawType.addView(btYes);
		bgDrawType.addButton(btYes);
		
		btNo = new MyToggleButton(context);
		btNo.setImageBitmap(res.getNoBitmap());
		llDrawType.addView(btNo);
		bgDrawType.addButton(btNo);
		
		btError = new MyToggleButton(context);
		btError.setImageBitmap(res.getErrorBitmap());
		llDrawType.addView(btError);
		bgDrawType.addButton(btError);
		
		btWord = new MyToggleButton(context);
		btWord.setImageBitmap(res.getWordBitmap());
		llDrawType.addView(btWord);
		bgDrawType.addButton(btWord);
		
		btErase = new MyToggleButton(context);
		btErase.setImageBitmap(res.getEraseBitmap());
		llDrawType.addView(btErase);
		bgDrawType.addButton(btErase);
		
		btSel = new MyToggleButton(context);
		btSel.setImageBitmap(res.getSelBitmap());
		llDrawType.addView(btSel);
		bgDrawType.addButton(btSel);
	}
	private void initListener(){
		// Each button gets a listener bound to its own mode constant; MyToggleButton wraps it so
		// the button checks itself before the mode reaches the image view.
		btView.setOnClickListener(getDrawTypeListener(MyImageShowView.DRAWTYPE_VIEW));
		btPoints.setOnClickListener(getDrawTypeListener(MyImageShowView.DRAWTYPE_POINT));
		btYes.setOnClickListener(getDrawTypeListener(MyImageShowView.DRAWTYPE_YES));
		btNo.setOnClickListener(getDrawTypeListener(MyImageShowView.DRAWTYPE_NO));
		btError.setOnClickListener(getDrawTypeListener(MyImageShowView.DRAWTYPE_ERROR));
		btWord.setOnClickListener(getDrawTypeListener(MyImageShowView.DRAWTYPE_WORD));
		btErase.setOnClickListener(getDrawTypeListener(MyImageShowView.DRAWTYPE_ERASE));
		btSel.setOnClickListener(getDrawTypeListener(MyImageShowView.DRAWTYPE_SEL));
		// Starts in points mode. The click marks that button as checked and forwards DRAWTYPE_POINT
		// to the image view.
		setDrawType(MyImageShowView.DRAWTYPE_POINT);
	}
	/**
	 * The returned listener captures drawType, so one factory serves all eight buttons. For
	 * example, btWord's listener always sends DRAWTYPE_WORD, whether a user or performClick
	 * triggers it.
	 */
	private OnClickListener getDrawTypeListener(final short drawType){
		return new OnClickListener() {
			@Override
			public void onClick(View v) {
				imageView.setDrawType(drawType);
			}
		};
	}
	public void setImage(Bitmap bitmap){
		imageView.setImage(bitmap);
	}
	public void setImageWithByte(byte[] datas){
		imageView.setImageWithByte(datas);
	}
	public void setImageWithByte(List<byte[]> vByte) {
		imageView.setImageWithByte(vByte);
	}	
	public void setImage(List<Bitmap> vBitmap){
		imageView.setImage(vBitmap);
	}
	/**
	 * mergeImage and cropImage read their pages from here.
	 */
	public List<Bitmap> getImage(){
		return imageView.getImage();
	}
	/**
	 * A known code clicks its button so the checked state matches. The click listener forwards the
	 * code, and the last line sends it again, so a known code reaches the image view twice. An
	 * unknown code also goes through twice, through the else branch and the last line.
	 * DRAWTYPE_NONE skips the buttons and is passed on once.
	 */
	public void setDrawType(short drawType){
		if (drawType!=MyImageShowView.DRAWTYPE_NONE) {
			if (drawType==MyImageShowView.DRAWTYPE_VIEW) {
				btView.performClick();
			}else if(drawType==MyImageShowView.DRAWTYPE_POINT){
				btPoints.performClick();
			}else if(drawType==MyImageShowView.DRAWTYPE_YES){
				btYes.performClick();
			}else if(drawType==MyImageShowView.DRAWTYPE_NO){
				btNo.performClick();
			}else if(drawType==MyImageShowView.DRAWTYPE_ERROR){
				btError.performClick();
			}else if(drawType==MyImageShowView.DRAWTYPE_WORD){
				btWord.performClick();
			}else if(drawType==MyImageShowView.DRAWTYPE_ERASE){
				btErase.performClick();
			}else if(drawType==MyImageShowView.DRAWTYPE_SEL){
				btSel.performClick();
			}else{
				imageView.setDrawType(drawType);
			}
		}
		imageView.setDrawType(drawType);
	}
	public void zoomFit(){
		imageView.zoomFit();
	}
	public void zoomFitWidth(){
		imageView.zoomFitWidth();
	}
	public void zoomFitHeight(){
		imageView.zoomFitHeight();
	}
	public void zoom(float rate){
		imageView.zoom(rate);
	}
	public void setImageSignData(ImageSignData sd){
		imageView.setImageSignData(sd);
	}
	public ImageSignData getImageSignData(){
		return imageView.getImageSignData();
	}
	/**
	 * Hides or shows the strip inside the ScrollView; the ScrollView itself stays in the layout.
	 */
	public void setLeftToolBarVisibility(int visibility){
		llLeft.setVisibility(visibility);
	}
	public void setDrawTypeButtonVisibility(int visibility){
		llDrawType.setVisibility(visibility);
	}
	public MyImageShowView getImageView(){
		return imageView;
	}
	public void reset(){
		imageView.reset();
	}
	/**
	 * Only Gravity.RIGHT is handled: it rebuilds the child order so the image comes first and the
	 * button ScrollView second, which puts the buttons on the right. Any other value leaves the
	 * layout as it is, and no value here restores the left-hand layout.
	 */
	public void setOpButtonGravity(int gravity){
		if (gravity==Gravity.RIGHT) {
			// Both children must be detached before they are added again, because addView throws
			// if a child already has a parent.
			removeAllViews();
			setGravity(Gravity.RIGHT|Gravity.TOP);
			addView(imageView);
			addView(sv);
			imageView.getLayoutParams().width = 1000;
			sv.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
			((LayoutParams)imageView.getLayoutParams()).weight = 1;
			((LayoutParams)sv.getLayoutParams()).weight = 0;
			requestLayout();
		}
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
	/**
	 * Returns the page images as one Bitmap. A single page comes back exactly as getImage returned
	 * it. Several pages are stacked top to bottom on a new canvas sized by the image view's
	 * getImageWidth and getImageHeight. A null or empty list throws a plain Exception.
	 */
	public Bitmap mergeImage() throws Exception{
		List<Bitmap> vImage = getImage();
		if (vImage!=null&&!vImage.isEmpty()) {
			int size = vImage.size();
			Bitmap image;
			if (size==1) {
				image = vImage.get(0);
			}else{
				int imageWidth = imageView.getImageWidth();
				int imageHeight = imageView.getImageHeight();
				image = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
				Canvas cas = new Canvas(image);
				int height = 0;
				Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
				// Each page is drawn at x 0 and at the running sum of the heights of the pages
				// above it. For example, pages 800 and 600 pixels tall land at y 0 and y 800;
				// anything past the canvas size is clipped.
				for (int i = 0; i < size; i++) {
					Bitmap m = vImage.get(i);
					cas.drawBitmap(m, 0, height, paint);
					height+=m.getHeight();
				}
				cas.save(Canvas.ALL_SAVE_FLAG);
			}
			return image;
			
		}else{
			throw new Exception("原图不存在");
		}
	       
	}

	/**
	 * Copies rec, given in merged-image pixel coordinates, out of mergeImage's result. The source
	 * and destination rectangles have the same size, so pixels are copied 1:1 with no scaling. For
	 * example, rec (100, 200, 400, 500) gives a 300 by 300 Bitmap whose top-left is pixel (100,
	 * 200) of the merged image. A rec with zero width or height makes createBitmap throw.
	 */
	public Bitmap cropImage(Rect rec) throws Exception {
		  Bitmap srcImg  = mergeImage();
	      Bitmap img =  Bitmap.createBitmap(rec.width(), rec.height(),Bitmap.Config.ARGB_8888);  
	      Paint paint  =  new  Paint(Paint.FILTER_BITMAP_FLAG);  
	      Canvas cas = new  Canvas(img);    
	      Rect desRec = new Rect(0,0,rec.width(),rec.height());
	      cas.drawBitmap(srcImg,rec, desRec,paint );  
	      cas.save(Canvas.ALL_SAVE_FLAG);  
	      return img;
		}
}
