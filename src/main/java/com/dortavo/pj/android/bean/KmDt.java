/*
 * Plain bean of ten String fields, each with a getter and setter and no checks; every field stays
 * null until set.
 */
package com.dortavo.pj.android.bean;

/**
 * All values are strings, including ksnum and wpnum, so any numeric use needs parsing by the
 * caller.
 */
public class KmDt {
	private String zzj;
	private String bdds;
	private String yps;
	private String xzz;
	private String pjy;
	private String dth;
	private String mc;
	private String ksnum;
	private String wpnum;
	private String jd;

	public String getZzj() {
		return zzj;
	}

	public void setZzj(String zzj) {
		this.zzj = zzj;
	}

	public String getBdds() {
		return bdds;
	}

	public void setBdds(String bdds) {
		this.bdds = bdds;
	}

	public String getYps() {
		return yps;
	}

	public void setYps(String yps) {
		this.yps = yps;
	}

	public String getXzz() {
		return xzz;
	}

	public void setXzz(String xzz) {
		this.xzz = xzz;
	}

	public String getPjy() {
		return pjy;
	}

	public void setPjy(String pjy) {
		this.pjy = pjy;
	}

	public String getDth() {
		return dth;
	}

	public void setDth(String dth) {
		this.dth = dth;
	}

	public String getMc() {
		return mc;
	}

	public void setMc(String mc) {
		this.mc = mc;
	}

	public String getKsnum() {
		return ksnum;
	}

	public void setKsnum(String ksnum) {
		this.ksnum = ksnum;
	}

	public String getWpnum() {
		return wpnum;
	}

	public void setWpnum(String wpnum) {
		this.wpnum = wpnum;
	}

	public String getJd() {
		return jd;
	}

	public void setJd(String jd) {
		this.jd = jd;
	}

}
