/*
 * Frames a message as a CollectSvrHead at tag 0 followed by an opaque byte body at tag 1, encoded
 * with Jce. writeTo nests the header struct and appends the body only when it is non-null.
 * readFrom treats the header as required and the body as optional, matching that rule.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CollectSvrPkg extends JceStruct
        implements Cloneable {
    public CollectSvrHead header;
    public byte[] body;

    public String className() {
        return "QXIN.CollectSvrPkg";
    }

    public String fullClassName() {
        return "QXIN.CollectSvrPkg";
    }

    /**
     * Both parts start as null, so a default instance has no header until setHeader is called.
     */
    public CollectSvrPkg() {
        this.header = null;
        this.body = null;

        setHeader(this.header);
        setBody(this.body);
    }

    public CollectSvrPkg(CollectSvrHead header, byte[] body) {
        this.header = null;
        this.body = null;

        setHeader(header);
        setBody(body);
    }

    public CollectSvrHead getHeader() {
        return this.header;
    }

    public void setHeader(CollectSvrHead header) {
        this.header = header;
    }

    public byte[] getBody() {
        return this.body;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public boolean equals(Object myClass) {
        if (myClass == null) {
            return false;
        }
        CollectSvrPkg t = (CollectSvrPkg) myClass;

        return (JceUtil.equals(this.header, t.header)) && (JceUtil.equals(this.body, t.body));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.header, 0);
        if (null != this.body)
            _os.write(this.body, 1);
    }

    /**
     * Static templates shared by every instance; readFrom creates them on first use and hands them
     * to the stream to select the struct and byte-array reads.
     */
    static CollectSvrHead cache_header;
    static byte[] cache_body;

    public void readFrom(JceInputStream _is) {
        if (cache_header == null) {
            cache_header = new CollectSvrHead();
        }
        // The cast is needed because the struct read overload returns the general JceStruct type.
        setHeader((CollectSvrHead) _is.read(cache_header, 0, true));
        if (null == cache_body) {
            byte b0 = 0;
            cache_body = new byte[1];
            cache_body[0] = b0;
        }

        // Tag 1 is optional here, mirroring writeTo, which omits a null body.
        setBody(_is.read(cache_body, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.body, "body");
    }
}
