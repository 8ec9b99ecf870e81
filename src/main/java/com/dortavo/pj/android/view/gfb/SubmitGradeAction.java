/*
 * Callback that DtGFView's submit button calls with the fully checked score list.
 */
package com.dortavo.pj.android.view.gfb;

import com.dortavo.pj.entity.basic.XtGFValue;

import java.util.List;

public interface SubmitGradeAction {
	/**
	 * 提交给分时所要执行的动作
	 * @param vXtGF 所有知识点给分的情况
	 */
	public void submitGradeAction(List<XtGFValue> vXtGF);
}
