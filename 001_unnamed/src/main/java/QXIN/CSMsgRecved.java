/*
 * Wraps a list of MsgInfo entries as a JCE struct under tag 0. That tag is required when reading,
 * and writeTo emits it with no null check.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CSMsgRecved extends JceStruct
    implements Cloneable
{
    public ArrayList<MsgInfo> msgInfos = null;

    public String className()
    {
        return "QXIN.CSMsgRecved";
    }
    public String fullClassName() {
        return "QXIN.CSMsgRecved";
    }

    /**
     * Sets msgInfos to its null default; writeTo passes that null to the stream unchanged.
     */
    public CSMsgRecved() {
        setMsgInfos(this.msgInfos);
    }

    public CSMsgRecved(ArrayList<MsgInfo> msgInfos) {
        setMsgInfos(msgInfos);
    }

    public ArrayList<MsgInfo> getMsgInfos()
    {
        return this.msgInfos;
    }

    public void setMsgInfos(ArrayList<MsgInfo> msgInfos)
    {
        this.msgInfos = msgInfos;
    }

    /**
     * Equal when JceUtil.equals matches the lists; a null argument gives false, and a different
     * class fails the cast with ClassCastException.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        CSMsgRecved t = (CSMsgRecved)o;
        return JceUtil.equals(this.msgInfos, t.msgInfos);
    }

    /**
     * Each call prints a stack trace and returns the constant 0.
     */
    public int hashCode()
    {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }return 0;
    }

    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.msgInfos, 0);
    }

    /**
     * Template list created on the first readFrom and shared across instances; its one MsgInfo
     * marks the element type for decoding.
     */
    static ArrayList<MsgInfo> cachedMsgInfos;

    public void readFrom(JceInputStream _is) {
        if (null == cachedMsgInfos) {
            cachedMsgInfos = new ArrayList<>();
            MsgInfo sampleInfo = new MsgInfo();
            cachedMsgInfos.add(sampleInfo);
        }
        // A message lacking tag 0 fails here, because the read is marked required.
        setMsgInfos((ArrayList)_is.read(cachedMsgInfos, 0, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.msgInfos, "msgInfos");
    }
}
