/*
 * Holds one record keyed by xxh, xdh and njh, with names mc and jc, ty, a manager and managername,
 * and counts ksnum and bjnum. equals and hashCode use only the three key fields, and toString
 * returns mc. Records that differ only in names or counts therefore collapse into one entry in
 * hash collections.
 */
package com.dortavo.pj.entity.basic;

import eb.io.Serializable;

public class Tnj implements Serializable{
	private static final long serialVersionUID = 1L;
	private int xxh;
	private short xdh;
	private short njh;
	private String mc;
	private String jc;
	private short ty;
	private String manager;
	private String managername;
	private int ksnum;
	private int bjnum;
	
	public Tnj() {
	}
	/**
	 * Sets just the three key fields. The rest keep defaults until their setters are called.
	 */
	public Tnj(int xxh,short xdh,short njh){
		this.xxh = xxh;
		this.xdh = xdh;
		this.njh = njh;
	}
	public int getXxh() {
		return xxh;
	}
	public short getXdh() {
		return xdh;
	}
	public short getNjh() {
		return njh;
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
	public String getManager() {
		return manager;
	}
	public String getManagername() {
		return managername;
	}
	public int getKsnum() {
		return ksnum;
	}
	public int getBjnum() {
		return bjnum;
	}
	public void setXxh(int xxh) {
		this.xxh = xxh;
	}
	public void setXdh(short xdh) {
		this.xdh = xdh;
	}
	public void setNjh(short njh) {
		this.njh = njh;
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
	public void setManager(String manager) {
		this.manager = manager;
	}
	public void setManagername(String managername) {
		this.managername = managername;
	}
	public void setKsnum(int ksnum) {
		this.ksnum = ksnum;
	}
	public void setBjnum(int bjnum) {
		this.bjnum = bjnum;
	}
	@Override
	public String toString() {
		// Shows mc, so the text is null until setMc is called.
		return mc;
	}
	
	public boolean equals(Object obj) {
		if(obj instanceof Tnj){
			Tnj nj = (Tnj)obj;
			// Compares only the three key fields and ignores names, manager and counts.
			return nj.getXxh() == xxh && nj.getXdh() == xdh && nj.njh == njh;
		}
		return false;
	}

	public int hashCode() {
		// Combines the key with multiplier 31. For xxh 1, xdh 2 and njh 3: (1*31+2)*31+3 = 1026.
		// Large xxh values wrap around in int arithmetic.
		return (xxh * 31 + xdh) * 31 + njh;
	}
	
}
