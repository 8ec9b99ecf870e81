/*
 * Describes one xth within testh, kmh and dth, with its value val, ratios hcbl and zcbl, passval,
 * wcval and a gfstr whose meaning depends on gfstrtype. equals and hashCode use testh, kmh, dth
 * and xth, compareTo orders by xth alone, and toString shows sjtm. genGfstr turns gfstr into a
 * semicolon-separated list of scores according to gfstrtype.
 */
package com.dortavo.pj.entity.basic;

import com.dortavo.pj.pub.Constants;

import eb.io.Serializable;

import java.math.BigDecimal;

public class Tkmzgxt implements Serializable , Comparable{
	private static final long serialVersionUID = 1L;
	private int testh;
	private String kmh;
	private String dth;
	private short xth;
	private String sjtm;
	private double val;
	private double hcbl;
	private double zcbl;
	private double passval;
	private double wcval;
	private String gfstr;
	private short gfstrtype;
	public Tkmzgxt() {
	}
	public Tkmzgxt(int testh,String kmh,String dth,short xth){
		this.testh = testh;
		this.kmh = kmh;
		this.dth = dth;
		this.xth = xth;
	}
	public String getDth() {
		return dth;
	}
	public double getHcbl() {
		return hcbl;
	}
	public String getKmh() {
		return kmh;
	}
	public String getSjtm() {
		return sjtm;
	}
	public double getVal() {
		return val;
	}
	public short getXth() {
		return xth;
	}
	public double getZcbl() {
		return zcbl;
	}
	public void setZcbl(double zcbl) {
		this.zcbl = zcbl;
	}
	public void setXth(short xth) {
		this.xth = xth;
	}
	public void setVal(double val) {
		this.val = val;
	}
	public void setSjtm(String sjtm) {
		this.sjtm = sjtm;
	}
	public void setKmh(String kmh) {
		this.kmh = kmh;
	}
	public void setHcbl(double hcbl) {
		this.hcbl = hcbl;
	}
	public void setDth(String dth) {
		this.dth = dth;
	}
	public double getWcval() {
		return wcval;
	}
	public int getTesth() {
		return testh;
	}
	public double getPassval() {
		return passval;
	}
	public void setWcval(double wcval) {
		this.wcval = wcval;
	}
	public void setTesth(int testh) {
		this.testh = testh;
	}
	public void setPassval(double passval) {
		this.passval = passval;
	}
	public void setGfstr(String gfstr) {
		this.gfstr = gfstr;
	}
	public String getGfstr() {
		return gfstr;
	}
	public void setGfstrtype(short gfstrtype) {
		this.gfstrtype = gfstrtype;
	}
	public short getGfstrtype() {
		return gfstrtype;
	}
	@Override
	public boolean equals(Object obj) {
		// Returns false whenever this object's kmh is null. Otherwise all four identity fields
		// must match.
		if(kmh != null && obj instanceof Tkmzgxt){
			Tkmzgxt xt = (Tkmzgxt)obj;
			return testh == xt.getTesth() && kmh.equals(xt.getKmh()) && dth.equals(xt.getDth()) && xth == xt.getXth();
		}
		return false;
	}
	
	public int hashCode(){
		int hash = 7;
		hash = 79 * hash + this.testh;
		hash = 79 * hash + (this.kmh != null ? this.kmh.hashCode() : 0);
		hash = 79 * hash + (this.dth != null ? this.dth.hashCode() : 0);
		hash = 79 * hash + this.xth;
		return hash;
	}
	
	@Override
	public String toString() {
		return sjtm;
	}
	/**
	 * Orders by xth alone, so two items with the same xth under different dth compare as 0 while
	 * equals says they differ. A non-Tkmzgxt argument throws ClassCastException.
	 */
	public int compareTo(Object o) {
		Tkmzgxt s = (Tkmzgxt)o;
		return getXth() > s.getXth() ? 1 : getXth() == s.getXth() ? 0 : -1;
	}
	/**
	 * 生成给分字符串
	 */
	public String genGfstr () {
		// Result is null when gfstrtype is none of the three handled constants.
		String s = null;
		// For this type gfstr holds a step size, not a list.
		if(gfstrtype == Constants.GFSTR_TYPE_FSJG.getShortKey()){
			double gap = 0;
			try {
				gap = Double.parseDouble(gfstr);
			} catch (Exception e) {
				// A gfstr that does not parse as a number, including null, yields null instead of
				// an exception.
				return null;
			}
			// Falls back to just zero and the full value. For val 5 and gap 10 the result is
			// "0;5.0", because val is a double and is not trimmed here.
			if(gap <=0 || gap >val){
				s = "0;"+val;
			}else{
				s = "";
				// Each step is added through BigDecimal so binary drift does not build up. With
				// gap 0.1, two steps give 0.3 rather than 0.30000000000000004, and later terms
				// still print cleanly.
				for(double i = 0 ; i <=val ; i = BigDecimal.valueOf(i).add(BigDecimal.valueOf(gap)).doubleValue()){
					String ii = "" + i;
					// Drops a trailing ".0" so whole numbers print as integers, turning "2.0" into
					// "2" and "10.0" into "10".
					if(ii.endsWith(".0")){
						ii = ii.substring(0, ii.indexOf(".0"));
					}
					s += ii;
					// For val 6 and gap 2 this builds "0;2;4;6" with no separator after 6.
					if(i < val){
						s += ";";
					}
				}
			}
		}else if(gfstrtype == Constants.GFSTR_TYPE_0FMF.getShortKey() || gfstrtype ==Constants.GFSTR_TYPE_ZDY.getShortKey()){
			// Both of these types already store the finished list, so gfstr is returned unchanged.
			s = gfstr;
		}
		return s;
	}
}
