/*
 * Creates and opens the message database and exposes thin insert, update, execute and query
 * wrappers over it. The inner MessageTable holds the table name, its column names and the create
 * statement that onCreate runs when the database file is first made. Each wrapper calls
 * getWritableDatabase, which opens the database on first use and reuses the open handle
 * afterwards, so reads also go through the writable connection.
 */
package com.dortavo.jsxx.imc.android;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class IMDatabaseHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "jxss.db";
	/**
	 * SQLiteOpenHelper calls onUpgrade when this value is higher than the version stored in the
	 * database file.
	 */
	private static int DB_VERSION = 1;

	public IMDatabaseHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(MessageTable.CREATE_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// On a version rise the table is dropped and recreated, so stored messages are discarded
		// rather than migrated.
		db.execSQL("DROP TABLE IF EXISTS " + MessageTable.TABLE_NAME);
		db.execSQL(MessageTable.CREATE_TABLE);
	}

	public static class MessageTable {
		public static interface Columnns {
			public static final String ID = "id";
			public static final String PACKET_ID = "packetId";
			public static final String SERVER_SEND_TIME = "serverSendTime";
			public static final String APP_RECEIVE_TIME = "appReceiveTime";
			public static final String SHOW_NOTIFICATION_TIME = "showNotificationTime";
			public static final String CONTENT = "content";
			public static final String FROM = "_from";
			public static final String TO = "_to";
			public static final String LOGIN_USER_ID = "loginUserId";
			public static final String MESSAGE_TYPE = "messageType";
			public static final String RECEIVE_STATUS = "receiveStatus";
			public static final String SEND_STATUS = "sendStatus";
			public static final String CREATE_TIME = "createTime";
			public static final String APP_ID = "appId";
		}

		public static final String TABLE_NAME = "message";
		/**
		 * sendStatus defaults to -1 and both appReceiveTime and showNotificationTime to 0, so rows
		 * inserted without those fields get these values. Columns typed varchar take text affinity
		 * in SQLite, so a number put into receiveStatus is stored as text.
		 */
		public static final String CREATE_TABLE = "create table if not exists "
				+ TABLE_NAME + "(" + Columnns.ID
				+ " integer  primary key autoincrement,"
				+ Columnns.PACKET_ID + "\tvarchar(40), "
				+ Columnns.SERVER_SEND_TIME
				+ "\tint, " + Columnns.CONTENT
				+ " varchar, " + Columnns.FROM
				+ " varchar, " + Columnns.TO
				+ "   varchar, " + Columnns.LOGIN_USER_ID
				+ "\tvarchar, " + Columnns.MESSAGE_TYPE
				+ "\tvarchar," + Columnns.RECEIVE_STATUS
				+ "     varchar, " + Columnns.SEND_STATUS
				+ "     int default -1, " + Columnns.CREATE_TIME + "  int, "
				+ Columnns.APP_RECEIVE_TIME + "  int default 0, "
				+ Columnns.SHOW_NOTIFICATION_TIME + " int default 0, "
				+ Columnns.APP_ID + "   varchar" + " )";

	}

	public void insert(String tableName, ContentValues values) {
		SQLiteDatabase dbb = getWritableDatabase();
		// SQLiteDatabase.insert reports failure as a row id of -1 rather than an exception, and
		// that id is not passed on to the caller.
		dbb.insert(tableName, null, values);
	}

	/** 更新 **/
	public void execSQL(String sql, Object[] bindArgs) {
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL(sql, bindArgs);
	}
	/***查询**/
	public Cursor rawQuery(String sql, String[] selectionArgs){
		SQLiteDatabase dbb = getWritableDatabase();
		Cursor c=dbb.rawQuery(sql, selectionArgs);
		return c;
	}
	public int update(String table, ContentValues values, String whereClause, String[] whereArgs){
		SQLiteDatabase dbb = getWritableDatabase();
		// Returns the number of rows the update changed, 0 when the where clause matches none.
		return dbb.update(table, values, whereClause, whereArgs);
	}
}
