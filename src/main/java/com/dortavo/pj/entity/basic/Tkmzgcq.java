/*
 * Holds one crop setting identified by testh, kmh and dth, and five ConstantEntity constants for
 * cqtype codes 0 to 4, with a lookup from a short code back to its constant. equals and hashCode
 * use only testh, kmh and dth. Two instances that differ only in cqtype, cqnum, flag, fn or fntype
 * therefore act as the same key in hash sets and maps.
 */
package com.dortavo.pj.entity.basic;

import eb.entity.ConstantEntity;
import eb.io.Serializable;

public class Tkmzgcq implements Serializable{
	private static final long serialVersionUID = 1L;
	/** 题组路径*/
    public static final ConstantEntity CQTYPE_DT = new ConstantEntity((short)0,"题组路径");
    /** 裁切块路径*/
    public static final ConstantEntity CQTYPE_CQK = new ConstantEntity((short)1,"裁切块路径");
    /** 通卡路径*/
    public static final ConstantEntity CQTYPE_TK = new ConstantEntity((short)2,"通卡路径");
    /**选做路径*/
    public static final ConstantEntity CQTYPE_XZ = new ConstantEntity((short)3,"选做路径");
    /** 扫描题组 */
    public static final ConstantEntity CQTYPE_SM = new ConstantEntity((short)4,"扫描题组");
    	
	/**
	 * Checks the code against each constant's key in declaration order and returns the first
	 * match, so 3 yields CQTYPE_XZ. A code matching none of the five keys throws
	 * IllegalArgumentException with the code in the message, so callers never receive null.
	 */
	public static ConstantEntity getCqTypeEntity(short cqtype){
		ConstantEntity entity = null;
		if(cqtype == CQTYPE_DT.getIntKey()){
			entity = CQTYPE_DT;
		}else if(cqtype == CQTYPE_CQK.getShortKey()){
			entity = CQTYPE_CQK;
		}else if(cqtype == CQTYPE_TK.getShortKey()){
			entity = CQTYPE_TK;
		}else if(cqtype == CQTYPE_XZ.getShortKey()){
			entity = CQTYPE_XZ;
		}else if(cqtype == CQTYPE_SM.getShortKey()) {
			entity = CQTYPE_SM;
		}else{
			throw new IllegalArgumentException("非法的裁切类型："+cqtype);
		}
		return entity;
    }
    
	public Tkmzgcq() {
	}
	public Tkmzgcq(int testh,String kmh,String dth){
		this.testh = testh;
		this.kmh = kmh;
		this.dth = dth;
	}
	private int testh;
	private String kmh;
	private String dth;
	private short cqnum;
	private int flag;
	private String fn;
	private short cqtype;
	private String fntype;
	public short getCqnum() {
		return cqnum;
	}
	public String getDth() {
		return dth;
	}
	public int getFlag() {
		return flag;
	}
	public String getKmh() {
		return kmh;
	}
	public void setCqnum(short cqnum) {
		this.cqnum = cqnum;
	}
	public void setDth(String dth) {
		this.dth = dth;
	}
	public void setFlag(int flag) {
		this.flag = flag;
	}
	public void setKmh(String kmh) {
		this.kmh = kmh;
	}
	public String getFn() {
		return fn;
	}
	public short getCqtype() {
		return cqtype;
	}
	public void setCqtype(short cqtype) {
		this.cqtype = cqtype;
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
	
	@Override
	public int hashCode() {
		// Hashes the joined text "testh-kmh-dth". For testh 5, kmh "21" and dth "2" the key is
		// "5-21-2". A null kmh or dth is written into the text as "null" rather than throwing.
		String key = testh + "-" + kmh + "-" + dth;
		return key.hashCode();
	}
	
	@Override
	public boolean equals(Object obj) {
		// Returns true at once for the same reference. Otherwise only another Tkmzgcq with equal
		// testh, kmh and dth matches, which keeps equal objects on equal hashes.
		if(obj != this){
			if(obj instanceof Tkmzgcq){
				Tkmzgcq cq = (Tkmzgcq)obj;
				return cq.getTesth() == getTesth() && cq.getKmh().equals(getKmh()) && cq.getDth().equals(getDth());
			}
			return false;
		}
		return true;
	}
}
