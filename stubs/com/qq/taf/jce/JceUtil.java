// Stand-in for the outside JCE library's com.qq.taf.jce.JceUtil (not available from any
// registry): the equality, ordering and hashing helpers that the structs' equals, compareTo and
// hashCode use. Arrays compare and hash by content.
package com.qq.taf.jce;

import java.util.Arrays;

public final class JceUtil {
    private JceUtil() {
    }

    public static boolean equals(boolean l, boolean r) {
        return l == r;
    }

    public static boolean equals(byte l, byte r) {
        return l == r;
    }

    public static boolean equals(short l, short r) {
        return l == r;
    }

    public static boolean equals(int l, int r) {
        return l == r;
    }

    public static boolean equals(long l, long r) {
        return l == r;
    }

    public static boolean equals(double l, double r) {
        return Double.compare(l, r) == 0;
    }

    public static boolean equals(Object l, Object r) {
        if (l == null || r == null) {
            return l == r;
        }
        if (l.getClass().isArray() && r.getClass().isArray()) {
            return Arrays.deepEquals(new Object[]{l}, new Object[]{r});
        }
        return l.equals(r);
    }

    public static int compareTo(int l, int r) {
        return Integer.compare(l, r);
    }

    public static int compareTo(long l, long r) {
        return Long.compare(l, r);
    }

    public static <T extends Comparable<T>> int compareTo(T l, T r) {
        if (l == null || r == null) {
            return l == null ? (r == null ? 0 : -1) : 1;
        }
        return l.compareTo(r);
    }

    public static int hashCode(int v) {
        return v;
    }

    public static int hashCode(long v) {
        return Long.hashCode(v);
    }

    public static int hashCode(Object o) {
        if (o == null) {
            return 0;
        }
        return o.getClass().isArray() ? Arrays.deepHashCode(new Object[]{o}) : o.hashCode();
    }
}
