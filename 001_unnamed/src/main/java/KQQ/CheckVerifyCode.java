/*
 * Carries a verify-code answer: a request header plus the code text as a string, written and read
 * as JCE tags 0 and 1, both required when reading. The header is decoded through a shared, lazily
 * created prototype ReqHeader that tells the stream which struct type to build.
 */
package KQQ;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CheckVerifyCode extends JceStruct {
    /**
     * Prototype only; readFrom passes it to select the struct type and stores the object the
     * stream returns.
     */
    static ReqHeader cache_stHeader;
    public ReqHeader stHeader;
    public String strVerifyCode;

    /**
     * Defaults are a null header and an empty string.
     */
    public CheckVerifyCode() {
        this.stHeader = null;
        this.strVerifyCode = "";
        this.setStHeader(this.stHeader);
        this.setStrVerifyCode(this.strVerifyCode);
    }

    public CheckVerifyCode(ReqHeader stHeader, String strVerifyCode) {
        this.stHeader = null;
        this.strVerifyCode = "";
        this.setStHeader(stHeader);
        this.setStrVerifyCode(strVerifyCode);
    }

    public String className() {
        return "KQQ.CheckVerifyCode";
    }

    public ReqHeader getStHeader() {
        return this.stHeader;
    }

    public String getStrVerifyCode() {
        return this.strVerifyCode;
    }

    public void setStHeader(ReqHeader stHeader) {
        this.stHeader = stHeader;
    }

    public void setStrVerifyCode(String strVerifyCode) {
        this.strVerifyCode = strVerifyCode;
    }

    public boolean equals(Object o) {
        CheckVerifyCode other = (CheckVerifyCode)o;
        boolean equal = JceUtil.equals(this.stHeader, other.stHeader) && (JceUtil.equals(this.strVerifyCode, other.strVerifyCode)) ? true : false;
        return equal;
    }

    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        }
        catch(CloneNotSupportedException e) {
            assert 0 != 0;
        }

        return copy;
    }

    public void writeTo(JceOutputStream os) {
        os.write(this.stHeader, 0);
        os.write(this.strVerifyCode, 1);
    }

    public void readFrom(JceInputStream is) {
        if(CheckVerifyCode.cache_stHeader == null) {
            CheckVerifyCode.cache_stHeader = new ReqHeader();
        }

        this.setStHeader((ReqHeader)is.read(CheckVerifyCode.cache_stHeader, 0, true));
        // The string is read as required, so a message without tag 1 fails rather than keeping the
        // empty default.
        this.setStrVerifyCode(is.readString(1, true));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.stHeader, "stHeader");
        ds.display(this.strVerifyCode, "strVerifyCode");
    }
}
