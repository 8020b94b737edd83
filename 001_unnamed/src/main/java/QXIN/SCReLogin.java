/*
 * Carries a re-login reply in JCE tagged form: a short result code, a result message and an
 * optional byte array of re-login data. Tags 0 and 1 are always written and are required when
 * reading. Tag 2 is written only when relogininfo is non-null, and readFrom reads it as optional,
 * so a reply without it still decodes. equals, clone and display each walk the same three fields
 * in tag order.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCReLogin extends JceStruct implements Cloneable {

    public String className() {
        return "QXIN.SCReLogin";
    }

    public String fullClassName() {
        return "QXIN.SCReLogin";
    }

    /**
     * The setters get the fields' initializer values, leaving resultCode 0, resultStr empty and
     * relogininfo null.
     */
    public SCReLogin() {
        this.setResultCode(resultCode);
        this.setResultStr(resultStr);
        this.setRelogininfo(relogininfo);
    }

    public SCReLogin(short resultCode, String resultStr, byte[] relogininfo) {
        this.setResultCode(resultCode);
        this.setResultStr(resultStr);
        this.setRelogininfo(relogininfo);
    }


    /**
     * 结果码
     */
    public short resultCode = 0;

    public short getResultCode() {
        return resultCode;
    }

    public void setResultCode(short resultCode) {
        this.resultCode = resultCode;

    }

    /**
     * 返回消息
     */
    public String resultStr = "";

    public String getResultStr() {
        return resultStr;
    }

    public void setResultStr(String resultStr) {
        this.resultStr = resultStr;

    }

    /**
     * 重登陆信息
     */
    public byte[] relogininfo = null;

    public byte[] getRelogininfo() {
        return relogininfo;
    }

    public void setRelogininfo(byte[] relogininfo) {
        this.relogininfo = relogininfo;

    }

    /**
     * Field-by-field comparison through JceUtil, including the byte array; a null argument returns
     * false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SCReLogin t = (SCReLogin) o;
        return (JceUtil.equals(this.resultCode, t.resultCode))
                && (JceUtil.equals(this.resultStr, t.resultStr))
                && (JceUtil.equals(this.relogininfo, t.relogininfo));
    }

    /**
     * Prints a stack trace from a locally thrown exception and returns 0 for every instance.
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
     * Shallow copy: the clone and the original share one relogininfo array.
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
        _os.write(this.resultCode, 0);
        _os.write(this.resultStr, 1);
        // A null array is left out entirely, so tag 2 is absent from the output; this matches the
        // optional read in readFrom.
        if (null != this.relogininfo) {
            _os.write(this.relogininfo, 2);
        }
    }

    /**
     * Lazily created one-byte template, shared by all instances, that tells the stream to decode
     * tag 2 as a byte array.
     */
    static byte[] cacheRelogininfo;

    public void readFrom(JceInputStream _is) {

        // The current resultCode is passed so that the stream picks its short read for tag 0.
        this.setResultCode(_is.read(this.resultCode, 0, true));

        this.setResultStr(_is.readString(1, true));
        if (null == cacheRelogininfo) {
            cacheRelogininfo = new byte[]{(byte) 0};
        }

        // The last argument is false, so a missing tag 2 does not fail the decode.
        this.setRelogininfo(_is.read(cacheRelogininfo, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.resultCode, "resultCode");
        _ds.display(this.resultStr, "resultStr");
        _ds.display(this.relogininfo, "relogininfo");
    }

}
