/*
 * Pairs a 64-bit group ID with an int result code and encodes them as JCE tags 0 and 1. writeTo
 * emits both tags every time. readFrom requires both, so neither field can silently keep an
 * earlier value when a tag is missing. display prints the two fields for logging.
 */
package WelvaLia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 组设置自己的属性结果
 */
public final class SCSetMyAttrRet extends JceStruct implements Cloneable {

    /**
     * 组ID
     */
    public long grpId = 0L;

    /**
     * 返回码
     */
    public int result = 0;

    public String className() {
        return "WelvaLia.SCSetMyAttrRet";
    }

    public String fullClassName() {
        return "WelvaLia.SCSetMyAttrRet";
    }

    /**
     * Re-applies the initializers, giving grpId 0 and result 0 before any decode.
     */
    public SCSetMyAttrRet() {
        this.setGrpId(grpId);
        this.setResult(result);
    }

    /**
     * Stores the group ID and result code exactly as passed, with no check on either value.
     */
    public SCSetMyAttrRet(long grpId, int result) {
        this.setGrpId(grpId);
        this.setResult(result);
    }

    public long getGrpId() {
        return grpId;
    }

    public void setGrpId(long grpId) {
        this.grpId = grpId;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        SCSetMyAttrRet t = (SCSetMyAttrRet) o;
        return (JceUtil.equals(this.grpId, t.grpId))
            && (JceUtil.equals(this.result, t.result));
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
        _os.write(this.grpId, 0);
        _os.write(this.result, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both tags carry the required flag. The current values are passed only to select the long
        // and int types to decode.
        this.setGrpId(_is.read(grpId, 0, true));
        this.setResult(_is.read(result, 1, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.grpId, "grpId");
        _ds.display(this.result, "result");
    }
}
