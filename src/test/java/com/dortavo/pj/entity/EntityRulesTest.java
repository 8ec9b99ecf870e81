/*
 * Plain JUnit checks of entity rules. These cover the text encodings of a paper record, how
 * grading-table details group into steps, how score lists are generated, and the answer rules of
 * markers and subjects. They also check that keyed records are equal by value in sets and lists,
 * and what the classes' main methods print. printed captures standard output and is reused by
 * SsoTest.
 */
package com.dortavo.pj.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dortavo.pj.entity.basic.Tgfbdef;
import com.dortavo.pj.entity.basic.Tgfbdefmx;
import com.dortavo.pj.entity.basic.Tgfstep;
import com.dortavo.pj.entity.basic.Tkm;
import com.dortavo.pj.entity.basic.Tkmzgxt;
import com.dortavo.pj.entity.basic.Tnj;
import com.dortavo.pj.entity.basic.Tpjy;
import com.dortavo.pj.entity.basic.Tpjz;
import com.dortavo.pj.entity.basic.Ttest;
import com.dortavo.pj.entity.schedule.Tddbnks;
import com.dortavo.pj.pub.Constants;

import eb.pub.Utils;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class EntityRulesTest {

	@Test
	public void paperStringsAndChoices() {
		Tddbnks ks = new Tddbnks();
		ks.setDth("9");
		// With dth "9", getOmrXzts returns the list of the entry marked X9, "91,92", and passes
		// over the entry marked X7.
		ks.setOmrxzt("21?X7:71;22?X9:91,92;");
		assertEquals("91,92", ks.getOmrXzts());
		ks.setCbznum(2);
		// A fresh record encodes as x= for the choice list, e= for cbznum and v= for four flag
		// digits, which start at 0000.
		assertEquals("x=91,92;e=2;v=0000", ks.encodeStr());
		Tddbnks back = new Tddbnks();
		// The value "1,a" is not kept, so getXzxts stays null, and "z" falls back to cbznum 0.
		// Re-encoding then omits x= and keeps v=1011.
		back.decodeStr("x=1,a;e=z;v=1011");
		assertNull(back.getXzxts());
		assertEquals(0, back.getCbznum());
		assertEquals("e=0;v=1011", back.encodeStr());
		// a copy keeps the name and the pen marks
		ks.setMc("张三");
		ks.setSigns(new byte[] { 1 });
		// The copy keeps the name and shares the same signs array, not a copy of it.
		Tddbnks copy = (Tddbnks) ks.clone();
		assertEquals("张三", copy.getMc());
		assertSame(ks.getSigns(), copy.getSigns());
	}

	@Test
	public void gradingTableSteps() {
		Tgfbdefmx a = mx(1, "0;2");
		Tgfbdefmx b = mx(1, "1;3");
		Tgfbdefmx c = mx(2, "0;5");
		// gfstr "0;2" gives max 2 and min 0; an empty gfstr gives a max of -9999.
		assertEquals(2, a.getMaxval(), 0);
		assertEquals(0, a.getMinval(), 0);
		assertEquals(-9999, mx(1, "").getMaxval(), 0);
		Tgfbdef def = new Tgfbdef();
		assertNull(def.getSteps());
		List<Tgfbdefmx> v = new ArrayList<Tgfbdefmx>();
		v.add(a);
		v.add(b);
		v.add(c);
		// Details are grouped by gfstep: a and b form step 1 and c forms step 2, which makes 2
		// steps. Step 1 spans min 0 (from a) to max 3 (from b).
		def.setVDetail(v);
		List steps = new ArrayList(def.getSteps());
		assertEquals(2, steps.size());
		Tgfstep s = (Tgfstep) steps.get(0);
		assertEquals(3, s.getMaxval(), 0);
		assertEquals(0, s.getMinval(), 0);
	}

	private static Tgfbdefmx mx(int step, String gfstr) {
		Tgfbdefmx m = new Tgfbdefmx();
		m.setGfstep(step);
		m.setGfstr(gfstr);
		return m;
	}

	@Test
	public void scoreListsAndRules() {
		Tkmzgxt xt = new Tkmzgxt();
		// FSJG type: gfstr is the gap and val is the top score. Gap 3 up to 10 gives "0;3;6;9;".
		// Gap 0.1 up to 1 gives a list ending in 1 with no trailing semicolon. A gap of 20 above
		// 10 gives "0;10.0", and a non-number gives null. ZDY type returns gfstr as it stands.
		xt.setGfstrtype(Constants.GFSTR_TYPE_FSJG.getShortKey());
		xt.setVal(10);
		xt.setGfstr("3");
		assertEquals("0;3;6;9;", xt.genGfstr());
		xt.setVal(1);
		xt.setGfstr("0.1");
		assertEquals("0;0.1;0.2;0.3;0.4;0.5;0.6;0.7;0.8;0.9;1", xt.genGfstr());
		xt.setVal(10);
		xt.setGfstr("20");
		assertEquals("0;10.0", xt.genGfstr());
		xt.setGfstr("x");
		assertNull(xt.genGfstr());
		xt.setGfstrtype(Constants.GFSTR_TYPE_ZDY.getShortKey());
		assertEquals("x", xt.genGfstr());

		Tpjy pjy = new Tpjy();
		// With no yjdesc any dt is admitted. Once yjdesc is "1, 3", "1" is admitted but "3" and
		// null are not.
		assertTrue(pjy.adminDt("3"));
		pjy.setYjdesc("1, 3");
		assertTrue(pjy.adminDt("1"));
		assertFalse(pjy.adminDt("3"));
		assertFalse(pjy.adminDt(null));

		Tkm km = new Tkm();
		assertTrue(km.use1248());
		assertNull(km.getDaDelm());
		km.setOmrty("01");
		assertFalse(km.use1248());
		assertEquals(",", km.getDaDelm());
	}

	@Test
	public void keysFindTheirRecordsInHashedSetsAndLists() {
		// Records built from the same key fields must have equal hash codes and be equal, so each
		// pair collapses to one element in the set.
		assertEquals(1, new HashSet<Object>(Arrays.asList(new Tkm(5, "01"), new Tkm(5, "01"))).size());
		assertEquals(1, new HashSet<Object>(Arrays.asList(new Tnj(1, (short) 2, (short) 3),
				new Tnj(1, (short) 2, (short) 3))).size());
		assertTrue(new HashSet<Object>(Arrays.asList(new Ttest(7))).contains(new Ttest(7)));
		Tpjz group = new Tpjz();
		Tkm subject = new Tkm();
		List<Object> records = new ArrayList<Object>(Arrays.asList(group, subject));
		// remove matches by equals, so equals must work on records whose fields were never set.
		assertTrue(records.remove(group));
		assertTrue(records.remove(subject));
	}

	/** What the code prints to standard output. */
	public static String printed(Runnable code) {
		// The old stream is restored in finally, so output goes back to the console even if the
		// code throws.
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		try {
			code.run();
		} finally {
			System.setOut(old);
		}
		// The captured bytes are turned into text with the platform default charset.
		return out.toString();
	}

	@Test
	public void mainsPrint() {
		String s = printed(() -> {
			Tddbnks.main(new String[0]);
			Tgfbdefmx.main(new String[0]);
			Utils.main(new String[0]);
		});
		// The first two lines come from Tddbnks.main and Tgfbdefmx.main. The "\n" separators match
		// only where the line separator is "\n".
		assertTrue(s, s.startsWith("91,92\n2.0:min 0.0\n"));
		assertTrue(s, s.contains("index.html.ssoeb?ebtoken=1234567"));
	}
}
