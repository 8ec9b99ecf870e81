/*
 * Mutable record with the same zwh, bh, ddh, testh, kmh, ksh, dth, xth and flag fields as
 * Tddbnksxt, plus the double gfval and the shorts gfstep and gflevel. Each field is read and
 * written through a getter and setter that store the value unchanged with no range checks, so
 * gfval, gfstep and gflevel accept any value, negatives included. Unset numbers stay 0 and unset
 * strings null.
 */
package com.dortavo.pj.entity.schedule;

import eb.io.Serializable;

public class Tddxtdfmx implements Serializable{
	private static final long serialVersionUID = 1L;
	private short zwh;
	private int bh, ddh,testh;
	private String kmh,ksh,dth;
	private short xth;
	private double gfval;
	private short gfstep;
	private short gflevel;
	private int flag;
	public int getBh() {
		return bh;
	}
	public int getDdh() {
		return ddh;
	}
	public String getDth() {
		return dth;
	}
	public int getFlag() {
		return flag;
	}
	public short getGflevel() {
		return gflevel;
	}
	public short getGfstep() {
		return gfstep;
	}
	public double getGfval() {
		return gfval;
	}
	public String getKmh() {
		return kmh;
	}
	public String getKsh() {
		return ksh;
	}
	public short getXth() {
		return xth;
	}
	public short getZwh() {
		return zwh;
	}
	public void setZwh(short zwh) {
		this.zwh = zwh;
	}
	public void setXth(short xth) {
		this.xth = xth;
	}
	public void setKsh(String ksh) {
		this.ksh = ksh;
	}
	public void setKmh(String kmh) {
		this.kmh = kmh;
	}
	public void setGfval(double gfval) {
		this.gfval = gfval;
	}
	public void setGfstep(short gfstep) {
		this.gfstep = gfstep;
	}
	public void setGflevel(short gflevel) {
		this.gflevel = gflevel;
	}
	public void setFlag(int flag) {
		this.flag = flag;
	}
	public void setDth(String dth) {
		this.dth = dth;
	}
	public void setDdh(int ddh) {
		this.ddh = ddh;
	}
	public void setBh(int bh) {
		this.bh = bh;
	}
	public int getTesth() {
		return testh;
	}
	public void setTesth(int testh) {
		this.testh = testh;
	}
	
}
