package eb.file;

import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Keyed records in one file: each write appends a record (key, length, bytes), and find gives the
 * bytes of the last record of a key. The file, and its folders, are made at the first use.
 */
public class DataFile implements Closeable {
	private final File path;
	private RandomAccessFile file;

	public DataFile(String path) {
		this.path = new File(path);
	}

	private RandomAccessFile file() throws IOException {
		if (file == null) {
			if (path.getParentFile() != null) {
				path.getParentFile().mkdirs();
			}
			file = new RandomAccessFile(path, "rw");
		}
		return file;
	}

	public boolean write(String key, byte[] data) throws IOException {
		RandomAccessFile file = file();
		file.seek(file.length());
		file.writeUTF(key);
		file.writeInt(data.length);
		file.write(data);
		return true;
	}

	/** The bytes last written under key, or null. */
	public byte[] find(String key) throws IOException {
		byte[] found = null;
		RandomAccessFile file = file();
		file.seek(0);
		try {
			while (file.getFilePointer() < file.length()) {
				String k = file.readUTF();
				byte[] data = new byte[file.readInt()];
				file.readFully(data);
				if (k.equals(key)) {
					found = data;
				}
			}
		} catch (EOFException e) {
			// a record cut short at the end is not read
		}
		return found;
	}

	public void close() throws IOException {
		if (file != null) {
			file.close();
		}
	}
}
