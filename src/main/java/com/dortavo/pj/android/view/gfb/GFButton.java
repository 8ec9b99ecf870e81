/*
 * Score toggle button for StepGFView; its padding comes from dimension resources and its
 * background follows its checked state.
 */
package com.dortavo.pj.android.view.gfb;

import android.content.Context;

import com.dortavo.pj.android.R;

import eb.android.view.button.ToggleButton;

public class GFButton extends ToggleButton {
	public GFButton(Context context) {
		super(context);
		init();
	}
	private void init(){
		int lr=(int)getResources().getDimension(R.dimen.mark_gfb_padding_left_right);
		int tb=(int)getResources().getDimension(R.dimen.mark_gfb_padding_top_bottom);
		setPadding(lr, tb, lr, tb);
	}
	/**
	 * Swaps the checked and unchecked drawables, then invalidates so the change is drawn.
	 */
	@Override
	protected void fireBackgroupChanged() {
		if(isChecked()){
			setBackgroundResource(R.drawable.btn_gf_checked);
		}else{
			setBackgroundResource(R.drawable.btn_gf_unchecked);
		}
		invalidate();
	}
}
