/*
 * Bump packet made of a BumpSvrPkgHead header and an opaque byte body, serialized in Jce form.
 * writeTo writes the header at tag 0 and the body at tag 1 only when it is non-null, and readFrom
 * requires tag 0 and treats tag 1 as optional. The static cache fields are created on the first
 * read and shared by every instance as type prototypes for the stream's read calls.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
*Bump数据包 
*/
public final class BumpSvrPkg extends JceStruct implements Cloneable {

    public String className() {
        return "QXIN.BumpSvrPkg";
    }

    public String fullClassName() {
        return "QXIN.BumpSvrPkg";
    }

    public BumpSvrPkg() {
        this.setHeader(this.header);
        this.setBody(this.body);
    }

    public BumpSvrPkg(BumpSvrPkgHead header, byte[] body) {
        this.setHeader(header);
        this.setBody(body);
    }

    public BumpSvrPkgHead getHeader() {
        return this.header;
    }

    public void setHeader(BumpSvrPkgHead header) {
        this.header = header;
    }

    public byte[] getBody() {
        return this.body;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    /**
     * Null gives false; an argument that is not a BumpSvrPkg fails the cast.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        BumpSvrPkg t = (BumpSvrPkg) o;
        return (JceUtil.equals(this.header, t.header) && JceUtil.equals(this.body, t.body));
    }

    /**
     * Prints a stack trace on each call and returns 0 for every packet, so equal packets share a
     * hash code.
     */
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
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.header, 0);
        if (this.body != null) {
            _os.write(this.body, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The shared header prototype tells read which struct to decode tag 0 into; the result is
        // cast back to BumpSvrPkgHead.
        if (cache_header == null) {
            cache_header = new BumpSvrPkgHead();
        }
        this.setHeader((BumpSvrPkgHead) _is.read(cache_header, 0, true));
        // Made once like the header prototype; its byte[] type selects the array overload of read
        // for the optional body.
        if (cache_body == null) {
            cache_body = new byte[1];
            byte initialByte = 0;
            cache_body[0] = initialByte;
        }
        this.setBody(_is.read(cache_body, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.body, "body");
    }

    /**
    *包头,见 BumpSvrPkgHead 
    */
    public BumpSvrPkgHead header = null;
    /**
    *包体,具体内容由双方定义
    */
    public byte[] body = null;
    static BumpSvrPkgHead cache_header;
    static byte[] cache_body;
}
