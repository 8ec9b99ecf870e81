/*
 * Stores IM messages in the message table and tracks each one's send, receive and notification
 * state by packetId. Every instance shares one static IMDatabaseHelper, built by the first
 * constructor call, so contexts passed later are ignored. A received message is saved with
 * receiveStatus 0, later marked received with status 1 and an appReceiveTime, and
 * queryUnReceivedMessages returns the rows still at 0 for one user and app.
 */
package com.dortavo.jsxx.imc.android;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.dortavo.jsxx.imc.android.IMDatabaseHelper.MessageTable;
import com.dortavo.jsxx.imc.android.IMDatabaseHelper.MessageTable.Columnns;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IMDatabaseManger {

	private static IMDatabaseHelper sIMDBHelper;

	public IMDatabaseManger(Context context) {
		// The class lock makes concurrent first constructions create only one helper.
		synchronized (IMDatabaseManger.class) {
			if (null == sIMDBHelper) {
				sIMDBHelper = new IMDatabaseHelper(context);
			}
		}
	}

	public void saveMessage(IMMsg msg) {
		sIMDBHelper.insert("message", msg.getContentValues());
	}
	/***根据packetId更新发送状态***/

	public void updateSendStatus(String packetId, int sendStatus) {
		String sql = "UPDATE message SET sendStatus =? WHERE packetId =? ";
		sIMDBHelper.execSQL(sql, new Object[] { sendStatus, packetId });
	}

	/**根据packetId更新消息内容**/
	public int updateMessage(IMMsg msg) {
		int status = 0;
		String whereClause = "packetId=?";
		// Concatenating with an empty string turns a null packet id into the text null instead of
		// passing a null bind argument.
		String[] whereArgs = { msg.getPacketId() + "" };
		
		 status = sIMDBHelper.update("message", msg.getContentValues(), whereClause,
				 whereArgs);
		return status;
	}

	/**
	 * 将收到的消息保存到数据库中
	 * 
	 * @param msg
	 */
	public void saveMessage(IMMsg msg, String currentUserId, String appId) {
		/** 是消息且不是发送状态消息时存数据库 */
		if (msg.isMessage() && !msg.isSendStatusMessage()) {
			int messageType = msg.getType();
			String from = msg.getFrom();
			String to = msg.getTo();
			String content = msg.getContent();
			// 0 marks the message as not yet received by the app; queryUnReceivedMessages looks
			// for exactly this value.
			int messageStatus = 0;
			long serverSendTime = 0;
			// A message without a send time stores 0 as its serverSendTime.
			if (msg.getSendTime() != null) {
				serverSendTime = msg.getSendTime().getTime();
			}
			long createTime = new Date().getTime();

			ContentValues values = new ContentValues();
			values.put(MessageTable.Columnns.PACKET_ID, msg.getPacketId());
			values.put(Columnns.SERVER_SEND_TIME, serverSendTime);
			values.put(Columnns.CONTENT, content);
			values.put(Columnns.FROM, from);
			values.put(Columnns.TO, to);
			values.put(Columnns.LOGIN_USER_ID, currentUserId);
			values.put(Columnns.MESSAGE_TYPE, messageType);
			values.put(Columnns.RECEIVE_STATUS, messageStatus);
			values.put(Columnns.CREATE_TIME, createTime);

			// sendStatus, appReceiveTime and showNotificationTime are left out, so the row takes
			// the table defaults -1, 0 and 0.
			values.put(Columnns.APP_ID, appId);
			sIMDBHelper.insert(MessageTable.TABLE_NAME, values);
		}
	}

	/** 将离线消息状态变为已接收状态 */
	public void updateMessageToReceivedStatus(String currentPacketId) {
		String sql = "UPDATE message SET receiveStatus =?, appReceiveTime =? WHERE packetId =? ";
		// Status 1 moves the row out of the results of queryUnReceivedMessages; appReceiveTime
		// records the current time in milliseconds.
		int messageStatus = 1;
		long createTime = new Date().getTime();
		sIMDBHelper.execSQL(sql, new Object[] { messageStatus, createTime,
				currentPacketId });
	}

	/**
	 * 将离线消息状态变为已发出通知状态(showNotificationTime)
	 * 
	 * @param currentPacketId
	 */
	public void updateMessageToNotify(String currentPacketId) {
		String sql = "UPDATE message SET showNotificationTime =? WHERE packetId =? ";
		long createTime = new Date().getTime();
		sIMDBHelper.execSQL(sql, new Object[] { createTime, currentPacketId });
	}

	/** 查询未接收的消息 */
	public List<IMMsg> queryUnReceivedMessages(String currentUserId,
			String appId) {
		String sql = "SELECT * FROM message WHERE receiveStatus =? AND loginUserId =? AND appId =? ";
		Cursor cursor = null;
		List<IMMsg> msgList = new ArrayList<IMMsg>();
		try {
			// receiveStatus is bound as the string 0; because the column has text affinity, the 0
			// stored by saveMessage is kept as text and matches.
			cursor = sIMDBHelper.rawQuery(sql, new String[] {
					String.valueOf(0), currentUserId, appId });
			while (cursor.moveToNext()) {
				IMMsg imMsg = IMMsg.convertCursorToIMMsg(cursor);
				msgList.add(imMsg);
			}

		} catch (Exception e) {
			// Errors are logged and the rows read so far are still returned, so a failed query
			// yields a partial or empty list rather than an exception.
			Log.e("IMDatabaseManager", "查询未读消息出错", e);
		}
		// cursor stays null when rawQuery itself throws, hence the check; otherwise it is closed
		// whether or not reading failed.
		if (cursor != null) {
			cursor.close();
		}
		return msgList;
	}
}
