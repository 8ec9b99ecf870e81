/*
 * Holds one detail row of a scoring table: its level, step, several short codes and gfstr, a
 * string of ';'-separated numbers. getMinval and getMaxval take their result from gfstr alone, not
 * from the minval and maxval fields the setters write. getCbzf maps a count to a score through the
 * TCBZRule list in vCbzrule.
 */
package com.dortavo.pj.entity.basic;

import eb.io.Serializable;

import java.util.Collection;
import java.util.Iterator;
import java.util.StringTokenizer;

public class Tgfbdefmx implements Serializable{
	private static final long serialVersionUID = 1L;
	private int gfbid;
	private int gflevel;
	private String gfleveldesc;
	private int gfstep;
	private String gfstepdesc;
	
	private short gfspectype;
	private short gfmode;
	private short isDefault;// 是否默认
	private double minval;
	private double maxval;
	private double intval;
	private String gfstr;
	private String note;
	/** 总分计算规则 */
	private Collection vCbzrule;

	public int getGfbid() {
		return gfbid;
	}

	public int getGflevel() {
		return gflevel;
	}

	public String getGfleveldesc() {
		return gfleveldesc;
	}

	public int getGfstep() {
		return gfstep;
	}

	public String getGfstr() {
		return gfstr;
	}

	public double getIntval() {
		return intval;
	}

	/**
	 * Parses every token of gfstr and keeps the largest, starting from -9999, so "0;2" gives 2, an
	 * empty gfstr gives -9999, null gives 0 and a non-numeric token throws NumberFormatException.
	 */
	public double getMaxval() {
		double max;
		if (gfstr == null) {
			max = 0.0D;
		} else {
			StringTokenizer st = new StringTokenizer(this.gfstr, ";");
			max = -9999.0D;
			while (st.hasMoreTokens()) {
				double n = Double.parseDouble(st.nextToken());
				if (n > max)
					max = n;
			}
		}
		return max;
	}

	/**
	 * Mirror of getMaxval starting from 9999: "0;2" gives 0 and an empty gfstr gives 9999.
	 */
	public double getMinval() {
		double min;
		if (gfstr == null) {
			min = 0.0D;
		} else {
			StringTokenizer st = new StringTokenizer(this.gfstr, ";");
			min = 9999.0D;
			while (st.hasMoreTokens()) {
				double n = Double.parseDouble(st.nextToken());
				if (n < min)
					min = n;
			}
		}
		return min;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setMinval(double minval) {
		this.minval = minval;
	}

	public void setMaxval(double maxval) {
		this.maxval = maxval;
	}

	public void setIntval(double intval) {
		this.intval = intval;
	}

	public void setGfstr(String gfstr) {
		this.gfstr = gfstr;
	}

	public void setGfstep(int gfstep) {
		this.gfstep = gfstep;
	}

	public void setGfleveldesc(String gfleveldesc) {
		this.gfleveldesc = gfleveldesc;
	}

	public void setGflevel(int gflevel) {
		this.gflevel = gflevel;
	}

	public void setGfbid(int gfbid) {
		this.gfbid = gfbid;
	}

	public void setGfstepdesc(String gfstepdesc) {
		this.gfstepdesc = gfstepdesc;
	}

	public void setGfspectype(short gfspectype) {
		this.gfspectype = gfspectype;
	}

	public void setGfmode(short gfmode) {
		this.gfmode = gfmode;
	}

	public String getGfstepdesc() {
		return gfstepdesc;
	}

	public short getGfspectype() {
		return gfspectype;
	}

	public short getGfmode() {
		return gfmode;
	}

	public short getIsDefault() {
		return this.isDefault;
	}

	public void setIsDefault(short isDefault) {
		this.isDefault = isDefault;
	}
	
	/**
	 * 根据选择的多选题的个数,获得做选择题的赋分值
	 * @return  0表示没有
	 */
	public double getCbzf(int cbznum) {
		double f = 0;
		if(vCbzrule==null || vCbzrule.isEmpty())
			return f;
		
		// Takes the first rule in iteration order whose inclusive range holds cbznum; with rules
		// 1-2 scoring 0.5 and 3-4 scoring 1, a count of 3 gives 1.0 and a count of 5 keeps 0.
		Iterator iter = vCbzrule.iterator();
		while(iter.hasNext()){
			TCBZRule rule = (TCBZRule)iter.next();
			if(cbznum >= rule.getMinNum().shortValue() && cbznum <= rule.getMaxNum().shortValue()){
				f = rule.getVal().doubleValue();
				break;
			}
		}
		return f;
	}
	
	/**
	 * Prints "2.0:min 0.0" for gfstr "0;2".
	 */
	public static void main(String args[]){
		Tgfbdefmx mx = new Tgfbdefmx();
		mx.setGfstr("0;2");
		System.out.println(mx.getMaxval()+":min "+mx.getMinval());
	}
	
	
	public Collection getVCbzrule() {
		return vCbzrule;
	}
	public void setVCbzrule(Collection vCbzrule) {
		this.vCbzrule = vCbzrule;
	}
}
