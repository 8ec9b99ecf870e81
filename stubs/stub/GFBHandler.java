/*
 * Part of the stand-in marking server (see MarkServer): com.dortavo.pj.service.GFBService, the
 * grading tables of the data file.
 */
package stub;

import com.dortavo.pj.entity.basic.Tgfbdef;
import com.dortavo.pj.entity.basic.Tgfbdefmx;
import com.dortavo.pj.entity.basic.Tkmzgxtgfmx;

import java.util.ArrayList;
import java.util.List;

public class GFBHandler {
	private final Data data;

	GFBHandler(Data data) {
		this.data = data;
	}

	/** One entry per small question, whose table has one detail per step with its score list. */
	public List<Tkmzgxtgfmx> getGFB(int testh, String kmh, String dth) {
		List<Tkmzgxtgfmx> v = new ArrayList<Tkmzgxtgfmx>();
		for (String[] r : data.select("xt", testh, kmh, dth)) {
			Tgfbdef def = new Tgfbdef();
			List<Tgfbdefmx> mxs = new ArrayList<Tgfbdefmx>();
			for (int i = 5; i < r.length; i++) {
				Tgfbdefmx mx = new Tgfbdefmx();
				mx.setGfbid(Integer.parseInt(r[3]));
				mx.setGfstep(i - 4);
				mx.setGfstr(r[i]);
				mxs.add(mx);
			}
			def.setVDetail(mxs);
			Tkmzgxtgfmx xt = new Tkmzgxtgfmx();
			xt.setTesth(testh);
			xt.setKmh(kmh);
			xt.setDth(dth);
			xt.setXth(Short.parseShort(r[3]));
			xt.setSjtm(r[4]);
			xt.setGfbdef(def);
			v.add(xt);
		}
		return v;
	}
}
