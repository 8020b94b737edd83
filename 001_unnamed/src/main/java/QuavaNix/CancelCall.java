/*
 * Names the two parties of a record as IdInfo structs at JCE tags 0 and 1, and nests their
 * encodings inside this message. readFrom needs both tags. On first use it lazily creates one
 * static IdInfo template per field, and all instances share those templates afterwards. equals
 * defers to JceUtil for each nested struct, and display prints both under their field names.
 */
package QuavaNix;

import QXIN.IdInfo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 语音cancel
 */
public final class CancelCall extends JceStruct implements Cloneable {

    /**
     * 话单发起者
     */
    public IdInfo fromID = null;

    /**
     * 话单接收者
     */
    public IdInfo toID = null;

    public String className() {
        return "QuavaNix.CancelCall";
    }

    public String fullClassName() {
        return "QuavaNix.CancelCall";
    }

    /**
     * Both IdInfo fields start null, so the object needs both setters or readFrom before writeTo
     * has structs to encode.
     */
    public CancelCall() {
        this.setFromID(fromID);
        this.setToID(toID);
    }

    public CancelCall(IdInfo fromID, IdInfo toID) {
        this.setFromID(fromID);
        this.setToID(toID);
    }

    public IdInfo getFromID() {
        return fromID;
    }

    public void setFromID(IdInfo fromID) {
        this.fromID = fromID;
    }

    public IdInfo getToID() {
        return toID;
    }

    public void setToID(IdInfo toID) {
        this.toID = toID;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        CancelCall t = (CancelCall) o;
        return (JceUtil.equals(this.fromID, t.fromID))
            && (JceUtil.equals(this.toID, t.toID));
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
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // impossible
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.fromID, 0);
        _os.write(this.toID, 1);
    }

    /**
     * Created on the first readFrom call, not at class load. Each is passed to the stream as the
     * template for decoding its tag.
     */
    static IdInfo cachedFromID;
    static IdInfo cachedToID;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cachedFromID) {
            cachedFromID = new IdInfo();
        }
        // The decoded struct comes back as a general type and is cast to IdInfo. Tag 0 is
        // required.
        this.setFromID((IdInfo) _is.read(cachedFromID, 0, true));
        if (null == cachedToID) {
            cachedToID = new IdInfo();
        }
        // The same pattern applies to tag 1, which is also required, so a message lacking toID
        // does not decode.
        this.setToID((IdInfo) _is.read(cachedToID, 1, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.fromID, "fromID");
        _ds.display(this.toID, "toID");
    }
}
