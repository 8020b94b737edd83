// Stand-in for the outside JCE library's com.qq.taf.jce.JceOutputStream (not available from any
// registry). Writes the tagged binary encoding that JceInputStream reads: each field starts with
// a head byte holding its tag (high nibble; 15 means the tag follows in the next byte) and its
// type (low nibble, see JceType), then the value, big-endian. Integers take the smallest width
// that holds them and zero takes no value bytes. A null value writes nothing, so the reader sees
// the tag as absent.
package com.qq.taf.jce;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class JceOutputStream {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream(128);
    private String encoding = "UTF-8";

    public JceOutputStream() {
    }

    public int setServerEncoding(String encoding) {
        this.encoding = encoding;
        return 0;
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }

    void writeHead(int type, int tag) {
        if (tag < 15) {
            out.write((tag << 4) | type);
        } else {
            out.write(0xF0 | type);
            out.write(tag);
        }
    }

    private void raw(long v, int bytes) {
        for (int i = bytes - 1; i >= 0; i--) {
            out.write((int) (v >>> (8 * i)));
        }
    }

    public void write(boolean b, int tag) {
        write((byte) (b ? 1 : 0), tag);
    }

    public void write(byte b, int tag) {
        if (b == 0) {
            writeHead(JceType.ZERO, tag);
        } else {
            writeHead(JceType.BYTE, tag);
            out.write(b);
        }
    }

    public void write(short v, int tag) {
        if (v >= Byte.MIN_VALUE && v <= Byte.MAX_VALUE) {
            write((byte) v, tag);
        } else {
            writeHead(JceType.SHORT, tag);
            raw(v, 2);
        }
    }

    public void write(int v, int tag) {
        if (v >= Short.MIN_VALUE && v <= Short.MAX_VALUE) {
            write((short) v, tag);
        } else {
            writeHead(JceType.INT, tag);
            raw(v, 4);
        }
    }

    public void write(long v, int tag) {
        if (v >= Integer.MIN_VALUE && v <= Integer.MAX_VALUE) {
            write((int) v, tag);
        } else {
            writeHead(JceType.LONG, tag);
            raw(v, 8);
        }
    }

    public void write(double v, int tag) {
        writeHead(JceType.DOUBLE, tag);
        raw(Double.doubleToLongBits(v), 8);
    }

    public void write(String s, int tag) {
        if (s == null) {
            return;
        }
        byte[] b;
        try {
            b = s.getBytes(encoding);
        } catch (UnsupportedEncodingException e) {
            b = s.getBytes();
        }
        if (b.length <= 255) {
            writeHead(JceType.STRING1, tag);
            out.write(b.length);
        } else {
            writeHead(JceType.STRING4, tag);
            raw(b.length, 4);
        }
        out.write(b, 0, b.length);
    }

    public void write(byte[] b, int tag) {
        if (b == null) {
            return;
        }
        writeHead(JceType.BYTES, tag);
        writeHead(JceType.BYTE, 0);
        write(b.length, 0);
        out.write(b, 0, b.length);
    }

    public <T> void write(Collection<T> list, int tag) {
        if (list == null) {
            return;
        }
        writeHead(JceType.LIST, tag);
        write(list.size(), 0);
        for (T o : list) {
            write(o, 0);
        }
    }

    public <K, V> void write(Map<K, V> map, int tag) {
        if (map == null) {
            return;
        }
        writeHead(JceType.MAP, tag);
        write(map.size(), 0);
        for (Map.Entry<K, V> e : map.entrySet()) {
            write(e.getKey(), 0);
            write(e.getValue(), 1);
        }
    }

    public void write(JceStruct s, int tag) {
        if (s == null) {
            return;
        }
        writeHead(JceType.STRUCT_BEGIN, tag);
        s.writeTo(this);
        writeHead(JceType.STRUCT_END, 0);
    }

    /** Writes any supported value by its run-time type: list and map elements come through here. */
    public void write(Object o, int tag) {
        if (o == null) {
            return;
        }
        if (o instanceof Byte) {
            write(((Byte) o).byteValue(), tag);
        } else if (o instanceof Boolean) {
            write(((Boolean) o).booleanValue(), tag);
        } else if (o instanceof Short) {
            write(((Short) o).shortValue(), tag);
        } else if (o instanceof Integer) {
            write(((Integer) o).intValue(), tag);
        } else if (o instanceof Long) {
            write(((Long) o).longValue(), tag);
        } else if (o instanceof Float) {
            writeHead(JceType.FLOAT, tag);
            raw(Float.floatToIntBits((Float) o), 4);
        } else if (o instanceof Double) {
            write(((Double) o).doubleValue(), tag);
        } else if (o instanceof String) {
            write((String) o, tag);
        } else if (o instanceof byte[]) {
            write((byte[]) o, tag);
        } else if (o instanceof JceStruct) {
            write((JceStruct) o, tag);
        } else if (o instanceof Collection) {
            write((Collection<?>) o, tag);
        } else if (o instanceof Map) {
            write((Map<?, ?>) o, tag);
        } else if (o.getClass().isArray()) {
            int n = Array.getLength(o);
            writeHead(JceType.LIST, tag);
            write(n, 0);
            for (int i = 0; i < n; i++) {
                write(Array.get(o, i), 0);
            }
        } else {
            throw new IllegalArgumentException("cannot encode " + o.getClass().getName());
        }
    }
}
