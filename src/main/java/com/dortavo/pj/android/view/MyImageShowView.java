/*
 * Shows one or more bitmaps stacked top to bottom in a zoomable, pannable view, and lets the user
 * mark them with strokes, ticks, crosses, error marks, text and extra drawables, chosen by the
 * current draw type. Marks are kept in image coordinates in one list per kind; getRealPoint and
 * getScreanPoint convert between touch and image positions using currentRate, the panX/panY
 * fractions of the view size and the view scroll. onDraw works out the zoom rate lazily from
 * zoomType, then drawCanvas paints the images, the marks and a count of ticks, crosses and error
 * marks, dropping marks whose isValidate() is false. Single-finger touches go to onTouch by
 * drawType, and multi-finger touches go to the scale detector, which holds drawType at view mode
 * while the gesture lasts. Marks can be loaded from or exported as ImageSignData, listeners hear
 * about moves and deletions, and save renders images and marks at rate 1 into a JPEG file.
 */
package com.dortavo.pj.android.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import eb.android.DialogAction;
import eb.android.view.image.AndroidDrawable;
import eb.android.view.image.AndroidPaint;
import eb.android.view.image.DoubleClickDetector;
import eb.android.view.image.ErrorDrawable;
import eb.android.view.image.ImageSignData;
import eb.android.view.image.MyScaleGestureDetector;
import eb.android.view.image.NoDrawable;
import eb.android.view.image.PointsDrawable;
import eb.android.view.image.SelectedDrawable;
import eb.android.view.image.SelectedDrawableListener;
import eb.android.view.image.WordDrawable;
import eb.android.view.image.WordPopupWindow;
import eb.android.view.image.YesDrawable;
import eb.io.IOUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The view is its own touch listener, set in init, and its own scale listener, passed to
 * MyScaleGestureDetector; every touch therefore runs through dispatchTouchEvent and then onTouch.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MyImageShowView extends View implements View.OnTouchListener,ScaleGestureDetector.OnScaleGestureListener {
	/**
	 * Values for drawType. onTouch acts on NONE, where it returns false and consumes nothing, and
	 * on VIEW, POINT, SEL, YES, NO, ERROR, WORD and ERASE; with any other value a single-finger
	 * touch changes nothing but is still consumed.
	 */
	public static final short DRAWTYPE_NONE = -1;
	public static final short DRAWTYPE_VIEW = 0;
	public static final short DRAWTYPE_LINE = 1;
	public static final short DRAWTYPE_LINES = 2;
	public static final short DRAWTYPE_RECTANGLE = 3;
	public static final short DRAWTYPE_RECTANGLES = 4;
	public static final short DRAWTYPE_CURVE = 5;
	public static final short DRAWTYPE_WORD = 6;
	public static final short DRAWTYPE_POINT = 7;
	public static final short DRAWTYPE_SEL = 8;
	public static final short DRAWTYPE_ERASE = 10;
	public static final short DRAWTYPE_ERROR = 11;
	public static final short DRAWTYPE_YES = 12;
	public static final short DRAWTYPE_NO = 13;
	
	public static final short DRAWTYPE_OTHER = 99;

	/**
	 * Values for zoomType, read by onDraw while zoomRateIsCal is false; ZOOM_SRC leaves
	 * currentRate as zoom or a pinch set it.
	 */
	public static final short ZOOM_SRC = 0;
	public static final short ZOOM_FIT = 1;
	public static final short ZOOM_FIT_WIDTH = 2;
	public static final short ZOOM_FIT_HEIGHT = 3;
	
	
	public static final short IMAGE_HORIZONTAL=1;
	public static final short IMAGE_VERTICAL=2;

	/**
	 * Drawn top to bottom in list order; imageWidth holds the widest bitmap and, for several
	 * images, imageHeight holds the sum of their heights, so the pair describes the whole stacked
	 * page in image units.
	 */
	private List<Bitmap> vImage = new ArrayList<Bitmap>();
	private int imageWidth;
	private int imageHeight;

	/**
	 * 放大比率计算标志
	 */
	private boolean zoomRateIsCal;	
	/**
	 * 当前显示放大模式
	 */
	private short zoomType;

	/**
	 * 当前触屏点
	 */
	private float currentX, currentY;
	/**
	 * 调用缩放组件前的画笔类型
	 */
	private short oldDrawType;
	/**
	 * Gets multi-finger events from onTouch and calls back onScaleBegin, onScale and onScaleEnd;
	 * init() on it is called at the start and end of each gesture.
	 */
	private MyScaleGestureDetector scaleDetector;
	
	/**
	 * 选择的符号
	 */
	private SelectedDrawable selectedDrawable;
	/**
	 * 当前临时采集的点
	 */
	private PointsDrawable tmpPoints;
	/**
	 * 对齐间距
	 */
	private float jgX = 0, jgY = 0;
	/**
	 * 拖动屏幕的参照点
	 */
	private float panX0 = 0, panY0 = 0;
	/**
	 * 当前缩放比率
	 */
	private float currentRate = 1f;
	/**
	 * 拖动的屏幕比率
	 */
	private float panX = 0, panY = 0;
	/**
	 * 画笔
	 */
	private final Paint defaultImagePaint=new Paint(Paint.FILTER_BITMAP_FLAG);
	/**
	 * Used for strokes, ticks, crosses, error marks and vOther items; defaultWordPaint is used
	 * only for vWord and as the default paint of new words.
	 */
	private final Paint defaultPointPaint = new Paint();
	private final Paint defaultFontPaint = new Paint();
	private final Paint defaultWordPaint = new Paint();
	private final Paint defaultBackgroudPaint = new Paint();

	/**
	 * Handed to each mark created by touch or by the text popup, so a change affects only marks
	 * made after it.
	 */
	private AndroidPaint spectPaint = null;
	
	/**
	 * Finished strokes in image coordinates; the in-progress stroke sits in tmpPoints until
	 * ACTION_UP.
	 */
	private List<PointsDrawable> vPoint = new ArrayList<PointsDrawable>();
	private List<YesDrawable> vYes = new ArrayList<YesDrawable>();
	private List<NoDrawable> vNo = new ArrayList<NoDrawable>();
	private List<ErrorDrawable> vError = new ArrayList<ErrorDrawable>();
	private List<WordDrawable> vWord = new ArrayList<WordDrawable>();

	/**
	 * Extra drawables added by addDrawable; drawn after words, selectable in SEL mode and searched
	 * by getDrawable.
	 */
	private ArrayList<AndroidDrawable> vOther=new ArrayList<AndroidDrawable>();

	/**
	 * Starts in view mode, so a new view pans on drag until setDrawType changes it.
	 */
	private short drawType = DRAWTYPE_VIEW;

	/**
	 * Text entry popup; its OK action either rewrites the selected word or adds a new word at the
	 * popup's stored X/Y in image coordinates.
	 */
	private WordPopupWindow pwWord;
	
	/**
	 * Created lazily by addSelectedListener and set back to null by clearSelectedListener, so
	 * every fire method checks for null first.
	 */
	private List<SelectedDrawableListener> vSDListener=null;
	
	/**
	 * Gets every ACTION_DOWN in onTouch; dispatchTouchEvent queries it before onTouch has passed
	 * it the new event.
	 */
	private DoubleClickDetector dcDetector=new DoubleClickDetector();
	
	/**
	 * All setup is in init, so both constructors end with fit zoom and the view as its own touch
	 * listener.
	 */
	public MyImageShowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MyImageShowView() {
		this(null, null);
	}

	/**
	 * The paints must exist before the popup's OK action can read defaultWordPaint; ZOOM_FIT is
	 * set last so the first onDraw with an image sets a fit rate.
	 */
	private void init() {
		initPointPaint();
		initBackgroundPaint();
		initScaleDetector();
		initFontPaint();
		initWordPaint();
		setOnTouchListener(this);
		initWordPopupWindow();
		setZoomType(ZOOM_FIT);
	}

	/**
	 * 初始化缩放工具
	 */
	private void initScaleDetector() {
		scaleDetector = new MyScaleGestureDetector(getContext(), this);
	}
	
	/**
	 * 设置当前画笔
	 * @param ap
	 */
	public void setSpectPaint(AndroidPaint ap){
		// Paint for marks created from now on; marks already in the lists are not changed here.
		this.spectPaint=ap;
	}

	private void initBackgroundPaint() {
		defaultBackgroudPaint.setColor(Color.CYAN);
	}

	/**
	 * 重置视图参照系
	 */
	public void reset() {
		// Puts the image offset back at the top-left; scroll position, jgX/jgY and currentRate are
		// left as they are.
		panX = 0;
		panY = 0;
		panX0 = 0;
		panY0 = 0;
	}

	private void initPointPaint() {
		// 第一画笔点的某些设置
		defaultPointPaint.setColor(Color.RED);
		defaultPointPaint.setStrokeWidth(2);
		defaultPointPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		// 设置锯齿
		defaultPointPaint.setAntiAlias(true);
		defaultPointPaint.setStrokeCap(Paint.Cap.ROUND);
	}

	private void initFontPaint() {
		// 第一画笔点的某些设置
		defaultFontPaint.setColor(Color.RED);
		defaultFontPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		// 设置锯齿
		defaultFontPaint.setAntiAlias(true);
		Typeface tf;
		try {
			// If creating the named family throws, the default typeface is used so the paint is
			// still set up.
			tf=Typeface.create("宋体", Typeface.NORMAL);
		} catch (Throwable e) {
			tf=Typeface.DEFAULT;
		}
		try {
			// Failures here are swallowed, leaving the paint with whatever settings it had before.
			defaultFontPaint.setTypeface(tf);
			defaultFontPaint.setTextSize(16);
		} catch (Throwable e) {
			
		}
	}

	private void initWordPaint() {
		// 第一画笔点的某些设置
		defaultWordPaint.setColor(Color.BLUE);
		defaultWordPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		// 设置锯齿
		defaultWordPaint.setAntiAlias(true);
		Typeface tf;
		try {
			// Same fallback as the count-text font, with a larger size for marked words.
			tf=Typeface.create("宋体", Typeface.NORMAL);
		} catch (Throwable e) {
			tf=Typeface.DEFAULT;
		}
		try {
			defaultWordPaint.setTypeface(tf);
			defaultWordPaint.setTextSize(22);
		} catch (Throwable e) {
			
		}
	}

	private void initWordPopupWindow() {
		// Focusable so the popup can take keyboard input for the text.
		pwWord = new WordPopupWindow(getContext(), 320, 170);
		// 给popupwindow设置焦点
		pwWord.setFocusable(true);
		// 设置OK事件
		pwWord.setOkDialogAction(new DialogAction() {

			@Override
			public boolean action() {
				// Edit mode only applies when the selected mark is a word; the new paint and text
				// replace the old ones in place.
				if (pwWord.isUpdate()) {
					if (selectedDrawable instanceof WordDrawable) {
						WordDrawable wd = (WordDrawable) selectedDrawable;
						wd.setAndroidPaint(spectPaint);
						wd.setText(pwWord.getText());
						invalidate();
					}
				} else {
					// A new word gets the popup's stored position, which onTouch set in image
					// coordinates; empty text adds nothing.
					String txt = pwWord.getText();
					if (!"".equals(txt)) {
						WordDrawable wd = new WordDrawable();
						wd.setAndroidPaint(spectPaint);
						wd.setDefaultPain(defaultWordPaint);
						wd.setValue(pwWord.getX(), pwWord.getY(), txt);
						vWord.add(wd);
						invalidate();
					}
				}
				return false;
			}
		});
	}

	/**
	 * 清除所有图片和试题活动
	 */
	public void clear(){
		// Images go first and marks second; the zoom type, pan and scroll are kept.
		clearImage();
		clearDraw();
	}
	
	/**
	 * 清除所有图片
	 */
	private void clearImage() {
		vImage.clear();
		// Resetting both sizes matters because the multi-image setters add heights to imageHeight.
		imageWidth = imageHeight = 0;
	}

	/**
	 * 清除试题活动
	 */
	private void clearDraw() {
		// Also drops the in-progress stroke and the selection so neither points at a mark that is
		// gone; listeners stay registered.
		vPoint.clear();
		vYes.clear();
		vNo.clear();
		vWord.clear();
		vError.clear();
		vOther.clear();
		
		tmpPoints = null;
		selectedDrawable = null;
	}

	/**
	 * 添加图片
	 * @param map 图片
	 */
	private void addOneImage(Bitmap map) {
		vImage.add(map);
	}

	/**
	 * 设置画笔类型
	 * @param type DRAWTYPE_POINT，DRAWTYPE_YES
	 */
	public void setDrawType(short type) {
		// Takes effect from the next touch event; a stroke in progress under POINT is only
		// finished by ACTION_UP in POINT mode.
		this.drawType = type;
	}
	
	/**
	 * 设置视图放大模式
	 * @param type ZOOM_SRC，ZOOM_FIT,ZOOM_FIT_WIDTH,ZOOM_FIT_HEIGHT
	 */
	public void setZoomType(short type) {
		// Clearing the flag makes the next onDraw redo the rate for fit types; for ZOOM_SRC it
		// only sets the flag again and keeps currentRate.
		this.zoomType = type;
		this.zoomRateIsCal = false;
	}

	/**
	 * 设置图片
	 * @param bitmap 图片
	 */
	public void setImage(Bitmap bitmap) {
		// clear() also removes every mark, so setImageSignData has to be called after the image is
		// set. zoomRateIsCal is not reset here, so a rate worked out for an earlier image stays
		// until setZoomType or a zoom method runs.
		clear();
		if (bitmap != null) {
			addOneImage(bitmap);
			this.imageWidth = bitmap.getWidth();
			this.imageHeight = bitmap.getHeight();
		}
		invalidate();
	}

	/**
	 * 设置字节流转图片
	 * @param datas 图片字节流
	 */
	public void setImageWithByte(byte[] datas) {
		// If the bytes do not decode, the view is left with no image and sizes of 0.
		clear();
		if ((datas != null) && datas.length > 0) {
			Bitmap map = BitmapFactory.decodeByteArray(datas, 0, datas.length);
			if(map!=null){
				addOneImage(map);
				if(map.getWidth()>imageWidth){
					imageWidth=map.getWidth();
				}
				imageHeight = map.getHeight();
			}
		}
		invalidate();
	}

	@SuppressLint("NewApi")
	public void setImageWithByte(List<byte[]> vByte) {
		// Entries that fail to decode are skipped. Example: bitmaps 800x600 and 1000x400 give
		// imageWidth 1000 and imageHeight 1000.
		clear();
		if ((vByte != null) && !vByte.isEmpty()) {
			int size=vByte.size();
			Bitmap map;
			for (int i = 0; i < size; i++) {
				byte[] datas = vByte.get(i);
				map = BitmapFactory.decodeByteArray(datas, 0, datas.length);
				if(map!=null){
					addOneImage(map);
					if(map.getWidth()>imageWidth){
						imageWidth=map.getWidth();
					}
					imageHeight+=map.getHeight();
				}
			}
		}
		invalidate();
	}
	
	/**
	 * A one-element list goes to setImage(Bitmap); larger lists are added as given, with the
	 * widest width and the summed height.
	 */
	public void setImage(List<Bitmap> vBitmap){
		clear();
		if ((vBitmap != null) && !vBitmap.isEmpty()) {
			int size=vBitmap.size();
			if(size==1){
				setImage(vBitmap.get(0));
			}else{
				Bitmap map;
				for (int i = 0; i < size; i++) {
					map = vBitmap.get(i);
					addOneImage(map);
					if(map.getWidth()>imageWidth){
						imageWidth=map.getWidth();
					}
					imageHeight+=map.getHeight();
				}
			}
		}
		invalidate();
	}

	/**
	 * Returns the live list, so changes made through it skip the size bookkeeping.
	 */
	public List<Bitmap> getImage(){
		return this.vImage;
	}
	public boolean hasImage(){
		return !vImage.isEmpty();
	}
	
	public int getImageWidth(){
		return this.imageWidth;
	}
	public int getImageHeight(){
		return this.imageHeight;
	}

	/**
	 * Replaces every mark list with the given one, keeps the images, and does not redraw; callers
	 * must invalidate. Null or empty lists in sd leave that kind empty.
	 */
	public void setImageSignData(ImageSignData sd) {
		clearDraw();
		
		if (sd != null) {
			List<PointsDrawable> v1=sd.getvPoint();
			if(v1!=null&&!v1.isEmpty()){
				vPoint.addAll(v1);
			}
			List<YesDrawable> v2=sd.getvYes();
			if(v2!=null&&!v2.isEmpty()){
				vYes.addAll(v2);
			}
			List<NoDrawable> v3=sd.getvNo();
			if(v3!=null&&!v3.isEmpty()){
				vNo.addAll(v3);
			}
			List<ErrorDrawable> v4=sd.getvError();

			if(v4!=null&&!v4.isEmpty()){
				vError.addAll(v4);
			}
			List<WordDrawable> v5=sd.getvWord();

			if(v5!=null&&!v5.isEmpty()){
				vWord.addAll(v5);
			}
		}
	}

	/**
	 * For each bitmap it passes 0, the running top, the bitmap width and the running bottom.
	 * Example: heights 600 and 400 give (0, 0, w0, 600) and (0, 600, w1, 1000). The mark lists are
	 * then appended to the ones sd holds.
	 */
	public ImageSignData getImageSignData() {
		ImageSignData sd = new ImageSignData();

		if (vImage != null) {
			int height = 0;
			for (Bitmap map : vImage) {
				sd.addImageInfo(0, height, map.getWidth(),
						map.getHeight() + height);
				height += map.getHeight();
			}
		}

		sd.getvPoint().addAll(vPoint);
		sd.getvYes().addAll(vYes);
		sd.getvNo().addAll(vNo);
		sd.getvError().addAll(vError);
		sd.getvWord().addAll(vWord);
		return sd;
	}

	/**
	 * Screen-space rectangle of the page after zoom and pan offset, with jgX/jgY moving its
	 * top-left by the last drag step. Example: width 1000, panX 0.1, rate 2, imageWidth 400, jgX 0
	 * gives left 100 and right 900. drawCanvas passes it to every mark, and WORD mode hit-tests
	 * touches against it.
	 */
	protected RectF getRange() {
		 System.out.println("JGX:" + jgX + "JGY:" + jgY);
		float dx = panX * getWidth();
		float dy = panY * getHeight();
		 System.out.println("Range："+dx +dy+(imageWidth + dx)+
		 (imageHeight + dy));
		return new RectF(jgX + dx, jgY + dy, imageWidth * currentRate + dx, imageHeight * currentRate + dy);
	}

	/**
	 * Walks from the end so that removing an entry never shifts one not yet visited; valid entries
	 * are drawn and invalid ones removed from the list itself. Returns the count left, e.g. 5
	 * entries with 2 invalid return 3.
	 */
	private int drawAndroidDrawable(Canvas canvas,Paint pain,List<? extends AndroidDrawable> vDrawable,float dx,float dy,float rate,RectF range){
		int inum=0;
		
		int size=vDrawable.size();
		AndroidDrawable ad;
		for(int i=size-1;i>=0;){
			ad=vDrawable.get(i);
			if(ad.isValidate()){
				ad.draw(canvas, dx, dy, rate, range,pain);
			}else{
				vDrawable.remove(i);

				inum++;
			}
			i--;
		}
		return size-inum;
	}
	
	/**
	 * The panX0/panY0 parameters hide the drag-anchor fields, and the offsets come from them only
	 * when the panX/panY fields are nonzero; save passes 0, so its offset is 0 either way.
	 * drawTotal adds the count line.
	 */
	private void drawCanvas(Canvas canvas, float panX0, float panY0,
			float rate0, boolean drawTotal) {
		
		int viewWidth = getWidth();
		int viewHeight = getHeight();
		// Fills the whole canvas with the cyan background before anything is drawn over it.
		canvas.drawPaint(defaultBackgroudPaint);
		
		int size = vImage.size();
		Bitmap map;
		int height = 0;
		
		float dx = 0, dy = 0;
		if (panX != 0) {
			dx = panX0 * viewWidth;
		}
		if (panY != 0) {
			dy = panY0 * viewHeight;
		}
		
		for (int i = 0; i < size; i++) {
			map = vImage.get(i);
			// A fresh matrix per image keeps each one's translation from building on the previous
			// image's.
			Matrix ma = new Matrix();

			if (rate0 != 1) {
				ma.postScale(rate0, rate0);
			}

			// Images stack vertically: image i is moved down by the scaled height of all earlier
			// images. Example: rate 0.5, first image 600 high, so the second starts at dy + 300. A
			// negative result moves the image up with the marks.
			if ((dx != 0 || dy != 0) || height > 0) {
				float lastDy = dy + height * rate0;
				ma.postTranslate(dx, lastDy);
			}

			// FILTER_BITMAP_FLAG on this paint smooths the bitmap when it is scaled.
			canvas.drawBitmap(map, ma,defaultImagePaint);
			// Kept in unscaled pixels; the scale is applied when it is used for the next image's
			// offset.
			height += map.getHeight();
		}
		
		// 绘图范围
		RectF range = getRange();
		// 下面绘制用户画的符号
		// 当前正在画的正文
		if (tmpPoints != null) {
			// The stroke being drawn is painted before the saved marks, so saved marks appear over
			// it.
			tmpPoints.draw(canvas, dx, dy, rate0,range, defaultPointPaint);
		}
		//绘制正文
		drawAndroidDrawable(canvas, defaultPointPaint, vPoint, dx, dy, rate0, range);
		//绘制钩
		int yesNum = drawAndroidDrawable(canvas, defaultPointPaint, vYes, dx, dy, rate0, range);
		//绘制叉
		int noNum = drawAndroidDrawable(canvas, defaultPointPaint, vNo, dx, dy, rate0, range);
		//绘制错别字
		int cbzNum = drawAndroidDrawable(canvas, defaultPointPaint, vError, dx, dy, rate0, range);
		//绘制文字
		drawAndroidDrawable(canvas, defaultWordPaint, vWord, dx, dy, rate0, range);
		//绘制扩展
		drawAndroidDrawable(canvas, defaultPointPaint, vOther, dx, dy, rate0, range);
		
		// 绘制选择框
		if (selectedDrawable != null) {
			// The selection frame is drawn last so it stays on top of every mark.
			selectedDrawable.selectedDraw(canvas, dx, dy, rate0);
		}
		
		//绘制整张卷子的符号数量
		if (drawTotal) {
			// The counts come from drawAndroidDrawable after invalid marks are removed; with none
			// of the three kinds present, no line is drawn.
			if(cbzNum>0||yesNum>0||noNum>0){
				StringBuilder sb=new StringBuilder(); 
				if(cbzNum>0){
					sb.append("错别字数:").append(cbzNum).append("  ");
				}
				if(yesNum>0){
					sb.append("打勾数:").append(yesNum).append("  ");
				}
				if(noNum>0){
					sb.append("打叉数:").append(noNum);
				}
				// Drawn at 20,30 plus the pan offset, so the count moves with the page.
				canvas.drawText(sb.toString(),20+dx,30+dy,defaultFontPaint);
			}
		}

	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	/**
	 * The rate is worked out here, when the view has a size, instead of when the zoom type is set.
	 * With no image the fit methods return false and leave the flag clear, so every draw tries
	 * again; once set, a fit also resets panX/panY but not the view scroll.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		// 缩放比率未计算
		if (!zoomRateIsCal) {
			if(zoomType==ZOOM_FIT){
				initZoomFit();
			}else if(zoomType==ZOOM_FIT_WIDTH){
				initZoomFitWidth();
			}else if(zoomType==ZOOM_FIT_HEIGHT){
				initZoomFitHeight();
			}else{
				zoomRateIsCal=true;
			}
		}
		
		// onDraw always passes the current pan fractions, rate and the count line.
		drawCanvas(canvas, panX, panY, this.currentRate, true);
	}

	/**
	 * 放大屏幕
	 * @param rate 放大比例
	 */
	public void zoom(float rate){
		// Switching to ZOOM_SRC keeps onDraw from overwriting the new rate; pan and scroll stay
		// unchanged.
		this.currentRate=rate;
		setZoomType(ZOOM_SRC);
		this.invalidate();
		
	}
	/**
	 * 按高度适应屏幕
	 * @return 是否已计算缩放比率
	 */
	private boolean initZoomFitHeight(){
		// Example: view height 1200 and imageHeight 2400 give a rate of 0.5.
		boolean ret=true;
		if (imageHeight > 0) {
			currentRate = 1.0f * getHeight() / imageHeight;
			panX = 0;
			panY = 0;
			zoomRateIsCal = true;
		}else{
			ret=false;
		}
		return ret;
	}
	public void zoomFitHeight() {
		setZoomType(ZOOM_FIT_HEIGHT);
		this.invalidate();
	}
	
	private boolean initZoomFitWidth(){
		boolean ret=true;
		if (imageWidth > 0) {
			// Example: view width 1080 and imageWidth 720 give a rate of 1.5.
			currentRate = 1.0f * getWidth() / imageWidth;
			panX = 0;
			panY = 0;
			zoomRateIsCal = true;
		}else{
			ret=false;
		}
		return ret;
	}
	public void zoomFitWidth(){
		setZoomType(ZOOM_FIT_WIDTH);
		this.invalidate();
	}
	
	private boolean initZoomFit(){
		boolean ret=true;
		// The smaller of the two ratios fits the whole page. Example: view 1000x1200, image
		// 1000x2400 give 1.0 and 0.5, so 0.5.
		if (imageWidth > 0 && imageHeight > 0) {
			// 计算缩放比例
			float rateWidth = 1f * getWidth() / this.imageWidth, rateHeight = 1f
					* getHeight() / this.imageHeight;
			
			if (rateWidth <= rateHeight) {
				currentRate = rateWidth;
			} else {
				currentRate = rateHeight;
			}
			//重置滚动比例
			panX = 0;
			panY = 0;
			zoomRateIsCal = true;
		}else{
			ret=false;
		}
		return ret;
	}
	/**
	 * 自适应展示
	 */
	public void zoomFit() {
		setZoomType(ZOOM_FIT);
		this.invalidate();
	}

	@Override
	public boolean onScale(ScaleGestureDetector sgd) {
		// 缩放比例
		float scaleFactor = sgd.getScaleFactor();
		float x0 = 0, x1 = 0, y0 = 0, y1 = 0;
		float[] fs;

		// 获取当前触屏点相对坐标
		x0 = scaleDetector.getMeX0();
		y0 = scaleDetector.getMeY0();
		x1 = scaleDetector.getMeX1();
		y1 = scaleDetector.getMeY1();
		fs = scaleDetector.getPan(x0, y0, x1, y1);
		if (fs == null) {
			// 缩放变化很小不处理
			if (Math.abs(1 - scaleFactor) >= 0.001) {
				currentRate *= scaleFactor;
				zoomType = ZOOM_SRC;
				zoomRateIsCal = true;

				int width, height;
				int size = vImage.size();
				Bitmap map;
				for (int i = 0; i < size; i++) {
					map = vImage.get(i);
					// At a rate of 1 or more the view is laid out at each image's scaled size in
					// turn, leaving the last image's size. Example: rate 1.2 with an 800x600
					// bitmap gives a 960x720 layout.
					if (currentRate >= 1) {
						width = (int) (map.getWidth() * currentRate);
						height = (int) (map.getHeight() * currentRate);
						this.layout(0, 0, width, height);
					}
				}
				this.requestLayout();
			}
		}
		return true;
	}

	/**
	 * Single-finger events during the gesture pan rather than draw, because drawType is held at
	 * view mode. Resetting the anchors to -1 turns off the drag branches that check panX0 > 0, and
	 * a partial stroke is dropped so it is not saved.
	 */
	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		// 记录原画笔类型
		oldDrawType = drawType;
		// 设置当前画笔类型为浏览
		drawType = DRAWTYPE_VIEW;
		panX0 =-1;
		panY0=-1;
		tmpPoints = null;
		scaleDetector.init();

		return true;
	}

	/**
	 * Puts back the mode saved in onScaleBegin and clears the anchors again, so the first drag
	 * after the pinch starts fresh.
	 */
	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
		// 恢复原画笔类型
		drawType = oldDrawType;
		panX0 =-1;
		panY0=-1;
		tmpPoints = null;
		scaleDetector.init();
		this.invalidate();
	}

	/**
	 * 获取图片实际点
	 * @param x 相对点x值
	 * @param y 相对点y值
	 * @return 实际点
	 */
	public PointF getRealPoint(float x,float y){
		// Inverse of getScreanPoint, with the view's scroll. Example: width 1000, panX 0.1, rate 2,
		// no scroll: screen x 300 gives (300 - 100) / 2 = 100 in image units.
		return new PointF((x+getScrollX()-panX*getWidth())/currentRate,(y+getScrollY()-panY*getHeight())/currentRate);
	}
	
	/**
	 * Inverse of getRealPoint. Example: width 1000, panX 0.1, rate 2, no scroll, image x 100 gives
	 * 100 * 2 + 100 = 300.
	 */
	public PointF getScreanPoint(float x,float y){
		return new PointF(currentRate*x+panX*getWidth()-getScrollX(),currentRate*y+panY*getHeight()-getScrollY());
	}
	
	/**
	 * 检查是否有符合条件的（点与SelectedDrawable相交）的符号
	 * @param p
	 * @param vSD
	 * @return 符合条件的符号
	 */
	private SelectedDrawable getSelectedDrawable(PointF p,List<? extends AndroidDrawable> vSD){
		// Returns the first entry, in list order, that is a SelectedDrawable and reports the point
		// as selected; other entries are skipped, and null or empty lists give null.
		SelectedDrawable sd=null;
		if(vSD!=null&&!vSD.isEmpty()){
			int size = vSD.size();
			AndroidDrawable ad;
			for (int i = 0; i < size; i++) {
				ad=vSD.get(i);
				if(ad instanceof SelectedDrawable){
					sd=(SelectedDrawable)ad;
					if (sd.isSelected(p)) {
						return sd;
					}
				}
				
			}
		}
		return null;
	}
		
	/**
	 * Searches the lists in a fixed order (strokes, ticks, crosses, error marks, words, extras),
	 * so where marks overlap the earlier kind wins. On a hit the screen touch point becomes the
	 * drag anchor in panX0/panY0.
	 */
	private SelectedDrawable getSelectedDrawable(float x, float y) {
		SelectedDrawable sd;
		
		PointF p=this.getRealPoint(x, y);
	
		sd=getSelectedDrawable(p, vPoint);
		if (sd != null) {
			// 记录选择此符号的坐标
			panX0 = x;
			panY0 = y;
		} else {
			sd=getSelectedDrawable(p, vYes);
			if (sd != null) {
				// 记录选择此符号的坐标
				panX0 = x;
				panY0 = y;
			} else {
				sd=getSelectedDrawable(p, vNo);
				if (sd != null) {
					// 记录选择此符号的坐标
					panX0 = x;
					panY0 = y;
				} else {
					sd=getSelectedDrawable(p, vError);
					if (sd != null) {
						// 记录选择此符号的坐标
						panX0 = x;
						panY0 = y;
					} else {
						sd=getSelectedDrawable(p, vWord);
						if (sd != null) {
							// 记录选择此符号的坐标
							panX0 = x;
							panY0 = y;
						} else {
							sd = getSelectedDrawable(p, vOther);
							if (sd != null) {
								// 记录选择此符号的坐标
								panX0 = x;
								panY0 = y;
							}
						}
					}
				}
			}
		}
		return sd;
	}

	@Override
	public boolean onTouch(View v, MotionEvent me) {
		// 不能绘制任何符号，触屏无响应
		if (drawType == DRAWTYPE_NONE)
			return false;
		boolean ret = true;
		float x, y;
		// 多手指操作交给缩放工具处理
		if (me.getPointerCount() > 1) {
			// Multi-finger events go straight to the scale detector and skip the single-finger
			// switch below, so no mark is made or moved by them.
			ret = scaleDetector.onTouchEvent(me);
			return ret;
		}

		RectF r;
		Rect rec;
		SelectedDrawable sd;
		PointF p;
		// Only down, move and up are handled; any other action leaves state as it is and returns
		// true.
		switch (me.getAction()) {
		// 触屏按下
		case MotionEvent.ACTION_DOWN: {
			x = me.getX();
			y = me.getY();
			dcDetector.setMotionEvent(me);
			// View mode stores the image point under the finger as the anchor that ACTION_MOVE
			// scrolls back under it.
			if (drawType == DRAWTYPE_VIEW) {
				p = getRealPoint(x, y);
				this.currentX = p.x;
				this.currentY = p.y;
				System.out.println("X:" + currentX + "Y:" + this.currentY);
				 System.out.println("PX:" + p.x + " PY:" + p.y);
			} else if(drawType==DRAWTYPE_POINT){
				// A double tap on a stroke that allows deletion deletes it; any other tap starts a
				// new stroke whose first point is both its start and its first sample. Only a
				// 20-pixel square around the touch is redrawn.
				selectedDrawable = null;
				boolean isDelete=false;
				if (dcDetector.isDoubleClick()) {
					sd=getSelectedDrawable(getRealPoint(x, y), vPoint);
					if(sd!=null&&sd.canDelete()){
						isDelete=true;
						sd.delete();
						fireSelectedDelete(sd);
						invalidate();
					}
				}
				if(!isDelete){
					// 创建临时点笔
					tmpPoints = new PointsDrawable();
					//设置当前画笔
					tmpPoints.setAndroidPaint(spectPaint);
					p=getRealPoint(x, y);
					tmpPoints.setPoint(p);
					tmpPoints.addPoint(p);
					// 重绘部分矩形
					invalidate((int) (x - 10), (int) (y - 10),
							(int) (x + 10), (int) (y + 10));
				}
				
			}else if (drawType == DRAWTYPE_SEL){
				// In select mode a tap picks the topmost kind hit; a double tap on something that
				// allows deletion deletes it, and the selection stays set.
				selectedDrawable = getSelectedDrawable(x, y);
				if(selectedDrawable!=null&&dcDetector.isDoubleClick()&&selectedDrawable.canDelete()){
					selectedDrawable.delete();
					fireSelectedDelete(selectedDrawable);
				}
				invalidate();
			} else if (drawType == DRAWTYPE_YES) {
				// The new tick is only a candidate: if isSame matches an existing tick, that one
				// is selected, and a double tap deletes it or a single tap sets the drag anchor.
				// Otherwise the candidate is added and the selection cleared.
				YesDrawable yes=new YesDrawable(getRealPoint(x, y));
				yes.setAndroidPaint(spectPaint);
				boolean isSame=false;
				YesDrawable yd;
				int size=vYes.size();
				int idx_same=-1;
				for(int i=0;i<size;i++){
					yd=vYes.get(i);
					if(yes.isSame(yd)){
						isSame=true;
						idx_same=i;
						break;
					}
				}
				if(isSame){
					selectedDrawable=vYes.get(idx_same);
					if(dcDetector.isDoubleClick()&&selectedDrawable.canDelete()){
						selectedDrawable.delete();
						fireSelectedDelete(selectedDrawable);
						invalidate();
					}else{
						panX0 = x;
						panY0 = y;
						invalidate();
					}
				}else{
					vYes.add(yes);
					selectedDrawable = null;
					invalidate();
				}
			}  else if (drawType == DRAWTYPE_NO) {
				// Same flow as the tick branch, using the cross list.
				NoDrawable no=new NoDrawable(getRealPoint(x, y));
				no.setAndroidPaint(spectPaint);
				boolean isSame=false;
				NoDrawable nd;
				int size=vNo.size();
				int idx_same=-1;
				for(int i=0;i<size;i++){
					nd=vNo.get(i);
					if(no.isSame(nd)){
						isSame=true;
						idx_same=i;
						break;
					}
				}
				if(isSame){
					selectedDrawable=vNo.get(idx_same);
					if(dcDetector.isDoubleClick()&&selectedDrawable.canDelete()){
						selectedDrawable.delete();
						fireSelectedDelete(selectedDrawable);
						invalidate();
					}else{
						panX0 = x;
						panY0 = y;
						invalidate();
					}
				}else{
					vNo.add(no);
					selectedDrawable = null;
					invalidate();
				}
				
			} else if (drawType == DRAWTYPE_ERROR) {
				// Same flow as the tick branch, using the error-mark list.
				ErrorDrawable error=new ErrorDrawable(getRealPoint(x, y));
				error.setAndroidPaint(spectPaint);
				boolean isSame=false;
				ErrorDrawable ed;
				int size=vError.size();
				int idx_same=-1;
				for(int i=0;i<size;i++){
					ed=vError.get(i);
					if(error.isSame(ed)){
						isSame=true;
						idx_same=i;
						break;
					}
				}
				if(isSame){
					selectedDrawable=vError.get(idx_same);
					if(dcDetector.isDoubleClick()&&selectedDrawable.canDelete()){
						selectedDrawable.delete();
						fireSelectedDelete(selectedDrawable);
						invalidate();
					}else{
						panX0 = x;
						panY0 = y;
						invalidate();
					}
				}else{
					vError.add(error);
					selectedDrawable = null;
					invalidate();
				}
			}  else if (drawType == DRAWTYPE_WORD) {
				r = getRange();
				// getRange is in content coordinates, so the scroll is added to the touch point
				// first; taps outside the page do nothing. A hit word is selected and a double tap
				// opens the popup on its text; a miss opens an empty popup at the touch.
				if (r.contains(x + getScrollX(), y + getScrollY())) {
					sd=getSelectedDrawable(getRealPoint(x, y), vWord);
					if (sd != null) {
						selectedDrawable = sd;
						WordDrawable wd = (WordDrawable) selectedDrawable;
						invalidate();
						if(dcDetector.isDoubleClick()){
							pwWord.setX(wd.getX());
							pwWord.setY(wd.getY());
							PointF sp=getScreanPoint(wd.getX(), wd.getY());
							pwWord.show(MyImageShowView.this, sp.x, sp.y,wd.getText());
						}else{
							panX0 = x;
							panY0 = y;
						}
					} else {
						selectedDrawable = null;
						invalidate();
						// 产生对话框输入正文
						p=getRealPoint(x, y);
						pwWord.setX(p.x);
						pwWord.setY(p.y);
						pwWord.show(MyImageShowView.this, x, y, null);
					}
				}
			}
		}
			break;
		case MotionEvent.ACTION_MOVE: {
			float dx, dy;
			x = me.getX();
			y = me.getY();
			if (drawType == DRAWTYPE_VIEW) {
				p = getRealPoint(x, y);
				// Truncating to int keeps the scroll step in whole image units.
				int x0 = (int) p.x, y0 = (int) p.y;
				// Example: anchor x 200, finger now over image x 180, rate 2: jgX is 20 and the
				// view scrolls 40 pixels.
				this.jgX = currentX - x0;
				this.jgY = currentY - y0;
				// Scrolls by the change, in screen pixels, so that the image point taken at the
				// touch stays under the finger; the change is kept in jgX/jgY for getRange.
				this.scrollBy((int) ((currentX - x0) * currentRate), (int) ((currentY - y0) * currentRate));
			}else if(drawType==DRAWTYPE_POINT){
				if (tmpPoints != null) {
					// Historical samples batched into this event are added first so fast strokes
					// keep their shape; only the stroke's bounds, mapped to the screen, are
					// redrawn. Example: left 50, rate 2, panX 0.1, width 1000 gives 200.
					int size=me.getHistorySize();
					float x0,y0;
					for(int i=0;i<size;i++){
						x0=me.getHistoricalX(i);
						y0=me.getHistoricalY(i);
						tmpPoints.addPoint(getRealPoint(x0, y0));
					}
					tmpPoints.addPoint(getRealPoint(x, y));
					float pX0=0,pY0=0;
					if(this.panX!=0){
						pX0=panX*getWidth();
					}
					if(this.panY!=0){
						pY0=panY*getHeight();
					}
					r = tmpPoints.getRect();
					rec = new Rect((int) (r.left*this.currentRate+pX0), (int) (r.top*this.currentRate+pY0),
							(int) (r.right*this.currentRate+pX0), (int) (r.bottom*this.currentRate+pY0));
					invalidate(rec);
					System.out.println("Rect1:"+(int) (r.left*this.currentRate+pX0));
					System.out.println("Rect2:"+(int) (r.top*this.currentRate+pY0));
					System.out.println("Rect3:"+(int) (r.right*this.currentRate+pX0));
					System.out.println("Rect4:"+(int) (r.bottom*this.currentRate+pY0));
				}
			}else if (drawType == DRAWTYPE_SEL) {
				// 过滤10个像素以内的移动
				if (panX0 > 0) {
					// panX0 > 0 means a down event set an anchor; it is -1 after up or a pinch.
					// The 10 limit is in image units after dividing by the rate, so at rate 2 the
					// finger must move over 20 screen pixels. The anchor only moves after a step,
					// so small moves add up until they pass the limit.
					dx = (x - panX0) / currentRate;
					dy = (y - panY0) / currentRate;

					if (Math.abs(dx) > 10 || Math.abs(dy) > 10) {

						if (selectedDrawable == null) {
							selectedDrawable = getSelectedDrawable(x, y);
						}

						if (selectedDrawable != null) {
							// The move is bounded by the page size in image units; listeners get
							// the same dx/dy.
							selectedDrawable.move(dx, dy, new RectF(0, 0, imageWidth, imageHeight));
							fireSelectedMove(selectedDrawable, dx, dy);
							panX0 = x;
							panY0 = y;
							invalidate();
						} 
					}
				}
			} else if (drawType == DRAWTYPE_ERASE) {
				// The eraser path is the batched samples plus the current point, all in image
				// coordinates.
				List<PointF> vTmp=new ArrayList<PointF>();
				int size=me.getHistorySize();
				float x0,y0;
				for(int i=0;i<size;i++){
					x0=me.getHistoricalX(i);
					y0=me.getHistoricalY(i);
					vTmp.add(getRealPoint(x0, y0));
				}
				vTmp.add(getRealPoint(x, y));
				erasePoint(vTmp);
			}  else if (drawType == DRAWTYPE_WORD) {
				// 过滤10个像素以内的移动
				if (panX0 > 0) {
					// As in select mode, but a missing selection is looked up only among words.
					dx = (x - panX0) / currentRate;
					dy = (y - panY0) / currentRate;

					if (Math.abs(dx) > 10 || Math.abs(dy) > 10) {

						if (selectedDrawable == null) {
							selectedDrawable = getSelectedDrawable(getRealPoint(x,y), vWord);
						}

						if (selectedDrawable != null) {
							selectedDrawable.move(dx, dy, new RectF(0, 0, imageWidth, imageHeight));
							fireSelectedMove(selectedDrawable, dx, dy);
							panX0 = x;
							panY0 = y;
							invalidate();
						} 
					}
				}
			} else if (drawType == DRAWTYPE_YES) {
				// 过滤10个像素以内的移动
				if(panX0>0&&selectedDrawable instanceof YesDrawable){
					// Only a tick picked on down can be dragged; a newly added tick leaves the
					// selection null, so it does not move until tapped again.
					dx = (x - panX0) / currentRate;
					dy = (y - panY0) / currentRate;
					
					if (Math.abs(dx) > 10 || Math.abs(dy) > 10) {
						selectedDrawable.move(dx, dy, new RectF(0, 0, imageWidth, imageHeight));
						fireSelectedMove(selectedDrawable, dx, dy);
						panX0 = x;
						panY0 = y;
						invalidate();
					}
				}
			} else if (drawType == DRAWTYPE_NO) {
				// 过滤10个像素以内的移动
				if(panX0>0&&selectedDrawable instanceof NoDrawable){
					// Same as the tick drag, limited to a selected cross.
					dx = (x - panX0) / currentRate;
					dy = (y - panY0) / currentRate;

					if (Math.abs(dx) > 10 || Math.abs(dy) > 10) {
						selectedDrawable.move(dx, dy, new RectF(0, 0, imageWidth, imageHeight));
						fireSelectedMove(selectedDrawable, dx, dy);
						panX0 = x;
						panY0 = y;
						invalidate();
					}
				}
			} else if (drawType == DRAWTYPE_ERROR) {
				// 过滤10个像素以内的移动
				if(panX0>0&&selectedDrawable instanceof ErrorDrawable){
					// Same as the tick drag, limited to a selected error mark.
					dx = (x - panX0) / currentRate;
					dy = (y - panY0) / currentRate;

					if (Math.abs(dx) > 10 || Math.abs(dy) > 10) {

						selectedDrawable.move(dx, dy, new RectF(0, 0, imageWidth, imageHeight));
						fireSelectedMove(selectedDrawable, dx, dy);
						panX0 = x;
						panY0 = y;
						invalidate();
					}
				}
			}
		}
			break;
		case MotionEvent.ACTION_UP: {
			x = me.getX();
			y = me.getY();
			// Clearing the anchor stops any drag from going on into the next gesture.
			panX0 = -1;
			panY0 = -1;
			//设置临时点为null
			if(drawType==DRAWTYPE_POINT&&tmpPoints!=null){
				// The stroke is kept only if it reports itself valid once the last point is added;
				// otherwise it is dropped.
				tmpPoints.addPoint(getRealPoint(x, y));
				if(tmpPoints.isValidate()){
					vPoint.add(tmpPoints);
				}
				tmpPoints = null;
				invalidate();
			}
		}
			break;
		}
		return ret;
	}

	public void deleteSelectedDrawable(){
		// Listeners hear of the deletion. The object stays in its list here; lists lose entries
		// only in drawAndroidDrawable and erasePoint, when isValidate() is false.
		if (selectedDrawable != null &&selectedDrawable.canDelete()) {
			selectedDrawable.delete();
			fireSelectedDelete(selectedDrawable);
			selectedDrawable=null;
			invalidate();
		}
	}
	/**
	 * 擦除与擦除轨迹相近的正文点
	 * @param vErase
	 */
	private void erasePoint(List<PointF> vErase){
		// A stroke point is erased when both axis distances to some eraser point are at most 12
		// image units. Example: point (100,100) and eraser (110,95) erase, (113,100) does not.
		// Both loops run backwards so removals stay safe, and a stroke that becomes invalid is
		// removed.
		int distance=12;
		boolean hasErase=false;
		int size=vPoint.size();
		PointsDrawable pd;
		List<PointF> v;
		PointF p0,p;
		for(int i=size-1;i>=0;i--){
			pd=vPoint.get(i);
			//符号有效才进行擦除操作
			if(pd.isValidate()){
				v=pd.getPoints();
				int s0=v.size();
				for(int j=s0-1;j>=0;j--){
					p0=v.get(j);
					for(int k=0;k<vErase.size();k++){
						p=vErase.get(k);
						if(Math.abs(p0.x-p.x)<=distance&&Math.abs(p0.y-p.y)<=distance){
							//删除点
							v.remove(j);
							hasErase=true;
							break;
						}
					}
				}
				//符号无效，删除符号
				if(!pd.isValidate()){
					vPoint.remove(i);
				}
			}
		}
		
		if(hasErase){
			invalidate();
		}
	}
	
	/**
	 * Extras are drawn with the point paint and can be selected in select mode.
	 */
	public void addDrawable(AndroidDrawable drawable){
		this.vOther.add(drawable);
		invalidate();
	}
	/**
	 * 通过判断是否相等获取符号
	 * @param d
	 * @param isSelected
	 * @return
	 */
	public <T extends AndroidDrawable> T getDrawable(T d,boolean isSelected){
		// Matches by equals and returns the first match; with isSelected it also becomes the
		// selection, without a redraw. The result is cast to the caller's type unchecked.
		if(!vOther.isEmpty()){
			int size=vOther.size();
			AndroidDrawable drawable;
			for(int i=0;i<size;i++){
				drawable=vOther.get(i);
				if(drawable.equals(d)){
					if(isSelected){
						if(drawable instanceof SelectedDrawable){
							selectedDrawable=(SelectedDrawable) drawable;
						}
					}
					return (T) drawable;
				}
			}
			return null;
		}else{
			return null;
		}
	}
	public void clearDrawable(){
		vOther.clear();
	}
	/**
	 * Returns the live list, so changes made through it show on the next draw.
	 */
	public List<AndroidDrawable> getDrawable(){
		return this.vOther;
	}
	
	/**
	 * 按比例移动屏幕
	 * @param per
	 */
	public void scrollPercent(float per){
		// per is a fraction of the view height. Example: -0.1 with a view 1200 high moves the page
		// up 120 pixels on the next draw.
		panY+=per;
		invalidate();
	}
	
	
	/**
	 * 移动到指定的位置
	 * @param x
	 * @param y
	 */
	public void scrollToReal(float x,float y){
		// Puts image row y at the top of the view, before scroll. Example: y 500, rate 0.5, height
		// 1000 give panY -0.25, a 250-pixel shift upward that brings the scaled row at 250 to 0.
		float panY0 = y*currentRate;
		//横向不移动
		panX=0;
		panY=-panY0/this.getHeight();
		invalidate();
	}
	
	/**
	 * The list is created on first use; the same listener added twice is called twice.
	 */
	public void addSelectedListener(SelectedDrawableListener listener){
		if(vSDListener==null){
			vSDListener=new ArrayList<SelectedDrawableListener>();
		}
		vSDListener.add(listener);
	}
	
	public void clearSelectedListener(){
		if(vSDListener!=null){
			vSDListener.clear();
			vSDListener=null;
		}
	}
	
	/**
	 * Listeners run in the order they were added; dx and dy are in image units.
	 */
	protected void fireSelectedMove(SelectedDrawable sd,float dx,float dy){
		if(vSDListener!=null){
			int size=vSDListener.size();
			SelectedDrawableListener listener;
			for(int i=0;i<size;i++){
				listener=vSDListener.get(i);
				listener.fireMove(sd,dx,dy);
			}
		}
	}
	protected void fireSelectedDelete(SelectedDrawable sd){
		if(vSDListener!=null){
			int size=vSDListener.size();
			SelectedDrawableListener listener;
			for(int i=0;i<size;i++){
				listener=vSDListener.get(i);
				listener.fireDelete(sd);
			}
		}
	}

	public void save(String path, int jpgRate) throws IOException {
		// The output is the page at its own pixel size; with no image both sizes are 0, which
		// Bitmap.createBitmap rejects.
		Bitmap img = Bitmap.createBitmap(this.imageWidth, this.imageHeight,
				Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(img);
		// Rendered at rate 1 with offset 0 and no count line, so marks line up with image pixels.
		drawCanvas(canvas, 0, 0, 1, false);
		canvas.save();

		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(path);
			// jpgRate is the JPEG quality from 0 to 100; a failed compress is reported as an
			// IOException, and the stream is closed either way.
			if (!img.compress(Bitmap.CompressFormat.JPEG, jpgRate, fos)) {
				throw new IOException("保存失败");
			}
			fos.flush();
		} finally {
			IOUtils.closeOutputStream(fos);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event){
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Runs before onTouch gets the event, so the double-click test sees the detector
				// state from earlier downs; a hit switches to fit-width before the touch is
				// handled.
				if(dcDetector.isDoubleClick()){
					zoomFitWidth();
				}
				break;
		}
		return super.dispatchTouchEvent(event);
	}
}
