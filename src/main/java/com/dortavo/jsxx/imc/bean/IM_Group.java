package com.dortavo.jsxx.imc.bean;

import eb.io.Serializable;

import java.util.List;

/**
 * A friend group: its friends, and its subgroups.
 */
public class IM_Group implements Serializable {
	private static final long serialVersionUID = 1L;
	private String zid;
	private String zm;
	private List<IM_Group> groups;
	private List<IM_Friend> friends;

	public IM_Group(String zid, String zm, List<IM_Group> groups, List<IM_Friend> friends) {
		this.zid = zid;
		this.zm = zm;
		this.groups = groups;
		this.friends = friends;
	}

	public String getZid() {
		return zid;
	}

	public String getZm() {
		return zm;
	}

	public List<IM_Group> getGroups() {
		return groups;
	}

	public List<IM_Friend> listFriend() {
		return friends;
	}

	public void setFriends(List<IM_Friend> friends) {
		this.friends = friends;
	}

	public IM_Friend findFriend(String friendid) {
		if (friends != null) {
			for (IM_Friend f : friends) {
				if (f.getFriendid().equals(friendid)) {
					return f;
				}
			}
		}
		return null;
	}

	/** Marks the friend online or offline; false when the friend is not in this group. */
	public boolean setFriendOnline(String friendid, boolean online) {
		IM_Friend f = findFriend(friendid);
		if (f != null) {
			f.setStatus((short) (online ? 1 : 0));
		}
		return f != null;
	}

	public int getOnlineNum() {
		int n = 0;
		if (friends != null) {
			for (IM_Friend f : friends) {
				if (f.getStatus() == 1) {
					n++;
				}
			}
		}
		return n;
	}

	public int getFriendNum() {
		return friends == null ? 0 : friends.size();
	}

	/** Marks that a new message came from the friend; false when the friend is not here. */
	public boolean setNewMsgCome(String friendid) {
		IM_Friend f = findFriend(friendid);
		if (f != null) {
			f.setNewMsg(true);
		}
		return f != null;
	}

	public boolean clearNewMsg(String friendid) {
		IM_Friend f = findFriend(friendid);
		if (f != null) {
			f.setNewMsg(false);
		}
		return f != null;
	}
}
