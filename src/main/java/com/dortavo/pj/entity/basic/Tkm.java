/*
 * Holds the settings of one subject within one test, keyed by testh and kmh: numeric score and
 * pass values, short codes, scan image roots and scan times, and a teacher table. Most members are
 * plain accessors. equals and hashCode use only testh and kmh, so a Tkm can serve as a hash key. A
 * few getters derive values: isUsebarcode and isUseTk test codes, getTkfn and getTkfnsuffix supply
 * defaults, and use1248 and getDaDelm read single-character flags from omrty.
 */
package com.dortavo.pj.entity.basic;

import com.dortavo.pj.pub.Constants;

import eb.io.Serializable;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.Hashtable;

public class Tkm implements Serializable{
	private static final long serialVersionUID = 1L;
	private Timestamp activetime;
	private String bjsort;
	private short dtkpage;
	private short isactive;
	private String jc;
	private double kgmfval;
	private double kgmfval0;
	private short kgnum;
	private String kmh;
	private short kmlb;
	private short dtkface;
	private String mc;
	private double mfval;
	/**
	 * Each field ending in 0 is stored apart from its counterpart; no method here derives or syncs
	 * one from the other.
	 */
	private double mfval0;
	private int sknum;
	private double zgmfval;
	private double zgmfval0;
	private short zgnum;
	private int flag;
	/**
	 * Raw collection; its element type is not fixed here.
	 */
	private Collection vDt;
	private double kgpassval;
	private double zgpassval;
	private double passval;
	private String picroot;
	private int testh;
	private String lockdata;
	private String lockkm;
	private int ksnum;
	//扫描图片存储路径
	private String signroot;
	//扫描图片访问方式
	private short imageAccessMode;
	//扫描报名表文件访问根路径
	private String imageAccessRoot;
    //扫描报名表文件目录
	private String imageStorageRoot;
    //报名表扫描图片后缀
	private String blankImageSuffix;
	//考试停止扫描时间
	private Timestamp endTime;
	//考试开始扫描时间
	private Timestamp startTime;
	//自动扫描考试开始时间
	private Timestamp testBegin;
	//自动扫描考试结束时间
	private Timestamp testEnd;
	
	private short yjlcontrolmode;
	private short dtkty;
	/**
	 * Raw table; its key and value types are whatever the caller of setHtTeacher puts in.
	 */
	private Hashtable htTeacher;// 阅卷老师
	
	//是否启用条形码  0不启用 1启用
	private short isusebarcode;
	private short dtksize;
	//是否使用ab卷 
	private short isuseab;
	
	 
	//条纹准考证号模板(格式示例 %k%/{p}/%12.0,4%/%12.4,8%/%9%_%k%_{p}_1.*)
	private String tkfn;
	//条纹图片后缀
	private String tkfnsuffix;
	//样点阅卷模式
	private short yddctrlmode; 
	
	//条纹 第1位  1:启用1,2,4,8    0:不启用   , 第2位  1:逗号分隔  0:无分隔
	private String omrty;  
	
	public void setHtTeacher(Hashtable htTeacher) {
		this.htTeacher = htTeacher;
	}

	public Hashtable getHtTeacher() {
		return htTeacher;
	}

	public double getKgmfval0() {
		return kgmfval0;
	}

	public double getZgmfval0() {
		return zgmfval0;
	}

	public double getMfval0() {
		return mfval0;
	}
	
	public void setKgmfval0(double kgmfval0) {
		this.kgmfval0 = kgmfval0;
	}

	public void setZgmfval0(double zgmfval0) {
		this.zgmfval0 = zgmfval0;
	}

	public void setMfval0(double mfval0) {
		this.mfval0 = mfval0;
	}
	public Tkm() {
	}

	/**
	 * Sets only the two fields that equals and hashCode use, so such an object can serve as a
	 * lookup key for a fully filled one.
	 */
	public Tkm(int th, String km) {
		this.testh = th;
		this.kmh = km;
	}

	public Timestamp getActivetime() {
		return activetime;
	}

	public String getBjsort() {
		return bjsort;
	}

	public short getDtkpage() {
		return dtkpage;
	}

	public int getFlag() {
		return flag;
	}

	public short getIsactive() {
		return isactive;
	}

	public String getJc() {
		return jc;
	}

	public double getKgmfval() {
		return kgmfval;
	}

	public short getKgnum() {
		return kgnum;
	}

	public String getKmh() {
		return kmh;
	}

	public short getKmlb() {
		return kmlb;
	}

	public short getDtkface() {
		return dtkface;
	}

	public String getMc() {
		return mc;
	}

	public double getMfval() {
		return mfval;
	}

	public int getSknum() {
		return sknum;
	}

	public double getZgmfval() {
		return zgmfval;
	}

	public short getZgnum() {
		return zgnum;
	}

	public void setZgnum(short zgnum) {
		this.zgnum = zgnum;
	}

	public void setZgmfval(double zgmfval) {
		this.zgmfval = zgmfval;
	}

	public void setSknum(int sknum) {
		this.sknum = sknum;
	}

	public void setMfval(double d) {
		this.mfval = d;
	}

	public void setMc(String mc) {
		this.mc = mc;
	}

	public void setDtkface(short s) {
		this.dtkface = s;
	}

	public void setKmlb(short s) {
		this.kmlb = s;
	}

	public void setKmh(String s) {
		this.kmh = s;
	}

	public void setKgnum(short s) {
		this.kgnum = s;
	}

	public void setKgmfval(double s) {
		this.kgmfval = s;
	}

	public void setJc(String jc) {
		this.jc = jc;
	}

	public void setIsactive(short s) {
		this.isactive = s;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public void setDtkpage(short s) {
		this.dtkpage = s;
	}

	public void setBjsort(String s) {
		this.bjsort = s;
	}

	public void setActivetime(Timestamp timestamp) {
		this.activetime = timestamp;
	}

	public Collection getVDt() {
		return vDt;
	}

	public void setVDt(Collection dt) {
		vDt = dt;
	}

	public String getPicroot() {
		return picroot;
	}

	public void setPicroot(String picroot) {
		this.picroot = picroot;
	}

	public double getKgpassval() {
		return kgpassval;
	}

	public double getPassval() {
		return passval;
	}

	public double getZgpassval() {
		return zgpassval;
	}

	public int getTesth() {
		return testh;
	}

	public String getLockdata() {
		return lockdata;
	}

	public String getLockkm() {
		return lockkm;
	}

	public int getKsnum() {
		return this.ksnum;
	}

	public String getSignroot() {
		return signroot;
	}

	public short getImageAccessMode() {
		return imageAccessMode;
	}

	public String getImageAccessRoot() {
		return this.imageAccessRoot;
	}

	public String getImageStorageRoot() {
		return this.imageStorageRoot;
	}

	public String getBlankImageSuffix() {
		return this.blankImageSuffix;
	}

	public Timestamp getEndTime() {
		return endTime;
	}

	public Timestamp getStartTime() {
		return startTime;
	}

	public Timestamp getTestBegin() {
		return this.testBegin;
	}

	public Timestamp getTestEnd() {
		return this.testEnd;
	}

	public void setKgpassval(double kgpassval) {
		this.kgpassval = kgpassval;
	}

	public void setPassval(double passval) {
		this.passval = passval;
	}

	public void setZgpassval(double zgpassval) {
		this.zgpassval = zgpassval;
	}

	public void setTesth(int testh) {
		this.testh = testh;
	}

	public void setLockdata(String lockdata) {
		this.lockdata = lockdata;
	}

	public void setLockkm(String lockkm) {
		this.lockkm = lockkm;
	}

	public void setKsnum(int ksnum) {
		this.ksnum = ksnum;
	}

	public void setSignroot(String signroot) {
		this.signroot = signroot;
	}

	public void setImageAccessMode(short imageAccessMode) {
		this.imageAccessMode = imageAccessMode;
	}

	public void setImageAccessRoot(String imageAccessRoot) {
		this.imageAccessRoot = imageAccessRoot;
	}

	public void setImageStorageRoot(String imageStorageRoot) {
		this.imageStorageRoot = imageStorageRoot;
	}

	public void setBlankImageSuffix(String blankImageSuffix) {
		this.blankImageSuffix = blankImageSuffix;
	}

	public void setEndTime(Timestamp time) {
		this.endTime = time;
	}

	public void setStartTime(Timestamp time) {
		this.startTime = time;
	}

	public void setTestBegin(Timestamp time) {
		this.testBegin = time;
	}

	public void setTestEnd(Timestamp time) {
		this.testEnd = time;
	}

	/**
	 * Returns mc as is, so an object without mc prints as null.
	 */
	public String toString() {
		return mc;
	}

	/**
	 * Symmetric for any two Tkm objects, since both sides need a non-null, equal kmh and the same
	 * testh.
	 */
	public boolean equals(Object obj) {

		// A Tkm with null kmh equals only itself.
		if( this.kmh != null && obj instanceof Tkm){
			Tkm km = (Tkm) obj;
			// kmh is compared with String.equals, so a Tkm whose kmh is null never matches this
			// one.
			if ((this.testh == km.getTesth())
					&& (this.kmh.equals(km.getKmh()))) {
				return true;
			}
		}

		// Reached for non-Tkm objects and for mismatched keys; only the same instance then counts
		// as equal, and null gives false.
		return this == obj;
	}

	public int hashCode() {
		// Uses the same two fields as equals; testh 2 with kmh "A" gives 2*31+65 = 127, and a null
		// kmh adds 0.
		return testh * 31 + (kmh != null ? kmh.hashCode() : 0);
	}
	public short getYjlcontrolmode() {
		return yjlcontrolmode;
	}

	public void setYjlcontrolmode(short yjlcontrolmode) {
		this.yjlcontrolmode = yjlcontrolmode;
	}

	public void setDtkty(short dtkty) {
		this.dtkty = dtkty;
	}

	public short getDtkty() {
		return dtkty;
	}

	public void setIsusebarcode(short isusebarcode) {
		this.isusebarcode = isusebarcode;
	}

	public short getIsusebarcode() {
		return isusebarcode;
	}

	public void setDtksize(short dtksize) {
		this.dtksize = dtksize;
	}

	public short getDtksize() {
		return dtksize;
	}

	/** 是否使用条形码 */
	public boolean isUsebarcode(){
		// Only the value 1 enables it; 0 and any other code give false.
		return this.isusebarcode==1;
	}
	public short getIsuseab() {
		return isuseab;
	}

	public void setIsuseab(short isuseab) {
		this.isuseab = isuseab;
	}

	public boolean isUseTk(){
		// True only when dtkty equals the short key of Constants.DTK_TY_TK.
		return dtkty==Constants.DTK_TY_TK.getShortKey();
	}
	public String getTkfn() {
		// A null or empty tkfn falls back to the built-in template from the field note, so this
		// getter never returns null or empty, while the field itself keeps whatever setTkfn
		// stored.
		return tkfn==null||"".equals(tkfn)?"%k%/{p}/%12.0,4%/%12.4,8%/%9%_%k%_{p}_1.*":tkfn;
	}

	public void setTkfn(String tkfn) {
		this.tkfn = tkfn;
	}

	public String getTkfnsuffix() {
		// Only null falls back to jpg; an empty string is returned as is, unlike in getTkfn.
		return tkfnsuffix==null?"jpg":tkfnsuffix;
	}

	public void setTkfnsuffix(String tkfnsuffix) {
		this.tkfnsuffix = tkfnsuffix;
	}

	public short getYddctrlmode() {
		return yddctrlmode;
	}

	public void setYddctrlmode(short yddctrlmode) {
		this.yddctrlmode = yddctrlmode;
	}

	public String getOmrty() {
		return omrty;
	}

	public void setOmrty(String omrty) {
		this.omrty = omrty;
	}
	/**
	 * Checks the first character of omrty: null or empty gives true, "1" gives true, and any other
	 * character such as "0" gives false, so "01" returns false.
	 */
	public boolean use1248() {
		if(omrty==null || omrty.length()<1)
			return true;
		String h=omrty.substring(0,1);
		return "1".equals(h);
	}
	/**
	 * Checks the second character: "1" gives a comma, while "0", any other character or a string
	 * shorter than two gives null, so "11" returns "," and "1" returns null.
	 */
	public String getDaDelm(){
		if(omrty==null || omrty.length()<2)
			return null;
		String h=omrty.substring(1,2);
		return "0".equals(h)?null:("1".equals(h)?",":null);
	}
}
