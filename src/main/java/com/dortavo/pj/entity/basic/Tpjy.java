/*
 * Holds one pjy's settings: kmh, dth, ratios hcbl and zcbl, counts hcnum and zcnum, maxpynum,
 * initpwd, an adminRange and yjdesc, a comma-separated list of dth. Identity rests on pjy alone in
 * both equals and hashCode. isPartKzz and adminDt read yjdesc to decide whether access is limited
 * and whether a given dth is allowed.
 */
package com.dortavo.pj.entity.basic;

import eb.io.Serializable;

import java.util.StringTokenizer;

public class Tpjy implements Serializable {
	private static final long serialVersionUID = 1L;
	private int xxh;
	private String kmh;
	private String dth;
	private String pjy;
	private double hcbl;
	private double zcbl;
	private short jb;
	private String pjz;
	private short pjylb;
	private int flag;
	private String xm;
	private String unit;
	private short ccmode;
	private String alias;
	private int testh;
	/**
	 * Stored and returned only. No code here reads it.
	 */
	private short yjlcontrolmode;
	private int hcnum;
	private int zcnum;
	/**
	 * Held by reference and handed back unchanged by its getter.
	 */
	private UserAdminRange adminRange;
	/***
	 * 阅卷允许的最大量
	 */
	private int maxpynum;
	//阅卷老师默认密码
	private String initpwd;

	
	public void setMaxpynum(int maxpynum) {
		this.maxpynum = maxpynum;
	}
	public int getMaxpynum() {
		return maxpynum;
	}
	public int getXxh() {
		return xxh;
	}
	public void setXxh(int xxh) {
		this.xxh = xxh;
	}
	public String getAlias() {
		return alias;
	}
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
	public short getJb() {
		return jb;
	}
	public String getKmh() {
		return kmh;
	}
	public short getPjylb() {
		return pjylb;
	}
	public String getPjz() {
		return pjz;
	}
	public String getPjy() {
		return pjy;
	}
	public String getUnit() {
		return unit;
	}
	public String getXm() {
		return xm;
	}
	public String getYjdesc() {
		return yjdesc;
	}
	public double getZcbl() {
		return zcbl;
	}
	public short getZzmm() {
		return zzmm;
	}
	public void setZzmm(short zzmm) {
		this.zzmm = zzmm;
	}
	public void setZcbl(double zcbl) {
		this.zcbl = zcbl;
	}
	public void setYjdesc(String yjdesc) {
		this.yjdesc = yjdesc;
	}
	public void setXm(String xm) {
		this.xm = xm;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public void setPjy(String pjy) {
		this.pjy = pjy;
	}
	public void setPjz(String pjz) {
		this.pjz = pjz;
	}
	public void setPjylb(short pjylb) {
		this.pjylb = pjylb;
	}
	public void setKmh(String kmh) {
		this.kmh = kmh;
	}
	public void setJb(short jb) {
		this.jb = jb;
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
	public void setAlias(String alias) {
		this.alias = alias;
	}
	public String getInitpwd() {
		return initpwd;
	}
	public int getTesth() {
		return testh;
	}
	public UserAdminRange getAdminRange() {
		return adminRange;
	}
	public void setInitpwd(String initpwd) {
		this.initpwd = initpwd;
	}
	public void setTesth(int testh) {
		this.testh = testh;
	}
	public void setAdminRange(UserAdminRange adminRange) {
		this.adminRange = adminRange;
	}
	public String toString() {
		return xm;
	}
	
	/**
	 * Uses pjy alone, matching equals. A null pjy hashes to 97*7 = 679.
	 */
	@Override
	public int hashCode() {
		int hash = 7;
		hash = 97 * hash + (this.pjy != null ? this.pjy.hashCode() : 0);
		return hash;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		// Compares exact runtime classes, so a subclass instance is never equal to a plain Tpjy.
		if (getClass() != obj.getClass()) {
			return false;
		}
		final Tpjy other = (Tpjy) obj;
		// Two null pjy values count as equal, and a null on only one side makes them unequal.
		if ((this.pjy == null) ? (other.pjy != null) : !this.pjy.equals(other.pjy)) {
			return false;
		}
		return true;
	}

	/**
	 * Declared after the methods but read through getDeftddnum and written through setDeftddnum
	 * like the other fields.
	 */
	private short deftddnum;
	/**
	 * 部分控制说明，每位阅卷老师控制的大题
	 */
	private String yjdesc;
	/**
	 * 阅卷老师的政治面貌
	 */
	private short zzmm;
	
	public short getYjlcontrolmode() {
		return yjlcontrolmode;
	}
	public void setYjlcontrolmode(short yjlcontrolmode) {
		this.yjlcontrolmode = yjlcontrolmode;
	}
	/**
	 * True only when yjdesc has visible text, so null, "" and "  " all give false.
	 */
	public boolean isPartKzz (){
		return yjdesc != null && !"".equals(yjdesc.trim());
	}
	
	/**
	 * 未设置部分控制说明时可批阅所有大题
	 */
	public boolean adminDt (String dth){
		// A null yjdesc allows every dth. Any non-null yjdesc, even an empty one, allows only the
		// dth values listed in it.
		boolean admin = true;
		if(yjdesc != null){
			admin = false;
			// A null dth is never allowed once yjdesc is non-null.
			if(dth != null){
				// Splits on commas without trimming. For yjdesc "1,3", dth "3" passes and "2"
				// fails, while yjdesc "1, 3" does not match "3".
				StringTokenizer st = new StringTokenizer(yjdesc , ",");
				while(st.hasMoreTokens()){
					String s = st.nextToken();
					if(dth.equals(s)){
						admin = true;
						break;
					}
				}
			}
		}
		return admin;
	}
	public int getHcnum() {
		return hcnum;
	}
	public void setHcnum(int hcnum) {
		this.hcnum = hcnum;
	}
	public int getZcnum() {
		return zcnum;
	}
	public void setZcnum(int zcnum) {
		this.zcnum = zcnum;
	}
	
}
