package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSGetFriAllInfo extends JceStruct implements Cloneable {

    public byte[] cookie = null;

    /**
     * Calling the setter with the field's own null initializer leaves a default instance without
     * an array.
     */
    public CSGetFriAllInfo() {
        this.setCookie(cookie);
    }

    public CSGetFriAllInfo(byte[] cookie) {
        this.setCookie(cookie);
    }

    public String className() {
        return "QXIN.CSGetFriAllInfo";
    }

    public String fullClassName() {
        return "QXIN.CSGetFriAllInfo";
    }

    public byte[] getCookie() {
        return cookie;
    }

    public void setCookie(byte[] cookie) {
        this.cookie = cookie;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        QXIN.CSGetFriAllInfo t = (QXIN.CSGetFriAllInfo) o;
        // Equality depends only on the array field, compared through JceUtil.equals.
        return (JceUtil.equals(this.cookie, t.cookie));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy is shallow, so both objects refer to the same byte array after cloning.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // should not happen
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag 0 must stay in step with the tag readFrom reads, or the array would not be found on
        // decode.
        _os.write(this.cookie, 0);
    }

    static byte[] cache_cookie;

    @Override
    public void readFrom(JceInputStream _is) {
        // The one-element array is built once for the class and reused on every later read as the
        // type hint.
        if (cache_cookie == null) {
            cache_cookie = new byte[1];
            byte sampleByte = 0;
            cache_cookie[0] = sampleByte;
        }
        setCookie(_is.read(cache_cookie, 0, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // The displayer appends the name and value to the builder, indented according to the level
        // it was created with.
        _ds.display(this.cookie, "cookie");
    }

}
