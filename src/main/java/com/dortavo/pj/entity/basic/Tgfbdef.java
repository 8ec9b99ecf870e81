/*
 * Holds one scoring table, its gfbid, mc and flag, with a list of Tgfbdefmx detail rows filled
 * through addMx or setVDetail. getSteps groups those rows by their gfstep into Tgfstep objects,
 * widening each step's min and max to cover all of its rows and keeping the rows inside the step.
 */
package com.dortavo.pj.entity.basic;

import eb.io.Serializable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;

public class Tgfbdef implements Serializable{
	private static final long serialVersionUID = 1L;
	private int gfbid;
	private String mc;
	private int flag;
	private Collection<Tgfbdefmx> vDetail;
	
	/**
	 * Creates the list on first use, so rows can be added to an object that was built without one.
	 */
	public void addMx(Tgfbdefmx mx){
		if(vDetail == null){
			vDetail = new ArrayList<Tgfbdefmx>();
		}
		vDetail.add(mx);
	}

	public int getFlag() {
		return flag;
	}

	public int getGfbid() {
		return gfbid;
	}

	public String getMc() {
		return mc;
	}

	public void setMc(String mc) {
		this.mc = mc;
	}

	public void setGfbid(int gfbid) {
		this.gfbid = gfbid;

	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public Collection getVDetail() {
		return vDetail;
	}

	public void setVDetail(Collection detail) {
		vDetail = detail;
	}
	
	/**
	 * 获得该赋分表的赋分断点
	 */
	public Collection getSteps(){
		// Returns null, not an empty list, when there are no rows; otherwise steps come out in the
		// order their first row is met.
		ArrayList vMx = null;
		if(vDetail==null || vDetail.isEmpty())
			return vMx;
		Hashtable<String, Tgfstep> ht = new Hashtable<String, Tgfstep>();
		vMx = new ArrayList();
		Iterator<Tgfbdefmx> iter = vDetail.iterator();
		while(iter.hasNext()){
			Tgfbdefmx mx= iter.next();
			String key = String.valueOf(mx.getGfstep());
			if(ht.containsKey(key)){
				Tgfstep step = ht.get(key);
				if(step.getMaxval()< mx.getMaxval())
					step.setMaxval(mx.getMaxval());
				if(step.getMinval() > mx.getMinval())
					step.setMinval(mx.getMinval());
				// levelNum starts at 0 for a step's first row and rises by one per later row, so a
				// step holding three rows ends at 2.
				step.setLevelNum(step.getLevelNum()+1);
				step.addMx(mx);
			}else{
				Tgfstep step  = new Tgfstep();
				step.setGfbid(mx.getGfbid());
				step.setStepid(mx.getGfstep());
				step.setMc(mx.getGfstepdesc());
				step.setMaxval(mx.getMaxval());
				step.setMinval(mx.getMinval());
				step.setTy(mx.getGfspectype());
				step.setLevelNum(0);
				step.addMx(mx);
				ht.put(key, step);
				vMx.add(step);
			}
		}
		return vMx;
	}
}
