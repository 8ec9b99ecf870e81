/*
 * Robolectric checks of the instant-message side, run against the server that AppTest starts for
 * each test. One test works on the SQLite message store through IMDatabaseManger and reads the
 * table back with a separate IMDatabaseHelper. Another signs in, fills IMFriendCache from the
 * server and checks lookups, counts, search, new-message flags and online ordering. The rest check
 * that MessageObjectFile saves under the signed-in user's folder, and how message content decides
 * isOAMessage and isJsz.
 */
package com.dortavo.jsxx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.dortavo.jsxx.imc.android.IMDatabaseHelper;
import com.dortavo.jsxx.imc.android.IMDatabaseManger;
import com.dortavo.jsxx.imc.android.IMMsg;
import com.dortavo.jsxx.imc.bean.IM_Friend;
import com.dortavo.jsxx.imc.bean.IM_Group;
import com.dortavo.jsxx.imc.service.MessageObject;
import com.dortavo.jsxx.imc.service.MessageObjectFile;
import com.dortavo.pj.android.activity.AppTest;
import com.dortavo.yxx.android.cache.IMFriendCache;

import eb.client.ClientLoginUser;

import java.io.File;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class IMTest extends AppTest {

	/**
	 * A chat packet between t2 and t1 with a fixed send time of 5000 ms, so the time can be
	 * checked after a round trip.
	 */
	private static IMMsg chat(String packetId, String content) {
		return new IMMsg(IMMsg.PACKET_MESSAGE, packetId, 0, "t2", "t1", content, new Date(5000));
	}

	@Test
	public void messageStore() {
		IMDatabaseManger db = new IMDatabaseManger(RuntimeEnvironment.getApplication());
		// Of the three saves, only p1 is a PACKET_MESSAGE stored for t1; p2 is stored for t9 and
		// p3 is a send-status packet, so the unreceived query for t1 and app returns p1 alone.
		db.saveMessage(chat("p1", "你好"), "t1", "app");
		db.saveMessage(chat("p2", "别人的"), "t9", "app");
		db.saveMessage(new IMMsg(IMMsg.PACKET_SEND_STATUS, "p3", 0, "t2", "t1", "s", null), "t1", "app");
		List<IMMsg> v = db.queryUnReceivedMessages("t1", "app");
		assertEquals(1, v.size());
		assertEquals("你好", v.get(0).getContent());
		// The send time comes back as the same 5000 ms.
		assertEquals(5000, v.get(0).getSendTime().getTime());
		// Once p1 is marked received, the query for t1 has nothing left.
		db.updateMessageToReceivedStatus("p1");
		assertTrue(db.queryUnReceivedMessages("t1", "app").isEmpty());

		IMMsg sent = chat("p4", "发出的");
		// The one-argument save, send status 2, the edited content (updateMessage reports one row)
		// and the notify mark are all read back from the table below.
		db.saveMessage(sent);
		db.updateSendStatus("p4", 2);
		sent.setContent("改过的");
		assertEquals(1, db.updateMessage(sent));
		db.updateMessageToNotify("p4");
		// A second helper on the same database reads the stored row directly, through the raw
		// table.
		IMDatabaseHelper helper = new IMDatabaseHelper(RuntimeEnvironment.getApplication());
		Cursor c = helper.rawQuery("SELECT * FROM message WHERE packetId =?", new String[] { "p4" });
		assertTrue(c.moveToFirst());
		IMMsg stored = IMMsg.convertCursorToIMMsg(c);
		assertEquals("改过的", stored.getContent());
		assertEquals(2, stored.getSendStatus());
		// updateMessageToNotify left a showNotificationTime above zero.
		assertTrue(c.getLong(c.getColumnIndex("showNotificationTime")) > 0);
		c.close();
		helper.close();
	}

	@Test
	public void friendCacheFromTheServer() {
		// initCache fills the cache in the background, so until waits for t6 to show online before
		// anything is read.
		signIn("t1", "111111");
		IMFriendCache cache = IMFriendCache.cache;
		cache.initCache();
		until(() -> cache.getFriend("t6").getStatus() == 1);
		assertEquals("g1", cache.postion(2).getZid());
		assertEquals(4, cache.getAllIMGroup().size());
		assertEquals("赵老师", cache.getFriend("t4").getXm());
		assertFalse(cache.existFriend("t9"));
		// Friend ids are matched by case: group g11 lists T3, so "T3" finds the teacher and "t3"
		// finds nothing.
		assertEquals("王老师", cache.getFriendByZid("g11", "T3").getXm());
		assertNull(cache.getFriendByZid("g11", "t3"));
		// Position 1 of g2 holds a friend and position 2 holds none; position 1 of g1 is the
		// subgroup g12.
		assertEquals("周老师", cache.getFriend("g2", 1).getXm());
		assertNull(cache.getFriend("g2", 2));
		assertEquals("g12", cache.getGroup("g1", 1).getZid());
		assertEquals(2, cache.getListGroup("g1").size());
		// t3 is online but listed as T3, which setFriendOnline does not match
		assertEquals("1/3", cache.getNumber(cache.get("g1")));
		assertEquals("1/2", cache.getNumber(cache.get("g2")));
		// Search for "t" matches four friends, a name search finds T3, and an empty query matches
		// none.
		assertEquals(4, cache.search("t").size());
		assertEquals("T3", cache.search("王").get(0).getFriendid());
		assertTrue(cache.search("").isEmpty());

		// New-message flags are set and cleared on a known friend; setNewMsgCome returns false for
		// t9, who is not in the cache.
		assertTrue(cache.setNewMsgCome("t5"));
		assertTrue(cache.getFriend("t5").isNewMsg());
		assertTrue(cache.clearNewMsg("t5"));
		assertFalse(cache.getFriend("t5").isNewMsg());
		assertFalse(cache.setNewMsgCome("t9"));

		// After resetOnline2, T3 comes first in g11 with status 1, and in g2 t6 comes first while
		// the second friend has status 0.
		cache.resetOnline2();
		List<IM_Friend> g11 = cache.get("g11").listFriend();
		assertEquals("T3", g11.get(0).getFriendid());
		assertEquals(1, g11.get(0).getStatus());
		IM_Group g2 = cache.get("g2");
		assertEquals("t6", g2.listFriend().get(0).getFriendid());
		assertEquals(0, g2.listFriend().get(1).getStatus());
	}

	@Test
	public void messageObjectFile() throws Exception {
		// Signing in sets ClientLoginUser.userDir, under which both objects go into the one file
		// msgobj/mof.
		signIn("t1", "111111");
		MessageObject mo = new MessageObject("obj1", new byte[] { 1, 2, 3 });
		assertTrue(MessageObjectFile.save(mo));
		assertTrue(MessageObjectFile.save(new MessageObject("obj2", new byte[] { 9 })));
		assertTrue(new File(ClientLoginUser.userDir, "msgobj/mof").isFile());
		// obj1 reads back with the same bytes, and obj3, never saved, reads as null.
		assertArrayEquals(mo.toBytes(), MessageObjectFile.read("obj1").toBytes());
		assertNull(MessageObjectFile.read("obj3"));
	}

	@Test
	public void oaAndSystemFileMessages() {
		// The imp.bean IMMsg, not the imc.android IMMsg used in the other tests.
		com.dortavo.jsxx.imp.bean.IMMsg m = new com.dortavo.jsxx.imp.bean.IMMsg();
		m.setContent("请审批{{oastep:12|name=请假}}");
		assertTrue(m.isOAMessage());
		// A sysfile marker is not an OA message; its jsz T1 matches t1 whatever the case, while t2
		// does not match.
		m.setContent("文件{{sysfile:7|jsz=T1}}");
		assertFalse(m.isOAMessage());
		assertTrue(m.isJsz("t1"));
		assertFalse(m.isJsz("t2"));
		// Content with no marker makes isJsz true for any user, and null content is not an OA
		// message.
		m.setContent("没有对象");
		assertTrue(m.isJsz("t2"));
		m.setContent(null);
		assertFalse(m.isOAMessage());
	}
}
