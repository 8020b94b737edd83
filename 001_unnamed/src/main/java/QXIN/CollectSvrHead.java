/*
 * Wraps a single integer command code as a Jce struct, encoded at tag 0 and read back as required.
 * CollectSvrPkg nests it as its header at tag 0.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CollectSvrHead extends JceStruct
        implements Cloneable {
    static int cache_cmdcode;
    public int cmdcode;

    public String className() {
        return "QXIN.CollectSvrHead";
    }

    public String fullClassName() {
        return "QXIN.CollectSvrHead";
    }

    /**
     * A default head has command code 0, which writeTo still emits because int fields are never
     * skipped.
     */
    public CollectSvrHead() {
        this.cmdcode = 0;

        setCmdcode(this.cmdcode);
    }

    public CollectSvrHead(int cmdcode) {
        this.cmdcode = 0;

        setCmdcode(cmdcode);
    }

    public int getCmdcode() {
        return this.cmdcode;
    }

    public void setCmdcode(int cmdcode) {
        this.cmdcode = cmdcode;
    }

    /**
     * The argument must be a CollectSvrHead; equality depends on cmdcode alone.
     */
    public boolean equals(Object myClass) {
        if (myClass == null) {
            return false;
        }
        CollectSvrHead t = (CollectSvrHead) myClass;

        return JceUtil.equals(this.cmdcode, t.cmdcode);
    }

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
        } catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.cmdcode, 0);
    }

    public void readFrom(JceInputStream _is) {
        // Passing the current int cmdcode selects the int read overload; tag 0 is marked required.
        setCmdcode(_is.read(this.cmdcode, 0, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.cmdcode, "cmdcode");
    }
}
