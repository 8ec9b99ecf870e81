/*
 * Part of the stand-in marking server (see MarkServer): com.dortavo.pj.service.PJService, which
 * dispatches the papers of a question group, keeps their grades and marks, and gives the image
 * paths.
 */
package stub;

import com.dortavo.pj.entity.basic.Tkmzgcqk;
import com.dortavo.pj.entity.basic.Tpjy;
import com.dortavo.pj.entity.schedule.Tddb;
import com.dortavo.pj.entity.schedule.Tddbnks;

import eb.pub.Ack;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PJHandler {
	private final Data data;

	PJHandler(Data data) {
		this.data = data;
	}

	public List getDtCqPath(int testh, String kmh, String dth) {
		List<Tkmzgcqk> v = new ArrayList<Tkmzgcqk>();
		for (String[] r : data.select("cq", testh, kmh, dth)) {
			Tkmzgcqk c = new Tkmzgcqk();
			c.setTesth(testh);
			c.setKmh(kmh);
			c.setDth(dth);
			c.setKno(Short.parseShort(r[3]));
			c.setFn(r[4]);
			c.setFntype(r[5]);
			v.add(c);
		}
		return v;
	}

	public String getImageRoot(int testh, String kmh) {
		String[] r = data.find("root", testh, kmh);
		return r == null ? null : r[2];
	}

	/** A package of the group's next unmarked papers, as many as the marker's package size. */
	public Ack ddBySys(Tpjy pjy, String menuid) {
		Ack ack = new Ack();
		int size = pjy.getDeftddnum() > 0 ? pjy.getDeftddnum() : 2;
		int bh = ++data.dispatches;
		List<Tddbnks> vKs = new ArrayList<Tddbnks>();
		for (String[] r : data.select("ks", pjy.getTesth(), pjy.getKmh())) {
			if (vKs.size() < size && !data.marks.containsKey(Data.key(pjy.getTesth(), pjy.getKmh(), pjy.getDth(), r[2]))) {
				Tddbnks ks = new Tddbnks();
				ks.setTesth(pjy.getTesth());
				ks.setKmh(pjy.getKmh());
				ks.setDth(pjy.getDth());
				ks.setKsh(r[2]);
				ks.setZwh(Short.parseShort(r[3]));
				ks.setBh(bh);
				ks.setDdh(bh);
				ks.setPjy(pjy.getPjy());
				vKs.add(ks);
			}
		}
		if (vKs.isEmpty()) {
			ack.errcode = 1;
			ack.errmsg = "题组" + pjy.getDth() + "已没有未评的试卷";
			return ack;
		}
		Tddb ddb = new Tddb();
		ddb.setTesth(pjy.getTesth());
		ddb.setKmh(pjy.getKmh());
		ddb.setDth(pjy.getDth());
		ddb.setPjy(pjy.getPjy());
		ddb.setBh(bh);
		ddb.setDdh(bh);
		ddb.setVKs(vKs);
		ack.obj = ddb;
		return ack;
	}

	/** Stores the paper's grade and marks; a later call for the same paper replaces them. */
	public Ack commitOneKs(Tpjy pjy, Tddbnks ks, String key, boolean isNew) {
		Data.Mark m = new Data.Mark();
		m.pjy = pjy.getPjy();
		m.pjz = pjy.getPjz();
		m.ks = ks;
		m.time = new Date();
		ks.setTjstatus((short) 1);
		data.marks.put(Data.key(ks.getTesth(), ks.getKmh(), ks.getDth(), ks.getKsh()), m);
		return new Ack();
	}

	public byte[] getKsSignData(int testh, String kmh, String dth, String ksh, int bh, int ddh) {
		Data.Mark m = data.marks.get(Data.key(testh, kmh, dth, ksh));
		return m == null ? null : m.ks.getSigns();
	}
}
