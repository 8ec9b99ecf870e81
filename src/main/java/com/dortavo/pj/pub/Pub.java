/*
 * Packs and unpacks a candidate's per-question grades and notes as delimited text. With the
 * default delimiters a grade string reads like "3?1#2:4.5,2#1:3.0|4?1#1:2.0": '|' splits
 * questions, the xth comes before '?', ',' splits steps, and each step is step#level:grade. Notes
 * read like "3?text|4?text". analyseDdb decodes the stored xtvals of every Tddbnks in a Tddb into
 * its VGrade list, attaching each question's note on the way.
 */
package com.dortavo.pj.pub;

import com.dortavo.pj.entity.schedule.Tddb;
import com.dortavo.pj.entity.schedule.Tddbnks;
import com.dortavo.pj.entity.schedule.Tddbnksxt;
import com.dortavo.pj.entity.schedule.Tddxtdfmx;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

public class Pub {
	/**
	 * A null ddb is returned as null; otherwise each Tddbnks's VGrade is replaced in place, and
	 * the same ddb is returned.
	 */
	public static Tddb analyseDdb(Tddb ddb) throws Exception {
		if (ddb == null) {
			ddb = null;
		} else {
			Iterator<Tddbnks> iterKs = ddb.getVKs().iterator();
			while (iterKs.hasNext()) {
				Tddbnks ks = iterKs.next();
				ks.setVGrade(decodeDtGradeStr(ks));
			}
		}
		return ddb;
	}

	public static String encodeXtStepGradeStr(Tddxtdfmx dfmx) {
		return encodeXtStepGradeStr(dfmx.getGfstep(), dfmx.getGflevel(), dfmx
				.getGfval());
	}

	/**
	 * Step 1, level 2 and grade 4.5 with "#" and ":" give "1#2:4.5"; grade is a double, so 3
	 * prints as "3.0".
	 */
	public static String encodeXtStepGradeStr(int step, short level,
			double grade, String stepLevelDelm, String levelDelm) {
		return step + stepLevelDelm + level + levelDelm + grade;
	}

	public static String encodeXtStepGradeStr(int step, short level,
			double grade) {
		return encodeXtStepGradeStr(step, level, grade, "#", ":");
	}

	public static String encodeXtGradeStr(Tddbnksxt ksxt) {
		return encodeXtGradeStr(ksxt, "?", ",", "#", ":");
	}

	/**
	 * Returns null when VMx is null; otherwise the xth and xtStepDelm, then every step record
	 * followed by stepDelm, with the last one trimmed. For example, "3?1#2:4.5,2#1:3.0" for two
	 * steps, or just "3?" for an empty VMx.
	 */
	public static String encodeXtGradeStr(Tddbnksxt ksxt, String xtStepDelm,
			String stepDelm, String stepLevelDelm, String levelDelm) {
		String vals;
		if (ksxt.getVMx() == null) {
			vals = null;
		} else {
			vals = ksxt.getXth() + xtStepDelm;

			Iterator iter = ksxt.getVMx().iterator();

			while (iter.hasNext()) {
				Tddxtdfmx dfmx = (Tddxtdfmx) iter.next();
				vals += encodeXtStepGradeStr(dfmx.getGfstep(), dfmx
						.getGflevel(), dfmx.getGfval(), stepLevelDelm,
						levelDelm)
						+ stepDelm;
			}
			if (vals.endsWith(stepDelm)) {
				vals = vals.substring(0, vals.length() - 1);
			}
		}
		return vals;
	}

	public static String encodeDtGradeStr(Tddbnks bnks) {
		return encodeDtGradeStr(bnks, "|", "?", ",", "#", ":");
	}

	/**
	 * Returns null when VGrade is null and "" when it is empty; otherwise each question's text is
	 * joined by xtDelm. Trimming one character removes a whole delimiter only when it is a single
	 * character, as the defaults are.
	 */
	public static String encodeDtGradeStr(Tddbnks bnks, String xtDelm,
			String xtStepDelm, String stepDelm, String stepLevelDelm,
			String levelDelm) {
		String vals;
		if (bnks.getVGrade() == null) {
			vals = null;
		} else {
			vals = "";

			Iterator iter = bnks.getVGrade().iterator();
			while (iter.hasNext()) {
				Tddbnksxt ksxt = (Tddbnksxt) iter.next();
				vals += encodeXtGradeStr(ksxt, xtStepDelm, stepDelm,
						stepLevelDelm, levelDelm)
						+ xtDelm;
			}
			if (vals.endsWith(xtDelm)) {
				vals = vals.substring(0, vals.length() - 1);
			}
		}
		return vals;
	}

	/**
	 * Parses "1#2:4.5" into step 1, level 2 and grade 4.5; a missing delimiter or a non-numeric
	 * part makes the call throw.
	 */
	public static Tddxtdfmx decodeXtStepGrade(String vals,
			String stepLevelDelm, String levelDelm) {
		Tddxtdfmx dfmx = new Tddxtdfmx();

		int indexStep = vals.indexOf(stepLevelDelm);
		int indexLevel = vals.indexOf(levelDelm);

		short step = Short.parseShort(vals.substring(0, indexStep));
		short level = Short.parseShort(vals.substring(indexStep + 1,
				indexLevel));
		double grade = Double.parseDouble(vals.substring(indexLevel + 1));

		dfmx.setGfstep(step);
		dfmx.setGflevel(level);
		dfmx.setGfval(grade);

		return dfmx;
	}

	public static List decodeDtGradeStr(Tddbnks bnks) {
		return decodeDtGradeStr(bnks, "|", "?", ",", "#", ":");
	}

	public static List decodeDtGradeStr(Tddbnks bnks, String xtDelm,
			String xtStepDelm, String stepDelm, String stepLevelDelm,
			String levelDelm) {
		List vGrade = new Vector();
		
		// A null or empty xtvals yields an empty list, not null.
		String vals = bnks.getXtvals();
		if (vals == null || "".equals(vals)) {

		} else {
			// Everything from the first '&' onward is ignored, unless '&' is the very first
			// character.
			int idx_a = vals.indexOf("&");
			if (idx_a > 0) {
				vals = vals.substring(0, idx_a);
			}
			Hashtable ht= decodeDtNote(bnks);
			StringTokenizer st = new StringTokenizer(vals, xtDelm);
			while (st.hasMoreTokens()) {
				String xtvals = st.nextToken();
				int indexXt = xtvals.indexOf(xtStepDelm);
				// For the token "3?1#2:4.5,2#1:3.0", xth is 3, the rest is split into steps, and
				// xtGrade sums their grades to 7.5.
				short xth = Short.parseShort(xtvals.substring(0, indexXt));
				xtvals = xtvals.substring(indexXt + 1);
				StringTokenizer stXt = new StringTokenizer(xtvals, stepDelm);
				double xtGrade = 0;
				Collection vDfmx = new Vector();
				while (stXt.hasMoreTokens()) {
					String stepVals = stXt.nextToken();
					Tddxtdfmx dfmx = Pub.decodeXtStepGrade(stepVals,
							stepLevelDelm, levelDelm);
					dfmx.setXth(xth);
					vDfmx.add(dfmx);
					xtGrade += dfmx.getGfval();
				}
				Tddbnksxt ksxt =new Tddbnksxt();
				 // Notes are keyed by the xth as text, so "3" finds a note written as "3" but not
				 // one written as "03".
				 if(ht.containsKey(String.valueOf(xth))){
                     ksxt.setNote((String)ht.get(String.valueOf(xth)));
                 }
				ksxt.setKsh(bnks.getKsh());
				ksxt.setXth(xth);
				ksxt.setXtval(xtGrade);
				ksxt.setXtvalmx(xtvals);
				ksxt.setVMx(vDfmx);
				vGrade.add(ksxt);
			}
		}
		return vGrade;
	}

	 public static String encodeDtNote(Tddbnks bnks) {
	        return encodeDtNote(bnks, "?", "|");
	    }

	public static String encodeDtNote(Tddbnks bnks, String xtNoteDelm,
			String noteDelm) {
		Collection vGrade = bnks.getVGrade();
		String notes;
		if (vGrade == null) {
			notes = null;
		} else {
			Iterator iter = vGrade.iterator();
			notes = "";
			while (iter.hasNext()) {
				Tddbnksxt ksxt = (Tddbnksxt) iter.next();
				// A null or empty note is written as a single space, keeping each entry in
				// xth?note form; the whole string is then cut to 1600 characters, which may split
				// an entry.
				notes += ksxt.getXth()
						+ xtNoteDelm
						+ ((ksxt.getNote() == null || "".equals(ksxt.getNote())) ? " "
								: ksxt.getNote()) + noteDelm;
			}
			if (notes.endsWith(noteDelm)) {
				notes = notes.substring(0, notes.length() - 1);
			}
			if (notes.length() > 1600) {
				notes = notes.substring(0, 1600);
			}
		}
		return notes;
	}

	 public static Hashtable decodeDtNote(Tddbnks bnks) {
	        return decodeDtNote(bnks, "?", "|");
	    }

	public static Hashtable decodeDtNote(Tddbnks bnks, String xtNoteDelm,
			String noteDelm) {
		Hashtable ht = new Hashtable();
		String note = bnks.getNote();
		if (note != null) {
			// StringTokenizer skips empty tokens; entries without the '?' are ignored, notes over
			// 200 characters are cut, and a repeated xth keeps its last note.
			StringTokenizer st = new StringTokenizer(note, noteDelm);
			while (st.hasMoreTokens()) {
				String xtNote = st.nextToken();
				int index = xtNote.indexOf(xtNoteDelm);
				if (index != -1) {
					String xth = xtNote.substring(0, index);
					String str = xtNote.substring(index + 1);
					if (str.length() > 200) {
						str = str.substring(0, 200);
					}
					ht.put(xth, str);
				}
			}
		}

		return ht;
	}
}
