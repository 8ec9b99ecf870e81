package eb.client;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;

import eb.io.IOUtils;

/**
 * Makes proxies of remote services. Each call is posted to the server's address as the interface
 * name, method name, parameter types and arguments, Java-serialized; the answer is a flag and the
 * result, or the exception that the server threw, which the proxy throws again.
 */
public class ClientFactory {
	private static String serverUrl;

	/** The server's address, a setting that the application reads when it starts. */
	public static void setServerUrl(String url) {
		serverUrl = url;
	}

	@SuppressWarnings("unchecked")
	public static <T> T createService(final Class<T> type) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
						if (m.getDeclaringClass() == Object.class) {
							return m.invoke(this, args);
						}
						return call(type.getName(), m.getName(), m.getParameterTypes(), args);
					}
				});
	}

	private static Object call(String type, String method, Class<?>[] types, Object[] args)
			throws Throwable {
		HttpURLConnection con = (HttpURLConnection) new URL(serverUrl).openConnection();
		ObjectInputStream in = null;
		try {
			con.setDoOutput(true);
			con.setRequestMethod("POST");
			ObjectOutputStream out = new ObjectOutputStream(con.getOutputStream());
			out.writeObject(type);
			out.writeObject(method);
			out.writeObject(types);
			out.writeObject(args);
			out.close();
			in = new ObjectInputStream(con.getInputStream());
			boolean ok = in.readBoolean();
			Object ret = in.readObject();
			if (!ok) {
				throw (Throwable) ret;
			}
			return ret;
		} finally {
			IOUtils.close(in);
			con.disconnect();
		}
	}
}
