package com.dortavo.jsxx.imc.msg;

/**
 * A system file carried by a message, sent to one receiver (jsz); its id starts with "sysfile:".
 */
public class NrSysFile extends NrObject {
	public static final String PREFIX = "sysfile:";

	private NrSysFile(String id) {
		super(id);
	}

	public static boolean isMe(String id) {
		return id != null && id.startsWith(PREFIX);
	}

	public static NrSysFile copyFrom(NrObject nr) {
		NrSysFile f = new NrSysFile(nr.getId());
		f.putAll(nr);
		return f;
	}

	public String getJsz() {
		return get("jsz");
	}
}
