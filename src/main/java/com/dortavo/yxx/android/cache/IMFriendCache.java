/*
 * Keeps the current user's friend groups in a client cache keyed by group zid. The cache is filled
 * by asking the IM service for the user's group tree and flattening it, so each group down to four
 * nesting levels becomes its own entry. After the cache is first set up, a background task asks
 * the service which friends are online and marks them through setFriendOnline. The other methods
 * look up friends and groups in the cached values. They also set online and new-message flags
 * inside the groups, move online friends to the front of each list, and search friends by id or
 * name.
 */
package com.dortavo.yxx.android.cache;

import android.annotation.SuppressLint;
import android.util.Log;

import com.dortavo.jsxx.imc.android.IMManager;
import com.dortavo.jsxx.imc.bean.IM_Friend;
import com.dortavo.jsxx.imc.bean.IM_Group;
import com.dortavo.jsxx.imc.service.IMCService;

import eb.android.ProgressExecutor;
import eb.cache.CacheEntry;
import eb.cache.IClientCache;
import eb.cache.LocalClientCacheService;
import eb.cache.android.AndroidCache;
import eb.client.LoginUser;
import eb.pub.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 好友缓存
 */
@SuppressLint("DefaultLocale")
public class IMFriendCache extends AndroidCache<String, IM_Group> {

	private static final String TAG = "IMFriendCache";
	private static final long serialVersionUID = 1L;
	/**
	 * Shared instance, created when the class is loaded.
	 */
	public final static IMFriendCache cache = new IMFriendCache();

	public IMFriendCache() {
		super("imfriend");
	}

	/**
	 * Setup runs only while serverCache is still null. The online-friend fetch starts only if the
	 * base setup then leaves serverCache non-null. Its result is applied in doResult, and a
	 * failure is only logged.
	 */
	public void initCache() {
		if (serverCache == null) {
			super.initCache();
			
			// 同时获取在线用户
			if (serverCache != null) {
				new ProgressExecutor<List<String>>(null, 0) {

					public List<String> execute() throws Exception {
						IMCService service = IMManager.imAppProvider.createIMCService();
						String userId = LoginUser.user.getUserid();
						return service.listOnlineFriend(userId);
					}

					public void doResult(List<String> vOnline) {
						if (vOnline != null) {
							for (String userid : vOnline) {
								setFriendOnline(userid, true);
							}
						}
					}

					public void doException(Exception ex) {
						Log.d(TAG, "获取在线好友失败", ex);
					}
				}.start();
				
			}
		}
	}

	protected IClientCache getClientCacheService() {
		return new LocalClientCacheService<String, IM_Group>() {
			@SuppressWarnings("unchecked")
			@Override
			protected List<CacheEntry<String, IM_Group>> values() throws Exception {
				List<IM_Group> v = IMManager.imAppProvider.createIMCService()
						.listFriend(LoginUser.getUserid());
				List<CacheEntry<String, IM_Group>> list = null;
				if (v != null) {
					list = new ArrayList<CacheEntry<String, IM_Group>>();
					// 按g的zid组织好友
					for (IM_Group g : v) {

						Log.i("TAG", g.getZm());
						if (!Utils.isEmpty(g.getGroups())) {
							for (IM_Group gp : g.getGroups()) {
								if (!Utils.isEmpty(gp.getGroups())) {
									for (IM_Group gp2 : gp.getGroups()) {
										if (!Utils.isEmpty(gp2.getGroups())) {
											for (IM_Group gp3 : gp2.getGroups()) {
												if (gp3.listFriend() != null) {
													gp3.setFriends(Collections
															.<IM_Friend> synchronizedList(gp3.listFriend()));
												}
												list.add( new CacheEntry<String, IM_Group>(gp3.getZid(), gp3));
											}
										} else {
											if (gp2.listFriend() != null) {
												gp2.setFriends(Collections
														.<IM_Friend> synchronizedList(gp2.listFriend()));
											}
										}
										list.add(new CacheEntry<String, IM_Group>(gp2.getZid(), gp2));
									}
								} else {
									if (gp.listFriend() != null) {
										gp.setFriends(Collections
												.<IM_Friend> synchronizedList(gp.listFriend()));
									}
								}
								list.add(new CacheEntry<String, IM_Group>(gp.getZid(), gp));
							}
						} else {
							if (g.listFriend() != null) {
								g
										.setFriends(Collections
												.<IM_Friend> synchronizedList(g.listFriend()));
							}
						}

						list.add(new CacheEntry<String, IM_Group>(g.getZid(), g));
					}
				}
				return list;
			}
		};
	}
	
	/**
	 * 判断好友是否存在
	 * 
	 * @param friendId 好友ID
	 */
	public boolean existFriend(String friendId) {
		return getFriend(friendId) != null;
	}
	public IM_Friend getFriend(String friendid) {
		// Scans groups in values() order and returns the first group's match. Any exception is
		// logged and turns into null.
		try {
			List<IM_Group> v = values();
			if (v != null) {
				for (IM_Group g : v) {
					IM_Friend friend = g.findFriend(friendid);
					if (friend != null) {
						return friend;
					}
				}
			}
		} catch (Exception e) {
			Log.i("TAG", "e="+e);
		}
		
		return null;
	}
	
	public IM_Friend getFriend(String zid, int pos) {
		// pos must not be negative. A missing group, a null friend list or a pos at or past the
		// end gives null.
		IM_Group g = get(zid);
		if (g != null) {
			List<IM_Friend> vFriend = g.listFriend();
			if (vFriend != null && vFriend.size() > pos) {
				return vFriend.get(pos);
			}
		}
		return null;
	}
	
	public IM_Friend getFriendByZid(String zid, String userid) {
		IM_Group g = get(zid);
		if (g != null) {
			List<IM_Friend> vFriend = g.listFriend();
			if (vFriend != null) {
				// Compares friend ids exactly with equals, so case must match.
				for (int i=0;i<vFriend.size();i++) {
					IM_Friend f = vFriend.get(i);
					if(f.getFriendid().equals(userid)){
						return f;
					}
				}
				
			}
		}
		return null;
	}
	
	/**
	 * 获取分组信息
	 * @param pos
	 * @return
	 */
	public IM_Group postion(int pos) {
		
		// Only an empty or null sequence is checked, so pos must be below the number of cached
		// groups.
		List<IM_Group> vGroup = sequenceValues();
		if (vGroup != null && vGroup.size() > 0) {
			return vGroup.get(pos);
		}
		return null;
	}
	
	/**
	 * 为好友设置在线状态
	 */
	public boolean setFriendOnline(String fid, boolean isOnline) {
		// Unlike setNewMsgCome, this does not stop at the first match. A friend held in several
		// cached groups is updated in each of them. Returns false when serverCache is not set up
		// yet.
		List<IM_Group> vGroup = getAllIMGroup();
		boolean isFind = false;
		if (vGroup != null) {
			for (IM_Group g : vGroup) {
				if (g.setFriendOnline(fid, isOnline)) {
					isFind = true;
				}
			}
		}

		return isFind;
	}
	/**
	 * 统计在线人数/好友总数
	 * @param group
	 * @return
	 */
	public String getNumber(IM_Group group) {
		// With subgroups, only the direct children's counts are summed: children at 2/5 and 1/3
		// give "3/8". Without subgroups, the group's own counts are used.
		int onLineCount = 0;
		int friendCount = 0;
		if(group.getGroups()!=null){
		
			List<IM_Group> listGroup = group.getGroups();
			for (int i = 0; i < listGroup.size(); i++) {
				IM_Group cgroup = listGroup.get(i);
				int lineCount = cgroup.getOnlineNum();
				onLineCount += lineCount;
				int fCount = cgroup.getFriendNum();
				friendCount +=fCount;
			}
		}else{
			
			onLineCount = group.getOnlineNum();
			friendCount = group.getFriendNum();
			
		}
		String zaixian = onLineCount + "/" + friendCount;
		return zaixian;
	}

	/**
	 * 获取小分组
	 * @param zid
	 * @param pos
	 */
	public IM_Group getGroup(String zid, int pos) {
		// Returns the pos-th direct subgroup of the group under zid, or null when the group, its
		// subgroup list or that position is missing.
		IM_Group g = get(zid);
		if (g != null && g.getGroups() != null) {
			List<IM_Group> vGroup = g.getGroups();
			if (vGroup != null && vGroup.size() > pos) {
				return vGroup.get(pos);
			}
		}
		return null;
	}

	/**
	 * 获取小分组集合
	 * @param zid
	 */
	public List<IM_Group> getListGroup(String zid) {
		IM_Group g = get(zid);
		if (g != null && g.getGroups() != null) {
			return g.getGroups();
		}
		return null;
	}
	
	/**
	 * 消息来时，设置被发人
	 * @param fid
	 * @return
	 */
	public boolean setNewMsgCome(String fid) {
		// Stops at the first group that accepts the flag, so only one group is marked.
		List<IM_Group> vGroup = values();
		for (IM_Group g : vGroup) {
			if (g.setNewMsgCome(fid)) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * 清除好友的新消息标记
	 * @param fid
	 * @return
	 */
	public boolean clearNewMsg(String fid) {
		// Like setNewMsgCome, only the first group that reports a match is cleared.
		List<IM_Group> vGroup = values();
		for (IM_Group g : vGroup) {
			if (g.clearNewMsg(fid)) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * 重新设置在线状态
	 */
	public void resetOnline2() {
		// 获取在线用户
		Map<String, Integer> mOnline = null;
		// If the fetch fails, the map stays null and every friend below is set to status 0.
		try {
			mOnline = IMManager.getOnlineFriend();
		} catch (Exception e) {
			e.printStackTrace();
		}

		List<IM_Group> vGroup = values();
		if (vGroup != null) {
			for (IM_Group g : vGroup) {
				List<IM_Friend> vFriend = g.listFriend();
				if (vFriend != null) {
					int num = vFriend.size();
					//把在线的放到前面。
					List<IM_Friend> vOnline = new ArrayList<IM_Friend>();
					// The loop runs backwards so that remove(i) never shifts an index not yet
					// visited. Map keys are matched against the lowercased friend id. With [A, B,
					// C] where A and C are online, vOnline becomes [C, A] and the list ends as [C,
					// A, B].
					for (int i=(num-1);i >=0 ;i--) {
						IM_Friend f = vFriend.get(i);
						if (mOnline != null && mOnline.containsKey(f.getFriendid().toLowerCase())) {
							f.setStatus((short) 1);
							vOnline.add(vFriend.remove(i));
						} else {
							f.setStatus((short) 0);
						}
					}
					if (!vOnline.isEmpty()) {
						// Inserts into the cached list itself, so the new order is what later
						// lookups by position see.
						vFriend.addAll(0, vOnline);
					}
				}
			}
		}
	}

	/**
	 * 搜索本地好友
	 */
	public List<IM_Friend> search(String key) {
		List<IM_Friend> vResult = new ArrayList<IM_Friend>();
		// A null or empty key gives an empty list. The key is lowercased and matched as a
		// substring of the id, then of the name. A friend is added once per group list that holds
		// it.
		if (key != null && !"".equals(key)) {
			String skey = key.toLowerCase();
			List<IM_Group> vGroup = sequenceValues();
			for (IM_Group g : vGroup) {
				List<IM_Friend> vFriend = g.listFriend();
				if (vFriend != null) {
					for (IM_Friend f : vFriend) {
						if (f.getFriendid().indexOf(skey) >= 0) {
							vResult.add(f);
							continue;
						} else if (f.getXm().indexOf(skey) >= 0) {
							vResult.add(f);
						}
					}
				}
			}
		}
		return vResult;
	}
	public List<IM_Group> getAllIMGroup(){
		// Returns null until initCache has created serverCache.
		if(serverCache != null){
			return serverCache.sequenceValues();
		}
		return null;
		
	}
}
