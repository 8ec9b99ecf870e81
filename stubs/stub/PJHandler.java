/*
 * Part of the stand-in marking server (see MarkServer): com.dortavo.pj.service.PJService.
 */
package stub;

import com.dortavo.pj.entity.basic.Tkmzgcqk;

import java.util.ArrayList;
import java.util.List;

public class PJHandler {
	private final Data data;

	PJHandler(Data data) {
		this.data = data;
	}

	public List getDtCqPath(int testh, String kmh, String dth) {
		List<Tkmzgcqk> v = new ArrayList<Tkmzgcqk>();
		for (String[] r : data.all("cq")) {
			if (r[0].equals(String.valueOf(testh)) && r[1].equals(kmh) && r[2].equals(dth)) {
				Tkmzgcqk c = new Tkmzgcqk();
				c.setTesth(testh);
				c.setKmh(kmh);
				c.setDth(dth);
				c.setKno(Short.parseShort(r[3]));
				c.setFn(r[4]);
				c.setFntype(r[5]);
				v.add(c);
			}
		}
		return v;
	}

	public String getImageRoot(int testh, String kmh) {
		String[] r = data.find("root", testh, kmh);
		return r == null ? null : r[2];
	}
}
