/*
 * Renders one grading step as a table of toggle buttons, one per score token in the step's
 * definition, with the item title in the first column. setGfstep builds the table and adds each
 * button to a ButtonGroup. A click parses the button label as the new score and fires the
 * GradeAction list with it and the previous score held in fs0. setGf and reset restore a selection
 * from data, and getGF reads the checked button back, throwing if none is checked when asked to.
 * Each button walk goes through handleToggleButton.
 */
package com.dortavo.pj.android.view.gfb;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dortavo.pj.android.R;
import com.dortavo.pj.entity.basic.StepGFValue;
import com.dortavo.pj.entity.basic.Tgfbdefmx;
import com.dortavo.pj.entity.basic.Tgfstep;
import com.dortavo.pj.entity.basic.Tkmzgxtgfmx;

import eb.android.view.button.ButtonGroup;
import eb.android.view.button.ToggleButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 步骤给分的样式
 *
 */
public class StepGFView extends LinearLayout {
	private ButtonGroup bg;
	private int columnNum;
	/**
	 * Last score clicked or loaded for this step; -999, set by resetF0, marks that there is no
	 * earlier choice, so the first click reports an old score that differs unless a token is -999.
	 */
	private double fs0;
	private Tkmzgxtgfmx xtgfb;
	private Tgfstep gfstep;
	/**
	 * Normally replaced by the caller's list, which is shared with the parent views.
	 */
	private List<GradeAction> vGradeAction;
	public StepGFView(Context context) {
		super(context);
		init();
	}
	private void init(){
		setOrientation(LinearLayout.VERTICAL);
		bg=new ButtonGroup();
		vGradeAction=new ArrayList<GradeAction>();
		// Default column count; XtGFView overrides it only with a positive value.
		columnNum=4;
	}
	/**
	 * 清空某一步骤给分时所要执行的动作
	 */
	public void clearGradeAction(){
		vGradeAction.clear();
	}
	/**
	 * 执行某一步骤给分时所要执行的动作
	 * @param action
	 */
	public void addGradeAction(GradeAction action){
		vGradeAction.add(action);
	}
	/**
	 * 执行某一步骤给分时所要执行的动作
	 * @param vAction 
	 */
	public void setGradeAction(List<GradeAction> vAction){
		if(vAction==null){
			throw new IllegalArgumentException("不允许设置空");
		}
		this.vGradeAction=vAction;
	}
	public Tkmzgxtgfmx getXtgfb() {
		return xtgfb;
	}
	public Tgfstep getGfstep() {
		return gfstep;
	}
	/**
	 * 设置步骤显示的列数
	 * @param columnNum
	 */
	public void setColumnNum(int columnNum){
		this.columnNum=columnNum;
	}
	/**
	 * The gfstr of every entry is joined, separated by ";", onto a copy of the first entry that
	 * keeps its description, so the entries themselves stay as they are. For example, "0;1" and
	 * "2" give "0;1;2".
	 */
	private Tgfbdefmx getGfbdefMx(){
		Tgfbdefmx mx;
		if(gfstep==null || gfstep.getvMx()==null || gfstep.getvMx().isEmpty()){
			mx=null;
		}else{
			List<Tgfbdefmx> vMx=gfstep.getvMx();
			// With a single entry, that entry itself is returned rather than a copy.
			mx=vMx.get(0);
			int size=vMx.size();
			if(size>1){
				Tgfbdefmx first=mx;
				mx=new Tgfbdefmx();
				mx.setGfstepdesc(first.getGfstepdesc());
				mx.setGfstr(first.getGfstr());
				for(int i=1;i<size;i++){
					Tgfbdefmx mx0=vMx.get(i);
					mx.setGfstr(mx.getGfstr()+";"+mx0.getGfstr());
				}
			}
		}
		return mx;
	}
	private String getStepTitle(Tgfbdefmx mx){
		String title;
		// A blank description falls back to the item title alone; otherwise the description is
		// appended with no separator.
		if (mx.getGfstepdesc() == null || "".equals(mx.getGfstepdesc().trim())) {
			title = xtgfb.getTm();
		} else {
			title = xtgfb.getTm() + mx.getGfstepdesc();
		}
		return title;
	}
	public void setGfstep(final Tkmzgxtgfmx xtgfb, final Tgfstep gfstep) {
		this.xtgfb=xtgfb;
		this.gfstep=gfstep;
		removeAllViews();
		// Buttons from an earlier build are dropped from the group before new ones join, and the
		// earlier score is forgotten.
		bg.clear();
		resetF0();
		// The result is dereferenced directly, so each step passed in needs at least one
		// definition entry.
		Tgfbdefmx mx = getGfbdefMx();
		String gfstr = mx.getGfstr();
		// Each token becomes a button label and must parse as a number, because clicks, setGf and
		// getGF read the label with Double.parseDouble.
		String[] strs = gfstr.split(";");
		int len = strs.length;
		TableLayout.LayoutParams tlParams = new TableLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tlParams.setMargins(10, 10, 10, 10);
		TableLayout tl = new TableLayout(getContext());
		tl.setOrientation(LinearLayout.VERTICAL);
		addView(tl, tlParams);

		// Rows round up: 7 tokens in 4 columns give one full row plus a row of 3. A columnNum of 0
		// would divide by zero.
		int rownum = len / columnNum;
		if (len % columnNum != 0) {
			rownum++;
		}
		int idx = 0;
		String title=getStepTitle(mx);
		TableRow.LayoutParams lp = new TableRow.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.setMargins(3, 3, 3, 3);
		for (int i = 0; i < rownum; i++) {
			TableRow tr = new TableRow(getContext());
			tl.addView(tr, lp);
			if (i == 0) {
				TextView tv = new TextView(getContext());
				tv.setTextColor(Color.WHITE);
				tv.setText(title);
				tv.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
				tr.addView(tv);
			} else {
				TextView tv = new TextView(getContext());
				tv.setText(title);
				tv.setTextColor(Color.WHITE);
				tv.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
				tr.addView(tv);
				tv.setVisibility(View.INVISIBLE);
			}
			for (int k = 0; k < columnNum; k++) {
				if (idx < len) {
					final GFButton bt = new GFButton(getContext());
					bt.setTextColor(Color.WHITE);
					bt.setText(strs[idx]);
					bt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.mark_button_gf));
					bt.setGravity(android.view.Gravity.CENTER);
					bt.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							GFButton tb0 = (GFButton) v;
							double fs=Double.parseDouble(tb0.getText().toString());
							// The old value is captured before fs0 is overwritten, so listeners
							// get both scores; clicking the same score twice makes them equal.
							double fs00=fs0;
							fs0=fs;
							fireGradeAction(fs,fs00);
						}
					});
					tr.addView(bt, lp);
					bg.addButton(bt);
					idx++;
				}
			}
		}
	}
	private void fireGradeAction(double fs,double fs0){
		int size=vGradeAction.size();
		for(int j=0;j<size;j++){
			GradeAction action=vGradeAction.get(j);
			// plugsteps is passed as 0 here.
			action.gradeAction(getXtgfb(), getGfstep(), (short)0, fs, fs0);
		}
	}
	private void resetF0(){
		fs0=-999;
	}
	public void reset(){
		ToggleButtonHandle handle=new ToggleButtonHandle() {
			@Override
			public Object handle(ToggleButton tb) {
				tb.setChecked(false);
				return null;
			}
		};
		handleToggleButton(handle);
		resetF0();
	}
	public void setGf(final double gf) {
		ToggleButtonHandle handle=new ToggleButtonHandle() {
			@Override
			public Object handle(ToggleButton tb) {
				// The first button whose numeric label equals gf is checked, for example gf 1.0
				// matches label "1"; if none matches, every button is unchecked and fs0 is
				// cleared.
				double gf0=Double.parseDouble(tb.getText().toString());
				if(gf==gf0){
					tb.setChecked(true);
					return Boolean.TRUE;
				}else{
					return null;
				}
			}
		};
		Object obj=handleToggleButton(handle);
		if(obj==null){
			reset();
		}else{
			fs0=gf;
		}
	}
	/**
	 * 返回此步骤的给分情况
	 * @param checkGF
	 * @return 未给分返回null 或者抛异常
	 */
	public StepGFValue getGF(final boolean checkGF){
		ToggleButtonHandle handle=new ToggleButtonHandle() {
			@Override
			public Object handle(ToggleButton tb) {
				// Only the first checked button found is returned.
				if(tb.isChecked()){
					StepGFValue value=new StepGFValue();
					value.setGfbid(gfstep.getGfbid());
					value.setStepid(gfstep.getStepid());
					value.setFs(Double.parseDouble(tb.getText().toString()));
					return value;
				}else{
					return null;
				}
			}
		};
		Object obj=handleToggleButton(handle);
		if(obj!=null){
			return (StepGFValue)obj;
		}else{
			// XtGFView.getGF lets this exception propagate, so one ungraded step stops the whole
			// collection.
			if(checkGF){
				throw new IllegalArgumentException("步骤 [" + getStepTitle(getGfbdefMx()) + "] 未给分");
			}else
				return null;
		}
	}
	/**
	 * Walks the TableLayout, TableRow and ToggleButton children in order, skipping the title
	 * TextViews, and leaves all three loops at the first non-null handler result.
	 */
	private Object handleToggleButton(ToggleButtonHandle handle){
		int num=getChildCount();
		Object handleObj=null;
		for(int i=0;i<num;i++){
			View v=getChildAt(i);
			if(v instanceof TableLayout){
				TableLayout tl=(TableLayout)v;
				int row=tl.getChildCount();
				for(int k=0;k<row;k++){
					View v2=tl.getChildAt(k);
					if(v2 instanceof TableRow){
						TableRow tr=(TableRow)v2;
						int cnt=tr.getChildCount();
						for(int j=0;j<cnt;j++){
							View v3=tr.getChildAt(j);
							if(v3 instanceof ToggleButton){
								ToggleButton tb=(ToggleButton)v3;
								handleObj=handle.handle(tb);
							}
							if(handleObj!=null){
								break;
							}
						}
					}
					if(handleObj!=null){
						break;
					}
				}
			}
			if(handleObj!=null){
				break;
			}
		}
		return handleObj;
	}
	private static interface ToggleButtonHandle{
		public Object handle(ToggleButton tb);
	}
}
