/*
 * Wraps a single int result code, ret, which is written and read as the required JCE tag 0.
 * Equality, cloning and display all operate on that one field.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCRegisterOutRet extends JceStruct implements Cloneable {

    public String className() {
        return "QXIN.SCRegisterOutRet";
    }

    public String fullClassName() {
        return "QXIN.SCRegisterOutRet";
    }


    /**
     * setRet receives the initializer value, so ret stays 0.
     */
    public SCRegisterOutRet() {
        this.setRet(ret);
    }

    public SCRegisterOutRet(int ret) {
        this.setRet(ret);
    }


    public int ret = 0;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;

    }

    /**
     * A null argument returns false; otherwise only ret is compared.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SCRegisterOutRet t = (SCRegisterOutRet) o;
        return (JceUtil.equals(this.ret, t.ret));
    }

    /**
     * Prints a stack trace and returns 0 for every instance.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Shallow Object.clone copy of the single int field.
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

    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
    }


    /**
     * Tag 0 is required; the current ret is passed so that the stream uses its int read.
     */
    public void readFrom(JceInputStream _is) {

        this.setRet(_is.read(this.ret, 0, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.ret, "ret");
    }

}
