/*
 * Bean holding a set of string statistics and two string lists; the field comments describe the
 * lists as score-item distribution percentages and score-item values. canRemove is the only field
 * with a non-null default. The list setter stores the given reference and the getter returns it,
 * so caller and bean share one list object.
 */
package com.dortavo.pj.android.bean;

import java.util.List;

public class TjXx {
	private String gongzuoliang;
	private String ssdw;
	private String pjf;
	private String bzc;
	private String ybs;
	private String pjyNum;
	private String tizuNum;
	private String pjyName;
	//评分项分布百分比集合
	private List<String> gffbfjd;
	//评分项分值集合
	private List<String> gffbfz;
	
	/**
	 * Starts true, so a new object reports itself removable until setCanRemove(false) is called.
	 */
	private boolean canRemove=true;

	public boolean isCanRemove() {
		return canRemove;
	}

	public String getPjyName() {
		return pjyName;
	}

	public void setPjyName(String pjyName) {
		this.pjyName = pjyName;
	}

	/**
	 * Returns the stored list itself, so changes made by the caller are seen through this object.
	 */
	public List<String> getGffbfjd() {
		return gffbfjd;
	}

	public void setGffbfjd(List<String> gffbfjd) {
		this.gffbfjd = gffbfjd;
	}

	public List<String> getGffbfz() {
		return gffbfz;
	}

	public void setGffbfz(List<String> gffbfz) {
		this.gffbfz = gffbfz;
	}

	public void setCanRemove(boolean canRemove) {
		this.canRemove = canRemove;
	}

	public String getPjyNum() {
		return pjyNum;
	}

	public void setPjyNum(String pjyNum) {
		this.pjyNum = pjyNum;
	}

	public String getTizuNum() {
		return tizuNum;
	}

	public void setTizuNum(String tizuNum) {
		this.tizuNum = tizuNum;
	}

	public String getGongzuoliang() {
		return gongzuoliang;
	}

	public void setGongzuoliang(String gongzuoliang) {
		this.gongzuoliang = gongzuoliang;
	}

	public String getSsdw() {
		return ssdw;
	}

	public void setSsdw(String ssdw) {
		this.ssdw = ssdw;
	}

	public String getPjf() {
		return pjf;
	}

	public void setPjf(String pjf) {
		this.pjf = pjf;
	}

	public String getBzc() {
		return bzc;
	}

	public void setBzc(String bzc) {
		this.bzc = bzc;
	}

	public String getYbs() {
		return ybs;
	}

	public void setYbs(String ybs) {
		this.ybs = ybs;
	}

	
}
