/*
 * Part of the stand-in marking server (see MarkServer): eb.sso.service.SsoService, the Android
 * apps of the data file and fresh sign-on ids.
 */
package stub;

import eb.sso.service.SsoApp;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SsoHandler {
	private final Data data;

	SsoHandler(Data data) {
		this.data = data;
	}

	public String genRpcid(String appid, String appcs) {
		String rpcid = UUID.randomUUID().toString().replace("-", "");
		data.rpcids.put(rpcid, new String[] { appid, appcs });
		return rpcid;
	}

	public List<SsoApp> listAndroidApp(String sysid) {
		List<SsoApp> v = new ArrayList<SsoApp>();
		for (String[] r : data.select("app", sysid)) {
			v.add(new SsoApp(r[1], r[3], r[2]));
		}
		return v;
	}
}
