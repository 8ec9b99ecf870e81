/*
 * Checks Pub's question-grade strings, which map each question to its parts. "3?1#0:2.0,2#1:1.5"
 * decodes to question 3 with a value of 2.0+1.5=3.5, and the note "3?good" is attached to question
 * 3. Encoding gives back the grade text without the "&rest" tail, and an empty note is written as
 * a single space.
 */
package com.dortavo.pj.pub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dortavo.pj.entity.schedule.Tddb;
import com.dortavo.pj.entity.schedule.Tddbnks;
import com.dortavo.pj.entity.schedule.Tddbnksxt;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PubTest {

	@Test
	public void gradeStringsAndNotesRoundTrip() {
		Tddbnks ks = new Tddbnks();
		ks.setXtvals("3?1#0:2.0,2#1:1.5|4?1#0:3.0&rest");
		ks.setNote("3?good|4?");
		List v = Pub.decodeDtGradeStr(ks);
		assertEquals(2, v.size());
		Tddbnksxt xt = (Tddbnksxt) v.get(0);
		assertEquals(3, xt.getXth());
		assertEquals(3.5, xt.getXtval(), 0);
		assertEquals("good", xt.getNote());
		ks.setVGrade(v);
		assertEquals("3?1#0:2.0,2#1:1.5|4?1#0:3.0", Pub.encodeDtGradeStr(ks));
		assertEquals("3?good|4? ", Pub.encodeDtNote(ks));
		ks.setXtvals(null);
		assertEquals(0, Pub.decodeDtGradeStr(ks).size());
	}

	@Test
	public void analyseDdbDecodesEveryPaper() throws Exception {
		// analyseDdb returns null for null and otherwise decodes the grades of each paper in the
		// ddb.
		assertNull(Pub.analyseDdb(null));
		Tddb ddb = new Tddb();
		List<Tddbnks> vKs = new ArrayList<Tddbnks>();
		Tddbnks ks = new Tddbnks();
		ks.setXtvals("1?1#0:4.0");
		vKs.add(ks);
		ddb.setVKs(vKs);
		Pub.analyseDdb(ddb);
		assertEquals(4.0, ((Tddbnksxt) ks.getVGrade().get(0)).getXtval(), 0);
	}
}
