/*
 * Links one xth within testh, kmh and dth to a Tgfbdef, a value xtval and display text sjtm.
 * equals and hashCode use the same four identity fields, so the Tgfbdef, xtval and sjtm do not
 * affect membership in hash collections.
 */
package com.dortavo.pj.entity.basic;

import eb.io.Serializable;

public class Tkmzgxtgfmx implements Serializable{
	private static final long serialVersionUID = 1L;
	private String kmh;
	private String dth;
	private short xth;
	private int testh;
	private Tgfbdef gfbdef;
	private double xtval;
	private String sjtm;
	/**
	 * Falls back to the number as text when sjtm is null, so xth 23 shows as "23".
	 */
	public String getTm() {
		if(sjtm == null ){
			return String.valueOf(xth);
		}
		return sjtm;
	}
	
	public boolean equals(Object obj) {
		// Uses instanceof, so no same-reference shortcut is taken and subclasses can compare
		// equal.
		if(obj instanceof Tkmzgxtgfmx){
			Tkmzgxtgfmx entity = (Tkmzgxtgfmx)obj;
			return entity.getTesth() == testh && entity.getKmh().equals(kmh)&& entity.getDth().equals(dth) && entity.getXth() == xth;
		}
		return false;
	}
	@Override
	public int hashCode() {
		// Uses the same 67-multiplier fold as equals' four fields, with a null kmh or dth adding
		// 0, so equal objects hash alike.
		int hash = 5;
		hash = 67 * hash + this.testh;
		hash = 67 * hash + (this.kmh != null ? this.kmh.hashCode() : 0);
		hash = 67 * hash + (this.dth != null ? this.dth.hashCode() : 0);
		hash = 67 * hash + this.xth;
		return hash;
	}
	public String getDth() {
		return dth;
	}
	public String getKmh() {
		return kmh;
	}
	public short getXth() {
		return xth;
	}
	public void setDth(String dth) {
		this.dth = dth;
	}
	public void setKmh(String kmh) {
		this.kmh = kmh;
	}
	public void setXth(short xth) {
		this.xth = xth;
	}
	public void setGfbdef(Tgfbdef gfbdef) {
		this.gfbdef = gfbdef;
	}
	public Tgfbdef getGfbdef() {
		return gfbdef;
	}
	public double getXtval() {
		return xtval;
	}
	public int getTesth() {
		return testh;
	}
	public void setXtval(double xtval) {
		this.xtval = xtval;
	}
	public void setTesth(int testh) {
		this.testh = testh;
	}
	public String getSjtm() {
		return sjtm;
	}
	public void setSjtm(String sjtm) {
		this.sjtm = sjtm;
	}
	
}
