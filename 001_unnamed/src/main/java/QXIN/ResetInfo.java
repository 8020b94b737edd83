/*
 * Pairs a MsgInfo with a short sequence number as a two-tag JCE struct: info at tag 0 and
 * breakPackSeq at tag 1. Both tags are written in order and both are required on decode. A static
 * MsgInfo prototype, created on the first readFrom, tells the stream how to decode tag 0.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ResetInfo extends JceStruct implements Cloneable {


    static MsgInfo cacheInfo;

    public ResetInfo() {
        this.info = null;
        this.breakPackSeq = 0;

    }

    public ResetInfo(MsgInfo info, short breakPackSeq) {
        this.info = info;
        this.breakPackSeq = breakPackSeq;
    }

    public String className() {
        return "QXIN.ResetInfo";
    }

    public String fullClassName() {
        return "QXIN.ResetInfo";
    }

    @Override
    public void display(StringBuilder s, int level) {
        JceDisplayer displayer = new JceDisplayer(s, level);
        displayer.display(this.info, "info");
        displayer.display(this.breakPackSeq, "breakPackSeq");
    }

    /**
     * A null argument gives false. Any argument that is not a ResetInfo makes the cast throw
     * ClassCastException.
     */
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        ResetInfo other = (ResetInfo) o;
        return (JceUtil.equals(this.info, other.info) && JceUtil.equals(this.breakPackSeq, other.breakPackSeq));
    }

    /**
     * Prints a stack trace on every call and returns 0 regardless of the fields.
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
     * Object.clone makes a shallow copy, so the clone shares the same MsgInfo object.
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

    public MsgInfo getInfo() {
        return this.info;
    }

    public void setInfo(MsgInfo info) {
        this.info = info;
    }

    public short getBreakPackSeq() {
        return this.breakPackSeq;
    }

    public void setBreakPackSeq(short breakPackSeq) {
        this.breakPackSeq = breakPackSeq;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.info, 0);
        _os.write(this.breakPackSeq, 1);
    }

    /**
     * The prototype is built once, before the first struct read, and then reused for every later
     * decode of tag 0.
     */
    public void readFrom(JceInputStream _is) {
        if (cacheInfo == null) {
            cacheInfo = new MsgInfo();
        }

        this.info = (MsgInfo) _is.read(cacheInfo, 0, true);
        // Required, so a stream with info but no tag 1 still fails here.
        this.breakPackSeq = _is.read(this.breakPackSeq, 1, true);
    }


    public MsgInfo info;

    public short breakPackSeq;

}
