/*
 * Carries one serializable test record: names, short category codes, lock strings, date and
 * timestamp windows and an optional Hashtable, all set and read through plain accessors. Identity
 * rests on the int testh alone, since equals compares it and hashCode returns it. The Ttest(int)
 * constructor therefore builds a key object that matches any fully loaded record with the same
 * testh.
 */
package com.dortavo.pj.entity.basic;

import eb.io.Serializable;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Hashtable;

public class Ttest implements Serializable {
	private static final long serialVersionUID = 1L;
	private String mc;
	 private String jc;
	 private short kslb;
	 private short njh;
	 private short ksjb;
	 private short kskl;
	 private String locktest;
	 /**
	  * testBegin and testEnd are java.sql.Date values, while the begin and end pairs below are
	  * Timestamp values that also carry a time of day.
	  */
	 private Date testBegin;
	 private Date testEnd;
	 private Timestamp beginTime;
	 private Timestamp endTime;
	 private short xdh;
	 private String lockdata;
	 private int flag;
	 private Timestamp kcxjBegin;
	 private Timestamp kcxjEnd;
	 private int testh;
	 
	 private Timestamp yjfkBegin;
	 private Timestamp yjfkEnd;
	 private short isEmark;
	 private String testNote;//考试说明
	 /**
	  * Raw Hashtable with no element type; the setter stores the given reference and the getter
	  * returns that same table, so changes through either holder are shared.
	  */
	 private Hashtable htXx;

	 public Ttest(){
	 }
	 /**
	  * Sets only testh and leaves every other field at its default, which is enough for lookups
	  * because equals and hashCode read nothing else.
	  */
	 public Ttest(int testh){
		 this.testh = testh;
	 }
	 
	 public void setHtXx(Hashtable htXx) {
		this.htXx = htXx;
	}
	 public Hashtable getHtXx() {
		return htXx;
	}
	 public Date getTestBegin() {
		return testBegin;
	}

	public int getTesth() {
		return testh;
	}

	public String getMc() {
		return mc;
	}
	
	public String getJc() {
		return jc;
	}

	public String getLocktest() {
		return locktest;
	}

	public String getLockdata() {
		return lockdata;
	}

	public int getFlag() {
		return flag;
	}

	public short getKslb() {
		return kslb;
	}

	public short getNjh() {
		return njh;
	}

	public short getKskl() {
		return kskl;
	}
	
	public Date getTestEnd() {
		return testEnd;
	}

	public Timestamp getBeginTime() {
		return beginTime;
	}

	public Timestamp getEndTime() {
		return endTime;
	}
	
	public short getXdh() {
		return xdh;
	}
	
	public short getKsjb() {
		return ksjb;
	}

	public Timestamp getKcxjBegin() {
		return kcxjBegin;
	}

	public Timestamp getKcxjEnd() {
		return kcxjEnd;
	}
	
	public Timestamp getYjfkEnd() {
		return yjfkEnd;
	}
	
	public Timestamp getYjfkBegin() {
		return yjfkBegin;
	}
	
	public short getIsEmark() {
		return isEmark;
	}
	
	public String getTestNote() {
		return testNote;
	}
	
	public void setTestBegin(Date testBegin) {
		this.testBegin = testBegin;
	}

	public void setTesth(int testh) {
		this.testh = testh;
	}

	public void setMc(String mc) {
		this.mc = mc;
	}

	public void setJc(String jc) {
		this.jc = jc;
	}
	
	public void setLocktest(String locktest) {
		this.locktest = locktest;
	}

	public void setLockdata(String lockdata) {
		this.lockdata = lockdata;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public void setKslb(short kslb) {
		this.kslb = kslb;
	}

	public void setNjh(short njh) {
		this.njh = njh;
	}

	public void setKskl(short kskl) {
		this.kskl = kskl;
	}
	
	public void setTestEnd(Date testEnd) {
		this.testEnd = testEnd;
	}

	public void setBeginTime(Timestamp beginTime) {
		this.beginTime = beginTime;
	}

	public void setEndTime(Timestamp endTime) {
		this.endTime = endTime;
	}
	
	public void setXdh(short xdh) {
		this.xdh = xdh;
	}
	
	public void setKsjb(short ksjb) {
		this.ksjb = ksjb;
	}

	public void setKcxjBegin(Timestamp kcxjBegin) {
		this.kcxjBegin = kcxjBegin;
	}

	public void setKcxjEnd(Timestamp kcxjEnd) {
		this.kcxjEnd = kcxjEnd;
	}
	
	public void setYjfkEnd(Timestamp yjfkEnd) {
		this.yjfkEnd = yjfkEnd;
	}
	
	public void setYjfkBegin(Timestamp yjfkBegin) {
		this.yjfkBegin = yjfkBegin;
	}
	
	public void setIsEmark(short isEmark) {
		this.isEmark = isEmark;
	}
	
	public void setTestNote(String testNote) {
		this.testNote = testNote;
	}

	/**
	 * Returns mc, which is null until setMc is called.
	 */
	public String toString(){
		return this.mc;
	}
	
	/**
	 * Two tests with testh 7 are equal whatever their names or times; a null or non-Ttest argument
	 * gives false.
	 */
	public boolean equals(Object that){
		if(that instanceof Ttest){
			Ttest test = (Ttest)that;
			if(test.testh == this.testh)
				return true;
			else
				return false;
		}else{
			return false;
		}
	}

	/**
	 * Returning testh directly keeps equal tests on equal hashes.
	 */
	public int hashCode(){
		return testh;
	}
}
