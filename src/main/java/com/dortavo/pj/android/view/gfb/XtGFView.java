/*
 * Stacks one StepGFView for each step of an item's grading definition and passes reads and writes
 * through to them. setGfb gives each new step view the current column count and action list. A
 * later setColumnNum, or a new list from setGradeAction, affects only the steps built by a later
 * setGfb. setGF matches scores to steps by stepid, and getGF collects each step's checked score.
 */
package com.dortavo.pj.android.view.gfb;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dortavo.pj.entity.basic.StepGFValue;
import com.dortavo.pj.entity.basic.Tgfstep;
import com.dortavo.pj.entity.basic.Tkmzgxtgfmx;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * 节点给分的样式
 *
 */
public class XtGFView extends LinearLayout {

	private Tkmzgxtgfmx xtgfb;
	private int columnNum;
	private List<GradeAction> vGradeAction;

	public XtGFView(Context context) {
		super(context);
		init();
	}
	
	private void init(){
		setOrientation(LinearLayout.VERTICAL);
		vGradeAction=new ArrayList<GradeAction>();
		// 0 means each step keeps the StepGFView default; see setGfb.
		columnNum = 0;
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
	public Tkmzgxtgfmx getXtgfb(){
		return xtgfb;
	}
	/**
	 * 设置步骤显示的列数
	 * @param columnNum
	 */
	public void setColumnNum(int columnNum){
		this.columnNum=columnNum;
	}
	/**
	 * 当前显示的点标
	 * @param xtgfb
	 */
	public void setGfb(Tkmzgxtgfmx xtgfb) {
		this.xtgfb=xtgfb;
		removeAllViews();
		// Each element must be a Tgfstep; step views are stacked in the collection's iteration
		// order.
		Collection vStep = xtgfb.getGfbdef().getSteps();
		Iterator iter = vStep.iterator();
		while (iter.hasNext()) {
			Tgfstep step = (Tgfstep) iter.next();
			StepGFView view = new StepGFView(getContext());
			if(columnNum>0)
				view.setColumnNum(columnNum);
			// The same list instance is shared, so addGradeAction and clearGradeAction still reach
			// steps already built.
			view.setGradeAction(vGradeAction);
			view.setGfstep(xtgfb, step);
			addView(view);
		}
	}
	/**
	 * 设置各步骤的给分，未找到的步骤复位
	 * @param vStep
	 */
	public void setGF(final List<StepGFValue> vStep){
		GFStepViewHandle handle=new GFStepViewHandle(){
			@Override
			public Object handle(StepGFView stepView) {
				Tgfstep step=stepView.getGfstep();
				boolean isFind=false;
				if(vStep!=null && !vStep.isEmpty()){
					int size=vStep.size();
					for(int i=0;i<size;i++){
						StepGFValue gf=vStep.get(i);
						// The first matching stepid wins; steps missing from vStep are reset, so a
						// partial list clears the other steps.
						if(step.getStepid()==gf.getStepid()){
							stepView.setGf(gf.getFs());
							isFind=true;
							break;
						}
					}
				}
				if(!isFind){
					stepView.reset();
				}
				return null;
			}
		};
		handleStepView(handle);
	}
	/**
	 * 初始化所有的步骤，（点标取消所有的步骤）
	 */
	public void reset(){
		setGF(null);
	}
	/**
	 * 返回所有步骤的集合
	 * @param checkGF 是否验证是否未给分
	 * @return 所有步骤的集合
	 */
	public List<StepGFValue> getGF(final boolean checkGF){
		final List<StepGFValue> vStep=new ArrayList<StepGFValue>();
		GFStepViewHandle handle=new GFStepViewHandle(){
			@Override
			public Object handle(StepGFView stepView) {
				// With checkGF true, the first ungraded step throws and this partial list is
				// discarded; with false, ungraded steps are skipped.
				StepGFValue gf=stepView.getGF(checkGF);
				if(gf!=null){
					vStep.add(gf);
				}
				return null;
			}
		};
		handleStepView(handle);
		return vStep;
	}
	/**
	 * Both handlers in this class return null, so every step view is visited.
	 */
	private Object handleStepView(GFStepViewHandle handle){
		int num=getChildCount();
		Object handleObj=null;
		for(int i=0;i<num;i++){
			View v=getChildAt(i);
			if(v instanceof StepGFView){
				StepGFView stepView=(StepGFView)v;
				handleObj=handle.handle(stepView);
			}
			if(handleObj!=null){
				break;
			}
		}
		return handleObj;
	}
	private static interface GFStepViewHandle{
		public Object handle(StepGFView stepView);
	}
}
