/*
 * Header of a bump packet: cmdcode carries a BUMP_CMD code and bumptype a BUMP_TYPE code, and both
 * are serialized as ints under tags 0 and 1. readFrom marks both tags optional, so a header
 * missing either field is still accepted. Both fields default to the NONE constants, whose codes
 * are 0.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
*Bump数据包头
*/
public final class BumpSvrPkgHead extends JceStruct implements Cloneable {

    public String className() {
        return "QXIN.BumpSvrPkgHead";
    }

    public String fullClassName() {
        return "QXIN.BumpSvrPkgHead";
    }

    /**
     * The initializers have already run, which also initializes BUMP_CMD and BUMP_TYPE, so the
     * setters store 0 and 0 again.
     */
    public BumpSvrPkgHead() {
        this.setCmdcode(this.cmdcode);
        this.setBumptype(this.bumptype);
    }

    public BumpSvrPkgHead(int cmdcode, int bumptype) {
        this.setCmdcode(cmdcode);
        this.setBumptype(bumptype);
    }

    public int getCmdcode() {
        return this.cmdcode;
    }

    public void setCmdcode(int cmdcode) {
        this.cmdcode = cmdcode;
    }

    public int getBumptype() {
        return this.bumptype;
    }

    public void setBumptype(int bumptype) {
        this.bumptype = bumptype;
    }

    /**
     * Null gives false; an argument of any other class fails the cast.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        BumpSvrPkgHead t = (BumpSvrPkgHead) o;
        return (JceUtil.equals(this.cmdcode, t.cmdcode) && JceUtil.equals(this.bumptype, t.bumptype));
    }

    /**
     * Every instance hashes to 0 after a stack trace is printed, which stays consistent with
     * equals.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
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
        _os.write(this.cmdcode, 0);
        _os.write(this.bumptype, 1);
    }

    /**
     * The current field values are passed as default arguments to the optional reads of tags 0 and
     * 1.
     */
    public void readFrom(JceInputStream _is) {
        this.setCmdcode(_is.read(this.cmdcode, 0, false));
        this.setBumptype(_is.read(this.bumptype, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.cmdcode, "cmdcode");
        _ds.display(this.bumptype, "bumptype");
    }

    /**
    *命令吗,见BUMP_CMD 
    */
    public int cmdcode = BUMP_CMD.BUMP_CMD_NONE.value();
    /**
    *碰一碰逻辑，即对应的业务逻辑，见 BUMP_TYPE
    */
    public int bumptype = BUMP_TYPE.BUMP_FOR_NONE.value();
    static int cache_bumptype;
    static int cache_cmdcode;

}
