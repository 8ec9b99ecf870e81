/*
 * Fetches the signed-in user's online friends through an IMCService obtained from a replaceable
 * static provider, and turns the returned id list into a lookup map.
 */
package com.dortavo.jsxx.imc.android;

import com.dortavo.jsxx.imc.service.IMCService;

import eb.client.ClientFactory;
import eb.client.LoginUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IMManager {
	/** The app's provider of IM services. */
	public static AppProvider imAppProvider = new AppProvider();

	/**
	 * Creates a new service proxy on each call; assigning a subclass to imAppProvider changes
	 * where getOnlineFriend gets its service.
	 */
	public static class AppProvider {
		public IMCService createIMCService() {
			return ClientFactory.createService(IMCService.class);
		}
	}

	/** The signed-in user's online friends, keyed by lower-case id. */
	public static Map<String, Integer> getOnlineFriend() throws Exception {
		List<String> v = imAppProvider.createIMCService().listOnlineFriend(LoginUser.getUserid());
		Map<String, Integer> m = new HashMap<String, Integer>();
		for (String id : v) {
			// Ids are lower-cased, so lookups must use lower case too; the value 1 only marks
			// presence, and ids that differ only in case become one entry.
			m.put(id.toLowerCase(), 1);
		}
		return m;
	}
}
