/*
 * Checks Utils. genSsoUrl puts ".ssoeb?ebtoken=T" before the first '?' or '#'; a first '?' becomes
 * '&', and anything after it is kept as it stands. hfSsoUrl removes the ".ssoeb". fixString pads
 * to a length with the filler, on the right when the flag is true ("7aba") and on the left when
 * false ("007"); it leaves longer text unchanged and returns null for null.
 */
package eb.pub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class UtilsTest {

	@Test
	public void ssoUrls() {
		assertEquals("a/b.ssoeb?ebtoken=T&x=1", Utils.genSsoUrl("a/b?x=1", "T"));
		assertEquals("a.ssoeb?ebtoken=T#f", Utils.genSsoUrl("a#f", "T"));
		assertEquals("a.ssoeb?ebtoken=T&x=1?y#/r?z", Utils.genSsoUrl("a?x=1?y#/r?z", "T"));
		assertEquals("a.ssoeb?ebtoken=T#/r?z", Utils.genSsoUrl("a#/r?z", "T"));
		assertEquals("a.ssoeb?ebtoken=T", Utils.genSsoUrl("a", "T"));
		assertEquals("", Utils.genSsoUrl(null, "T"));
		assertEquals("a?ebtoken=T", Utils.hfSsoUrl("a.ssoeb?ebtoken=T", "T"));
	}

	@Test
	public void fixString() {
		assertEquals("7aba", Utils.fixString("7", "ab", 4, true));
		assertEquals("007", Utils.fixString("7", "0", 3, false));
		assertEquals("1234", Utils.fixString("1234", "0", 3, false));
		assertNull(Utils.fixString(null, "0", 3, false));
	}
}
