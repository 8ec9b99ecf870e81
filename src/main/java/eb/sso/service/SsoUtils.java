/*
 * Builds single-sign-on URLs that carry an rpcid, and calls a remote SsoService to issue rpcids
 * and list Android apps. A new service is created through ClientFactory on each call. genScheme
 * chains these: it fetches an rpcid for the app, parses the app's cs text into an Appcs and builds
 * the launch URI from that rpcid and the app's dz address.
 */
package eb.sso.service;

import eb.client.ClientFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class SsoUtils {
	/**
	 * 通过原url和客户端参数获得最后网址，如果是jnlp应用
	 * http://127.0.0.1:8080/control/#/n-page/app-detail/J01007000010329
	 * http://demo.example/jnlp51/e_book.jsp
	 * http://demo.example/jnlp51/e_book.jnlp?nocache=true&rpcid=RPCID
	 * 
	 * @param url
	 * @return
	 */

	public static String genRpcidSsoUrl(String url, String rpcid, boolean isRootWeb) {
		StringBuilder sb = new StringBuilder();
		// A .jnlp address gets ?nocache=true&rpcid=... appended directly to it.
		if (url.endsWith(".jnlp")) {
			sb.append(url);
			sb.append("?nocache=true").append("&").append("rpcid").append("=")
					.append(rpcid);
		} else {
			String url0 = url;
			sb.append(url.startsWith("https://") ? "https://" : "http://");
			if (url.startsWith("http://") || url.startsWith("https://"))
				url0 = url0.substring(url0.indexOf("//") + 2);
			String[] ss = url0.split("[/]");
			sb.append(ss[0]);
			if (!isRootWeb && ss.length > 1) {
				sb.append("/").append(ss[1]);
			}
			sb.append("/ssologin.do");
			sb.append("?rpc=").append(rpcid);
			try {
				// The full original url is encoded here, not the shortened url0.
				sb.append("&url=").append(URLEncoder.encode(url, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				throw new IllegalStateException(e);
			}
		}
		return sb.toString();
	}
	
	/**
	 * 产生rpcid的接口
	 * @param appid
	 * @param appcs
	 * @return
	 * @throws Exception
	 */
	public static String clientGenRpcid(String appid, String appcs) throws Exception {
		return ClientFactory.createService(SsoService.class).genRpcid(appid, appcs);
	}
	
	/**
	 * 列出android应用
	 * @param sysid
	 * @return
	 * @throws Exception
	 */
	public static List<SsoApp> clientListAnroidApp(String sysid) throws Exception {
		return ClientFactory.createService(SsoService.class).listAndroidApp(sysid);
	}
	
	/**
	 * 产生misapp的scheme,APP的调用代码
	 * @param app
	 * @return
	 * @throws Exception
	 */
	public static String genScheme(SsoApp app) throws Exception {
		String rpcid = clientGenRpcid(app.getAppid(), app.getCs());
		Appcs cs = new Appcs();
		cs.init(app.getCs());
		return cs.toAndroidScheme(rpcid, app.getDz());
	}

	public static void main(String[] args) {
		System.out.println(genRpcidSsoUrl("http://demo1.example/res", "RRRRRRRRRRRR", false));
	}
}
