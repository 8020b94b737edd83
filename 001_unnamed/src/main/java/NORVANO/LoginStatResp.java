/*
 * Carries one int result as a JCE struct, written to and read from tag 0; a fresh instance holds
 * 0. readFrom passes the current result as the fallback value, but tag 0 is marked required, so
 * the stream must supply it.
 */
package NORVANO;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class LoginStatResp extends JceStruct implements Cloneable {
    public int result = 0;

    public void setResult(int result) {
        this.result = result;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return JceUtil.equals(this.result, ((LoginStatResp) obj).result);
    }

    /**
     * Returns 0 for every instance after printing a stack trace, so equal responses always share a
     * hash.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.result, 0);
    }

    public void readFrom(JceInputStream _is) {
        setResult(_is.read(this.result, 0, true));
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.result, "result");
    }

    public LoginStatResp() {
        setResult(this.result);
    }
}
