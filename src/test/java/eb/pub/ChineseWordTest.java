/*
 * Checks ChineseWord: Chinese characters become their initials or full pinyin (绿 gives lv), while
 * letters, digits and punctuation pass through unchanged. getWord returns the entry of one Chinese
 * character and null for anything else.
 */
package eb.pub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ChineseWordTest {

	@Test
	public void pinyinOfChineseText() {
		assertEquals("zg", ChineseWord.getFirstPinYin("中国"));
		assertEquals("zhongguo", ChineseWord.getFullPinYin("中国"));
		assertEquals("lvse", ChineseWord.getFullPinYin("绿色"));
		assertEquals("A1zg!", ChineseWord.getFirstPinYin("A1中国!"));
		assertEquals("ab12,。x", ChineseWord.getFullPinYin("ab12,。x"));
		ChineseWord w = ChineseWord.getWord("中");
		assertEquals("z", w.getFirstChar());
		assertEquals("zhong", w.getPy());
		assertEquals(1, w.getSd());
		assertNull(ChineseWord.getWord("a"));
	}
}
