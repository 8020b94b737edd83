/*
 * Carries a picture-code reply in JCE form. Tags 0 and 1 hold a session key and a picture-data
 * string; both are always written and are required when read. Tag 2 holds the picture's binary
 * data. It is written only when non-null and read as optional, with a static one-byte template
 * telling the stream to decode a byte array. equals, clone and display walk all three fields in
 * tag order.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCSendQQCode extends JceStruct implements Cloneable {

    public String className() {
        return "QXIN.SCSendQQCode";
    }

    public String fullClassName() {
        return "QXIN.SCSendQQCode";
    }

    /**
     * The setters get the initializer values: two empty strings and a null byte array.
     */
    public SCSendQQCode() {
        this.setSessionkey(sessionkey);
        this.setPicData(picData);
        this.setPicBinData(picBinData);
    }

    public SCSendQQCode(String sessionkey, String picData, byte[] picBinData) {
        this.setSessionkey(sessionkey);
        this.setPicData(picData);
        this.setPicBinData(picBinData);
    }


    /**
     * session key
     */
    public String sessionkey = "";

    public String getSessionkey() {
        return sessionkey;
    }

    public void setSessionkey(String sessionkey) {
        this.sessionkey = sessionkey;

    }

    /**
     * 图片数据
     */
    public String picData = "";

    public String getPicData() {
        return picData;
    }

    public void setPicData(String picData) {
        this.picData = picData;

    }

    /**
     * 图片的二进制数据
     */
    public byte[] picBinData = null;

    public byte[] getPicBinData() {
        return picBinData;
    }

    public void setPicBinData(byte[] picBinData) {
        this.picBinData = picBinData;

    }

    /**
     * Pairwise comparison of sessionkey, picData and picBinData through JceUtil; a null argument
     * gives false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SCSendQQCode t = (SCSendQQCode) o;
        return (JceUtil.equals(this.sessionkey, t.sessionkey))
                && (JceUtil.equals(this.picData, t.picData))
                && (JceUtil.equals(this.picBinData, t.picBinData));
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
     * Shallow copy: the picBinData array is shared between the clone and the original.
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
        _os.write(this.sessionkey, 0);
        _os.write(this.picData, 1);
        // A null byte array is left out, so tag 2 is absent; readFrom accepts that because its
        // read is optional.
        if (null != this.picBinData) {
            _os.write(this.picBinData, 2);
        }
    }

    /**
     * Created on the first read and shared by every instance; its one byte only marks the
     * byte-array type for tag 2.
     */
    static byte[] cachePicBinData;

    public void readFrom(JceInputStream _is) {

        this.setSessionkey(_is.readString(0, true));

        // Both string tags are required, so losing either one fails the decode before tag 2 is
        // reached.
        this.setPicData(_is.readString(1, true));
        if (null == cachePicBinData) {
            cachePicBinData = new byte[]{(byte) 0};
        }

        // The last argument is false, so a missing tag 2 does not fail decoding.
        this.setPicBinData(_is.read(cachePicBinData, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sessionkey, "sessionkey");
        _ds.display(this.picData, "picData");
        _ds.display(this.picBinData, "picBinData");
    }

}
