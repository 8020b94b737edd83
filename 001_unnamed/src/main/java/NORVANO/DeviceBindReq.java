/*
 * Request struct carrying an account-info struct at tag 0 and a code string at tag 1. Both are
 * written unconditionally and both are required when read back. readFrom decodes the nested
 * AccInfo against a shared template instance and then reads the code. equals matches both fields,
 * and display prints them under their field names.
 */
package NORVANO;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class DeviceBindReq extends JceStruct implements Cloneable {
    /**
     * Template telling the decoder which struct type tag 0 holds; it is built on the first
     * readFrom and shared by all instances.
     */
    static AccInfo cache_userInfo;
    public String code;
    public AccInfo userInfo;

    public DeviceBindReq() {
        this.userInfo = null;
        this.code = "";
        setUserInfo(this.userInfo);
        setCode(this.code);
    }

    public void setUserInfo(AccInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setCode(String code2) {
        this.code = code2;
    }

    @Override
    public boolean equals(Object o) {
        boolean z = false;
        if (o == null) {
            return false;
        }
        DeviceBindReq deviceBindReq = (DeviceBindReq) o;
        if (JceUtil.equals(this.userInfo, deviceBindReq.userInfo) && JceUtil.equals(this.code, deviceBindReq.code)) {
            z = true;
        }
        return z;
    }

    /**
     * Returns 0 for every instance after printing a stack trace.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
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
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.userInfo, 0);
        jceOutputStream.write(this.code, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Both tags are required, so a stream missing either one raises a decode error instead of
        // leaving the defaults in place.
        if (cache_userInfo == null) {
            cache_userInfo = new AccInfo();
        }
        setUserInfo((AccInfo) jceInputStream.read(cache_userInfo, 0, true));
        setCode(jceInputStream.readString(1, true));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.userInfo, "userInfo");
        jceDisplayer.display(this.code, "code");
    }
}
