/*
 * Pairs a destination ID with a raw byte payload and encodes them as JCE tags 0 and 1. readFrom
 * requires both tags. It decodes the payload against a shared static one-byte array that serves
 * only as a type template. The constructor, setter and getter all hold the payload array by
 * reference, so changing the array after handing it over changes what writeTo sends.
 */
package QuavaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AudioData extends JceStruct implements Cloneable {

    /**
     * 音视频通话的对手ID
     */
    public long dstID = 0L;

    /**
     * 音频数据
     */
    public byte[] realData = null;

    public String className() {
        return "QuavaNix.AudioData";
    }

    public String fullClassName() {
        return "QuavaNix.AudioData";
    }

    /**
     * Leaves dstID at 0 and realData null until a setter or readFrom fills them.
     */
    public AudioData() {
        this.setDstID(dstID);
        this.setRealData(realData);
    }

    public AudioData(long dstID, byte[] realData) {
        this.setDstID(dstID);
        this.setRealData(realData);
    }

    public long getDstID() {
        return dstID;
    }

    public void setDstID(long dstID) {
        this.dstID = dstID;
    }

    public byte[] getRealData() {
        return realData;
    }

    public void setRealData(byte[] realData) {
        this.realData = realData;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        AudioData t = (AudioData) o;
        return (JceUtil.equals(this.dstID, t.dstID))
            && (JceUtil.equals(this.realData, t.realData));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // impossible
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.dstID, 0);
        _os.write(this.realData, 1);
    }

    /**
     * Shared by every instance. readFrom uses this array's type, not its content, to tell the
     * stream that tag 1 is a byte array.
     */
    static byte[] cachedRealData;

    static {
        cachedRealData = new byte[1];
        byte defaultByte = 0;
        cachedRealData[0] = defaultByte;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.setDstID(_is.read(dstID, 0, true));
        // The payload at tag 1 is required, and the decoded array replaces whatever realData held
        // before.
        this.setRealData(_is.read(cachedRealData, 1, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.dstID, "dstID");
        _ds.display(this.realData, "realData");
    }
}
