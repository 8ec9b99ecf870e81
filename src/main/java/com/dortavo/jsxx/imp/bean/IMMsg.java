/*
 * Holds one instant message with its type code, sender, peer, timestamp and raw content, plus an
 * optional OA process instance and notice title. The type predicates compare ty against the three
 * constants, while isOAMessage and isJsz parse content with MsgParse on every call and inspect the
 * parsed NrObject entries by id.
 */
package com.dortavo.jsxx.imp.bean;

import com.dortavo.jsxx.imc.msg.MsgParse;
import com.dortavo.jsxx.imc.msg.NrOAStep;
import com.dortavo.jsxx.imc.msg.NrObject;
import com.dortavo.jsxx.imc.msg.NrSysFile;
import com.dortavo.oa.im.entity.OAProcessInst;

import eb.io.Serializable;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class IMMsg implements Serializable{
	/**
	 * 文本消息类别
	 */
	public static final short TY_MSG=0;
	/**
	 * 突发事件类别
	 */
	public static final short TY_DIS=1;
	/**
	 * 多媒体控制单元
	 */
	public static final short TY_MCU=2;
	private static final long serialVersionUID = 1L;

	private String id;
    private boolean isTz;
    private OAProcessInst inst;
    private String friendid;
    private String content;
    private String tzTitleContent;
    private short ty;
    private boolean isSend;
    private Timestamp sj;
    private short zt;
    private String senderid;

	public String getTzTitleContent() {
		return tzTitleContent;
	}
	public void setTzTitleContent(String tzTitleContent) {
		this.tzTitleContent = tzTitleContent;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public boolean isTz() {
		return isTz;
	}
	public void setTz(boolean isTz) {
		this.isTz = isTz;
	}
	public OAProcessInst getInst() {
		return inst;
	}
	public void setInst(OAProcessInst inst) {
		this.inst = inst;
	}
	public String getFriendid() {
		return friendid;
	}
	public void setFriendid(String friendid) {
		this.friendid = friendid;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public short getTy() {
		return ty;
	}
	public void setTy(short ty) {
		this.ty = ty;
	}
	public boolean isIsSend() {
		return isSend;
	}
	public void setIsSend(boolean isSend) {
		this.isSend = isSend;
	}
	public Timestamp getSj() {
		return sj;
	}
	public void setSj(Timestamp sj) {
		this.sj = sj;
	}
	public short getZt() {
		return zt;
	}
	public void setZt(short zt) {
		this.zt = zt;
	}

	public String getSenderid() {
		return senderid;
	}
	public void setSenderid(String senderid) {
		this.senderid = senderid;
	}
	public boolean isMsg(){
		return getTy()==TY_MSG;
	}
	public boolean isDisMsg(){
		return getTy()==TY_DIS;
	}
	public boolean isMcuMsg(){
		return getTy()==TY_MCU;
	}
	/**
	 * Parses content and returns true as soon as any entry's id is recognised by NrOAStep.isMe; a
	 * null parse result is treated as an empty list, giving false.
	 */
	public boolean isOAMessage(){
		MsgParse parse=new MsgParse();
		parse.setBody(content);
		List<NrObject> nrObjectList = parse.list();
		if(nrObjectList==null)
			nrObjectList=new ArrayList<NrObject>();
	    boolean isOAMessage=false;
		for (NrObject nr : nrObjectList) {
			String id=nr.getId();
			if(NrOAStep.isMe(id))
			{
				isOAMessage=true;
				break;
			}
		}
		return isOAMessage;
	}
	/**
	 * Returns true unless some system-file entry (NrSysFile.isMe) has a jsz that differs from
	 * userId ignoring case, so a body with no such entries yields true. userId must be non-null
	 * once such an entry is reached, since equalsIgnoreCase is called on it. Example: entries with
	 * jsz "a1" and "A1" and userId "a1" give true; adding one with "b2" gives false.
	 */
	public boolean isJsz(String userId){
		boolean jszFlag=true;
		MsgParse parse=new MsgParse();
		parse.setBody(content);
		List<NrObject> vNr = parse.getNrParse().list();
		for (NrObject nr : vNr) {
			if(!NrSysFile.isMe(nr.getId()))
				continue;
			NrSysFile ns=NrSysFile.copyFrom(nr);
			if(!userId.equalsIgnoreCase(ns.getJsz())){
				jszFlag=false;
				break;
			}
		}
		return jszFlag;
	}
}
