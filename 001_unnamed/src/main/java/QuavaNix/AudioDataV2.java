/*
 * Packs an audio payload with source and destination IDs, a sequence number and a timestamp into
 * JCE tags 0 to 4. Encoding writes all five in tag order. Decoding requires the two IDs and the
 * payload, and keeps the current seq and timestamp when tags 3 and 4 are missing. A static
 * one-byte array lets readFrom tell the stream to decode tag 2 as bytes. equals compares the
 * payload through JceUtil together with the other four fields.
 */
package QuavaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 音频通话数据
 */
public final class AudioDataV2 extends JceStruct implements Cloneable {

    /**
     * 源ID
     */
    public long userId = 0L;

    /**
     * 目标ID
     */
    public long dstId = 0L;

    /**
     * 音频数据
     */
    public byte[] realData = null;

    /**
     * 序列号
     */
    public long seq = 0L;

    /**
     * 时间戳
     */
    public long timestamp = 0L;

    public String className() {
        return "QuavaNix.AudioDataV2";
    }

    public String fullClassName() {
        return "QuavaNix.AudioDataV2";
    }

    /**
     * Starts with both IDs, seq and timestamp at 0 and no payload.
     */
    public AudioDataV2() {
        this.setUserId(userId);
        this.setDstId(dstId);
        this.setRealData(realData);
        this.setSeq(seq);
        this.setTimestamp(timestamp);
    }

    /**
     * The payload array is stored as given, not copied, so the caller and this object share it.
     */
    public AudioDataV2(long userId, long dstId, byte[] realData, long seq, long timestamp) {
        this.setUserId(userId);
        this.setDstId(dstId);
        this.setRealData(realData);
        this.setSeq(seq);
        this.setTimestamp(timestamp);
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getDstId() {
        return dstId;
    }

    public void setDstId(long dstId) {
        this.dstId = dstId;
    }

    public byte[] getRealData() {
        return realData;
    }

    public void setRealData(byte[] realData) {
        this.realData = realData;
    }

    public long getSeq() {
        return seq;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        AudioDataV2 t = (AudioDataV2) o;
        return (JceUtil.equals(this.userId, t.userId))
            && (JceUtil.equals(this.dstId, t.dstId))
            && (JceUtil.equals(this.realData, t.realData))
            && (JceUtil.equals(this.seq, t.seq))
            && (JceUtil.equals(this.timestamp, t.timestamp));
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
        // The payload sits at tag 2, between the IDs and seq. readFrom reads the same tags with
        // the same types, so a change here needs the matching change there.
        _os.write(this.userId, 0);
        _os.write(this.dstId, 1);
        _os.write(this.realData, 2);
        _os.write(this.seq, 3);
        _os.write(this.timestamp, 4);
    }

    /**
     * A type template shared by all instances. Its single zero byte only marks tag 2 as a byte
     * array and is never the decoded result.
     */
    static byte[] cachedRealData;

    static {
        cachedRealData = new byte[1];
        byte defaultByte = 0;
        cachedRealData[0] = defaultByte;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.setUserId(_is.read(userId, 0, true));
        this.setDstId(_is.read(dstId, 1, true));
        // The IDs at tags 0 and 1 and the payload at tag 2 are required. A message missing any of
        // them does not decode.
        this.setRealData(_is.read(cachedRealData, 2, true));
        // seq and timestamp are optional and fall back to their current values. For a new instance
        // reading only tags 0 to 2, both stay 0.
        this.setSeq(_is.read(seq, 3, false));
        this.setTimestamp(_is.read(timestamp, 4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints the five fields in tag order at indent level _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display(this.dstId, "dstId");
        _ds.display(this.realData, "realData");
        _ds.display(this.seq, "seq");
        _ds.display(this.timestamp, "timestamp");
    }
}
