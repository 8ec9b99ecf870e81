/*
 * Sign-on tests built on AppTest, which supplies signIn and a running server whose data records
 * each rpcid issued. Appcs is checked through a JSON round trip and Android scheme building, and
 * SsoUtils through its login URLs. Listed apps get schemes carrying an rpcid issued by the server,
 * and the mains' exact console output is compared.
 */
package eb.sso.service;

import static com.dortavo.pj.entity.EntityRulesTest.printed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dortavo.pj.android.activity.AppTest;

import java.util.List;

import org.junit.Test;

public class SsoTest extends AppTest {

	@Test
	public void appParametersAndSchemes() {
		Appcs cs = new Appcs();
		cs.setScheme("testapp");
		cs.setPath("a/b");
		assertFalse(cs.isRootWeb());
		cs.setRootWeb(true);
		assertTrue(cs.isRootWeb());
		String json = cs.toJson();
		// clear drops every field, and init restores them from the JSON, including rootWeb.
		cs.clear();
		assertEquals(null, cs.getScheme());
		cs.init(json);
		assertEquals("a/b", cs.getPath());
		assertTrue(cs.isRootWeb());
		assertEquals("testapp://a/b?rpcid=r&k=v&appurl=u", cs.toAndroidScheme("rpcid", "r", "k", "v", "appurl", "u"));
		assertEquals("testapp://a/b?rpcid=r&appurl=http%3A%2F%2Fh%2Fa%3Fx%3D1%26y%3D2%23f",
				cs.toAndroidScheme("r", "http://h/a?x=1&y=2#f"));
		assertEquals("testapp://a/b?", cs.toAndroidScheme());
	}

	@Test
	public void ssoUrls() {
		assertEquals("http://h/jnlp51/e_book.jnlp?nocache=true&rpcid=R",
				SsoUtils.genRpcidSsoUrl("http://h/jnlp51/e_book.jnlp", "R", false));
		assertEquals("http://h:8001/app/ssologin.do?rpc=R&url=http%3A%2F%2Fh%3A8001%2Fapp%2Fres",
				SsoUtils.genRpcidSsoUrl("http://h:8001/app/res", "R", false));
		assertEquals("https://h/control/ssologin.do?rpc=R&url=https%3A%2F%2Fh%2Fcontrol%2F%23%2Fp%3Fx%3D1%26y%3D2",
				SsoUtils.genRpcidSsoUrl("https://h/control/#/p?x=1&y=2", "R", false));
		assertEquals("http://h:8001/ssologin.do?rpc=R&url=h%3A8001%2Fapp%2Fres",
				SsoUtils.genRpcidSsoUrl("h:8001/app/res", "R", true));
	}

	@Test
	public void schemesOfListedAppsWithTheServersRpcid() throws Exception {
		signIn("t1", "111111");
		List<SsoApp> apps = SsoUtils.clientListAnroidApp("pj");
		assertEquals(2, apps.size());
		String scheme = SsoUtils.genScheme(apps.get(1));
		// rpcids is a LinkedHashMap, so the first key is the rpcid issued by this genScheme call.
		String rpcid = server.data.rpcids.keySet().iterator().next();
		assertEquals("a02", server.data.rpcids.get(rpcid)[0]);
		assertEquals("ebook://shelf?rpcid=" + rpcid + "&appurl=http%3A%2F%2Flocalhost%2Fapp%2Fbook", scheme);
		SsoUtils.genScheme(apps.get(1));
		// Each genScheme call issues a new rpcid, so two calls leave two entries.
		assertEquals(2, server.data.rpcids.size());
	}

	@Test
	public void mainsPrint() {
		String out = printed(() -> {
			Appcs.main(new String[0]);
			SsoUtils.main(new String[0]);
		});
		assertEquals("{\"scheme\":\"testapp\",\"path\":\"testpath\"}\n"
				+ "testapp://testpath?rpcid=kkkkkkkk&key2=value2&appurl=http%3A%2F%2Fdemo1.example%3A8001%2Fres\n"
				+ "testapp://testpath?rpcid=kkkkkkkk&appurl=http%3A%2F%2Fdemo1.example%3A8001%2Fres\n"
				+ "http://demo1.example/res/ssologin.do?rpc=RRRRRRRRRRRR&url=http%3A%2F%2Fdemo1.example%2Fres\n",
				out);
	}
}
