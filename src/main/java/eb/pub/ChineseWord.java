/*
 * Looks up single Chinese characters in a table of initial, full pinyin and tone, loaded once from
 * the GBK-encoded classpath resource chinese.txt into a static map. getFirstPinYin and
 * getFullPinYin scan a string one char at a time and look each char up through getWord. They
 * append either its initial or its pinyin, and copy any character not in the table unchanged.
 */
package eb.pub;

import eb.io.IOUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * 电子书 常见2级汉字表，解析文件映射到map，通过汉字获得声母和拼音
 * 
 */
public class ChineseWord {
	/**
	 * Keyed by the character itself and filled only inside getWord.
	 */
	private static final Map<String, ChineseWord> mWord = new HashMap<String, ChineseWord>();

	private String word, // 汉字
			firstChar, // 声母
			py; // 拼音
	private short sd; // 声调

	public String getWord() {
		return word;
	}

	public void setWord(String word) {
		this.word = word;
	}

	public String getFirstChar() {
		return firstChar;
	}

	public void setFirstChar(String firstChar) {
		this.firstChar = firstChar;
	}

	public String getPy() {
		return py;
	}

	public void setPy(String py) {
		this.py = py;
	}

	public short getSd() {
		return sd;
	}

	public void setSd(short sd) {
		this.sd = sd;
	}

	public static String getFirstPinYin(String zw) {
		StringBuilder sb = new StringBuilder();
		String s;
		int len = zw.length();
		for (int i = 0; i < len; i++) {
			s = zw.substring(i, i + 1);
			ChineseWord cw = getWord(s);
			if (cw == null) {
				sb.append(s);
			} else {
				sb.append(cw.getFirstChar());
			}
		}
		return sb.toString();
	}

	public static String getFullPinYin(String zw) {
		StringBuilder sb = new StringBuilder();
		String s;
		int len = zw.length();
		for (int i = 0; i < len; i++) {
			s = zw.substring(i, i + 1);
			ChineseWord cw = getWord(s);
			if (cw == null) {
				sb.append(s);
			} else {
				sb.append(cw.getPy());
			}
		}
		return sb.toString();
	}

	public static ChineseWord getWord(String word) {
		// Loading runs whenever the map is empty, so a failed or empty load is tried again on the
		// next call.
		if (mWord.isEmpty()) {
			InputStream is = null;
			try {
				is = Thread.currentThread().getContextClassLoader().getResourceAsStream("chinese.txt");
				// If the resource is missing, is stays null, so the reader constructor throws and
				// the catch below ends the load.
				BufferedReader br = new BufferedReader(new InputStreamReader(is, "GBK"));
				ChineseWord cw;
				String str;
				String[] ss;
				while ((str = br.readLine()) != null) {
					// A line is kept only if it has exactly four space-separated fields, e.g. "字 z
					// zi 4" gives word 字, initial z, pinyin zi and tone 4. A later line for the
					// same character overwrites an earlier one.
					ss = str.split("[ ]");
					if (ss.length == 4) {
						cw = new ChineseWord();
						cw.setWord(ss[0]);
						cw.setFirstChar(ss[1]);
						cw.setPy(ss[2]);
						cw.setSd(Short.parseShort(ss[3]));
						mWord.put(cw.getWord(), cw);
					}
				}
			} catch (Exception e) {
				// Any error stops reading, but the entries already put stay in the map and are
				// used for lookups.
				e.printStackTrace();
			} finally {
				IOUtils.closeInputStream(is);
			}
		}
		return mWord.get(word);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(word).append(" ").append(firstChar).append(" ").append(py).append(" ").append(sd);
		return sb.toString();
	}
}
