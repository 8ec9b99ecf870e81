/*
 * Calls the sign-in and password services directly through ClientFactory, without any screen,
 * against a MarkServer started before each test and stopped after it. The login reply is fed
 * through UserMsgParser, and the test checks the static state this fills in LoginUser and
 * AndroidLoginUser. That state includes the image root used to build paper image paths.
 */
package com.dortavo.pj.android.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.dortavo.pj.entity.basic.Tkmzgcqk;
import com.dortavo.pj.image.ImagePathParse;

import eb.client.ClientFactory;
import eb.client.LoginUser;
import eb.user.UserService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.MarkServer;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
	private MarkServer server;
	private UserService us;

	@Before
	public void start() throws Exception {
		server = new MarkServer(0);
		// The server's url must be given to ClientFactory before the service proxy is created.
		ClientFactory.setServerUrl(server.url());
		us = ClientFactory.createService(UserService.class);
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void signInReadsUserAndMarkerRecord() throws Exception {
		Object[] rets = us.login("t1", "111111");
		// Element 1 of the login reply is the user message string. The parser fills the login
		// statics from it and from the whole array.
		new UserMsgParser().parseUserMsg((String) rets[1], rets);
		assertEquals("t1", LoginUser.getUserid());
		assertEquals("张老师", LoginUser.user.getUserName());
		assertEquals("13", AndroidLoginUser.pjy.getDth());
		assertEquals("z1", AndroidLoginUser.pjy.getPjz());
		assertEquals("13", ((Tkmzgcqk) AndroidLoginUser.vCq.get(0)).getDth());
		assertEquals("/data/images/1/01", AndroidLoginUser.imageAccessRoot);
		// Paper 1001 of group 13 has one image: the root, then test, subject, group and paper. In
		// group 14 it has none.
		assertArrayEquals(new String[] { "/data/images/1/01/1/01/13/1001.png" },
				ImagePathParse.getKsImagePaths(1, "01", "13", "1001", null));
		assertEquals(0, ImagePathParse.getKsImagePaths(1, "01", "14", "1001", null).length);
	}

	@Test
	public void wrongPasswordFailsWithServersMessage() {
		try {
			us.login("t1", "bad");
			fail();
		} catch (Exception e) {
			assertEquals("用户名或密码错误", e.getMessage());
		}
	}

	@Test
	public void changePassword() throws Exception {
		// changePassword returns 0 when the old password is wrong and 1 on success. Afterwards
		// only the new password signs in.
		assertEquals(0, us.changePassword("t2", "wrong", "x"));
		assertEquals(1, us.changePassword("t2", "222222", "abc"));
		us.login("t2", "abc");
		try {
			us.login("t2", "222222");
			fail();
		} catch (Exception e) {
			assertEquals("用户名或密码错误", e.getMessage());
		}
	}
}
