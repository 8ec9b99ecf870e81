/*
 * Carries an object sent with a message and packs it into bytes. toBytes writes the id as modified
 * UTF-8, then a four-byte length, then the raw data, and init reads that same layout back into
 * this instance.
 */
package com.dortavo.jsxx.imc.service;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * An object sent with a message (a picture, a file): its id and its data.
 */
public class MessageObject {
	private String objid;
	private byte[] data;

	public MessageObject() {
	}

	public MessageObject(String objid, byte[] data) {
		this.objid = objid;
		this.data = data;
	}

	public String getObjid() {
		return objid;
	}

	public byte[] toBytes() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		// writeUTF adds a two-byte length before the id, which caps the id at 65535 encoded bytes.
		out.writeUTF(objid);
		// The length prefix lets init size the array exactly; for example, id "a" with 3 data
		// bytes gives 2 + 1 + 4 + 3 = 10 bytes.
		out.writeInt(data.length);
		out.write(data);
		out.close();
		return bytes.toByteArray();
	}

	/** Reads what toBytes wrote. */
	public void init(byte[] bytes) throws IOException {
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
		objid = in.readUTF();
		data = new byte[in.readInt()];
		// readFully throws EOFException when fewer bytes remain than the length says.
		in.readFully(data);
	}
}
