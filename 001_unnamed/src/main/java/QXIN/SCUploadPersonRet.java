/*
 * Holds one integer result code as a JCE struct under tag 0. Unlike the single-code responses
 * SCSysError and SCUnBindRet, readFrom treats the tag as optional, so a message that carries no
 * code still decodes.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 上传动态头像返回
 */
public final class SCUploadPersonRet extends JceStruct implements Cloneable {


    public SCUploadPersonRet() {
        setRetcode(retcode);
    }

    public SCUploadPersonRet(
            int retcode
    ) {
        setRetcode(retcode);
    }

    public String className() {
        return "QXIN.SCUploadPersonRet";
    }

    public String fullClassName() {
        return "QXIN.SCUploadPersonRet";
    }

    /**
     * 返回码，0,成功，其他，错误码
     */
    public int getRetcode() {
        return retcode;
    }

    /**
     * 返回码，0,成功，其他，错误码
     */
    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }
    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        SCUploadPersonRet t = (SCUploadPersonRet) o;
        return (true
                && JceUtil.equals(this.retcode, t.retcode)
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
        // The code is written even when it is 0, so the peer always receives tag 0 from this side.
        _os.write(this.retcode, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // This is an optional read with the current retcode as the default. On a fresh object, a
        // message without tag 0 leaves retcode at 0, which the field comment calls success. On a
        // reused object, the earlier value stays.
        this.setRetcode(_is.read(this.retcode, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.retcode, "retcode");
    }
    public int retcode = 0;
}
