/*
 * Holds one integer error code as a JCE struct. writeTo sends it as tag 0, readFrom requires tag
 * 0, and display prints it as "errCode". A new instance starts at 0.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 服务器异常，或者其它原因时 服务器下发的系统错误指令
 * errCode 错误代码
 */
public final class SCSysError extends JceStruct implements Cloneable {


    public SCSysError() {
        setErrCode(errCode);
    }

    public SCSysError(
            int errCode
    ) {
        setErrCode(errCode);
    }

    public String className() {
        return "QXIN.SCSysError";
    }

    public String fullClassName() {
        return "QXIN.SCSysError";
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }
    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        // Equality rests on errCode alone, so two errors carrying the same code compare equal.
        SCSysError t = (SCSysError) o;
        return (true
                && JceUtil.equals(this.errCode, t.errCode)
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
        _os.write(this.errCode, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // This is a required read. The existing errCode is only the fallback the stream API asks
        // for, and it is not used when the tag is missing, because the read fails instead.
        this.setErrCode(_is.read(this.errCode, 0, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.errCode, "errCode");
    }
    public int errCode = 0;
}
