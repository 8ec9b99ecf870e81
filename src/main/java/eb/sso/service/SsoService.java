package eb.sso.service;

import eb.service.Service;

import java.util.List;

public interface SsoService extends Service {

	/** A fresh id with which the app of these parameters signs in silently. */
	String genRpcid(String appid, String appcs) throws Exception;

	/** The Android apps of a system. */
	List<SsoApp> listAndroidApp(String sysid) throws Exception;
}
