/*
 * Represents an entry identified by the short sxh code, with equality and hash read only from sxh.
 * The is* and belong methods classify codes by hundreds: 0, exact multiples of 100, and other
 * values above 100.
 */
package com.dortavo.pj.entity.basic;

import eb.io.Serializable;

public class Tsx implements Serializable {
	private static final long serialVersionUID = 1L;
	private short dsh;
	private String mc;
	private short sxh;
	private short sxlb;
	
	public Tsx() {
	}
	
	public Tsx(short sxh){
		this.sxh = sxh;
	}

	public String getMc() {
		return mc;
	}

	public short getSxh() {
		return sxh;
	}
	
	public short getDsh() {
		return dsh;
	}
	
	public short getSxlb() {
		return sxlb;
	}

	public void setMc(String mc) {
		this.mc = mc;
	}

	public void setSxh(short sxh) {
		this.sxh = sxh;
	}

	public void setDsh(short dsh) {
		this.dsh = dsh;
	}
	
	public void setSxlb(short sxlb) {
		this.sxlb = sxlb;
	}

	public String toString(){
		return this.mc;
	}
	public boolean equals(Object that){
		if(that instanceof Tsx){
			Tsx sx = (Tsx)that;
			if(sx.sxh == this.sxh)
				return true;
			else
				return false;
		}else{
			return false;
		}
	}
	
	public boolean isS() {
		return this.sxh ==0;
	}
	
	public boolean isDs() {
		// For example 300 gives true and 305 false; 0 is excluded even though 0 % 100 is 0.
		return !(this.sxh==0) && this.sxh>=100&&this.sxh % 100 ==0;
	}
	
	public boolean isSx() {
		// Values 1 to 99 and negatives satisfy none of isS, isDs or isSx.
		return !(this.sxh==0) && this.sxh >100 && this.sxh %100 != 0;
	}
	
	public boolean belong(Tsx sx){
		if(sx==null)
			return false;
		if(sx.getSxh() == 0) return true;
		// Belongs when this code is 0 to 99 above sx's code: 305 belongs to 300 (num 5) and to
		// itself, but not to 200 (num 105); any code belongs to 0.
		int num = this.sxh- sx.getSxh();
		if(num>=0 && (num)/100<1 && (num)/100>=0)
			return true;
		return false;
	}
	
	public int hashCode(){
		return this.sxh+203;
	}
	
	public boolean isDsXx(){
		// Exact match of mc against a fixed label; a null mc gives false.
		return "市属学校".equals(mc);
	}
	
	public boolean isSsXx(){
		return "省属学校".equals(mc);
	}
}
