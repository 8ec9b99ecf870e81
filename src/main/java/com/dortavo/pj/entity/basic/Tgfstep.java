/*
 * Holds one step of a scoring table as Tgfbdef.getSteps builds it: a value range, a levelNum
 * counter and the detail rows added through addMx. Two steps are equal when gfbid and stepid
 * match, and hashCode uses the same pair.
 */
package com.dortavo.pj.entity.basic;

import java.util.ArrayList;
import java.util.List;

public class Tgfstep {
	private int gfbid;
	private int stepid;
	private String mc;
	
	private double minval;
	private double maxval;
	private short ty;
	private int levelNum;//有多少个水平
	private List<Tgfbdefmx> vMx;
	
	/**
	 * Creates the list lazily, so getvMx returns null until the first addMx or setvMx.
	 */
	public void addMx(Tgfbdefmx mx){
		if(vMx == null){
			vMx = new ArrayList<Tgfbdefmx>();
		}
		vMx.add(mx);
	}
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
	public String getMc() {
		return mc;
	}
	public void setMc(String mc) {
		this.mc = mc;
	}
	public double getMinval() {
		return minval;
	}
	public void setMinval(double minval) {
		this.minval = minval;
	}
	public double getMaxval() {
		return maxval;
	}
	public void setMaxval(double maxval) {
		this.maxval = maxval;
	}
	public short getTy() {
		return ty;
	}
	public void setTy(short ty) {
		this.ty = ty;
	}
	
	public String toString() {
		// Falls back to stepid as text when mc is null or empty.
		return mc!=null && !"".equals(mc.toString())?mc:String.valueOf(stepid);
	}
	
	public int hashCode(){
		// gfbid 3 and stepid 7 give 30007; equal steps always hash alike since only these two
		// fields are used.
		return gfbid*10000+stepid;
	}
	
	public boolean equals(Object obj){
		boolean r = false;
		if(obj !=null && obj instanceof Tgfstep){
			Tgfstep step = (Tgfstep)obj;
			if(step.getGfbid()==this.getGfbid()&& step.getStepid()==this.getStepid()){
				r =true;
			}
		}
		return r;
	}
	public int getLevelNum() {
		return levelNum;
	}
	public void setLevelNum(int levelNum) {
		this.levelNum = levelNum;
	}
	public List<Tgfbdefmx> getvMx() {
		return vMx;
	}
	public void setvMx(List<Tgfbdefmx> vMx) {
		this.vMx = vMx;
	}
}
