/*
 * Describes one crop block for testh, kmh, dth and block number kno: a rectangle on page pageno
 * given by x1, x2, xlen, y1, y2 and ylen, plus fn and fntype. equals and hashCode use only the
 * four identity fields. Blocks that differ in page, coordinates or file data count as the same
 * element in hash collections.
 */
package com.dortavo.pj.entity.basic;

import eb.io.Serializable;

public class Tkmzgcqk implements Serializable{
	private static final long serialVersionUID = 1L;
	private int testh;
	private String kmh;
	private String dth;
	/**
	 * Together with testh, kmh and dth, kno is the whole identity of a block.
	 */
	private short kno;
	private short pageno;
	/**
	 * The setters store coordinates exactly as given, and nothing ties x2 or xlen to x1, or y2 or
	 * ylen to y1.
	 */
	private int x1;
	private int x2;
	private int xlen;
	private int y1;
	private int y2;
	private int ylen;
	private String fn;
	private String fntype;
	@Override
	public boolean equals(Object obj) {
		// Uses instanceof rather than a class check, so an instance of a subclass can compare
		// equal to this one.
		if(obj instanceof Tkmzgcqk){
			Tkmzgcqk cqk = (Tkmzgcqk)obj;
			return cqk.getTesth() == testh && cqk.getKmh().equals(kmh) && cqk.getDth().equals(dth) && cqk.getKno() == kno;
		}
		return false;
	}
	
	public String getDth() {
		return dth;
	}
	public String getKmh() {
		return kmh;
	}
	public short getKno() {
		return kno;
	}
	public short getPageno() {
		return pageno;
	}
	public int getX1() {
		return x1;
	}
	public int getX2() {
		return x2;
	}
	public int getXlen() {
		return xlen;
	}
	public int getY1() {
		return y1;
	}
	public int getY2() {
		return y2;
	}
	public int getYlen() {
		return ylen;
	}
	public void setYlen(int ylen) {
		this.ylen = ylen;
	}
	public void setY2(int y2) {
		this.y2 = y2;
	}
	public void setY1(int y1) {
		this.y1 = y1;
	}
	public void setXlen(int xlen) {
		this.xlen = xlen;
	}
	public void setX2(int x2) {
		this.x2 = x2;
	}
	public void setX1(int x1) {
		this.x1 = x1;
	}
	public void setPageno(short pageno) {
		this.pageno = pageno;
	}
	public void setKno(short kno) {
		this.kno = kno;
	}
	public void setKmh(String kmh) {
		this.kmh = kmh;
	}
	public void setDth(String dth) {
		this.dth = dth;
	}
	@Override
	public int hashCode() {
		// Folds the four identity fields with multiplier 67, and a null kmh or dth contributes 0.
		// For testh 1, null kmh and dth, and kno 2: 5*67+1=336, then 22512, then 1508304, then
		// 1508304*67+2=101056370. Larger inputs wrap around in int arithmetic.
		int hash = 5;
		hash = 67 * hash + this.testh;
		hash = 67 * hash + (this.kmh != null ? this.kmh.hashCode() : 0);
		hash = 67 * hash + (this.dth != null ? this.dth.hashCode() : 0);
		hash = 67 * hash + this.kno;
		return hash;
	}

	public String getFn() {
		return fn;
	}

	public void setFn(String fn) {
		this.fn = fn;
	}

	public String getFntype() {
		return fntype;
	}

	public int getTesth() {
		return testh;
	}

	public void setFntype(String fntype) {
		this.fntype = fntype;
	}

	public void setTesth(int testh) {
		this.testh = testh;
	}
}
