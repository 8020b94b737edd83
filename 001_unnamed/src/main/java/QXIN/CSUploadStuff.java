/*
 * Uploads a brief client description as a single byte array under JCE tag 0. writeTo always emits
 * the tag and readFrom requires it. The byte-array template used for decoding is a static
 * one-element array, built on the first readFrom and reused by all instances afterwards.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 上传客户端信息  *
 */
public final class CSUploadStuff extends JceStruct implements Cloneable {

    /**
     * stuff stays null after this constructor.
     */
    public CSUploadStuff() {
        setStuff(this.stuff);
    }

    public CSUploadStuff(byte[] stuff) {
        setStuff(stuff);
    }

    // 必须。 客户端简要信息
    public byte stuff[] = null;

    public byte[] getStuff() {
        return stuff;
    }

    public void setStuff(byte[] stuff) {
        this.stuff = stuff;
    }

    public boolean equals(Object o) {
        if (o == null)
            return false;

        CSUploadStuff t = (CSUploadStuff) o;
        return (JceUtil.equals(this.stuff, t.stuff));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * If the superclass refuses to clone, the assertion fires only when assertions are enabled;
     * otherwise null is returned.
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

    /**
     * Tag 0 here must match the tag that readFrom requires.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.stuff, 0);
    }

    static byte[] cache_stuff;

	public String className() {
        return "QXIN.CSUploadStuff";
    }

    public String fullClassName() {
        return "QXIN.CSUploadStuff";
    }

    public void readFrom(JceInputStream _is) {
        // type template for reading the byte array field
        if (cache_stuff == null) {
            cache_stuff = new byte[1];
            byte defaultByte = (byte)0;
            cache_stuff[0]=defaultByte;
        }
        this.setStuff((byte[]) _is.read(cache_stuff, 0, true));
    }

    /**
     * Prints stuff under its field name at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stuff, "stuff");
    }

}
