/*
 * Shows a horizontal row of XtGFView panels, one per Tkmzgxtgfmx, inside nested horizontal and
 * vertical scroll views, and writes a running total into an external TextView. setGfb builds the
 * panels and gives each one the same GradeAction list, so step button clicks reach DtGradeAction.
 * DtGradeAction collects the scores again with getGF, updates the total and can trigger the submit
 * button. Saved grades come in through setGF, setGf2 or action, and the submit button passes the
 * checked list to SubmitGradeAction. setBtnTj must come before setGfb is called with a non-null
 * list.
 */
package com.dortavo.pj.android.view.gfb;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.dortavo.pj.android.view.PaperButtonAction;
import com.dortavo.pj.entity.basic.StepGFValue;
import com.dortavo.pj.entity.basic.Tgfstep;
import com.dortavo.pj.entity.basic.Tkmzgxtgfmx;
import com.dortavo.pj.entity.basic.XtGFValue;
import com.dortavo.pj.entity.schedule.Tddbnks;
import com.dortavo.pj.entity.schedule.Tddbnksxt;
import com.dortavo.pj.entity.schedule.Tddxtdfmx;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class DtGFView extends LinearLayout implements PaperButtonAction {
	private LinearLayout llContainer;
	private HorizontalScrollView hsv;
	private ScrollView sv;
	private LinearLayout llXtView;
	private TextView tvGF;
	private Button btTj;
	
	private SubmitGradeAction submitAction;
	
	/**
	 * Reused result list: getGF clears and refills this same instance and returns it, so a list
	 * obtained earlier, including the one handed to SubmitGradeAction, changes on the next getGF
	 * call.
	 */
	private List<XtGFValue> vGF=new ArrayList();
	private List<Tkmzgxtgfmx> vGfb;
	/**
	 * Shared by reference down to every StepGFView that resetGFB builds, so actions added or
	 * cleared here also reach step buttons that already exist.
	 */
	private List<GradeAction> vGradeAction;
	/**
	 * Read only when panels are built, so a change affects only panels created by a later
	 * resetGFB.
	 */
	private int columnNum;
	public DtGFView(){
		this(null,null);
	}
	public DtGFView(Context context,AttributeSet attr) {
		super(context, attr);
		init();
	}
	private void init(){
		this.setOrientation(LinearLayout.HORIZONTAL);
		// llContainer takes weight 1 of this row; hsv is added into it later by resetGFB, not
		// here.
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		llContainer=new LinearLayout(getContext());
		params.weight=1;
		addView(llContainer,params);
		
		params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT );
		params.weight=6;
		hsv = new HorizontalScrollView (getContext ());
		hsv.setLayoutParams (params);
		
		sv=new ScrollView(getContext());
		hsv.addView(sv);
		
		llXtView=new LinearLayout(getContext());
		llXtView.setOrientation(LinearLayout.HORIZONTAL);
		sv.addView(llXtView);
		columnNum=2;
		vGradeAction=new ArrayList();
		vGradeAction.add(new DtGradeAction());
	}
	/**
	 * Installed first in the shared action list: on each step click it collects every score again
	 * to refresh the total. It submits when the clicked score repeats that step's last score and
	 * no step is left ungraded.
	 */
	private class DtGradeAction implements GradeAction{
		@Override
		public void gradeAction(Tkmzgxtgfmx xtgfb, Tgfstep gfstep,
				short plugsteps, double newF, double oldF) {
			boolean isFinish=false;
			vGF.clear();
			List<XtGFValue> vGFs;
			// newF equals oldF when a step gets the same score twice in a row, for example "2"
			// clicked after "2"; this counts as a request to finish, so the strict getGF(true) is
			// tried first.
			if(newF==oldF){
				try{
					 vGFs=getGF(true);
					 isFinish=true;
				}catch(IllegalArgumentException err){
					vGF.clear();
					 vGFs=getGF(false);
				}
			}else{
				vGF.clear();
				 vGFs=getGF(false);
			}
			double dtfs=0;
			if(vGFs!=null && !vGFs.isEmpty()){
				int size=vGFs.size();
				for(int i=0;i<size;i++){
					XtGFValue xtgf=vGFs.get(i);
					dtfs+=xtgf.getFS();
				}
			}
			setTotalFS(dtfs);
			// Submits only after the total is shown and only when the strict collection succeeded;
			// btTj must already be set.
			if(newF==oldF && isFinish)
			btTj.performClick();
		}
	}
	/**
	 * Puts DtGradeAction back so the total keeps updating after custom actions are removed.
	 */
	public void clearGradeAction(){
		vGradeAction.clear();
		vGradeAction.add(new DtGradeAction());
	}
	public void addGradeAction(GradeAction action){
		vGradeAction.add(action);
	}
	/**
	 * 设置显示总分的textview
	 * @param tv
	 */
	public TextView setTvDf(TextView tv){
		tvGF=tv;
		return tv;
	}
	/**
	 * 设置提交按钮
	 * @param bt
	 * @return
	 */
	public Button setBtnTj(Button bt){
		btTj=bt;
		return bt;
	}
	/**
	 * 设置提交时的动作，否则提交按钮无法工作
	 * @param action
	 */
	public void setSubmitGradeAction(SubmitGradeAction action){
		this.submitAction=action;
	}
	/**
	 * 设置节点显示的列数
	 * @param columnNum
	 */
	public void setColumnNum(int columnNum){
		this.columnNum=columnNum;
	}
	public int getColumnNum(){
		return columnNum;
	}
	/**
	 * 设置点标并重建视图
	 * @param vGfb
	 */
	public void setGfb(List<Tkmzgxtgfmx> vGfb){
		this.vGfb=vGfb;
		resetGFB();
	}
	/**
	 * Rebuilds every panel from vGfb with the current columnNum; a null vGfb only empties the row
	 * and leaves the submit listener as it was.
	 */
	public void resetGFB() {
		llXtView.removeAllViews();
		if (vGfb != null) {
			int size = vGfb.size();
			for (int i = 0; i < size; i++) {
				Tkmzgxtgfmx gfb = vGfb.get(i);
				XtGFView view = new XtGFView(getContext());
				view.setColumnNum(columnNum);
				view.setGradeAction(vGradeAction);
				view.setGfb(gfb);
				
				llXtView.addView(view);
			}
			// A blank TextView closes the row; handleXtGFView skips it because it is not an
			// XtGFView.
			TextView tvEmpty = new TextView(getContext());
			tvEmpty.setText("   ");
			llXtView.addView(tvEmpty);
			// hsv may already be attached from an earlier call
			if (hsv.getParent() == null) {
				llContainer.addView(hsv);
			}
			// Set again on each rebuild. getGF(true) throws when any step is ungraded, and its
			// message is shown as a toast instead of submitting; without a SubmitGradeAction a
			// click does nothing.
			btTj.setOnClickListener(new Button.OnClickListener(){
				@Override
				public void onClick(View v) {
					if(submitAction!=null){
						try {
							submitAction.submitGradeAction(getGF(true));
						} catch (IllegalArgumentException err) {
							Toast.makeText(getContext(), err.getMessage(), Toast.LENGTH_SHORT).show();
						}
					}
				}
			});
		}
	}
	/**
	 * 返回点标的集合
	 * @param checkGF 是否验证看未给分的步骤
	 * @return 点标的集合
	 */
	public List<XtGFValue> getGF(final boolean checkGF){
		vGF.clear();
		XtGFViewHandle handle=new XtGFViewHandle(){
			@Override
			public Object handle(XtGFView xtView) {
				Tkmzgxtgfmx gfb=xtView.getXtgfb();
				XtGFValue xtgf=new XtGFValue();
				xtgf.setTesth(gfb.getTesth());
				xtgf.setKmh(gfb.getKmh());
				xtgf.setXth(gfb.getXth());
				List<StepGFValue> vStepValue=xtView.getGF(checkGF);
				xtgf.setvStepValue(vStepValue);
				// Panels with no checked step are left out, so with checkGF false the list can be
				// shorter than the panel count, or empty.
				if(vStepValue!=null && vStepValue.size()!=0)
					vGF.add(xtgf);
				return null;
			}
		};
		handleXtGFView(handle);
		return vGF;
	}
	/**
	 * 设置点标分数
	 * @param vGF 点标数据
	 */
	public void setGF(final List<XtGFValue> vGF){
		XtGFViewHandle handle=new XtGFViewHandle(){
			@Override
			public Object handle(XtGFView xtView) {
				boolean isFind =false;
				if (vGF != null && !vGF.isEmpty()) {
					int size = vGF.size();
					Tkmzgxtgfmx gfb=xtView.getXtgfb();
					for(int i=0;i<size;i++){
						XtGFValue gf=vGF.get(i);
						// Each panel takes the first entry whose xth matches its own; a panel with
						// no match is reset to no selection.
						if(gf.getXth()==gfb.getXth()){
							isFind=true;
							xtView.setGF(gf.getvStepValue());
							break;
						}
					}
				}
				if(!isFind){
					xtView.reset();
				}
				return null;
			}
		};
		handleXtGFView(handle);
		// The total is summed from the given list, not read back from the buttons, so entries that
		// match no panel still count.
		if (vGF != null && !vGF.isEmpty()) {
			int size = vGF.size();
			double fs=0;
			for(int i=0;i<size;i++){
				XtGFValue gf=vGF.get(i);
				fs+=gf.getFS();
			}
			setTotalFS(fs);
		}else{
			setTotalFS(0);
		}
	}
	/**
	 * Whole totals drop the decimal part: 12.0 shows as "  12", 12.5 as "  12.5". Before setTvDf
	 * nothing is shown.
	 */
	private void setTotalFS(double fs){
		if(tvGF!=null){
			String sfs;
			int ifs=Double.valueOf(fs).intValue();
			if(fs==ifs){
				sfs=String.valueOf(ifs);
			}else{
				sfs=String.valueOf(fs);
			}
			tvGF.setText("  "+sfs);	
		}
	}
	/**
	 * Visits the XtGFView children in order and stops at the first non-null result; the handlers
	 * in this class return null, so every panel is visited.
	 */
	private Object handleXtGFView(XtGFViewHandle handle){
		int num=llXtView.getChildCount();
		Object handleObj=null;
		for(int i=0;i<num;i++){
			View v=llXtView.getChildAt(i);
			if(v instanceof XtGFView){
				XtGFView xtView=(XtGFView)v;
				handleObj=handle.handle(xtView);
			}
			if(handleObj!=null){
				break;
			}
		}
		return handleObj;
	}
	
	private static interface XtGFViewHandle{
		public Object handle(XtGFView xtView);
	}
	/**
	 * Each element must be a Tddbnksxt; records with no detail rows are dropped, and each detail
	 * row becomes a step score keyed by its gfstep. Only xth is filled in, which is all that setGF
	 * matches on. A null or empty collection resets every panel and shows 0.
	 */
	public void setGf2(Collection vGrade) {
		if (vGrade != null && !vGrade.isEmpty()) {
			List<XtGFValue> vGF = new ArrayList<XtGFValue>();
			Iterator iter = vGrade.iterator();
			while (iter.hasNext()) {
				Tddbnksxt xt = (Tddbnksxt) iter.next();
				Collection<Tddxtdfmx> vMx = xt.getVMx();
				if (vMx != null && !vMx.isEmpty()) {
					XtGFValue gf = new XtGFValue();
					gf.setXth(xt.getXth());
					List<StepGFValue> vStepGF = new ArrayList<StepGFValue>();
					Iterator<Tddxtdfmx> iterMx = vMx.iterator();
					while (iterMx.hasNext()) {
						Tddxtdfmx mx = iterMx.next();
						StepGFValue stepGF = new StepGFValue();
						stepGF.setStepid(mx.getGfstep());
						stepGF.setFs(mx.getGfval());
						vStepGF.add(stepGF);
					}
					gf.setvStepValue(vStepGF);
					vGF.add(gf);
				}
			}
			setGF(vGF);
		} else {
			setGF(null);
		}
	}
	/**
	 * Loads the grades of ks; ks0 is not read, and a null ks leaves the current selection
	 * unchanged.
	 */
	@Override
	public void action(Tddbnks ks0, Tddbnks ks) {
		if(ks!=null){
			setGf2(ks.getVGrade());
		}
	}
}
