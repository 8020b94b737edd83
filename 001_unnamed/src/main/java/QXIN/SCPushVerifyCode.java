/*
 * Holds a pushed verification-code message and converts it to and from the JCE tagged binary
 * format. The message has three fields: a description string, an int type and a picture byte
 * array. writeTo emits them under tags 0, 1 and 2, and readFrom reads the same three tags back as
 * required fields, so a message missing any of them fails to decode. The tag numbers on both sides
 * must stay in step. equals, clone and display all walk the same three fields.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCPushVerifyCode extends JceStruct implements Cloneable {

    public String className() {
        return "QXIN.SCPushVerifyCode";
    }

    public String fullClassName() {
        return "QXIN.SCPushVerifyCode";
    }

    /**
     * Each setter receives the field's own initializer value, so a new instance keeps the empty
     * string, 0 and null.
     */
    public SCPushVerifyCode() {
        this.setDesc(desc);
        this.setType(type);
        this.setPic(pic);
    }

    public SCPushVerifyCode(String desc, int type, byte[] pic) {
        this.setDesc(desc);
        this.setType(type);
        this.setPic(pic);
    }


    /**
     * 验证码描述
     */
    public String desc = "";

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;

    }

    /**
     * 验证码类型
     */
    public int type = 0;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;

    }

    /**
     * 验证码流
     */
    public byte[] pic = null;

    public byte[] getPic() {
        return pic;
    }

    public void setPic(byte[] pic) {
        this.pic = pic;

    }

    /**
     * Compares desc, type and pic pairwise through JceUtil; a null argument gives false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SCPushVerifyCode t = (SCPushVerifyCode) o;
        return (JceUtil.equals(this.desc, t.desc))
                && (JceUtil.equals(this.type, t.type))
                && (JceUtil.equals(this.pic, t.pic));
    }

    /**
     * Builds and catches an exception only to print its stack trace, then returns 0 for every
     * instance.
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
     * Object.clone makes a shallow copy, so the copy shares the same pic array with this instance.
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
        _os.write(this.desc, 0);
        _os.write(this.type, 1);
        _os.write(this.pic, 2);
    }

    /**
     * Built lazily on the first read and shared by all instances afterwards; the one-byte array
     * only tells the stream to decode tag 2 as a byte array.
     */
    static byte[] cachePic;

    static int cacheType;

    public void readFrom(JceInputStream _is) {

        this.setDesc(_is.readString(0, true));

        // The current type value is passed so that the stream selects its int read for tag 1.
        this.setType(_is.read(this.type, 1, true));
        if (null == cachePic) {
            cachePic = new byte[]{(byte) 0};
        }

        this.setPic(_is.read(cachePic, 2, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.desc, "desc");
        _ds.display(this.type, "type");
        _ds.display(this.pic, "pic");
    }

}
