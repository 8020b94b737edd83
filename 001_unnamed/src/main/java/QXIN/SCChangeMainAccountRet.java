/*
 * Wraps a result code, a description string and a new IdInfo as a JCE struct at tags 0, 1 and 2.
 * writeTo writes all three without checks, and readFrom marks all three as required, so every
 * encoded message must carry each field. A static IdInfo is created on the first decode and shared
 * by all instances as the type sample for tag 2. display prints the three fields under their names
 * for debugging.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCChangeMainAccountRet extends JceStruct implements Cloneable {

    static int cache_ret;

    /**
     * The default comes from RET_CODE.RET_DFT, so a fresh instance reports that code rather than
     * 0.
     */
    public int ret = RET_CODE.RET_DFT.value();
    public String desc = "";
    public IdInfo newUserId = null;

    public SCChangeMainAccountRet() {
        this.setRet(ret);
        this.setDesc(desc);
        this.setNewUserId(newUserId);
    }

    public SCChangeMainAccountRet(int ret, String desc, IdInfo newUserId) {
        this.setRet(ret);
        this.setDesc(desc);
        this.setNewUserId(newUserId);
    }

    public String className() {
        return "QXIN.SCChangeMainAccountRet";
    }

    public String fullClassName() {
        return "QXIN.SCChangeMainAccountRet";
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public IdInfo getNewUserId() {
        return this.newUserId;
    }

    public void setNewUserId(IdInfo newUserId) {
        this.newUserId = newUserId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SCChangeMainAccountRet t = (SCChangeMainAccountRet) o;
        return (JceUtil.equals(this.ret, t.ret))
                && (JceUtil.equals(this.desc, t.desc))
                && (JceUtil.equals(this.newUserId, t.newUserId));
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
        _os.write(this.desc, 1);
        _os.write(this.newUserId, 2);
    }

    static IdInfo cache_newUserId;

    @Override
    public void readFrom(JceInputStream _is) {
        this.setRet(_is.read(this.ret, 0, true));
        // The true flag makes tag 1 required, so the reader rejects a stream without the
        // description.
        this.setDesc(_is.readString(1, true));
        if (cache_newUserId == null) {
            cache_newUserId = new IdInfo();
        }
        // The cast is needed because read returns the general type of the sample passed in.
        this.setNewUserId((IdInfo) _is.read(
                SCChangeMainAccountRet.cache_newUserId, 2, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.ret, "ret");
        _ds.display(this.desc, "desc");
        _ds.display(this.newUserId, "newUserId");
    }
}
