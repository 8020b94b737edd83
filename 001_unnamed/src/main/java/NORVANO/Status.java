/*
 * Encodes a short aid, a short result and an optional byte array as a JCE struct under tags 0, 1
 * and 2. Both shorts are always written and are read as required. extmsg is written only when it
 * is non-null and is read as optional, so a stream may leave it out. Decoding the array uses a
 * static one-byte template that is built on the first readFrom and shared by all instances. equals
 * compares all three fields through JceUtil.
 */
package NORVANO;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class Status extends JceStruct implements Cloneable {
    /**
     * A one-element array whose only job here is to tell the decoder that tag 2 holds bytes.
     */
    static byte[] defaultExtMsg;
    public short aid = 0;
    public byte[] extmsg = null;
    public short result = 0;

    public Status() {
        setAid(aid);
        setResult(result);
        setExtmsg(extmsg);
    }

    public void setAid(short aid) {
        this.aid = aid;
    }

    public void setResult(short result) {
        this.result = result;
    }

    public void setExtmsg(byte[] extmsg) {
        this.extmsg = extmsg;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        Status t = (Status) o;

        if ((!JceUtil.equals(aid, t.aid))
                || (!JceUtil.equals(result, t.result))
                || (!JceUtil.equals(extmsg, t.extmsg))) {
            return false;

        }
        return true;

    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }

        return o;
    }

    /**
     * aid and result keep tags 0 and 1 ahead of the optional tag 2, matching the order readFrom
     * reads them.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(aid, 0);
        _os.write(result, 1);
        // Skipping the write when extmsg is null keeps tag 2 off the wire, and readFrom accepts
        // that because it reads the tag as optional.
        if (extmsg != null) {
            _os.write(extmsg, 2);
        }

    }

    @Override
    public void readFrom(JceInputStream _is) {
        setAid(_is.read(aid, 0, true));
        setResult(_is.read(result, 1, true));
        // Built only once; its length of 1 and its zero byte are set here and nowhere else in this
        // class.
        if (defaultExtMsg == null) {
            defaultExtMsg = new byte[1];
            defaultExtMsg[0] = 0;
        }

        // required is false, so a stream that ends after tag 1 still decodes.
        setExtmsg(_is.read(defaultExtMsg, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(aid, "aid");
        _ds.display(result, "result");
        _ds.display(extmsg, "extmsg");
    }
}
