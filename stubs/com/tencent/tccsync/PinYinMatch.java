/*
 * Stand-in for com.tencent.tccsync.PinYinMatch of the native pinyin/T9 matching SDK (a JNI library
 * that is not available): a pure-Java replacement with only the members the app calls. Hanzi are
 * read with pinyin4j; a key matches a run of the name where each character (an ASCII word counts
 * as one) gives a prefix of its pinyin, so "zs", "zhangsan", T9 "94" and "9426" all match 张三.
 */
package com.tencent.tccsync;

import android.content.Context;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class PinYinMatch {

    public static boolean isShowSearchTime = false;

    /** Keys of a..z on a phone pad. */
    private static final String T9 = "22233344455566677778889999";
    private static final String[] NONE = new String[0];
    private static final Map<Character, String[]> READINGS = new ConcurrentHashMap<Character, String[]>();
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /** One searchable unit of a name: a hanzi with its readings, or an ASCII word. */
    private static final class Token {
        final int begin;
        final int end;
        final String[] readings;
        final boolean ascii;

        Token(int begin, int end, String[] readings, boolean ascii) {
            this.begin = begin;
            this.end = end;
            this.readings = readings;
            this.ascii = ascii;
        }
    }

    /** Where a key matched: per token the letters used and the reading they came from. */
    private static final class Match {
        final int[] used;
        final String[] reading;
        int first;
        int offset;
        int last;

        Match(int n) {
            used = new int[n];
            reading = new String[n];
        }
    }

    private static final class Entry {
        final ContactInfo info;
        final Token[] tokens;

        Entry(ContactInfo info) {
            this.info = info;
            this.tokens = tokenize(info.mDisplayName);
        }
    }

    private static final class Hit {
        final ContactInfo info;
        final MatchInfo match;
        final int percent;
        final int source;

        Hit(ContactInfo info, MatchInfo match, int length) {
            this.info = info;
            this.match = match;
            this.percent = length == 0 ? 0 : match.mMatchLen * 100 / length;
            this.source = info.mSearchType == 4 ? 2 : info.mContactId < 0 ? 1 : 0;
        }
    }

    /** Name matches first, then earlier and fuller matches, contacts before yellow pages before call-log numbers, then the most contacted. */
    private static final Comparator<Hit> ORDER = new Comparator<Hit>() {
        @Override
        public int compare(Hit a, Hit b) {
            if (a.match.mSearchSubType != b.match.mSearchSubType) {
                return a.match.mSearchSubType - b.match.mSearchSubType;
            }
            if (a.match.mMatchBegin != b.match.mMatchBegin) {
                return a.match.mMatchBegin - b.match.mMatchBegin;
            }
            if (a.percent != b.percent) {
                return b.percent - a.percent;
            }
            if (a.source != b.source) {
                return a.source - b.source;
            }
            return Integer.compare(b.info.mTimesContacted, a.info.mTimesContacted);
        }
    };

    private final List<Entry> entries = new ArrayList<Entry>();
    private final List<Hit> hits = new ArrayList<Hit>();

    /** The SDK checked the host's signature; this stand-in accepts any context. */
    public static boolean signature(Context context) {
        return context != null;
    }

    /**
     * Puts the pinyin of str in out, each hanzi as a capitalised syllable ("张三" gives "ZhangSan"),
     * other characters as they are; null for an empty string. Returns 0 on success.
     */
    public static int getPinyin(String str, AtomicReference out) {
        if (out == null) {
            return -1;
        }
        if (str == null || str.length() == 0) {
            out.set(null);
            return 0;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            String[] r = readings(c);
            if (r.length == 0) {
                sb.append(c);
            } else {
                sb.append(Character.toUpperCase(r[0].charAt(0))).append(r[0], 1, r[0].length());
            }
        }
        out.set(sb.toString());
        return 0;
    }

    public static boolean pinyinMatch(String str, String key, AtomicInteger begin, AtomicInteger len) {
        return match(str, key, false, begin, len, null, null, null, null);
    }

    /**
     * Letter key. begin/len: matched chars of str. hl gets the name as shown in pinyin with the
     * matched letters' high bit set, hlLen how many bytes were written, allAscii whether that text
     * is str itself; shown, when given, the text as a String.
     */
    public static boolean pinyinMatchHL(String str, String key, AtomicInteger begin, AtomicInteger len,
            AtomicReference<String> shown, byte[] hl, AtomicInteger hlLen, AtomicBoolean allAscii) {
        return match(str, key, false, begin, len, shown, hl, hlLen, allAscii);
    }

    /** As pinyinMatchHL for a phone-pad key: digit 2 stands for a, b or c ... 9 for w, x, y or z. */
    public static boolean pinyinT9MatchHL(String str, String key, AtomicInteger begin, AtomicInteger len,
            AtomicReference<String> shown, byte[] hl, AtomicInteger hlLen, AtomicBoolean allAscii) {
        return match(str, key, true, begin, len, shown, hl, hlLen, allAscii);
    }

    /**
     * Finds key in a number, ignoring separators such as '-', ' ' and '(' and letter case;
     * begin/len give the matched range of str itself, separators inside it included.
     */
    public static boolean telNumStrMatch(String str, String key, AtomicInteger begin, AtomicInteger len) {
        if (str == null || key == null) {
            return false;
        }
        StringBuilder digits = new StringBuilder();
        int[] at = new int[str.length()];
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (isDialChar(c)) {
                at[digits.length()] = i;
                digits.append(Character.toLowerCase(c));
            }
        }
        StringBuilder k = new StringBuilder();
        for (int i = 0; i < key.length(); i++) {
            if (isDialChar(key.charAt(i))) {
                k.append(Character.toLowerCase(key.charAt(i)));
            }
        }
        int p = k.length() == 0 ? -1 : digits.indexOf(k.toString());
        if (p < 0) {
            return false;
        }
        begin.set(at[p]);
        len.set(at[p + k.length() - 1] + 1 - at[p]);
        return true;
    }

    /** Drops the last results; with clearContacts also the indexed contacts. */
    public synchronized void searchReset(boolean clearContacts) {
        hits.clear();
        if (clearContacts) {
            entries.clear();
        }
    }

    /** Indexes these contacts in place of the ones before. */
    public synchronized void searchSetContactInfo(ContactInfo[] infos) {
        entries.clear();
        hits.clear();
        if (infos != null) {
            for (ContactInfo info : infos) {
                if (info != null) {
                    entries.add(new Entry(info));
                }
            }
        }
    }

    /**
     * Searches the indexed contacts. type: bit 1 matches names (T9 when the key has no letter),
     * bit 2 phone numbers; call-log numbers (search type 4) match by number only. A contact whose
     * name matches gives a name match (subtype 1), else its first matching number (subtype 4).
     * Returns the number of results.
     */
    public synchronized int searchPinyin(int type, String key) {
        hits.clear();
        if (key == null || key.trim().length() == 0) {
            return 0;
        }
        boolean t9 = true;
        for (int i = 0; i < key.length(); i++) {
            if (Character.isLetter(key.charAt(i))) {
                t9 = false;
            }
        }
        AtomicInteger begin = new AtomicInteger();
        AtomicInteger len = new AtomicInteger();
        for (Entry e : entries) {
            ContactInfo info = e.info;
            if ((type & 1) != 0 && info.mSearchType != 4 && info.mDisplayName != null) {
                Match m = find(e.tokens, key, t9);
                if (m != null) {
                    MatchInfo mi = new MatchInfo();
                    mi.mSearchSubType = 1;
                    mi.mMatchBegin = matchBegin(e.tokens, m);
                    mi.mMatchLen = matchEnd(e.tokens, m) - mi.mMatchBegin;
                    mi.mIsAllAscii = isAscii(info.mDisplayName);
                    mi.mPinYinStrs = render(info.mDisplayName, e.tokens, m, mi.mIsAllAscii);
                    mi.mPinYinStrLen = mi.mPinYinStrs.length;
                    hits.add(new Hit(info, mi, info.mDisplayName.length()));
                    continue;
                }
            }
            if ((type & 2) != 0 && info.mPhoneNumbers != null) {
                for (int j = 0; j < info.mPhoneNumbers.length; j++) {
                    if (telNumStrMatch(info.mPhoneNumbers[j], key, begin, len)) {
                        MatchInfo mi = new MatchInfo();
                        mi.mSearchSubType = 4;
                        mi.mMatchBegin = begin.get();
                        mi.mMatchLen = len.get();
                        mi.mPhoneIndex = j;
                        hits.add(new Hit(info, mi, info.mPhoneNumbers[j].length()));
                        break;
                    }
                }
            }
        }
        hits.sort(ORDER);
        return hits.size();
    }

    /**
     * Pages through the last search: total gets the result count; results[offset .. offset+count)
     * are filled (made when null) from the results at those positions; returned gets how many
     * were filled, which is also returned. type names the search and is not checked.
     */
    public synchronized int searchGetPinyinResult(int type, int offset, int count, AtomicInteger total,
            MatchResult[] results, AtomicInteger returned) {
        if (total != null) {
            total.set(hits.size());
        }
        int filled = 0;
        if (results != null) {
            for (int i = Math.max(offset, 0); i < offset + count && i < hits.size() && i < results.length; i++) {
                if (results[i] == null) {
                    results[i] = new MatchResult();
                }
                results[i].fill(hits.get(i).info, hits.get(i).match);
                filled++;
            }
        }
        if (returned != null) {
            returned.set(filled);
        }
        return filled;
    }

    /** Estimated bytes held for the indexed contacts. */
    public synchronized int getContactsMemUsage() {
        int bytes = 0;
        for (Entry e : entries) {
            bytes += 64 + 48 * e.tokens.length + 2 * length(e.info.mDisplayName) + 2 * length(e.info.mNotes);
            if (e.info.mPhoneNumbers != null) {
                for (String phone : e.info.mPhoneNumbers) {
                    bytes += 16 + 2 * length(phone);
                }
            }
        }
        return bytes;
    }

    /** Estimated bytes held for the contacts and the last results. */
    public synchronized int getTotalMemUsage() {
        int bytes = getContactsMemUsage();
        for (Hit h : hits) {
            bytes += 64 + (h.match.mPinYinStrs == null ? 0 : h.match.mPinYinStrs.length);
        }
        return bytes;
    }

    /** Digits, letters and the pad's '+', '*' and '#'; the rest are separators. */
    private static boolean isDialChar(char c) {
        return c < 128 && (Character.isLetterOrDigit(c) || c == '+' || c == '*' || c == '#');
    }

    private static int length(String s) {
        return s == null ? 0 : s.length();
    }

    private static boolean match(String str, String key, boolean t9, AtomicInteger begin, AtomicInteger len,
            AtomicReference<String> shown, byte[] hl, AtomicInteger hlLen, AtomicBoolean allAscii) {
        if (str == null || key == null) {
            return false;
        }
        Token[] tokens = tokenize(str);
        Match m = find(tokens, key, t9);
        if (m == null) {
            return false;
        }
        begin.set(matchBegin(tokens, m));
        len.set(matchEnd(tokens, m) - begin.get());
        boolean ascii = isAscii(str);
        if (allAscii != null) {
            allAscii.set(ascii);
        }
        byte[] text = render(str, tokens, m, ascii);
        int n = hl == null ? 0 : Math.min(hl.length, text.length);
        if (hl != null) {
            System.arraycopy(text, 0, hl, 0, n);
        }
        if (hlLen != null) {
            hlLen.set(n);
        }
        if (shown != null) {
            char[] chars = new char[text.length];
            for (int i = 0; i < text.length; i++) {
                chars[i] = (char) (text[i] & 0x7f);
            }
            shown.set(new String(chars));
        }
        return true;
    }

    private static String[] readings(char c) {
        if (c < 128) {
            return NONE;
        }
        String[] r = READINGS.get(c);
        if (r == null) {
            String[] raw = null;
            try {
                raw = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                raw = null;
            }
            LinkedHashSet<String> distinct = new LinkedHashSet<String>();
            if (raw != null) {
                for (String s : raw) {
                    if (s != null && s.length() > 0) {
                        distinct.add(s);
                    }
                }
            }
            r = distinct.toArray(NONE);
            READINGS.put(c, r);
        }
        return r;
    }

    /** ASCII letter/digit runs become words, hanzi single tokens; everything else separates. */
    private static Token[] tokenize(String str) {
        List<Token> tokens = new ArrayList<Token>();
        if (str != null) {
            int i = 0;
            while (i < str.length()) {
                char c = str.charAt(i);
                if (c < 128 && Character.isLetterOrDigit(c)) {
                    int j = i;
                    while (j < str.length() && str.charAt(j) < 128 && Character.isLetterOrDigit(str.charAt(j))) {
                        j++;
                    }
                    tokens.add(new Token(i, j, new String[] { str.substring(i, j).toLowerCase(Locale.ROOT) }, true));
                    i = j;
                } else {
                    String[] r = readings(c);
                    if (r.length > 0) {
                        tokens.add(new Token(i, i + 1, r, false));
                    }
                    i++;
                }
            }
        }
        return tokens.toArray(new Token[0]);
    }

    /** The first token where the key matches; an ASCII word may also match from inside. */
    private static Match find(Token[] tokens, String key, boolean t9) {
        String k = key.toLowerCase(Locale.ROOT).replace(" ", "");
        if (k.length() == 0) {
            return null;
        }
        boolean[][] failed = new boolean[tokens.length + 1][k.length() + 1];
        for (int t = 0; t < tokens.length; t++) {
            int starts = tokens[t].ascii ? tokens[t].readings[0].length() : 1;
            for (int o = 0; o < starts; o++) {
                Match m = new Match(tokens.length);
                if (step(tokens, t, o, k, 0, t9, m, failed)) {
                    m.first = t;
                    m.offset = o;
                    return m;
                }
            }
        }
        return null;
    }

    /** Tokens from t (the first from its letter o) take key from kp on, each a non-empty prefix. */
    private static boolean step(Token[] tokens, int t, int o, String k, int kp, boolean t9, Match m, boolean[][] failed) {
        if (t >= tokens.length || (o == 0 && failed[t][kp])) {
            return false;
        }
        for (String r : tokens[t].readings) {
            int max = Math.min(r.length() - o, k.length() - kp);
            int n = 0;
            while (n < max && same(k.charAt(kp + n), r.charAt(o + n), t9)) {
                n++;
            }
            for (int l = n; l >= 1; l--) {
                m.used[t] = l;
                m.reading[t] = r;
                if (kp + l == k.length()) {
                    m.last = t;
                    return true;
                }
                if (step(tokens, t + 1, 0, k, kp + l, t9, m, failed)) {
                    return true;
                }
            }
        }
        m.used[t] = 0;
        m.reading[t] = null;
        if (o == 0) {
            failed[t][kp] = true;
        }
        return false;
    }

    private static boolean same(char key, char letter, boolean t9) {
        if (t9 && letter >= 'a' && letter <= 'z') {
            return T9.charAt(letter - 'a') == key;
        }
        return key == letter;
    }

    private static int matchBegin(Token[] tokens, Match m) {
        return tokens[m.first].begin + m.offset;
    }

    private static int matchEnd(Token[] tokens, Match m) {
        Token last = tokens[m.last];
        if (!last.ascii) {
            return last.end;
        }
        return last.begin + (m.last == m.first ? m.offset : 0) + m.used[m.last];
    }

    private static boolean isAscii(String str) {
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) >= 128) {
                return false;
            }
        }
        return true;
    }

    /**
     * The name as shown with its highlight: str itself when all ASCII, else the hanzi as
     * space-separated pinyin ("zhang san") among the ASCII characters; matched letters get the
     * high bit.
     */
    private static byte[] render(String str, Token[] tokens, Match m, boolean ascii) {
        StringBuilder text = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        int pos = 0;
        boolean afterHanzi = false;
        for (int t = 0; t <= tokens.length; t++) {
            int gapEnd = t < tokens.length ? tokens[t].begin : str.length();
            for (; pos < gapEnd; pos++) {
                char c = str.charAt(pos);
                if (c < 128) {
                    text.append(c);
                    marks.append('0');
                    afterHanzi = false;
                }
            }
            if (t == tokens.length) {
                break;
            }
            Token token = tokens[t];
            String shown;
            if (token.ascii) {
                shown = str.substring(token.begin, token.end);
                if (afterHanzi && !ascii) {
                    text.append(' ');
                    marks.append('0');
                }
            } else {
                shown = m.reading[t] != null ? m.reading[t] : token.readings[0];
                if (text.length() > 0 && text.charAt(text.length() - 1) != ' ') {
                    text.append(' ');
                    marks.append('0');
                }
            }
            int from = token.ascii && t == m.first ? m.offset : 0;
            for (int i = 0; i < shown.length(); i++) {
                text.append(shown.charAt(i));
                marks.append(i >= from && i < from + m.used[t] ? '1' : '0');
            }
            afterHanzi = !token.ascii;
            pos = token.end;
        }
        byte[] out = new byte[text.length()];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) ((text.charAt(i) & 0x7f) | (marks.charAt(i) == '1' ? 0x80 : 0));
        }
        return out;
    }
}
