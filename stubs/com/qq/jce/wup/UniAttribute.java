// Stand-in for the outside WUP library's com.qq.jce.wup.UniAttribute (not available from any
// registry): a set of named values, each stored JCE-encoded under its class name, so that get
// can rebuild it without being told the type. encode() writes the map name -> (class name ->
// bytes); decode() reads it back.
package com.qq.jce.wup;

import com.qq.taf.jce.JceDecodeException;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class UniAttribute {
    protected HashMap<String, HashMap<String, byte[]>> data = new HashMap<String, HashMap<String, byte[]>>();
    private final HashMap<String, Object> cache = new HashMap<String, Object>();
    protected String encodeName = "UTF-8";

    public void setEncodeName(String encodeName) {
        this.encodeName = encodeName;
    }

    public <T> void put(String name, T t) {
        if (name == null || t == null) {
            throw new IllegalArgumentException("put key or value can not be null");
        }
        JceOutputStream os = new JceOutputStream();
        os.setServerEncoding(encodeName);
        os.write(t, 0);
        HashMap<String, byte[]> typed = new HashMap<String, byte[]>();
        typed.put(t.getClass().getName(), os.toByteArray());
        data.put(name, typed);
        cache.remove(name);
    }

    /** The value stored under name, rebuilt from its class name; null when there is none. */
    public Object get(String name) {
        if (cache.containsKey(name)) {
            return cache.get(name);
        }
        HashMap<String, byte[]> typed = data.get(name);
        if (typed == null || typed.isEmpty()) {
            return null;
        }
        Map.Entry<String, byte[]> e = typed.entrySet().iterator().next();
        JceInputStream is = new JceInputStream(e.getValue());
        is.setServerEncoding(encodeName);
        Object value = is.read(template(e.getKey()), 0, true);
        cache.put(name, value);
        return value;
    }

    private static Object template(String className) {
        switch (className) {
            case "java.lang.String":
                return "";
            case "java.lang.Integer":
                return Integer.valueOf(0);
            case "java.lang.Long":
                return Long.valueOf(0);
            case "java.lang.Short":
                return Short.valueOf((short) 0);
            case "java.lang.Byte":
                return Byte.valueOf((byte) 0);
            case "java.lang.Boolean":
                return Boolean.FALSE;
            case "java.lang.Double":
                return Double.valueOf(0);
            case "java.lang.Float":
                return Float.valueOf(0);
            case "[B":
                return new byte[0];
            default:
                break;
        }
        try {
            Class<?> c = Class.forName(className);
            if (!JceStruct.class.isAssignableFrom(c)) {
                throw new JceDecodeException("cannot rebuild a " + className);
            }
            Constructor<?> ctor = c.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new JceDecodeException("cannot rebuild a " + className + ": " + ex);
        }
    }

    public byte[] encode() {
        JceOutputStream os = new JceOutputStream();
        os.setServerEncoding(encodeName);
        os.write(data, 0);
        return os.toByteArray();
    }

    public void decode(byte[] buffer) {
        JceInputStream is = new JceInputStream(buffer);
        is.setServerEncoding(encodeName);
        HashMap<String, HashMap<String, byte[]>> template = new HashMap<String, HashMap<String, byte[]>>();
        HashMap<String, byte[]> inner = new HashMap<String, byte[]>();
        inner.put("", new byte[0]);
        template.put("", inner);
        data = readData(is, template);
        cache.clear();
    }

    @SuppressWarnings("unchecked")
    static HashMap<String, HashMap<String, byte[]>> readData(JceInputStream is, Map<String, HashMap<String, byte[]>> template) {
        HashMap<String, HashMap<String, byte[]>> r = new HashMap<String, HashMap<String, byte[]>>();
        Map<String, Map<String, byte[]>> m = (Map<String, Map<String, byte[]>>) (Object) is.read(template, 0, true);
        for (Map.Entry<String, Map<String, byte[]>> e : m.entrySet()) {
            r.put(e.getKey(), new HashMap<String, byte[]>(e.getValue()));
        }
        return r;
    }
}
