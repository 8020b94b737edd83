/*
 * Returns an activation code and an access number as two strings, both empty by default. writeTo
 * encodes them under JCE tags 0 and 1 and readFrom reads both back as required strings from the
 * same tags.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCGetActiveCodeRet extends JceStruct {
    public String activeCode = "";
    public String accessNo = "";

    public SCGetActiveCodeRet() {
        setActiveCode(this.activeCode);
        setAccessNo(this.accessNo);
    }

    public SCGetActiveCodeRet(String activeCode, String accessNo) {
        setActiveCode(activeCode);
        setAccessNo(accessNo);
    }

    public String getActiveCode() {
        return this.activeCode;
    }

    public void setActiveCode(String activeCode) {
        this.activeCode = activeCode;
    }

    public String getAccessNo() {
        return this.accessNo;
    }

    public void setAccessNo(String accessNo) {
        this.accessNo = accessNo;
    }


    /**
     * Equal when both strings match through JceUtil.
     */
    public boolean equals(Object o) {
        SCGetActiveCodeRet t = (SCGetActiveCodeRet) o;
        return JceUtil.equals(this.activeCode, t.activeCode) && JceUtil.equals(this.accessNo, t.accessNo);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;

            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.activeCode, 0);
        _os.write(this.accessNo, 1);
    }

    /**
     * Plain string reads need no prototype, so this struct keeps no static cache; a missing tag 0
     * or 1 makes decoding fail.
     */
    public void readFrom(JceInputStream _is) {
        setActiveCode(_is.readString(0, true));
        setAccessNo(_is.readString(1, true));
    }


    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.activeCode, "activeCode");
        _ds.display(this.accessNo, "accessNo");
    }


    public String className() {
        return "QXIN.SCGetActiveCodeRet";
    }

}
