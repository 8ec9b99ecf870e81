package eb.io;

import java.io.Closeable;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Quiet closing: null and errors on close are ignored.
 */
public class IOUtils {

	public static void close(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (Exception e) {
				// ignored
			}
		}
	}

	public static void closeInputStream(InputStream is) {
		close(is);
	}

	public static void closeOutputStream(OutputStream os) {
		close(os);
	}
}
