/*
 * Represents a send-message request: a MsgInfo summary under JCE tag 0, followed by the raw
 * content bytes under tag 1. Both tags are written unconditionally and both are required on read.
 * On first use, readFrom builds two static templates: an empty MsgInfo for the nested struct and a
 * one-byte array for the bytes. It hands them to the stream so the stream knows which type to
 * decode at each tag.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 发送消息请求  *
 */
public final class CSSendMsg extends JceStruct implements Cloneable {

    /**
     * Both info and data remain null after this constructor.
     */
    public CSSendMsg() {
        setInfo(this.info);
        setData(this.data);
    }

    public CSSendMsg(MsgInfo info, byte[] data) {
        setInfo(info);
        setData(data);
    }

    // 必须。 消息概要
    public MsgInfo info = null;

    public MsgInfo getInfo() {
        return info;
    }

    public void setInfo(MsgInfo info) {
        this.info = info;
    }

    // 必须。 发送内容
    public byte data[] = null;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public boolean equals(Object o) {
        if (o == null)
            return false;

        CSSendMsg t = (CSSendMsg) o;
        return (JceUtil.equals(this.info, t.info) && JceUtil.equals(this.data, t.data));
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
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    /**
     * The fields are written in ascending tag order, which is the order readFrom reads them in.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.info, 0);
        _os.write(this.data, 1);
    }

    static MsgInfo cache_info;

    static byte[] cache_data;

	public String className() {
        return "QXIN.CSSendMsg";
    }

    public String fullClassName() {
        return "QXIN.CSSendMsg";
    }

    public void readFrom(JceInputStream _is) {
        if (cache_info == null) {
            // The template is created once and shared by all instances of this class.
            cache_info = new MsgInfo();
        }
        this.setInfo((MsgInfo) _is.read(cache_info, 0, true));
        // type template for reading the byte array field
        if (cache_data == null) {
            cache_data = new byte[1];
            byte defaultByte = (byte)0;
            cache_data[0]=defaultByte;
        }
        this.setData((byte[]) _is.read(cache_data, 1, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.info, "info");
        _ds.display(this.data, "data");
    }

}
