/*
 * Holds one serializable record keyed by the int xxh, with name strings and short counters;
 * toString gives mc, and equals and hashCode read only xxh.
 */
package com.dortavo.pj.entity.basic;

import eb.io.Serializable;

public class Txx implements Serializable {
	private static final long serialVersionUID = 1L;
	private int xxh;
	private String jc;
	private int ksnum;
	private String mc;
	private short ty;
	private short bjnum;
	private short sxh;
	private short jb;//学校级别
	
	public Txx() {
	}
	public Txx(int xxh){
		this.xxh = xxh;
	}
	/**
	 * Sets xxh and mc together, which is enough both for display through toString and for equality
	 * checks.
	 */
	public Txx(int xxh,String mc){
		this.xxh = xxh;
		this.mc = mc;
	}

	public String getMc() {
		return mc;
	}

	public String getJc() {
		return jc;
	}

	public short getTy() {
		return ty;
	}

	public int getXxh() {
		return xxh;
	}

	public int getKsnum() {
		return ksnum;
	}

	public short getSxh() {
		return sxh;
	}

	public short getBjnum() {
		return bjnum;
	}

	public short getJb() {
		return jb;
	}

	public void setMc(String mc) {
		this.mc = mc;
	}

	public void setJc(String jc) {
		this.jc = jc;
	}

	public void setTy(short ty) {
		this.ty = ty;
	}

	public void setXxh(int xxh) {
		this.xxh = xxh;
	}

	public void setKsnum(int ksnum) {
		this.ksnum = ksnum;
	}

	public void setBjnum(short bjnum) {
		this.bjnum = bjnum;
	}

	public void setSxh(short sxh) {
		this.sxh = sxh;
	}

	public void setJb(short jb) {
		this.jb = jb;
	}

	public String toString(){
		return this.mc;
	}
	
	public int hashCode(){
		// Offsets xxh by 249, so xxh 1 hashes to 250 and equal xxh values give equal hashes.
		return this.xxh+249;
	}
	
	/**
	 * A null or non-Txx argument gives false.
	 */
	public boolean equals(Object that){
		if(that instanceof Txx){
			Txx xx = (Txx)that;
			if(xx.getXxh() == this.xxh)
				return true;
			else
				return false;
		}else{
			return false;
		}
	}
}
