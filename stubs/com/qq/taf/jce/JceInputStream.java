// Stand-in for the outside JCE library's com.qq.taf.jce.JceInputStream (not available from any
// registry). Reads what JceOutputStream writes. Fields are looked up by tag in ascending order:
// fields with lower tags that nobody asks for are skipped, so a newer peer's extra fields do no
// harm. An absent optional field gives back the value passed in (the default or template); an
// absent required one throws JceDecodeException. Struct, list and map reads build new objects
// from the template's class and its one sample element or entry.
package com.qq.taf.jce;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class JceInputStream {
    private final ByteBuffer bs;
    private String encoding = "UTF-8";
    private int headTag;
    private int headType;

    public JceInputStream(byte[] bs) {
        this.bs = ByteBuffer.wrap(bs);
    }

    public int setServerEncoding(String encoding) {
        this.encoding = encoding;
        return 0;
    }

    /** Reads a head at the current position into headTag/headType; returns its length. */
    private int peekHead() {
        int p = bs.position();
        int b = bs.get(p) & 0xFF;
        headType = b & 0x0F;
        headTag = b >> 4;
        if (headTag == 15) {
            headTag = bs.get(p + 1) & 0xFF;
            return 2;
        }
        return 1;
    }

    private void readHead() {
        bs.position(bs.position() + peekHead());
    }

    /**
     * Moves to the field with this tag and consumes its head. Returns its type, or -1 when the
     * field is absent (a higher tag, the end of the enclosing struct or of the data comes first).
     */
    private int skipToTag(int tag, boolean isRequire) {
        try {
            while (bs.hasRemaining()) {
                int len = peekHead();
                if (headType == JceType.STRUCT_END || headTag > tag) {
                    break;
                }
                bs.position(bs.position() + len);
                if (headTag == tag) {
                    return headType;
                }
                skipField(headType);
            }
        } catch (BufferUnderflowException | IndexOutOfBoundsException e) {
            throw new JceDecodeException("truncated data before tag " + tag);
        }
        if (isRequire) {
            throw new JceDecodeException("require field not exist, tag: " + tag);
        }
        return -1;
    }

    private void skipField(int type) {
        switch (type) {
            case JceType.BYTE:
                skip(1);
                break;
            case JceType.SHORT:
                skip(2);
                break;
            case JceType.INT:
            case JceType.FLOAT:
                skip(4);
                break;
            case JceType.LONG:
            case JceType.DOUBLE:
                skip(8);
                break;
            case JceType.STRING1:
                skip(bs.get() & 0xFF);
                break;
            case JceType.STRING4:
                skip(bs.getInt());
                break;
            case JceType.MAP: {
                int n = readSize();
                for (int i = 0; i < n * 2; i++) {
                    skipValue();
                }
                break;
            }
            case JceType.LIST: {
                int n = readSize();
                for (int i = 0; i < n; i++) {
                    skipValue();
                }
                break;
            }
            case JceType.BYTES:
                readHead();
                skip(readSize());
                break;
            case JceType.STRUCT_BEGIN:
                skipToStructEnd();
                break;
            case JceType.STRUCT_END:
            case JceType.ZERO:
                break;
            default:
                throw new JceDecodeException("unknown type " + type);
        }
    }

    private void skip(int n) {
        bs.position(bs.position() + n);
    }

    private void skipValue() {
        readHead();
        skipField(headType);
    }

    private void skipToStructEnd() {
        while (true) {
            readHead();
            if (headType == JceType.STRUCT_END) {
                return;
            }
            skipField(headType);
        }
    }

    private int readSize() {
        int n = read(0, 0, true);
        if (n < 0 || n > bs.remaining()) {
            throw new JceDecodeException("bad size " + n);
        }
        return n;
    }

    private long number(int type, int tag) {
        switch (type) {
            case JceType.ZERO:
                return 0;
            case JceType.BYTE:
                return bs.get();
            case JceType.SHORT:
                return bs.getShort();
            case JceType.INT:
                return bs.getInt();
            case JceType.LONG:
                return bs.getLong();
            default:
                throw new JceDecodeException("type mismatch at tag " + tag + ": " + type);
        }
    }

    private long ranged(int type, int tag, long max) {
        long v = number(type, tag);
        if (v > max || v < -max - 1) {
            throw new JceDecodeException("value out of range at tag " + tag);
        }
        return v;
    }

    public boolean read(boolean b, int tag, boolean isRequire) {
        return read((byte) (b ? 1 : 0), tag, isRequire) != 0;
    }

    public byte read(byte b, int tag, boolean isRequire) {
        int type = skipToTag(tag, isRequire);
        return type < 0 ? b : (byte) ranged(type, tag, Byte.MAX_VALUE);
    }

    public short read(short v, int tag, boolean isRequire) {
        int type = skipToTag(tag, isRequire);
        return type < 0 ? v : (short) ranged(type, tag, Short.MAX_VALUE);
    }

    public int read(int v, int tag, boolean isRequire) {
        int type = skipToTag(tag, isRequire);
        return type < 0 ? v : (int) ranged(type, tag, Integer.MAX_VALUE);
    }

    public long read(long v, int tag, boolean isRequire) {
        int type = skipToTag(tag, isRequire);
        return type < 0 ? v : number(type, tag);
    }

    public double read(double v, int tag, boolean isRequire) {
        int type = skipToTag(tag, isRequire);
        return type < 0 ? v : real(type, tag);
    }

    private double real(int type, int tag) {
        switch (type) {
            case JceType.ZERO:
                return 0;
            case JceType.FLOAT:
                return Float.intBitsToFloat(bs.getInt());
            case JceType.DOUBLE:
                return Double.longBitsToDouble(bs.getLong());
            default:
                throw new JceDecodeException("type mismatch at tag " + tag + ": " + type);
        }
    }

    public String readString(int tag, boolean isRequire) {
        int type = skipToTag(tag, isRequire);
        if (type < 0) {
            return null;
        }
        return string(type, tag);
    }

    private String string(int type, int tag) {
        int len;
        if (type == JceType.STRING1) {
            len = bs.get() & 0xFF;
        } else if (type == JceType.STRING4) {
            len = bs.getInt();
            if (len < 0 || len > bs.remaining()) {
                throw new JceDecodeException("bad string length " + len);
            }
        } else {
            throw new JceDecodeException("type mismatch at tag " + tag + ": " + type);
        }
        byte[] b = new byte[len];
        bs.get(b);
        try {
            return new String(b, encoding);
        } catch (UnsupportedEncodingException e) {
            return new String(b);
        }
    }

    public byte[] read(byte[] b, int tag, boolean isRequire) {
        int type = skipToTag(tag, isRequire);
        if (type < 0) {
            return b;
        }
        return bytes(type, tag);
    }

    private byte[] bytes(int type, int tag) {
        if (type == JceType.BYTES) {
            readHead();
            if (headType != JceType.BYTE) {
                throw new JceDecodeException("type mismatch in byte array at tag " + tag);
            }
            byte[] r = new byte[readSize()];
            bs.get(r);
            return r;
        }
        if (type == JceType.LIST) {
            byte[] r = new byte[readSize()];
            for (int i = 0; i < r.length; i++) {
                r[i] = read(r[i], 0, true);
            }
            return r;
        }
        throw new JceDecodeException("type mismatch at tag " + tag + ": " + type);
    }

    /**
     * Reads a value of the template's kind: a boxed number, String, byte[], struct, list, map or
     * array. Callers cast the result to the template's type.
     */
    @SuppressWarnings("unchecked")
    public <T> T read(T o, int tag, boolean isRequire) {
        int type = skipToTag(tag, isRequire);
        if (type < 0) {
            return o;
        }
        return (T) value(o, type, tag);
    }

    private Object value(Object o, int type, int tag) {
        if (o instanceof Byte) {
            return Byte.valueOf((byte) number(type, tag));
        } else if (o instanceof Boolean) {
            return Boolean.valueOf(number(type, tag) != 0);
        } else if (o instanceof Short) {
            return Short.valueOf((short) number(type, tag));
        } else if (o instanceof Integer) {
            return Integer.valueOf((int) number(type, tag));
        } else if (o instanceof Long) {
            return Long.valueOf(number(type, tag));
        } else if (o instanceof Float) {
            return Float.valueOf((float) real(type, tag));
        } else if (o instanceof Double) {
            return Double.valueOf(real(type, tag));
        } else if (o instanceof String) {
            return string(type, tag);
        } else if (o instanceof byte[]) {
            return bytes(type, tag);
        } else if (o instanceof JceStruct) {
            return struct((JceStruct) o, type, tag);
        } else if (o instanceof Map) {
            return map((Map<?, ?>) o, type, tag);
        } else if (o instanceof Collection) {
            return list((Collection<?>) o, type, tag);
        } else if (o != null && o.getClass().isArray()) {
            return array(o, type, tag);
        }
        throw new JceDecodeException("cannot decode into " + (o == null ? "null" : o.getClass().getName()));
    }

    private JceStruct struct(JceStruct template, int type, int tag) {
        if (type != JceType.STRUCT_BEGIN) {
            throw new JceDecodeException("type mismatch at tag " + tag + ": " + type);
        }
        JceStruct s = newInstance(template);
        s.readFrom(this);
        skipToStructEnd();
        return s;
    }

    static JceStruct newInstance(JceStruct template) {
        try {
            Constructor<? extends JceStruct> c = template.getClass().getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new JceDecodeException("cannot create " + template.getClass().getName() + ": " + e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map map(Map<?, ?> template, int type, int tag) {
        if (type != JceType.MAP) {
            throw new JceDecodeException("type mismatch at tag " + tag + ": " + type);
        }
        Map r = new HashMap();
        int n = readSize();
        Iterator<? extends Map.Entry<?, ?>> it = template.entrySet().iterator();
        if (!it.hasNext()) {
            for (int i = 0; i < n * 2; i++) {
                skipValue();
            }
            return r;
        }
        Map.Entry<?, ?> sample = it.next();
        for (int i = 0; i < n; i++) {
            Object k = read(sample.getKey(), 0, true);
            Object v = read(sample.getValue(), 1, true);
            r.put(k, v);
        }
        return r;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private List list(Collection<?> template, int type, int tag) {
        if (type != JceType.LIST) {
            throw new JceDecodeException("type mismatch at tag " + tag + ": " + type);
        }
        List r = new ArrayList();
        int n = readSize();
        Iterator<?> it = template.iterator();
        if (!it.hasNext()) {
            for (int i = 0; i < n; i++) {
                skipValue();
            }
            return r;
        }
        Object sample = it.next();
        for (int i = 0; i < n; i++) {
            r.add(read(sample, 0, true));
        }
        return r;
    }

    private Object array(Object template, int type, int tag) {
        if (type != JceType.LIST) {
            throw new JceDecodeException("type mismatch at tag " + tag + ": " + type);
        }
        int n = readSize();
        Class<?> ct = template.getClass().getComponentType();
        Object r = Array.newInstance(ct, n);
        if (Array.getLength(template) == 0) {
            for (int i = 0; i < n; i++) {
                skipValue();
            }
            return Array.newInstance(ct, 0);
        }
        Object sample = Array.get(template, 0);
        for (int i = 0; i < n; i++) {
            Array.set(r, i, read(sample, 0, true));
        }
        return r;
    }
}
