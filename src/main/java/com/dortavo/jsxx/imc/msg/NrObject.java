package com.dortavo.jsxx.imc.msg;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An object carried by a message: its id and its values.
 */
public class NrObject {
	private final String id;
	private final Map<String, String> values = new LinkedHashMap<String, String>();

	public NrObject(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public String get(String key) {
		return values.get(key);
	}

	void put(String key, String value) {
		values.put(key, value);
	}

	/** Copies the values of another object into this one. */
	protected void putAll(NrObject nr) {
		values.putAll(nr.values);
	}
}
