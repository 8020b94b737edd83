/*
 * Holds one integer result as a JCE struct. It is serialized under tag 0, read back from tag 0 as
 * a required field, and shown by display with the label "ret". A new instance starts at 0.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 解绑定返回包
 */
public final class SCUnBindRet extends JceStruct implements Cloneable {


    public SCUnBindRet() {
        setRet(ret);
    }

    public SCUnBindRet(
            int ret
    ) {
        setRet(ret);
    }

    public String className() {
        return "QXIN.SCUnBindRet";
    }

    public String fullClassName() {
        return "QXIN.SCUnBindRet";
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        SCUnBindRet t = (SCUnBindRet) o;
        return (true
                && JceUtil.equals(this.ret, t.ret)
                );
    }

    /**
     * This method should be not used, because it is not implemented now.
     */
    @Override
    public int hashCode() {
        try{
            throw new Exception("Need define key first!");
        }catch(Exception ex){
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
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag 0 here must match the tag in readFrom and the one the peer decodes, or the result is
        // lost on the wire.
        _os.write(this.ret, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Because the tag is required, a stream without tag 0 fails here rather than leaving ret
        // at its default of 0.
        this.setRet(_is.read(this.ret, 0, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.ret, "ret");
    }
    public int ret = 0;
}
