/*
 * Part of the stand-in marking server (see MarkServer): com.dortavo.pj.service.QtdlService,
 * answered from the data file and from what was marked and withdrawn.
 */
package stub;

import com.dortavo.pj.entity.basic.Tkm;
import com.dortavo.pj.entity.basic.Tpjy;
import com.dortavo.pj.entity.schedule.Tddbnks;

import eb.dao.ResultSetData;
import eb.entity.ConstantEntity;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.TreeMap;

public class QtdlHandler {
	private final Data data;

	QtdlHandler(Data data) {
		this.data = data;
	}

	public List<Tkm> getListKm(String userId) {
		List<Tkm> v = new ArrayList<Tkm>();
		for (String[] km : data.all("km")) {
			if (data.find("pjy", userId, km[0], km[1]) != null) {
				Tkm t = new Tkm(Integer.parseInt(km[0]), km[1]);
				t.setMc(km[2]);
				v.add(t);
			}
		}
		return v;
	}

	/** One row per question group of the user in the subject: dth, mc, ksnum, jd, wpnum, pjy, xzz. */
	public ResultSetData getListKmDt(String userId, int testh, String kmh) {
		int ksnum = data.select("ks", testh, kmh).size();
		List<Object[]> rows = new ArrayList<Object[]>();
		for (String[] dt : data.select("dt", testh, kmh)) {
			String[] p = data.find("pjy", userId, testh, kmh, dt[2]);
			if (p != null) {
				int marked = data.marks(testh, kmh, dt[2], null).size();
				rows.add(new Object[] { dt[2], dt[3], String.valueOf(ksnum),
						String.valueOf(ksnum == 0 ? 0 : (double) marked / ksnum),
						String.valueOf(ksnum - marked), userId, p[6] });
			}
		}
		return new ResultSetData(new String[] { "dth", "mc", "ksnum", "jd", "wpnum", "pjy", "xzz" },
				rows);
	}

	public Tpjy getPjy(String userId, int testh, String kmh, String dth, short type) {
		String[] r = data.find("pjy", userId, testh, kmh, dth);
		if (r != null) {
			return data.pjy(r);
		}
		Tpjy p = new Tpjy();
		p.setPjy(userId);
		p.setTesth(testh);
		p.setKmh(kmh);
		p.setDth(dth);
		return p;
	}

	private List<ConstantEntity> constants(String kind) {
		List<ConstantEntity> v = new ArrayList<ConstantEntity>();
		for (String[] r : data.all(kind)) {
			v.add(new ConstantEntity(Short.parseShort(r[0]), r[1]));
		}
		return v;
	}

	public List<ConstantEntity> getChty() {
		return constants("chty");
	}

	public List<ConstantEntity> getDxjty() {
		return constants("dxjty");
	}

	public int bjdxj(int testh, String pjy, String ksh, short type, String dth, String userId,
			short sort, String note) {
		data.typical.add(new Object[] { testh, pjy, ksh, type, dth, userId, sort, note });
		return data.typical.size();
	}

	/** Records a withdrawal of the paper ks; -1 when no paper is given. */
	public int chsj(Tddbnks ks, String pjy, String pjz, short type, String note) {
		if (ks == null) {
			return -1;
		}
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
		data.withdrawals.add(new Object[] { time, type, note, ks.getBh(), "未处理", null, pjy });
		return data.withdrawals.size();
	}

	public List<Object[]> getChsj(String pjy) {
		List<Object[]> v = new ArrayList<Object[]>();
		for (Object[] w : data.withdrawals) {
			if (pjy.equals(w[6])) {
				v.add(w);
			}
		}
		return v;
	}

	private static double avg(List<Data.Mark> v) {
		double sum = 0;
		for (Data.Mark m : v) {
			sum += m.ks.getDtval();
		}
		return v.isEmpty() ? 0 : sum / v.size();
	}

	/** {count, average, -, group average, the difference of the two averages}. */
	public Object[] getPjyGzlAvg(String pjy, String pjz) {
		List<Data.Mark> mine = new ArrayList<Data.Mark>();
		List<Data.Mark> group = new ArrayList<Data.Mark>();
		for (Data.Mark m : data.marks.values()) {
			if (m.pjz != null && m.pjz.equals(pjz)) {
				group.add(m);
				if (m.pjy.equals(pjy)) {
					mine.add(m);
				}
			}
		}
		double chs = avg(mine) - avg(group);
		return new Object[] { mine.size(), avg(mine), "-", avg(group),
				new BigDecimal(chs).setScale(2, BigDecimal.ROUND_HALF_UP).toString() };
	}

	/** The marker's papers grouped by the hour in which they were marked, e.g. "10:00-11:00". */
	public List<Hashtable<String, List<Tddbnks>>> queryDdbnks(int testh, String kmh, String dth,
			String pjy, String pjz) {
		TreeMap<Integer, List<Tddbnks>> byHour = new TreeMap<Integer, List<Tddbnks>>();
		for (Data.Mark m : data.marks(testh, kmh, dth, pjy)) {
			int h = Integer.parseInt(new SimpleDateFormat("H").format(m.time));
			if (!byHour.containsKey(h)) {
				byHour.put(h, new ArrayList<Tddbnks>());
			}
			byHour.get(h).add(m.ks);
		}
		List<Hashtable<String, List<Tddbnks>>> v = new ArrayList<Hashtable<String, List<Tddbnks>>>();
		for (int h : byHour.keySet()) {
			Hashtable<String, List<Tddbnks>> ht = new Hashtable<String, List<Tddbnks>>();
			ht.put(h + ":00-" + (h + 1) + ":00", byHour.get(h));
			v.add(ht);
		}
		return v;
	}

	/** {this marker's rows, the group's rows}; a row is {Double score, Integer count}. */
	public List[] getPjyStsByGf(int testh, String kmh, String dth, String pjy) {
		return new List[] { countByScore(data.marks(testh, kmh, dth, pjy)),
				countByScore(data.marks(testh, kmh, dth, null)) };
	}

	private static List<Object[]> countByScore(List<Data.Mark> marks) {
		TreeMap<Double, Integer> counts = new TreeMap<Double, Integer>();
		for (Data.Mark m : marks) {
			Integer n = counts.get(m.ks.getDtval());
			counts.put(m.ks.getDtval(), n == null ? 1 : n + 1);
		}
		List<Object[]> v = new ArrayList<Object[]>();
		for (Double score : counts.keySet()) {
			v.add(new Object[] { score, counts.get(score) });
		}
		return v;
	}
}
