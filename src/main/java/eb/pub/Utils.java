package eb.pub;

import java.util.List;

public class Utils {

	public static <T> T getFirstValue(List<T> v) {
		return isEmpty(v) ? null : v.get(0);
	}

	public static boolean isEmpty(List<?> v) {
		return v == null || v.isEmpty();
	}

	public static boolean isEmpty(String str) {
		// A whitespace-only string counts as empty.
		return str == null || "".equals(str.trim());
	}

	public static String trimString(String str) {
		return str != null ? str.trim() : str;
	}

	/**
	 * 产生SSO网址，在原地址上加上".ssoeb?ebtoken="
	 * 
	 * @param url
	 * @param token
	 * @return
	 */
	public static String genSsoUrl(String url, String token) {
		String s;
		if (url != null) {
			int idx = url.indexOf("?");
			if (idx > 0 && (url.indexOf("#") < 0 || idx < url.indexOf("#"))) {
				// Example: "a/b?x=1" with token T becomes "a/b.ssoeb?ebtoken=T&x=1". A '?' at
				// index 0, or one inside the fragment, is treated as absent.
				s = url.substring(0, idx) + ".ssoeb?ebtoken=" + token + "&" + url.substring(idx + 1);
			} else {
				idx = url.indexOf("#");
				if (idx > 0) {
					// Keeps the fragment after the new query: "a#f" becomes "a.ssoeb?ebtoken=T#f".
					s = url.substring(0, idx) + ".ssoeb?ebtoken=" + token + url.substring(idx);
				} else {
					s = url + ".ssoeb?ebtoken=" + token;
				}
			}
		} else {
			s = "";
		}
		return s;
	}

	/**
	 * 将SSO网址转换成普通网址。将".ssoeb"去掉
	 * 
	 * @param url
	 * @return
	 */
	public static String hfSsoUrl(String url, String token) {
		// Only the ".ssoeb" marker is removed. The ebtoken parameter stays in the url.
		return url.replace(".ssoeb", "");
	}

	/**
	 * 修复字符串，使之达到指定长度。
	 * 
	 * @param str
	 *            原字符串
	 * @param fixStr
	 *            补充的字符串
	 * @param len
	 *            最终总长度
	 * @param isLeft
	 *            原字符串是否靠左（为真时补在右边）
	 * @return
	 */
	public static String fixString(String str, String fixStr, int len, boolean isLeft) {
		// Null is returned as null. Strings already len or longer are returned unchanged.
		if (str != null) {
			int len0 = str.length();
			if (len0 < len) {
				StringBuilder sb = new StringBuilder();
				int len2 = len - len0;
				int len3 = fixStr.length();
				// fixStr is repeated and cut to the missing length: "7", "ab", 4 gives "7aba".
				for (int i = 0; i < len2; i += len3) {
					sb.append(fixStr);
				}
				sb.setLength(len2);
				if (isLeft) {
					str += sb.substring(0);
				} else {
					sb.append(str);
					str = sb.substring(0);
				}
			}
		}
		return str;
	}

	public static void main(String[] args) {
		String url0 = "http://demo.example:8001/app/index.html";
		String token = "1234567";
		String url1 = genSsoUrl(url0, token);
		String url2 = hfSsoUrl(url0, token);
		System.out.println(url0 + "\r\n" + url1 + "\r\n" + url2);
	}
	
	/**
	 * 通过 body 内html 获得str
	 * @return
	 */
	public static String getHtmlData(String bodyHTML) {
	    // The viewport and the img max-width rule keep pages and images within the device width.
	    String head = "<head>" +
	            "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
	            "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
	            "</head>";
	    return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
	}
}
