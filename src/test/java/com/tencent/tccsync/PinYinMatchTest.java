package com.tencent.tccsync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

/** Calls shaped as DialContactSearch, ContactMatcher, ContactSearchList and ContactEngine make them. */
public class PinYinMatchTest {

    private final AtomicInteger start = new AtomicInteger();
    private final AtomicInteger length = new AtomicInteger();
    private final AtomicInteger highlightCount = new AtomicInteger();
    private final AtomicBoolean highlightFirst = new AtomicBoolean();

    /** Text of a highlight buffer with matched letters in upper case. */
    private static String marked(byte[] buf, int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            char c = (char) (buf[i] & 0x7f);
            sb.append((buf[i] & 0x80) != 0 ? Character.toUpperCase(c) : c);
        }
        return sb.toString();
    }

    @Test
    public void t9KeyMatchesFullPinyinAndInitialsWithHighlight() {
        byte[] buf = new byte[64];
        assertTrue(PinYinMatch.pinyinT9MatchHL("张三", "94", start, length, null, buf, highlightCount, highlightFirst));
        assertEquals(0, start.get());
        assertEquals(1, length.get());
        assertEquals("ZHang san", marked(buf, highlightCount.get()));
        assertFalse(highlightFirst.get());

        buf = new byte[64];
        assertTrue(PinYinMatch.pinyinT9MatchHL("老张三", "9426726", start, length, null, buf, highlightCount, highlightFirst));
        assertEquals(1, start.get());
        assertEquals(2, length.get());
        assertEquals("lao ZHANg SAN", marked(buf, highlightCount.get()));

        // 9 = z, 7 = s: the initials
        assertTrue(PinYinMatch.pinyinT9MatchHL("张三", "97", start, length, null, new byte[64], highlightCount, highlightFirst));
        assertEquals(2, length.get());
        assertFalse(PinYinMatch.pinyinT9MatchHL("张三", "98", start, length, null, new byte[64], highlightCount, highlightFirst));
    }

    @Test
    public void letterKeyMatchesInitialsAndFullPinyin() {
        byte[] buf = new byte[64];
        assertTrue(PinYinMatch.pinyinMatchHL("张三", "zs", start, length, null, buf, highlightCount, highlightFirst));
        assertEquals(0, start.get());
        assertEquals(2, length.get());
        assertEquals("Zhang San", marked(buf, highlightCount.get()));
        assertTrue(PinYinMatch.pinyinMatch("张三", "zhangsan", start, length));
        assertEquals(2, length.get());
        assertFalse(PinYinMatch.pinyinMatch("张三", "zsx", start, length));

        // An ASCII name is shown as itself, with word initials matching across the space
        buf = new byte[64];
        assertTrue(PinYinMatch.pinyinMatchHL("John Smith", "jsm", start, length, null, buf, highlightCount, highlightFirst));
        assertTrue(highlightFirst.get());
        assertEquals("John SMith", marked(buf, highlightCount.get()));
        assertEquals(7, length.get());

        // ContactEngine.computePinyinKeys reads the pinyin with status 0
        AtomicReference out = new AtomicReference();
        assertEquals(0, PinYinMatch.getPinyin("张三", out));
        assertEquals("zhangsan", ((String) out.get()).toLowerCase());
    }

    @Test
    public void numberMatchSkipsSeparators() {
        assertTrue(PinYinMatch.telNumStrMatch("138-0013-8000", "00138", start, length));
        assertEquals(4, start.get());
        assertEquals(6, length.get());
        assertFalse(PinYinMatch.telNumStrMatch("138-0013-8000", "139", start, length));
    }

    private static ContactInfo info(int id, String name, int type, int times, String... phones) {
        ContactInfo info = new ContactInfo();
        info.mContactId = id;
        info.mDisplayName = name;
        info.mSearchType = type;
        info.mTimesContacted = times;
        info.mPhoneNumbers = phones;
        return info;
    }

    @Test
    public void sessionPagesSortedResults() {
        PinYinMatch matcher = new PinYinMatch();
        matcher.searchReset(true);
        matcher.searchSetContactInfo(new ContactInfo[] {
                info(1, "张三丰", 5, 0, "13912345678"),
                info(2, "张三", 5, 3, "010-6226 1234"),
                info(-1000000000, "中国移动", 5, 0, "10086"),
                info(-1000000001, "13800138000", 4, 0, "13800138000"),
        });

        matcher.searchPinyin(3, "9426");
        AtomicInteger total = new AtomicInteger();
        AtomicInteger returned = new AtomicInteger();
        matcher.searchGetPinyinResult(3, 0, 0, total, null, null);
        // Both names match at the start (zhan), 张三 covers more of its name; 中国移动 (zhong) and 010-6226 miss.
        assertEquals(2, total.get());
        MatchResult[] results = new MatchResult[total.get()];
        for (int i = 0; i < results.length; i++) {
            results[i] = new MatchResult();
        }
        matcher.searchGetPinyinResult(3, 0, 1, total, results, returned);
        assertEquals(1, returned.get());
        assertEquals("张三", results[0].getNameForDailSearch());
        assertEquals(1, results[0].mMatchInfos[0].mSearchSubType);
        assertNull(results[1].mMatchInfos);
        matcher.searchGetPinyinResult(3, 1, 20, null, results, null);
        assertEquals(1, results[1].getRawContactIdForDailSearch());

        // Numbers: the contact before the yellow page before the call-log number
        matcher.searchPinyin(3, "0");
        matcher.searchGetPinyinResult(3, 0, 0, total, null, null);
        results = new MatchResult[total.get()];
        matcher.searchGetPinyinResult(3, 0, 20, total, results, returned);
        assertEquals(3, returned.get());
        assertEquals(2, results[0].getRawContactIdForDailSearch());
        assertTrue(results[0].isPhoneMatchedForDailSearch());
        assertTrue(results[1].isYellowPageForDailSearch());
        assertEquals("10086", results[1].getTheMatchedFirstPhone());
        assertTrue(results[2].isStrangeNumberForDailSearch());
        MatchInfo number = results[2].mMatchInfos[0];
        assertEquals(4, number.mSearchSubType);
        assertEquals(3, number.mMatchBegin);
        assertEquals(1, number.mMatchLen);
    }
}
