// Stand-in for the outside JCE library's com.qq.taf.jce.JceDisplayer (not available from any
// registry): writes a struct's fields as readable text, one "name: value" line each, indented
// one tab per nesting level; nested structs, lists and maps are written below their name.
package com.qq.taf.jce;

import java.util.Collection;
import java.util.Map;

public class JceDisplayer {
    private final StringBuilder sb;
    private final int level;

    public JceDisplayer(StringBuilder sb, int level) {
        this.sb = sb;
        this.level = level;
    }

    private void line(String name, Object value) {
        for (int i = 0; i < level; i++) {
            sb.append('\t');
        }
        if (name != null) {
            sb.append(name).append(": ");
        }
        sb.append(value).append('\n');
    }

    public JceDisplayer display(boolean b, String name) {
        line(name, b ? "T" : "F");
        return this;
    }

    public JceDisplayer display(byte v, String name) {
        line(name, v);
        return this;
    }

    public JceDisplayer display(short v, String name) {
        line(name, v);
        return this;
    }

    public JceDisplayer display(int v, String name) {
        line(name, v);
        return this;
    }

    public JceDisplayer display(long v, String name) {
        line(name, v);
        return this;
    }

    public JceDisplayer display(double v, String name) {
        line(name, v);
        return this;
    }

    public JceDisplayer display(String s, String name) {
        line(name, s);
        return this;
    }

    public JceDisplayer display(byte[] b, String name) {
        if (b == null) {
            line(name, "null");
            return this;
        }
        StringBuilder hex = new StringBuilder(b.length * 2);
        for (byte x : b) {
            hex.append(Character.forDigit((x >> 4) & 0xF, 16)).append(Character.forDigit(x & 0xF, 16));
        }
        line(name, b.length + ", " + hex);
        return this;
    }

    public JceDisplayer display(JceStruct s, String name) {
        if (s == null) {
            line(name, "null");
            return this;
        }
        line(name, "{");
        s.display(sb, level + 1);
        line(null, "}");
        return this;
    }

    public <T> JceDisplayer display(Collection<T> c, String name) {
        if (c == null) {
            line(name, "null");
            return this;
        }
        line(name, c.size() + ", [");
        JceDisplayer inner = new JceDisplayer(sb, level + 1);
        for (T o : c) {
            inner.display(o, null);
        }
        line(null, "]");
        return this;
    }

    public <K, V> JceDisplayer display(Map<K, V> m, String name) {
        if (m == null) {
            line(name, "null");
            return this;
        }
        line(name, m.size() + ", {");
        JceDisplayer inner = new JceDisplayer(sb, level + 1);
        JceDisplayer entry = new JceDisplayer(sb, level + 2);
        for (Map.Entry<K, V> e : m.entrySet()) {
            inner.line(null, "(");
            entry.display(e.getKey(), null);
            entry.display(e.getValue(), null);
            inner.line(null, ")");
        }
        line(null, "}");
        return this;
    }

    /** Displays a list or map element by its run-time type. */
    public JceDisplayer display(Object o, String name) {
        if (o instanceof JceStruct) {
            return display((JceStruct) o, name);
        } else if (o instanceof byte[]) {
            return display((byte[]) o, name);
        } else if (o instanceof Collection) {
            return display((Collection<?>) o, name);
        } else if (o instanceof Map) {
            return display((Map<?, ?>) o, name);
        }
        line(name, o);
        return this;
    }
}
