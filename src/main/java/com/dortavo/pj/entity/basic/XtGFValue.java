/*
 * Groups step values for one item keyed by testh, kmh and xth and sums their scores on request.
 */
package com.dortavo.pj.entity.basic;

import java.util.List;

public class XtGFValue {
	private int testh;
	private String kmh;
	private short xth;
	private List<StepGFValue> vStepValue;
	
	/**
	 * Recomputed on each call from the list: steps worth 2.0 and 1.5 give 3.5, while a null or
	 * empty list gives 0.
	 */
	public double getFS(){
		double fs;
		if (vStepValue == null) {
			fs = 0;
		} else {
			fs = 0;
			int size = vStepValue.size();
			StepGFValue gf;
			for (int i = 0; i < size; i++) {
				gf = vStepValue.get(i);
				fs += gf.getFs();
			}
		}
		return fs;
	}
	
	public int getTesth() {
		return testh;
	}
	public void setTesth(int testh) {
		this.testh = testh;
	}
	public String getKmh() {
		return kmh;
	}
	public void setKmh(String kmh) {
		this.kmh = kmh;
	}
	public short getXth() {
		return xth;
	}
	public void setXth(short xth) {
		this.xth = xth;
	}
   public List<StepGFValue> getvStepValue() {
      return vStepValue;
   }
   public void setvStepValue(List<StepGFValue> vStepValue) {
      this.vStepValue = vStepValue;
   } 
}
