package com.tencent.tccdb;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the native phone-number location engine of the outside location library (its
 * binary nldb.sdb/yd.sdb formats can't be had). It reads the app's data as plain UTF-8 text:
 * nldb.sdb, one number prefix a line, "prefix TAB location TAB carrier" (fixed-line area codes
 * with their leading 0, mobile prefixes of 3 to 7 digits; a mobile prefix may add its city in a
 * fourth column: its location is then the province, and "city carrier" its mobile part); yd.sdb, one yellow-page entry a line,
 * "type TAB name TAB number TAB area". A number's location and carrier come from its longest
 * known prefix, after a +86/0086 country prefix is dropped.
 */
public class TelNumberLocator {
    private static final int MAX_PREFIX = 7;

    private final Map<String, String[]> prefixes = new HashMap<String, String[]>();
    private final ArrayList<String[]> yellowPages = new ArrayList<String[]>();

    public TelNumberLocator(Context context) {
    }

    public void loadData(byte[] locationData, byte[] yellowPageData) {
        prefixes.clear();
        yellowPages.clear();
        for (String[] cols : lines(locationData, 3)) {
            prefixes.put(cols[0], cols);
        }
        yellowPages.addAll(lines(yellowPageData, 4));
    }

    private static ArrayList<String[]> lines(byte[] data, int columns) {
        ArrayList<String[]> rows = new ArrayList<String[]>();
        if (data == null) {
            return rows;
        }
        String text;
        try {
            text = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        for (String line : text.split("\n")) {
            if (line.trim().length() == 0 || line.startsWith("#")) {
                continue;
            }
            String[] cols = line.split("\t", -1);
            if (cols.length >= columns) {
                rows.add(cols);
            }
        }
        return rows;
    }

    /** Appends the number's location and carrier; an unknown number leaves the buffers as they are. */
    public void getLocation(StringBuffer location, StringBuffer mobile, StringBuffer provider,
            String number, boolean detail) {
        if (number == null) {
            return;
        }
        if (number.startsWith("+86")) {
            number = number.substring(3);
        } else if (number.startsWith("0086")) {
            number = number.substring(4);
        }
        for (int len = Math.min(MAX_PREFIX, number.length()); len >= 3; len--) {
            String[] cols = prefixes.get(number.substring(0, len));
            if (cols != null && cols.length > 3) {
                location.append(cols[1]);
                mobile.append(cols[3]).append(' ').append(cols[2]);
                return;
            }
            if (cols != null) {
                location.append(cols[1]);
                provider.append(cols[2]);
                return;
            }
        }
    }

    /** All yellow-page entries; false when there are none. */
    public boolean getDetailYellowPages(ArrayList<Integer> types, ArrayList<String> names,
            ArrayList<String> numbers, ArrayList<String> areas) {
        for (String[] cols : yellowPages) {
            types.add(Integer.valueOf(cols[0]));
            names.add(cols[1]);
            numbers.add(cols[2]);
            areas.add(cols[3]);
        }
        return !yellowPages.isEmpty();
    }
}
