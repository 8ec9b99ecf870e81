/*
 * Per-entry record of string, int and short fields that also packs a few of its own fields into a
 * short text and back. decodeStr reads ';'-separated x=, e= and v= tokens into xzxts, cbznum and
 * the four view shorts; encodeStr writes the same three parts, taking the x part from omrxzt
 * through getOmrXzts when xzxts is empty. getOmrXzts needs dth set first, since it looks up the
 * entry for that dth.
 */
package com.dortavo.pj.entity.schedule;

import eb.io.Serializable;

import java.util.List;
import java.util.StringTokenizer;

public class Tddbnks implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private int bh, ddh,testh,cbznum;
	private String kmh,ksh,dth,note,yddh,xts,mc,bmh,xtvals,xzxts;
	private short tjstatus,zwh,pytype,specop;
	private transient List vGrade; //考生每个一级科目成绩集合
	private transient List<byte[]> vImage; //考生每个大题图像集合
	private short ddstatus,selfview,zzview,tzzview,kzzview;
	private int flag;
	private double dtval;
	/**
	 * Searched by getOmrXzts for an "X" + dth + ":" key whose values run up to the next ';'.
	 */
	private String omrxzt;
	private String pjy; // 过程评阅教师
	private String pjz; // 终评教师
	private byte[] signs;//签名
	public String getMc() {
		return mc;
	}
	public void setMc(String mc) {
		this.mc = mc;
	}
	public int getBh() {
		return bh;
	}
	public int getDdh() {
		return ddh;
	}
	
	public String getDth() {
		return dth;
	}
	public double getDtval() {
		return dtval;
	}

	public int getFlag() {
		return flag;
	}
	public String getKmh() {
		return kmh;
	}
	public String getKsh() {
		return ksh;
	}
	public short getTjstatus() {
		return tjstatus;
	}

	
	public String getXts() {
		return xts;
	}
	public String getXtvals() {
		return xtvals;
	}
	public void setXtvals(String xtvals) {
		this.xtvals = xtvals;
	}
	public void setXts(String xts) {
		this.xts = xts;
	}
	public void setTjstatus(short tjstatus) {
		this.tjstatus = tjstatus;
	}
	public void setKsh(String ksh) {
		this.ksh = ksh;
	}
	public void setKmh(String kmh) {
		this.kmh = kmh;
	}
	public void setFlag(int flag) {
		this.flag = flag;
	}
	public void setDtval(double dtval) {
		this.dtval = dtval;
	}
	public void setDth(String dth) {
		this.dth = dth;
	}
	public void setDdh(int ddh) {
		this.ddh = ddh;
	}
	public void setBh(int bh) {
		this.bh = bh;
	}
	public List getVGrade() {
		return vGrade;
	}
	public void setVGrade(List grade) {
		vGrade = grade;
	}
	public List<byte[]> getVImage() {
		return vImage;
	}
	public void setVImage(List<byte[]> image) {
		vImage = image;
	}
	public short getPytype() {
		return pytype;
	}
	public short getZwh() {
		return zwh;
	}
	public void setZwh(short zwh) {
		this.zwh = zwh;
	}
	public void setPytype(short pytype) {
		this.pytype = pytype;
	}
	public String getYddh() {
		return yddh;
	}
	public void setYddh(String yddh) {
		this.yddh = yddh;
	}
	public String getNote() {
		return note;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public short getSpecop() {
		return specop;
	}
	public void setSpecop(short specop) {
		this.specop = specop;
	}
	public String getPjy() {
		return pjy;
	}
	public void setPjy(String pjy) {
		this.pjy = pjy;
	}
	public String getPjz() {
		return pjz;
	}
	public int getTesth() {
		return testh;
	}
	public void setPjz(String pjz) {
		this.pjz = pjz;
	}
	public void setTesth(int testh) {
		this.testh = testh;
	}
	
	public String getXzxts() {
		return xzxts;
	}
	public void setXzxts(String xzxts) {
		this.xzxts = xzxts;
	}
	
	public int getCbznum() {
		return cbznum;
	}
	public void setCbznum(int num) {
		cbznum = num;
	}
	/**
	 * Returns the text between the key "X" + dth + ":" and the next ';', or null when omrxzt is
	 * null or lacks the key. With dth "9" and omrxzt "21?X7:71;22?X9:91,92;", the key starts at
	 * index 12, idx1 is its colon at 14 and idx2 the ';' at 20, giving "91,92". The matched entry
	 * must be followed by ';', since an idx2 of -1 makes substring throw.
	 */
	public String getOmrXzts() {
		if (omrxzt != null) {
			String dtkey = "X" + dth + ":";
			int idx = omrxzt.indexOf(dtkey);
			if (idx >= 0) {
				int idx1 = omrxzt.indexOf(":", idx);
				int idx2 = omrxzt.indexOf(";", idx);
				String s = omrxzt.substring(idx1 + 1, idx2);
				return s;
			} else
				return null;
		} else
			return null;
	}	
	/**
	 * Fields whose key is absent keep their values, and a null or empty str changes nothing;
	 * StringTokenizer skips empty tokens, so ";;e=2" reads the same as "e=2", and unknown keys are
	 * ignored.
	 */
	public void decodeStr(String str) {
		if (str != null && !"".equals(str)) {
			StringTokenizer st = new StringTokenizer(str, ";");
			while (st.hasMoreTokens()) {
				String tmp = st.nextToken();
				if (tmp.startsWith("x=")) {
					// xzxts is kept only if it holds at least one comma-separated piece and each
					// parses as an int: "3,5" survives, while "3,a" and "" become null. Pieces
					// with spaces, such as "3, 5", fail parseInt and also give null.
					this.xzxts = tmp.substring(2);
					StringTokenizer st2 = new StringTokenizer(xzxts, ",");
					if (st2.countTokens() == 0) {
						xzxts = null;
					}
					while (st2.hasMoreTokens()) {
						try {
							Integer.parseInt(st2.nextToken());
						} catch (NumberFormatException e) {
							xzxts = null;
							break;
						}
					}
				} else if (tmp.startsWith("e=")) {
					try {
						// A non-numeric or out-of-range value sets cbznum to 0 rather than keeping
						// its old value.
						this.cbznum = Integer.parseInt(tmp.substring(2));
					} catch (NumberFormatException e) {
						this.cbznum = 0;
					}
				} else if (tmp.startsWith("v=")) {
					String v = tmp.substring(2);
					// Each of the four characters must be one digit: "1011" sets selfview 1,
					// zzview 0, tzzview 1, kzzview 1. Any other length leaves all four unchanged,
					// while a non-digit such as "1a11" resets all four to 0, including one already
					// set before the failing character.
					if (v != null && v.length() == 4) {
						try {
							this.setSelfview(Short.parseShort(v.substring(0, 1)));
							this.setZzview(Short.parseShort(v.substring(1, 2)));
							this.setTzzview(Short.parseShort(v.substring(2, 3)));
							this.setKzzview(Short.parseShort(v.substring(3, 4)));
						} catch (NumberFormatException e) {
							this.setSelfview((short) 0);
							this.setZzview((short) 0);
							this.setTzzview((short) 0);
							this.setKzzview((short) 0);
						}
					}
				} 
			}
		}
	}
	
	/**
	 * Writes x only when xzxts or the omrxzt lookup yields a value, then always e and v, with no
	 * ';' after v: xzxts "3,5", cbznum 2 and views 1, 0, 1, 1 give "x=3,5;e=2;v=1011". decodeStr
	 * restores the views only while each is a single digit 0 to 9, since otherwise v is not four
	 * characters long.
	 */
	public String encodeStr() {
		StringBuffer sb = new StringBuffer();
		if (xzxts != null && !"".equals(xzxts)) {
			sb.append("x=").append(xzxts).append(";");
		} else {
			// An empty lookup result writes "x=;", which decodeStr turns back into a null xzxts.
			String omrxzts = getOmrXzts();
			if (omrxzts != null) {
				sb.append("x=").append(omrxzts).append(";");
			}
		}
		sb.append("e=").append(cbznum).append(";");
		sb.append("v=").append(getSelfview()).append(getZzview()).append(getTzzview()).append(getKzzview());
		return sb.toString();
	}
	public String getBmh() {
		return bmh;
	}
	public void setBmh(String bmh) {
		this.bmh = bmh;
	}
	public short getDdstatus() {
		return ddstatus;
	}
	public void setDdstatus(short ddstatus) {
		this.ddstatus = ddstatus;
	}
	/**
	 * Copies field by field through setters, so a new field must be added here to appear in the
	 * copy. The vGrade and vImage lists and the signs are shared with the copy, not duplicated.
	 */
	@Override
	public Object clone() {
		Tddbnks ks = new Tddbnks();
		ks.setTesth(testh);
		ks.setKmh(kmh);
		ks.setDth(dth);
		ks.setBh(bh);
		ks.setDdh(ddh);
		ks.setKsh(ksh);
		ks.setZwh(zwh);
		ks.setPytype(pytype);
		ks.setTjstatus(tjstatus);
		ks.setDtval(dtval);
		ks.setXts(xts);
		ks.setXtvals(xtvals);
		ks.setNote(note);
		ks.setYddh(yddh);
		ks.setFlag(flag);
		ks.setSpecop(specop);
		ks.setDdstatus(ddstatus);
		ks.setVGrade(vGrade);
		ks.setVImage(vImage);
		ks.setXzxts(xzxts);
		ks.setCbznum(cbznum);
		ks.setBmh(bmh);
		ks.setPjy(pjy);
		ks.setPjz(pjz);
		ks.setOmrxzt(omrxzt);
		
		ks.setSelfview(selfview);
		ks.setZzview(zzview);
		ks.setTzzview(tzzview);
		ks.setKzzview(kzzview);
		ks.setMc(mc);
		ks.setSigns(signs);
		return ks;
	}
	public short getSelfview() {
		return selfview;
	}
	public void setSelfview(short selfview) {
		this.selfview = selfview;
	}
	public short getZzview() {
		return zzview;
	}
	public void setZzview(short zzview) {
		this.zzview = zzview;
	}
	public short getTzzview() {
		return tzzview;
	}
	public void setTzzview(short tzzview) {
		this.tzzview = tzzview;
	}
	public short getKzzview() {
		return kzzview;
	}
	public void setKzzview(short kzzview) {
		this.kzzview = kzzview;
	}
	public byte[] getSigns() {
		return signs;
	}
	public void setSigns(byte[] signs) {
		this.signs = signs;
	}
	public String getOmrxzt() {
		return omrxzt;
	}
	public void setOmrxzt(String omrxzt) {
		this.omrxzt = omrxzt;
	}
	/**
	 * Prints "91,92": dth "9" selects the second entry of the sample omrxzt.
	 */
	public static void main(String[] args) {
		Tddbnks ks = new Tddbnks();
		ks.setDth("9");
		ks.setOmrxzt("21?X7:71;22?X9:91,92;");
		System.out.println(ks.getOmrXzts());
	}
}
