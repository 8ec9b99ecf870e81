/*
 * Gathers what one user id may administer: a super flag, plus one selected item and one collection
 * for each level among test, km, ds, sx, xx, nj and bj. The short RANGE_TYPE constants number
 * those seven levels from 1 to 7. Fields are only stored and returned; nothing here checks that a
 * selected item lies in its collection or that isSuper agrees with the other fields.
 */
package com.dortavo.pj.entity.basic;

import eb.io.Serializable;

import java.util.Collection;

public class UserAdminRange implements Serializable {
	public static final short RANGE_TYPE_TEST = 1;
	public static final short RANGE_TYPE_KM = 2;
	public static final short RANGE_TYPE_DS = 3;
	public static final short RANGE_TYPE_SX = 4;
	public static final short RANGE_TYPE_XX = 5;
	public static final short RANGE_TYPE_NJ = 6;
	public static final short RANGE_TYPE_BJ = 7;
	private static final long serialVersionUID = 1L;
	private String userid;
	private boolean isSuper;
	private Tkm km;
	private Tnj nj;
	/**
	 * Raw collections are stored by reference, so callers must know what element type each one
	 * holds.
	 */
	private Collection vKm;
	private Collection vNj;
	private Collection vSx;
	private Collection vTest;
	private Collection vXx;
	private Collection vBj;
	private Collection vDs;
	private Ttest test;
	/**
	 * sx and ds share the Tsx type and differ only by which field holds them.
	 */
	private Tsx sx;
	private Tbj bj;
	private Txx xx;
	private Tsx ds;
	
	/**
	 * The field is isSuper but the accessors are setSuper and isSuper, so bean tools see a
	 * property named super.
	 */
	public void setSuper(boolean isSuper) {
		this.isSuper = isSuper;
	}
	public boolean isSuper() {
		return isSuper;
	}

	public Tbj getBj() {
		return bj;
	}
	public Tkm getKm() {
		return km;
	}
	public Tnj getNj() {
		return nj;
	}
	public Tsx getSx() {
		return sx;
	}
	public Ttest getTest() {
		return test;
	}
	public String getUserid() {
		return userid;
	}
	public Collection getVBj() {
		return vBj;
	}
	public Collection getVKm() {
		return vKm;
	}
	public Collection getVNj() {
		return vNj;
	}
	public Collection getVSx() {
		return vSx;
	}
	public Collection getVTest() {
		return vTest;
	}
	public Collection getVXx() {
		return vXx;
	}
	public Txx getXx() {
		return xx;
	}
	public Tsx getDs() {
		return ds;
	}
	
	public void setBj(Tbj bj) {
		this.bj = bj;
	}
	public void setKm(Tkm km) {
		this.km = km;
	}
	public void setNj(Tnj nj) {
		this.nj = nj;
	}
	public void setSx(Tsx sx) {
		this.sx = sx;
	}
	public void setTest(Ttest test) {
		this.test = test;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public void setVBj(Collection bj) {
		this.vBj = bj;
	}
	public void setVKm(Collection km) {
		this.vKm = km;
	}
	public void setVNj(Collection nj) {
		this.vNj = nj;
	}
	public void setVSx(Collection sx) {
		this.vSx = sx;
	}
	public void setVTest(Collection test) {
		this.vTest = test;
	}
	public void setVXx(Collection xx) {
		this.vXx = xx;
	}
	public void setXx(Txx xx) {
		this.xx = xx;
	}
	public void setDs(Tsx ds) {
		this.ds = ds;
	}
	public void setVDs(Collection vDs) {
		this.vDs = vDs;
	}
	public Collection getVDs() {
		return vDs;
	}
}
