/*
 * Stores and loads MessageObject records as bytes keyed by object id in a DataFile at msgobj/mof
 * under the login user's directory. Each call opens its own file instance and closes it in a
 * finally block, so no handle stays open between calls.
 */
package com.dortavo.jsxx.imc.service;

import eb.client.ClientLoginUser;
import eb.file.DataFile;
import eb.io.IOUtils;

import java.io.File;
import java.io.IOException;

public class MessageObjectFile extends DataFile {

	public MessageObjectFile() {
		super(getUserMessageObjectFilePath());
	}

	/**
	 * Synchronized on the class, so concurrent saves run one at a time; read takes no lock.
	 */
	public synchronized static boolean save(MessageObject mo) throws IOException {
		MessageObjectFile mof = new MessageObjectFile();
		try {
			return mof.write(mo.getObjid(), mo.toBytes());
		} finally {
			IOUtils.close(mof);
		}
	}

	public static MessageObject read(String objid) throws IOException {
		MessageObjectFile mof = new MessageObjectFile();
		try {
			byte datas[] = mof.find(objid);
			// A null result from find means no record for objid, and the caller gets null instead
			// of an empty object.
			if (datas == null)
				return null;
			MessageObject mo = new MessageObject();
			mo.init(datas);
			return mo;
		} finally {
			IOUtils.close(mof);
		}
	}
	
	private static String getUserMessageObjectFilePath() {
		StringBuilder path = new StringBuilder(ClientLoginUser.userDir);
		path.append(File.separator).append("msgobj").append(File.separator)
				.append("mof");
		return path.toString();
	}

}
