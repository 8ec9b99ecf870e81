/*
 * Holds one range rule: any count from minNum to maxNum, both ends included, scores val, and
 * Tgfbdefmx.getCbzf returns the val of the first rule in its list whose range holds the count.
 */
package com.dortavo.pj.entity.basic;

import eb.io.Serializable;

import java.math.BigDecimal;

public class TCBZRule implements Serializable {
	private static final long serialVersionUID = 1L;
	private int gfbId;

	/**
	 * Boxed, and getCbzf unboxes both bounds with shortValue, so a null bound there throws
	 * NullPointerException.
	 */
	private Short minNum;

	private Short maxNum;

	/** 赋分 */
	private BigDecimal val;

	public int getGfbId() {
		return gfbId;
	}

	public void setGfbId(int gfbId) {
		this.gfbId = gfbId;
	}

	public Short getMinNum() {
		return minNum;
	}

	public void setMinNum(Short minNum) {
		this.minNum = minNum;
	}

	public Short getMaxNum() {
		return maxNum;
	}

	public void setMaxNum(Short maxNum) {
		this.maxNum = maxNum;
	}

	public BigDecimal getVal() {
		return val;
	}

	public void setVal(BigDecimal val) {
		this.val = val;
	}
}
