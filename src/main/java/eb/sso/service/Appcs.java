package eb.sso.service;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 静默注册后台提交的登录方式
 * appid_cs:"{"scheme":"eduappcenter","path":"control/#/n-page/app-detail/J010000300014441"}",
 */
public class Appcs extends AppParam {
	public static final String KEY_ROOTWEB="isRootWeb";
	public static final String KEY_SCHEME="scheme", KEY_PATH="path",
			       KEY_APPURL = "appurl", KEY_RPCID = "rpcid";
	private static final long serialVersionUID = 1L;

	public void setScheme(String scheme) {
		this.put(KEY_SCHEME, scheme);
	}

	public String getScheme() {
		return get(KEY_SCHEME);
	}

	public void setPath(String path) {
		this.put(KEY_PATH, path);
	}

	public String getPath() {
		return get(KEY_PATH);
	}
	
	public void setRootWeb(boolean isRootWeb) {
		this.putBoolean(KEY_ROOTWEB, isRootWeb);
	}
	
	public boolean isRootWeb() {
		return this.getBoolean(KEY_ROOTWEB);
	}

	/**
	 * 生产app静默登录后的scheme
	 * 
	 * @param args
	 * @return
	 */
	public String toAndroidScheme(String... args) {
		StringBuilder sb = new StringBuilder();
		sb.append(getScheme()).append("://").append(getPath()).append("?");
		if (args != null && args.length > 0) {
			for (int i = 0; i < args.length; i += 2) {
				try {
					sb.append(args[i]).append("=").append(URLEncoder.encode(args[i + 1], "UTF-8"));
				} catch (UnsupportedEncodingException e) {
					throw new IllegalStateException(e);
				}
				// Adds & only between pairs and never after the last one.
				if (i < (args.length - 2)) {
					sb.append("&");
				}
			}
		}
		return sb.toString();
	}

	/**
	 * 生产普通app静默登录后的scheme
	 * 
	 * @param rpcid
	 * @param appurl
	 * @return
	 */
	public String toAndroidScheme(String rpcid, String appurl) {
		// Always puts rpcid first and appurl second.
		return toAndroidScheme(KEY_RPCID, rpcid, KEY_APPURL, appurl);
	}

	public static void main(String[] args) {
		Appcs cs = new Appcs();
		cs.setScheme("testapp");
		cs.setPath("testpath");
		String str = cs.toJson();
		System.out.println(str);
		cs.clear();
		// Refills the cleared object from its own JSON to show the round trip.
		cs.init(str);
		System.out.println(cs.toAndroidScheme(KEY_RPCID, "kkkkkkkk", "key2",
				"value2", KEY_APPURL, "http://demo1.example:8001/res"));
		System.out.println(cs.toAndroidScheme("kkkkkkkk", "http://demo1.example:8001/res"));
	}
}
