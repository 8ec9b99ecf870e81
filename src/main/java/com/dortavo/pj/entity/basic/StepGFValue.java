/*
 * Plain mutable holder pairing two int keys, gfbid and stepid, with a double fs; it has only
 * getters and setters and does no checking.
 */
package com.dortavo.pj.entity.basic;

public class StepGFValue {
	private int gfbid;
	private int stepid;
	private double fs;
	public int getGfbid() {
		return gfbid;
	}
	public void setGfbid(int gfbid) {
		this.gfbid = gfbid;
	}
	public int getStepid() {
		return stepid;
	}
	public void setStepid(int stepid) {
		this.stepid = stepid;
	}
	public double getFs() {
		return fs;
	}
	public void setFs(double fs) {
		this.fs = fs;
	}
}
