package eb.sso.service;

import eb.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Parameters of an app as a string map, written and read as a JSON object.
 */
public class AppParam extends LinkedHashMap<String, String> implements Serializable {
	private static final long serialVersionUID = 1L;

	public void putBoolean(String key, boolean value) {
		put(key, String.valueOf(value));
	}

	public boolean getBoolean(String key) {
		return "true".equals(get(key));
	}

	public String toJson() {
		return new JSONObject(this).toString();
	}

	/** Adds the members of a JSON object; a string that is no JSON object throws. */
	public void init(String json) {
		try {
			JSONObject o = new JSONObject(json);
			Iterator<String> keys = o.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				put(key, o.getString(key));
			}
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
