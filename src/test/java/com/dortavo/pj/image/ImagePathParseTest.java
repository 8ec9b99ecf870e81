/*
 * Checks ImagePathParse: parsePath fills %...% variables in a pattern, and parseVar formats the
 * ksh field. Traced with ksh "123": "6" pads it to "000123", "6.2" takes from index 2 to give
 * "0123", "6.-2" keeps the last two, "23", and "6.1,4" takes indexes 1 to 4, giving "001".
 * Trailing junk in a spec, or an unclosed %, fails with the same message.
 */
package com.dortavo.pj.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.dortavo.pj.entity.basic.Tkm;

import org.junit.Test;

public class ImagePathParseTest {

	@Test
	public void patternsAndFields() throws Exception {
		Tkm km = new Tkm(5, "01");
		// %t% becomes the testh of km (5) and %d% becomes dth "3"; text outside the % pairs is
		// copied unchanged.
		assertEquals("img5_3.*", ImagePathParse.parsePath(km, "3", "123", "img%t%_%d%.*", "1"));
		assertEquals("plain", ImagePathParse.parsePath(km, "3", "123", "plain", "1"));
		assertEquals("0123", ImagePathParse.parseVar("6.2", km, "3", "123", null));
		assertEquals("000123", ImagePathParse.parseVar("6", km, "3", "123", null));
		assertEquals("23", ImagePathParse.parseVar("6.-2", km, "3", "123", null));
		assertEquals("001", ImagePathParse.parseVar("6.1,4", km, "3", "123", null));
		assertEquals("*", ImagePathParse.parseVar("c", km, "3", "123", null));
		for (String bad : new String[] { "6x", "6.2x", "6.1,4x" }) {
			try {
				ImagePathParse.parseVar(bad, km, "3", "123", null);
				fail(bad);
			} catch (Exception e) {
				assertEquals("error! contain invalid character '%'!", e.getMessage());
			}
		}
		try {
			ImagePathParse.parseVar("6.2x3", km, "3", "123", null);
			fail();
		} catch (Exception e) {
			assertEquals("error! contain invalid character '%'!", e.getMessage());
		}
		try {
			ImagePathParse.parsePath(km, "3", "123", "a%t", "1");
			fail();
		} catch (Exception e) {
			assertEquals("error! contain invalid character '%'!", e.getMessage());
		}
	}
}
