/*
 * Stand-in for the maker's marking server, which cannot be had here. It serves what the app's
 * ClientFactory proxies send: each call (interface, method, parameter types, arguments,
 * Java-serialized) is run on this server's handler of that interface, and the result or the
 * exception goes back. Its data comes from stubs/data.txt; what it is sent it keeps in memory.
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class MarkServer {
	private final HttpServer http;
	private final Map<String, Object> handlers = new HashMap<String, Object>();
	public final Data data;

	/** Starts on the given port of localhost, 0 for any free one. */
	public MarkServer(int port) throws IOException {
		System.setProperty("java.awt.headless", "true");
		data = new Data("stubs/data.txt");
		handlers.put("eb.user.UserService", new UserHandler(data));
		handlers.put("com.dortavo.pj.service.PJService", new PJHandler(data));
		handlers.put("com.dortavo.pj.service.QtdlService", new QtdlHandler(data));
		handlers.put("com.dortavo.pj.service.GFBService", new GFBHandler(data));
		handlers.put("com.dortavo.pj.service.ServiceGetImage", new ImageHandler());
		handlers.put("com.dortavo.jsxx.imc.service.IMCService", new IMHandler(data));
		handlers.put("eb.sso.service.SsoService", new SsoHandler(data));
		http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		http.createContext("/service", this::handle);
		http.setExecutor(Executors.newCachedThreadPool());
		http.start();
	}

	public String url() {
		return "http://localhost:" + http.getAddress().getPort() + "/service";
	}

	public void stop() {
		http.stop(0);
	}

	private void handle(HttpExchange ex) throws IOException {
		boolean ok;
		Object ret;
		try {
			ObjectInputStream in = new ObjectInputStream(ex.getRequestBody());
			String type = (String) in.readObject();
			String name = (String) in.readObject();
			Class<?>[] types = (Class<?>[]) in.readObject();
			Object[] args = (Object[]) in.readObject();
			Object handler = handlers.get(type);
			if (handler == null) {
				throw new Exception("no service " + type);
			}
			Method m = handler.getClass().getMethod(name, types);
			synchronized (data) {
				ret = m.invoke(handler, args);
			}
			ok = true;
		} catch (InvocationTargetException e) {
			ok = false;
			ret = e.getCause();
		} catch (Exception e) {
			ok = false;
			ret = e;
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeBoolean(ok);
		out.writeObject(ret);
		out.close();
		ex.sendResponseHeaders(200, bytes.size());
		OutputStream os = ex.getResponseBody();
		bytes.writeTo(os);
		os.close();
	}

	public static void main(String[] args) throws Exception {
		MarkServer s = new MarkServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("stand-in server at " + s.url());
	}
}
