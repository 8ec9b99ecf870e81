/*
 * Mutable record of ints, strings, shorts, timestamps and a list of Tddbnks entries, read and
 * written only through plain getters and setters that apply no checks, so each field takes any
 * value the caller passes. Unset numbers stay 0, and unset strings, timestamps and the list stay
 * null. The static getTest builds a filled sample with one Tddbnks per unit of sjnum, showing how
 * the parent and its entries line up.
 */
package com.dortavo.pj.entity.schedule;

import eb.io.Serializable;

import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

public class Tddb implements Serializable{

	private static final long serialVersionUID = 1L;
	private int bh,ddh,testh;
	private String kmh,dth,pjy,ddopr; 
	private int flag,rankey;
	private short pytype,sjnum,zfsjnum,iszf,ddstatus,ddprior,tjsjnum,specop,bty;
	private Timestamp zctime, ddtime,tjtime,yddtime, pytime;
	private int yddh;
	/**
	 * Stored by reference: setVKs keeps the caller's list and getVKs hands the same object back,
	 * so edits made through either side are seen by both.
	 */
	private List<Tddbnks> vKs;
	/**
	 * Sets only the fields below; the five timestamps, flag, rankey, yddh, testh and the other
	 * shorts keep their defaults of null or 0.
	 */
	public static Tddb getTest() {
		Tddb dd = new Tddb();
		dd.setKmh("21");
		dd.setBh(1000);
		dd.setDth("3");
		dd.setDdh(1);
		dd.setPytype((short)0);
		dd.setDdstatus((short)0);
		dd.setPjy("xzh");
		dd.setSjnum((short)30);
		dd.setZfsjnum((short)0);
		dd.setIszf((short)0);
		dd.setDdopr("auto");
		List<Tddbnks> vKs = new Vector<Tddbnks>();
		// The bound reads getSjnum(), so the list always holds sjnum entries: 30 here, for i from
		// 985101 to 985130.
		for(int i = 985101;i< 985101 + dd.getSjnum();i ++) {
			Tddbnks ks = new Tddbnks();
			ks.setKsh(String.valueOf(i));
			// zwh runs 1 to 30 as i minus 985100; the short cast never truncates, because zwh
			// cannot exceed sjnum, itself a short.
			ks.setZwh((short)(i - 985100));
			// i % 4 cycles 1, 2, 3, 0 starting from 985101, since 985100 is a multiple of 4.
			ks.setTjstatus((short)(i %4));
			vKs.add(ks);
		}
		dd.setVKs(vKs);
		return dd;
	}
	public int getBh() {
		return bh;
	}
	public int getDdh() {
		return ddh;
	}
	public String getDdopr() {
		return ddopr;
	}
	public short getDdstatus() {
		return ddstatus;
	}
	public Timestamp getDdtime() {
		return ddtime;
	}
	public String getDth() {
		return dth;
	}
	public int getFlag() {
		return flag;
	}
	public short getIszf() {
		return iszf;
	}
	public String getKmh() {
		return kmh;
	}
	public String getPjy() {
		return pjy;
	}
	public Timestamp getPytime() {
		return pytime;
	}
	public short getPytype() {
		return pytype;
	}
	public short getSjnum() {
		return sjnum;
	}
	public Timestamp getTjtime() {
		return tjtime;
	}
	
	public Timestamp getYddtime() {
		return yddtime;
	}
	public Timestamp getZctime() {
		return zctime;
	}
	public short getZfsjnum() {
		return zfsjnum;
	}
	public void setZfsjnum(short zfsjnum) {
		this.zfsjnum = zfsjnum;
	}
	public void setZctime(Timestamp zctime) {
		this.zctime = zctime;
	}
	public void setYddtime(Timestamp yddtime) {
		this.yddtime = yddtime;
	}
	public void setTjtime(Timestamp tjtime) {
		this.tjtime = tjtime;
	}
	public void setSjnum(short sjnum) {
		this.sjnum = sjnum;
	}
	public void setPytype(short pytype) {
		this.pytype = pytype;
	}
	public void setPytime(Timestamp pytime) {
		this.pytime = pytime;
	}
	public void setPjy(String pjy) {
		this.pjy = pjy;
	}
	public void setKmh(String kmh) {
		this.kmh = kmh;
	}
	public void setIszf(short iszf) {
		this.iszf = iszf;
	}
	public void setFlag(int flag) {
		this.flag = flag;
	}
	public void setDth(String dth) {
		this.dth = dth;
	}
	public void setDdtime(Timestamp ddtime) {
		this.ddtime = ddtime;
	}
	public void setDdstatus(short ddstatus) {
		this.ddstatus = ddstatus;
	}
	public void setDdopr(String ddopr) {
		this.ddopr = ddopr;
	}
	public void setDdh(int ddh) {
		this.ddh = ddh;
	}
	public void setBh(int bh) {
		this.bh = bh;
	}
	public List<Tddbnks> getVKs() {
		return vKs;
	}
	public void setVKs(List<Tddbnks> vKs) {
		this.vKs = vKs;
	}
	public int getRankey() {
		return rankey;
	}
	public int getYddh() {
		return yddh;
	}
	public void setRankey(int rankey) {
		this.rankey = rankey;
	}
	public void setYddh(int yddh) {
		this.yddh = yddh;
	}
	public short getDdprior() {
		return ddprior;
	}
	public void setDdprior(short ddprior) {
		this.ddprior = ddprior;
	}
	public short getTjsjnum() {
		return tjsjnum;
	}
	public void setTjsjnum(short tjsjnum) {
		this.tjsjnum = tjsjnum;
	}
	
	public short getSpecop() {
		return specop;
	}
	public short getBty() {
		return bty;
	}
	public int getTesth() {
		return testh;
	}
	public void setSpecop(short specop) {
		this.specop = specop;
	}
	public void setBty(short bty) {
		this.bty = bty;
	}
	public void setTesth(int testh) {
		this.testh = testh;
	}
	
}
