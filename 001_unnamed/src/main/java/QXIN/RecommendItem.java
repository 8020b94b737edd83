/*
 * Carries one recommended item as a JCE struct: a mid string at tag 0 and an Integer-to-String map
 * at tag 1. writeTo emits both tags in order, and readFrom requires both of them. A static
 * prototype map is built on the first readFrom and shared by all instances, so the stream knows
 * which key and value types to decode for tag 1.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class RecommendItem extends JceStruct implements Cloneable {


    /**
     * Decoding prototype for infos. Its single 0 to "" entry exists only so the stream can infer
     * the key and value types. It is created lazily and shared by every instance.
     */
    static Map<Integer, String> cacheInfos;

    public RecommendItem() {
        this.mid = "";

        this.infos = null;

    }

    public RecommendItem(String mid, Map<Integer, String> infos) {
        this.mid = mid;
        this.infos = infos;
    }

    public String className() {
        return "QXIN.RecommendItem";
    }

    public String fullClassName() {
        return "QXIN.RecommendItem";
    }

    @Override
    public void display(StringBuilder s, int level) {
        JceDisplayer displayer = new JceDisplayer(s, level);
        displayer.display(this.mid, "mid");
        displayer.display(this.infos, "infos");
    }

    /**
     * Compares mid and infos through JceUtil. A null argument gives false, and any argument that
     * is not a RecommendItem makes the cast throw ClassCastException.
     */
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        RecommendItem other = (RecommendItem) o;
        return (JceUtil.equals(this.mid, other.mid) && JceUtil.equals(this.infos, other.infos));
    }

    /**
     * Prints a stack trace on every call and returns 0 whatever the field values are.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone gives a shallow copy, so the clone and this instance share the same infos map.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    public String getMid() {
        return this.mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public Map<Integer, String> getInfos() {
        return this.infos;
    }

    public void setInfos(Map<Integer, String> infos) {
        this.infos = infos;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.mid, 0);
        _os.write(this.infos, 1);
    }

    public void readFrom(JceInputStream _is) {
        // Tag 0 is required, so a stream without it fails here before infos is decoded.
        this.mid = _is.readString(0, true);

        if (cacheInfos == null) {
            cacheInfos = new HashMap<Integer, String>();
            String defaultValue = "";
            Integer defaultKey = 0;
            cacheInfos.put(defaultKey, defaultValue);
        }

        // Tag 1 is also required, so a stream that lacks the map fails at this read.
        this.infos = (Map<Integer, String>) _is.read(cacheInfos, 1, true);
    }


    public String mid;

    public Map<Integer, String> infos;

}
