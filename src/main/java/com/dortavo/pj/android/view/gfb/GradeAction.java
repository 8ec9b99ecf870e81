package com.dortavo.pj.android.view.gfb;

import com.dortavo.pj.entity.basic.Tgfstep;
import com.dortavo.pj.entity.basic.Tkmzgxtgfmx;

/**
 * StepGFView calls this on each score tap. It always passes 0 as plugsteps, and -999 as oldF when
 * no score was held.
 */
public interface GradeAction {
	/**
	 * 步骤的给分时所要执行的动作
	 * @param xtgfb 
	 * @param gfstep
	 * @param plugsteps
	 * @param newF 新分数
	 * @param oldF 旧分数
	 */
	public void gradeAction(Tkmzgxtgfmx xtgfb, Tgfstep gfstep,short plugsteps,double newF,double oldF);
}
