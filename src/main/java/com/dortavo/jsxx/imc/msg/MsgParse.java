package com.dortavo.jsxx.imc.msg;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the objects that a message body carries. Plain text of the body may hold objects, each
 * written as {{id|key=value|key=value}}; an id starts with its kind (see NrOAStep, NrSysFile).
 * For example "请审批{{oastep:12|name=请假}}" carries one OA-step object.
 */
public class MsgParse {
	private String body;

	public void setBody(String body) {
		this.body = body;
	}

	/** The objects of the body, in order; none for a null body. */
	public List<NrObject> list() {
		List<NrObject> v = new ArrayList<NrObject>();
		int start = body == null ? -1 : body.indexOf("{{");
		while (start >= 0) {
			int end = body.indexOf("}}", start);
			if (end < 0) {
				break;
			}
			String[] parts = body.substring(start + 2, end).split("\\|");
			NrObject nr = new NrObject(parts[0]);
			for (int i = 1; i < parts.length; i++) {
				int eq = parts[i].indexOf('=');
				if (eq > 0) {
					nr.put(parts[i].substring(0, eq), parts[i].substring(eq + 1));
				}
			}
			v.add(nr);
			start = body.indexOf("{{", end);
		}
		return v;
	}

	/** The parser of the body's objects. */
	public MsgParse getNrParse() {
		return this;
	}
}
