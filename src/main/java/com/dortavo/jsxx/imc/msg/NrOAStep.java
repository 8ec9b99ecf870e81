package com.dortavo.jsxx.imc.msg;

/**
 * A step of an OA process carried by a message; its id starts with "oastep:".
 */
public class NrOAStep {
	public static final String PREFIX = "oastep:";

	public static boolean isMe(String id) {
		return id != null && id.startsWith(PREFIX);
	}
}
