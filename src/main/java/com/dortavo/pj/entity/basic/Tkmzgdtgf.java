/*
 * Holds the scoring area for a dth: its position x and y, size xlen by ylen, a flag and a raw
 * Collection of Tkmzgxtgfmx entries. getText assembles one fully populated instance in memory. It
 * builds a Tgfbdef from three Tgfbdefmx rows and attaches it to three Tkmzgxtgfmx entries.
 */
package com.dortavo.pj.entity.basic;

import eb.io.Serializable;

import java.util.Collection;
import java.util.Vector;

public class Tkmzgdtgf implements Serializable{
	private static final long serialVersionUID = 1L;
	private String dth;
	private int testh;
	private String kmh;
	private int x;
	private int y;
	private int flag;
	private int xlen;
	private int ylen;
	/**
	 * Untyped collection whose elements are Tkmzgxtgfmx in getText. The getter and setter pass the
	 * same reference through, so changes to the returned collection change this object.
	 */
	private Collection vXtgfmx;
	public String getDth() {
		return dth;
	}
	public int getFlag() {
		return flag;
	}
	public String getKmh() {
		return kmh;
	}
	public Collection getVXtgfmx() {
		return vXtgfmx;
	}
	public int getX() {
		return x;
	}
	public int getXlen() {
		return xlen;
	}
	public int getY() {
		return y;
	}
	public int getYlen() {
		return ylen;
	}
	public int getTesth() {
		return testh;
	}
	public void setYlen(int ylen) {
		this.ylen = ylen;
	}
	public void setY(int y) {
		this.y = y;
	}
	public void setXlen(int xlen) {
		this.xlen = xlen;
	}
	public void setX(int x) {
		this.x = x;
	}
	public void setVXtgfmx(Collection xtgfmx) {
		vXtgfmx = xtgfmx;
	}
	public void setKmh(String kmh) {
		this.kmh = kmh;
	}
	public void setFlag(int flag) {
		this.flag = flag;
	}
	public void setDth(String dth) {
		this.dth = dth;
	}
	public void setTesth(int testh) {
		this.testh = testh;
	}
	/**
	 * Returns a new fixed instance with dth "2", kmh "21", a 600 by 300 size and entries for xth
	 * 23, 24 and 25. testh, x, y and flag stay at their default of 0.
	 */
	public static Tkmzgdtgf getText(){
		Tkmzgdtgf dtgf = new Tkmzgdtgf();
		
		// All three rows belong to gfbid 1 and are told apart by the pair gfstep and gflevel.
		Tgfbdefmx gfbmx = new Tgfbdefmx();
		gfbmx.setGfbid(1);
		gfbmx.setGflevel(1);
		gfbmx.setGfleveldesc("第一档-差");
		gfbmx.setGfstep(1);
		gfbmx.setGfstepdesc("第一步骤");
		// gfstr is a semicolon-separated list of score values, here 0 to 18 in steps of 2.
		gfbmx.setGfstr("0;2;4;6;8;10;12;14;16;18");
		
		Tgfbdefmx gfbmx2= new Tgfbdefmx();
		gfbmx2.setGfbid(1);
		gfbmx2.setGflevel(2);
		gfbmx2.setGfleveldesc("第二档-优");
		gfbmx2.setGfstep(1);
		gfbmx2.setGfstepdesc("第一步骤");
		gfbmx2.setGfstr("14;16;18;20;22;24");
		
		Tgfbdefmx gfbmx3= new Tgfbdefmx();
		gfbmx3.setGfbid(1);
		// Same level as the first row but under step 2, so gflevel repeats across steps.
		gfbmx3.setGflevel(1);
		gfbmx3.setGfleveldesc("单步给分板");
		gfbmx3.setGfstep(2);
		gfbmx3.setGfstepdesc("第二步骤");
		gfbmx3.setGfstr("0;2;4;6;8;10;12");
		
		Tgfbdef gfb = new Tgfbdef();
		gfb.setGfbid(1);
		gfb.setMc("默认给分板");
		// Filled in order, so the detail list reads first row, second row, third row.
		Collection vGfbmx = new Vector<Tgfbdefmx>();
		vGfbmx.add(gfbmx);
		vGfbmx.add(gfbmx2);
		vGfbmx.add(gfbmx3);
		gfb.setVDetail(vGfbmx);
		
		Tkmzgxtgfmx xtmx = new Tkmzgxtgfmx();
		xtmx.setXth((short)23);
		// All three entries hold the same Tgfbdef object, so a change made through any one of them
		// shows in all three.
		xtmx.setGfbdef(gfb);
		Tkmzgxtgfmx xtmx2 = new Tkmzgxtgfmx();
		xtmx2.setXth((short)24);
		xtmx2.setGfbdef(gfb);
		Tkmzgxtgfmx xtmx3 = new Tkmzgxtgfmx();
		xtmx3.setXth((short)25);
		xtmx3.setGfbdef(gfb);
		
		dtgf.setDth("2");
		dtgf.setKmh("21");
		dtgf.setXlen(600);
		dtgf.setYlen(300);
		
		Collection vXtmx = new Vector<Tkmzgxtgfmx>();
		vXtmx.add(xtmx);
		vXtmx.add(xtmx2);
		vXtmx.add(xtmx3);
		dtgf.setVXtgfmx(vXtmx);
		return dtgf;
	}
}
