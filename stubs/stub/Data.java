/*
 * Part of the stand-in marking server (see MarkServer): the records of stubs/data.txt, and what
 * the app sent while it runs.
 */
package stub;

import com.dortavo.pj.entity.basic.Tpjy;
import com.dortavo.pj.entity.schedule.Tddbnks;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Data {
	private final List<String[]> records = new ArrayList<String[]>();
	/** The papers marked, by paper key (see key). */
	public final Map<String, Mark> marks = new LinkedHashMap<String, Mark>();
	/** Withdrawals: {time, type key, note, bh, status, handler, marker}. */
	public final List<Object[]> withdrawals = new ArrayList<Object[]>();
	/** Typical papers: {testh, marker, ksh, type, dth, userid, sort, note}. */
	public final List<Object[]> typical = new ArrayList<Object[]>();
	/** The sign-on ids issued: rpcid to {appid, parameters}. */
	public final Map<String, String[]> rpcids = new LinkedHashMap<String, String[]>();
	int dispatches;

	/** What a marker sent for one paper. */
	public static class Mark {
		public String pjy, pjz;
		public Tddbnks ks;
		public Date time;
	}

	static String key(int testh, String kmh, String dth, String ksh) {
		return testh + "|" + kmh + "|" + dth + "|" + ksh;
	}

	/** The marks of a question group, or of one marker in it (pjy not null). */
	List<Mark> marks(int testh, String kmh, String dth, String pjy) {
		List<Mark> v = new ArrayList<Mark>();
		for (Mark m : marks.values()) {
			if (m.ks.getTesth() == testh && m.ks.getKmh().equals(kmh) && m.ks.getDth().equals(dth)
					&& (pjy == null || pjy.equals(m.pjy))) {
				v.add(m);
			}
		}
		return v;
	}

	Data(String file) throws IOException {
		for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
			if (!line.trim().isEmpty() && !line.startsWith("#")) {
				records.add(line.trim().split("\\s+"));
			}
		}
	}

	/** The records of a kind, each without its first word. */
	public List<String[]> all(String kind) {
		List<String[]> v = new ArrayList<String[]>();
		for (String[] r : records) {
			if (r[0].equals(kind)) {
				v.add(java.util.Arrays.copyOfRange(r, 1, r.length));
			}
		}
		return v;
	}

	/** The records of a kind whose leading fields are the keys given. */
	public List<String[]> select(String kind, Object... keys) {
		List<String[]> v = new ArrayList<String[]>();
		for (String[] r : all(kind)) {
			boolean same = r.length >= keys.length;
			for (int i = 0; same && i < keys.length; i++) {
				same = r[i].equals(String.valueOf(keys[i]));
			}
			if (same) {
				v.add(r);
			}
		}
		return v;
	}

	/** The first record of a kind whose leading fields are the keys given, or null. */
	public String[] find(String kind, Object... keys) {
		List<String[]> v = select(kind, keys);
		return v.isEmpty() ? null : v.get(0);
	}

	String name(String userid) {
		return find("user", userid)[2];
	}

	/** The marker record {userid, testh, kmh, dth, pjz, jb, xzz, package size} as a Tpjy. */
	Tpjy pjy(String[] r) {
		Tpjy p = new Tpjy();
		p.setPjy(r[0]);
		p.setTesth(Integer.parseInt(r[1]));
		p.setKmh(r[2]);
		p.setDth(r[3]);
		p.setPjz(r[4]);
		p.setJb(Short.parseShort(r[5]));
		p.setXm(name(r[0]));
		p.setDeftddnum(Short.parseShort(r[7]));
		p.setXxh(1);
		return p;
	}
}
