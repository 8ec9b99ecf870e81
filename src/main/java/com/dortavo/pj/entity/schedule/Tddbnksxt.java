/*
 * Mutable record of int, string and short keys plus xth, a double xtval, the text xtvalmx and an
 * untyped vMx collection, with getters and setters that store values as passed. vMx is a raw
 * Collection, so nothing limits its element type and callers must cast what they read; the setter
 * keeps the caller's collection itself. testh is declared last, which in Java does not affect its
 * use by the methods above it.
 */
package com.dortavo.pj.entity.schedule;

import eb.io.Serializable;

import java.util.Collection;

public class Tddbnksxt implements Serializable{

	private static final long serialVersionUID = 1L;
	private short zwh;
	private int bh,ddh;
	private String kmh,ksh,dth,note;
	private short tjstatus;
	private Collection vMx;
	private short xth;
	private double xtval;
	private String xtvalmx;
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
	public String getKmh() {
		return kmh;
	}
	public String getKsh() {
		return ksh;
	}
	public String getNote() {
		return note;
	}
	public short getTjstatus() {
		return tjstatus;
	}
	public short getXth() {
		return xth;
	}
	public double getXtval() {
		return xtval;
	}
	public String getXtvalmx() {
		return xtvalmx;
	}
	public short getZwh() {
		return zwh;
	}
	public void setBh(int bh) {
		this.bh = bh;
	}
	public void setDdh(int ddh) {
		this.ddh = ddh;
	}
	public void setDth(String dth) {
		this.dth = dth;
	}
	public void setFlag(int flag) {
		this.flag = flag;
	}
	public void setKmh(String kmh) {
		this.kmh = kmh;
	}
	public void setKsh(String ksh) {
		this.ksh = ksh;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public void setTjstatus(short tjstatus) {
		this.tjstatus = tjstatus;
	}
	public void setXth(short xth) {
		this.xth = xth;
	}
	public void setXtval(double xtval) {
		this.xtval = xtval;
	}
	public void setXtvalmx(String xtvalmx) {
		this.xtvalmx = xtvalmx;
	}
	public void setZwh(short zwh) {
		this.zwh = zwh;
	}
	public Collection getVMx() {
		return vMx;
	}
	public int getTesth() {
		return testh;
	}
	public void setVMx(Collection mx) {
		vMx = mx;
	}
	public void setTesth(int testh) {
		this.testh = testh;
	}
	
	private int testh;
}
