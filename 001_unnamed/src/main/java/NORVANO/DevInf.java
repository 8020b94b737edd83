/*
 * Holds device details (IMEI, IMSI, manufacturer, model, a system string, a list of push-token
 * integers and four small numeric fields) as a JCE struct whose fields are identified by tags 0 to
 * 9. writeTo and readFrom must use the same tag for each field. Tag 0 is the only one readFrom
 * requires, and writeTo skips the optional string and list fields when they are null. readFrom
 * fills the object through the setters, and display renders the same fields under short labels as
 * debug text.
 */
package NORVANO;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class DevInf extends JceStruct implements Cloneable {
    /**
     * Template list used only to tell the decoder that tag 5 holds Integer elements. It is created
     * on the first readFrom and then shared by every instance.
     */
    static ArrayList<Integer> cache_pushToken = null;
    public String m_strImei;
    public String m_strImsi;
    public String m_strManufactor;
    public String m_strModel;
    public ArrayList<Integer> m_vecPushToken;
    public short n16Nettype;
    public short n16Product;
    public short n16SdkVersion;
    public byte n8Language;
    public String strSystem;

    /**
     * Starts with empty strings, a null token list and zeros; the setter calls that follow store
     * the same values again.
     */
    public DevInf() {
        this.m_strImei = "";
        this.m_strImsi = "";
        this.m_strManufactor = "";
        this.m_strModel = "";
        this.strSystem = "";
        this.m_vecPushToken = null;
        this.n16Nettype = (short) 0;
        this.n8Language = (byte) 0;
        this.n16Product = (short) 0;
        this.n16SdkVersion = (short) 0;
        setImei(this.m_strImei);
        setImsi(this.m_strImsi);
        setManufactor(this.m_strManufactor);
        setModel(this.m_strModel);
        setSystem(this.strSystem);
        setPushToken(this.m_vecPushToken);
        setNettype(this.n16Nettype);
        setLanguage(this.n8Language);
        setProduct(this.n16Product);
        setSdkVersion(this.n16SdkVersion);
    }

    public void setImei(String m_strImei) {
        this.m_strImei = m_strImei;
    }

    public void setImsi(String m_strImsi) {
        this.m_strImsi = m_strImsi;
    }

    public void setManufactor(String m_strManufactor) {
        this.m_strManufactor = m_strManufactor;
    }

    public void setModel(String m_strModel) {
        this.m_strModel = m_strModel;
    }

    public void setSystem(String strSystem) {
        this.strSystem = strSystem;
    }

    public void setPushToken(ArrayList<Integer> m_vecPushToken) {
        this.m_vecPushToken = m_vecPushToken;
    }

    public void setNettype(short n16Nettype) {
        this.n16Nettype = n16Nettype;
    }

    public void setLanguage(byte n8Language) {
        this.n8Language = n8Language;
    }

    public void setProduct(short n16Product) {
        this.n16Product = n16Product;
    }

    public void setSdkVersion(short n16SdkVersion) {
        this.n16SdkVersion = n16SdkVersion;
    }

    /**
     * Two structs are equal only when all ten fields match, with strings and the list compared
     * through JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        boolean z = false;
        if (o == null) {
            return false;
        }
        DevInf devInf = (DevInf) o;
        if (JceUtil.equals(this.m_strImei, devInf.m_strImei) && JceUtil.equals(this.m_strImsi, devInf.m_strImsi) && JceUtil.equals(this.m_strManufactor, devInf.m_strManufactor) && JceUtil.equals(this.m_strModel, devInf.m_strModel) && JceUtil.equals(this.strSystem, devInf.strSystem) && JceUtil.equals(this.m_vecPushToken, devInf.m_vecPushToken) && JceUtil.equals(this.n16Nettype, devInf.n16Nettype) && JceUtil.equals(this.n8Language, devInf.n8Language) && JceUtil.equals(this.n16Product, devInf.n16Product) && JceUtil.equals(this.n16SdkVersion, devInf.n16SdkVersion)) {
            z = true;
        }
        return z;
    }

    /**
     * Always returns 0 after printing a stack trace, so all instances share one hash value.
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

    /**
     * Tag 0 is written unconditionally, tags 1 to 5 only when non-null, and the four numbers at
     * tags 6 to 9 always.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.m_strImei, 0);
        if (this.m_strImsi != null) {
            jceOutputStream.write(this.m_strImsi, 1);
        }
        if (this.m_strManufactor != null) {
            jceOutputStream.write(this.m_strManufactor, 2);
        }
        if (this.m_strModel != null) {
            jceOutputStream.write(this.m_strModel, 3);
        }
        if (this.strSystem != null) {
            jceOutputStream.write(this.strSystem, 4);
        }
        if (this.m_vecPushToken != null) {
            jceOutputStream.write(this.m_vecPushToken, 5);
        }
        jceOutputStream.write(this.n16Nettype, 6);
        jceOutputStream.write(this.n8Language, 7);
        jceOutputStream.write(this.n16Product, 8);
        jceOutputStream.write(this.n16SdkVersion, 9);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Only tag 0 is read as required, so a stream without it raises a decode error; tags 1 to
        // 9 may be absent.
        setImei(jceInputStream.readString(0, true));
        setImsi(jceInputStream.readString(1, false));
        setManufactor(jceInputStream.readString(2, false));
        setModel(jceInputStream.readString(3, false));
        setSystem(jceInputStream.readString(4, false));
        if (cache_pushToken == null) {
            cache_pushToken = new ArrayList<>();
            cache_pushToken.add(0);
        }
        setPushToken((ArrayList) jceInputStream.read(cache_pushToken, 5, false));
        // Each primitive read passes the field's current value as the default. An absent tag
        // therefore leaves the field as it was, which is 0 on a fresh object.
        setNettype(jceInputStream.read(this.n16Nettype, 6, false));
        setLanguage(jceInputStream.read(this.n8Language, 7, false));
        setProduct(jceInputStream.read(this.n16Product, 8, false));
        setSdkVersion(jceInputStream.read(this.n16SdkVersion, 9, false));
    }

    /**
     * Writes each field with a label at indent level i, in tag order; the labels drop the
     * field-name prefixes, for example "imei" for m_strImei.
     */
    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.m_strImei, "imei");
        jceDisplayer.display(this.m_strImsi, "imsi");
        jceDisplayer.display(this.m_strManufactor, "manufactor");
        jceDisplayer.display(this.m_strModel, "model");
        jceDisplayer.display(this.strSystem, "system");
        jceDisplayer.display(this.m_vecPushToken, "pushToken");
        jceDisplayer.display(this.n16Nettype, "nettype");
        jceDisplayer.display(this.n8Language, "language");
        jceDisplayer.display(this.n16Product, "product");
        jceDisplayer.display(this.n16SdkVersion, "sdkVersion");
    }
}
