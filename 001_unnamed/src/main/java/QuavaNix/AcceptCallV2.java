/*
 * Carries two 64-bit IDs, a master IP held as a long, a timestamp and a wifi byte, and encodes
 * them as JCE tags 0 to 4 in declaration order. writeTo and readFrom walk the same tag sequence.
 * readFrom demands tags 0 to 3 and treats only wifi as optional. equals compares all five fields
 * through JceUtil, and display prints them in the same order.
 */
package QuavaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 服务器告知某人要跟你音视频通话
 */
public final class AcceptCallV2 extends JceStruct implements Cloneable {

    /**
     * 源ID
     */
    public long fromId = 0L;

    /**
     * 目标ID
     */
    public long toId = 0L;

    /**
     * Master的IP
     */
    public long masterIp = 0L;

    /**
     * 时间戳
     */
    public long timestamp = 0L;

    /**
     * 发起方是否通过wifi连接
     */
    public byte wifi = 0;

    public String className() {
        return "QuavaNix.AcceptCallV2";
    }

    public String fullClassName() {
        return "QuavaNix.AcceptCallV2";
    }

    /**
     * Re-applies the field initializers, so every ID, the IP and the timestamp start at 0L and
     * wifi starts at 0.
     */
    public AcceptCallV2() {
        this.setFromId(fromId);
        this.setToId(toId);
        this.setMasterIp(masterIp);
        this.setTimestamp(timestamp);
        this.setWifi(wifi);
    }

    /**
     * Values are stored through the setters exactly as given, with no range check. A masterIp or
     * timestamp is written to the wire unchanged.
     */
    public AcceptCallV2(long fromId, long toId, long masterIp, long timestamp, byte wifi) {
        this.setFromId(fromId);
        this.setToId(toId);
        this.setMasterIp(masterIp);
        this.setTimestamp(timestamp);
        this.setWifi(wifi);
    }

    public long getFromId() {
        return fromId;
    }

    public void setFromId(long fromId) {
        this.fromId = fromId;
    }

    public long getToId() {
        return toId;
    }

    public void setToId(long toId) {
        this.toId = toId;
    }

    public long getMasterIp() {
        return masterIp;
    }

    public void setMasterIp(long masterIp) {
        this.masterIp = masterIp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public byte getWifi() {
        return wifi;
    }

    public void setWifi(byte wifi) {
        this.wifi = wifi;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        AcceptCallV2 t = (AcceptCallV2) o;
        return (JceUtil.equals(this.fromId, t.fromId))
            && (JceUtil.equals(this.toId, t.toId))
            && (JceUtil.equals(this.masterIp, t.masterIp))
            && (JceUtil.equals(this.timestamp, t.timestamp))
            && (JceUtil.equals(this.wifi, t.wifi));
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
        // The tag numbers are the wire contract. Renumbering or reordering these calls without the
        // same change in readFrom and on the receiving side makes fields decode into the wrong
        // slots.
        _os.write(this.fromId, 0);
        _os.write(this.toId, 1);
        _os.write(this.masterIp, 2);
        _os.write(this.timestamp, 3);
        _os.write(this.wifi, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags 0 to 3 carry the required flag, so a message lacking any of them does not decode.
        // Each call passes the current field value to tell the stream which type to read.
        this.setFromId(_is.read(fromId, 0, true));
        this.setToId(_is.read(toId, 1, true));
        this.setMasterIp(_is.read(masterIp, 2, true));
        this.setTimestamp(_is.read(timestamp, 3, true));
        // Only wifi is optional. When tag 4 is absent it keeps its present value, which is 0 for a
        // freshly constructed instance.
        this.setWifi(_is.read(wifi, 4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.fromId, "fromId");
        _ds.display(this.toId, "toId");
        _ds.display(this.masterIp, "masterIp");
        _ds.display(this.timestamp, "timestamp");
        _ds.display(this.wifi, "wifi");
    }
}
