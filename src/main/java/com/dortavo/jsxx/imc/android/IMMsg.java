/*
 * Holds one packet of the IM connection and converts stored messages to and from the message
 * table's columns. convertCursorToIMMsg reads a row into a PACKET_MESSAGE together with its send
 * status, and getContentValues writes the fields back. Both use the same columns except
 * SEND_STATUS, which is only read. A missing send time is written as 0 and read back as null.
 */
package com.dortavo.jsxx.imc.android;

import android.content.ContentValues;
import android.database.Cursor;

import com.dortavo.jsxx.imc.android.IMDatabaseHelper.MessageTable.Columnns;

import java.util.Date;

/**
 * A packet of the IM connection as the message store keeps it: a chat message, a receipt that
 * tells a sent message's status, or another packet.
 */
public class IMMsg {
	/**
	 * isMessage is true for both this kind and PACKET_SEND_STATUS; it is false only for
	 * PACKET_OTHER.
	 */
	public static final int PACKET_MESSAGE = 0;
	public static final int PACKET_SEND_STATUS = 1;
	public static final int PACKET_OTHER = 2;

	private int packet = PACKET_MESSAGE;
	private String packetId;
	private int type;
	private String from;
	private String to;
	private String content;
	private Date sendTime;
	/**
	 * Stays -1 unless read from a stored row, because the constructor never sets it.
	 */
	private int sendStatus = -1;

	public IMMsg(int packet, String packetId, int type, String from, String to, String content,
			Date sendTime) {
		this.packet = packet;
		this.packetId = packetId;
		this.type = type;
		this.from = from;
		this.to = to;
		this.content = content;
		this.sendTime = sendTime;
	}

	/** A message read back from the store. */
	public static IMMsg convertCursorToIMMsg(Cursor c) {
		// A stored time of 0 comes back as a null Date, which mirrors how getContentValues writes
		// a null sendTime.
		long time = c.getLong(c.getColumnIndexOrThrow(Columnns.SERVER_SEND_TIME));
		IMMsg msg = new IMMsg(PACKET_MESSAGE,
				c.getString(c.getColumnIndexOrThrow(Columnns.PACKET_ID)),
				c.getInt(c.getColumnIndexOrThrow(Columnns.MESSAGE_TYPE)),
				c.getString(c.getColumnIndexOrThrow(Columnns.FROM)),
				c.getString(c.getColumnIndexOrThrow(Columnns.TO)),
				c.getString(c.getColumnIndexOrThrow(Columnns.CONTENT)), time == 0 ? null : new Date(time));
		// Set after construction because the constructor takes no send status.
		msg.sendStatus = c.getInt(c.getColumnIndexOrThrow(Columnns.SEND_STATUS));
		return msg;
	}

	/** The columns of a stored message that this packet sets. */
	public ContentValues getContentValues() {
		ContentValues values = new ContentValues();
		values.put(Columnns.PACKET_ID, packetId);
		values.put(Columnns.MESSAGE_TYPE, type);
		values.put(Columnns.FROM, from);
		values.put(Columnns.TO, to);
		values.put(Columnns.CONTENT, content);
		// Stored as epoch milliseconds, with 0 when there is no date.
		values.put(Columnns.SERVER_SEND_TIME, sendTime == null ? 0 : sendTime.getTime());
		return values;
	}

	/**
	 * True for receipts as well as chat messages, so a send-status packet also passes this check.
	 */
	public boolean isMessage() {
		return packet != PACKET_OTHER;
	}

	public boolean isSendStatusMessage() {
		return packet == PACKET_SEND_STATUS;
	}

	public String getPacketId() {
		return packetId;
	}

	public int getType() {
		return type;
	}

	public String getFrom() {
		return from;
	}

	public String getTo() {
		return to;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Date getSendTime() {
		return sendTime;
	}

	public int getSendStatus() {
		return sendStatus;
	}
}
