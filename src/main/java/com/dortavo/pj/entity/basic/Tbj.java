/*
 * Holds one record keyed by four numeric values, xxh, xdh, njh and bjh, along with its mc, jc,
 * teacher fields and ksnum. equals and hashCode use only those four keys, so two objects with
 * different names or teachers still match, while toString shows mc. getBjSql and getBjhStr build
 * the same underscore-joined key, one as an SQL expression and one in Java, so rows read from the
 * database can be matched against objects in memory.
 */
package com.dortavo.pj.entity.basic;

import eb.io.Serializable;

public class Tbj implements Serializable{
	private static final long serialVersionUID = 1L;
	private int xxh;
	private short xdh;
	private short njh;
	private short bjh;
	private String mc;
	private String jc;
	private short ty;
	private String teacherid;
	private String teachername;
	private int ksnum;

	public Tbj() {}
	public Tbj(int xxh, short xdh, short njh,short bjh) {
		this.xxh = xxh;
		this.xdh = xdh;
		this.njh = njh;
		this.bjh = bjh;
	}
	/**
	 * jc is seeded from mc, so both read the same until setJc changes one of them.
	 */
	public Tbj(int xxh, short xdh, short njh, short bjh, String mc) {
		this.xxh = xxh;
		this.xdh = xdh;
		this.njh = njh;
		this.bjh = bjh;
		this.mc = mc;
		jc = mc;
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

	public String getTeacherid() {
		return teacherid;
	}

	public String getTeachername() {
		return teachername;
	}

	public int getKsnum() {
		return ksnum;
	}

    public short getBjh() {
		return bjh;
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

	public void setTeacherid(String teacher) {
		this.teacherid = teacher;
	}

	public void setTeachername(String teachername) {
		this.teachername = teachername;
	}

	public void setKsnum(int ksnum) {
		this.ksnum = ksnum;
	}


	public void setBjh(short bjh) {
		this.bjh = bjh;
	}
	@Override
	public String toString() {
		return mc;
	}

	/**
	 * Mixes exactly the four keys that equals compares, so equal objects hash alike; keys 1, 1, 1,
	 * 1 give 7*53+1 = 372, then 19717, 1045002 and finally 55385107.
	 */
	public int hashCode() {
		int hash = 7;
		hash = hash * 53 + xxh;

		hash = hash * 53 + xdh;

		hash = hash * 53 + njh;

		hash = hash * 53 + bjh;

		return hash;
	}

	public boolean equals(Object obj) {
		boolean flag = false;
		if( obj instanceof Tbj){
			Tbj bj = (Tbj)obj;
			if( bj.xxh == this.xxh && bj.getXdh() == this.xdh && bj.njh == this.njh && bj.bjh == this.bjh){
				flag = true;
			}
		}
		return flag;
	}

	/**
	 * Builds an SQL expression joining the four key columns with '_' in the same order as
	 * getBjhStr; each column gets pres and a dot in front unless pres is null or empty, so pres
	 * "t" yields to_char(t.xxh)||'_'||to_char(t.xdh)||... and null yields bare column names.
	 */
	public static String getBjSql(String pres){
		String xxh ="xxh", xdh ="xdh" ,njh = "njh" , bjh ="bjh";
		if( pres != null && !"".equals(pres)){
			xxh = pres + "." + xxh;
			xdh = pres + "." + xdh;
			njh = pres + "." + njh;
			bjh = pres + "." + bjh;
		}
		String str = "to_char(" + xxh + ")||'_'||to_char(" + xdh + ")||'_'||to_char(" + njh + ")||'_'||to_char(" + bjh + ")";
		return str;
	}

	/**
	 * Joins the keys in xxh, xdh, njh, bjh order with fix between them; keys 12, 1, 3, 5 with "_"
	 * give "12_1_3_5".
	 */
	public String getBjhStr(String fix) {
		return this.getXxh()  + fix + this.getXdh() + fix  + this.getNjh() + fix  + this.getBjh() ;
	}
	
	public String getBjhStr() {
		return getBjhStr("_");
	}
}
