/*
 * Holds an unbind reply made of a return code and a zone key, and converts it to and from the JCE
 * tagged binary format with tag 0 for the code and tag 1 for the key. Both fields are primitives,
 * so writeTo always emits both tags and readFrom needs no prototype objects. display prints the
 * two fields through JceDisplayer.
 */
package PeldaNex;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCUnBindLoverRet extends JceStruct implements Cloneable {
    public int retcode;
    public long zonekey;

    public String className() {
        return "PeldaNex.SCUnBindLoverRet";
    }

    public String fullClassName() {
        return "PeldaNex.SCUnBindLoverRet";
    }

    /**
     * Both fields start at 0, so an empty reply encodes retcode 0 and zonekey 0.
     */
    public SCUnBindLoverRet() {
        this.retcode = 0;
        this.zonekey = 0;
        setRetcode(this.retcode);
        setZonekey(this.zonekey);
    }

    public SCUnBindLoverRet(int retcode, long zonekey) {
        this.retcode = 0;
        this.zonekey = 0;
        setRetcode(retcode);
        setZonekey(zonekey);
    }

    public int getRetcode() {
        return this.retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    public long getZonekey() {
        return this.zonekey;
    }

    public void setZonekey(long zonekey) {
        this.zonekey = zonekey;
    }

    /**
     * Compares both fields through JceUtil; the argument is cast without a type check, so it must
     * be this class.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SCUnBindLoverRet t = (SCUnBindLoverRet) o;
        return JceUtil.equals(this.retcode, t.retcode) && JceUtil.equals(this.zonekey, t.zonekey);
    }

    /**
     * Returns 0 for every instance after printing a stack trace, which keeps equal objects on
     * equal hashes.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * With only primitive fields, the shallow copy from super.clone shares nothing with the
     * original.
     */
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
        _os.write(this.retcode, 0);
        _os.write(this.zonekey, 1);
    }

    /**
     * Each read passes the current value as the default and false as not required, so a missing
     * tag leaves that field unchanged.
     */
    public void readFrom(JceInputStream _is) {
        setRetcode(_is.read(this.retcode, 0, false));
        setZonekey(_is.read(this.zonekey, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.retcode, "retcode");
        _ds.display(this.zonekey, "zonekey");
    }
}
