/*
 * Holds one serializable record of string, double, short and int fields with plain getters and
 * setters, whose identity is the pjz value alone. toString returns zm, and hashCode and equals
 * both key on pjz, so instances with the same pjz collapse to one entry in hash-based collections.
 */
package com.dortavo.pj.entity.basic;

import eb.io.Serializable;

public class Tpjz implements Serializable {
	private static final long serialVersionUID = 1L;
	private String zm;
	private double zcbl;
	private String pjz;
	private String kmh;
	private double hcbl;
	private int flag;
	private String dth;
	private short deftddnum;
	private short ccmode;
	private short jb;
	private int testh;

	public short getCcmode() {
		return ccmode;
	}

	public short getDeftddnum() {
		return deftddnum;
	}

	public String getDth() {
		return dth;
	}

	public int getFlag() {
		return flag;
	}

	public double getHcbl() {
		return hcbl;
	}

	public String getKmh() {
		return kmh;
	}

	public String getPjz() {
		return pjz;
	}

	public double getZcbl() {
		return zcbl;
	}

	public String getZm() {
		return zm;
	}

	public void setZm(String zm) {
		this.zm = zm;
	}

	public void setZcbl(double zcbl) {
		this.zcbl = zcbl;
	}

	public void setPjz(String pjz) {
		this.pjz = pjz;
	}

	public void setKmh(String kmh) {
		this.kmh = kmh;
	}

	public void setHcbl(double hcbl) {
		this.hcbl = hcbl;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public void setDth(String dth) {
		this.dth = dth;
	}

	public void setDeftddnum(short deftddnum) {
		this.deftddnum = deftddnum;
	}

	public void setCcmode(short ccmode) {
		this.ccmode = ccmode;
	}

	public void setJb(short jb) {
		this.jb = jb;
	}

	public void setTesth(int testh) {
		this.testh = testh;
	}

	public short getJb() {
		return jb;
	}

	public int getTesth() {
		return testh;
	}
	 
	/**
	 * Returns zm, which stays null until setZm is called.
	 */
	public String toString(){
		return this.zm;
	}
	
	public int hashCode(){
		// Adds 413 to the pjz hash, or gives 413 when pjz is null, so equal pjz values always give
		// equal hashes, as equals requires.
		return (this.pjz != null?this.pjz.hashCode():0)+413;
	}
	
	public boolean equals(Object obj){
		// If this pjz is null, the result is true only for this instance itself.
		boolean result = obj == this;
		// A null or non-Tpjz argument keeps the identity result; otherwise the pjz strings decide,
		// so two distinct objects with pjz "A" are equal even if every other field differs.
		if(pjz != null && obj instanceof Tpjz){
			Tpjz that = (Tpjz)obj;
			result = this.pjz.equals(that.getPjz());
		}
		return result;
	}
}
