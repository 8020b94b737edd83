/*
 * Carries a result code, a key string and an activity type as a JCE struct, written to tags 0, 1
 * and 2 in that order and read back from the same tags. Only ret is required on read; the string
 * and actType are optional. writeTo omits the string when it is null. The default for ret comes
 * from RET_CODE.RET_DFT, and display lists all three fields under their names.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCBackUpActive extends JceStruct implements Cloneable {

    static int cache_actType;
    static int cache_ret;

    /**
     * The default is taken from the RET_CODE constant rather than 0, so an unset result carries
     * that code's value.
     */
    public int ret = RET_CODE.RET_DFT.value();
    public String activeKey = "";
    public int actType = 0;

    public SCBackUpActive() {
        this.setRet(ret);
        this.setActiveKey(activeKey);
        this.setActType(actType);
    }

    public SCBackUpActive(int ret, String activeKey, int actType) {
        this.setRet(ret);
        this.setActiveKey(activeKey);
        this.setActType(actType);
    }

    public String className() {
        return "QXIN.SCBackUpActive";
    }

    public String fullClassName() {
        return "QXIN.SCBackUpActive";
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getActiveKey() {
        return this.activeKey;
    }

    public void setActiveKey(String activeKey) {
        this.activeKey = activeKey;
    }

    public int getActType() {
        return actType;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument returns false before the cast is tried.
        if (o == null) {
            return false;
        }
        SCBackUpActive t = (SCBackUpActive) o;
        return (JceUtil.equals(this.ret, t.ret))
                && (JceUtil.equals(this.activeKey, t.activeKey))
                && (JceUtil.equals(this.actType, t.actType));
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
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        // A null activeKey is left out rather than written, which pairs with the optional read of
        // tag 1.
        if (null != this.activeKey) {
            _os.write(this.activeKey, 1);
        }
        _os.write(this.actType, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.setRet(_is.read(this.ret, 0, true));
        this.setActiveKey(_is.readString(1, false));
        // The current actType, which is 0 on a new instance, is the fallback used when tag 2 is
        // missing from the stream.
        this.setActType(_is.read(this.actType, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.ret, "ret");
        _ds.display(this.activeKey, "activeKey");
        _ds.display(this.actType, "actType");
    }
}
