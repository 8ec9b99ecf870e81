package eb.sso.service;

import eb.io.Serializable;

/**
 * An app of single sign-on: its id, its parameters (cs, the JSON of an Appcs) and its address.
 */
public class SsoApp implements Serializable {
	private static final long serialVersionUID = 1L;
	private String appid;
	private String cs;
	private String dz;

	public SsoApp(String appid, String cs, String dz) {
		this.appid = appid;
		this.cs = cs;
		this.dz = dz;
	}

	public String getAppid() {
		return appid;
	}

	public String getCs() {
		return cs;
	}

	public String getDz() {
		return dz;
	}
}
