/*
 * Carries a result code, a key string named A8key and an int creation time as a JCE struct at tags
 * 0, 1 and 2, written and read in that tag order. Only ret is required when reading; A8key and
 * createTime are optional. writeTo omits A8key when it is null. equals returns false for null and
 * otherwise compares all three fields with JceUtil.equals.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCCheckQQCodeRet extends JceStruct implements Cloneable {

    public int ret = 0;
    public String A8key = "";
    public int createTime = 0;

    public SCCheckQQCodeRet() {
        this.setRet(ret);
        this.setA8key(A8key);
        this.setCreateTime(createTime);
    }

    public SCCheckQQCodeRet(int ret, String A8key, int createTime) {
        this.setRet(ret);
        this.setA8key(A8key);
        this.setCreateTime(createTime);
    }

    public String className() {
        return "QXIN.SCCheckQQCodeRet";
    }

    public String fullClassName() {
        return "QXIN.SCCheckQQCodeRet";
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getA8key() {
        return this.A8key;
    }

    public void setA8key(String A8key) {
        this.A8key = A8key;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SCCheckQQCodeRet t = (SCCheckQQCodeRet) o;
        return (JceUtil.equals(this.ret, t.ret))
                && (JceUtil.equals(this.A8key, t.A8key))
                && (JceUtil.equals(this.createTime, t.createTime));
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
        // A null A8key is not written, which leaves tag 1 absent to match the optional read below.
        if (null != this.A8key) {
            _os.write(this.A8key, 1);
        }
        _os.write(this.createTime, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Only tag 0 is required here; the reader rejects a stream without it.
        this.setRet(_is.read(this.ret, 0, true));
        this.setA8key(_is.readString(1, false));
        // The current createTime is the fallback when tag 2 is missing, so a fresh instance
        // decodes it as 0.
        this.setCreateTime(_is.read(this.createTime, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.ret, "ret");
        _ds.display(this.A8key, "A8key");
        _ds.display(this.createTime, "createTime");
    }
}
