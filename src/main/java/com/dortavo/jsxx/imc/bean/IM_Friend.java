/*
 * Serializable friend record that holds the id, the xm text, the online status and a flag for an
 * unread new message.
 */
package com.dortavo.jsxx.imc.bean;

import eb.io.Serializable;

/**
 * A friend: status 1 is online, 0 offline.
 */
public class IM_Friend implements Serializable {
	private static final long serialVersionUID = 1L;
	private String friendid;
	private String xm;
	/**
	 * Stays 0 (offline) until setStatus is called.
	 */
	private short status;
	private boolean newMsg;

	public IM_Friend(String friendid, String xm) {
		this.friendid = friendid;
		this.xm = xm;
	}

	public String getFriendid() {
		return friendid;
	}

	public String getXm() {
		return xm;
	}

	public short getStatus() {
		return status;
	}

	public void setStatus(short status) {
		this.status = status;
	}

	public boolean isNewMsg() {
		return newMsg;
	}

	/**
	 * Package-private, so only classes in this package, such as IM_Group, change the flag.
	 */
	void setNewMsg(boolean newMsg) {
		this.newMsg = newMsg;
	}
}
