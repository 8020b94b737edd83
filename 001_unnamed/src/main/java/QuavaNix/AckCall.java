/*
 * Answers a call set-up with seven fields, encoded as JCE tags 0 to 6: the peer's ID, the call
 * key, the peer's IP as a long, the peer's port, a session number, a double-send flag and a packet
 * size limit. writeTo emits all seven tags every time. readFrom insists only on peerID and callkey
 * and lets the other five fall back to their current values, so a message carrying just tags 0 and
 * 1 still decodes. Setters store values as given, and equals and display cover every field in tag
 * order.
 */
package QuavaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 音视频通话确认, 带有对方的IP和端口号
 */
public final class AckCall extends JceStruct implements Cloneable {

    /**
     * 音视频通话的对手ID
     */
    public long peerID = 0L;

    /**
     * 通话的key
     */
    public String callkey = "";

    /**
     * 对手的IP
     */
    public long peerIp = 0L;

    /**
     * 对手的端口
     */
    public int peerPort = 0;

    /**
     * 每次通话的session值
     */
    public long session = 0L;

    /**
     * 是否应该发送两次敲洞包
     */
    public byte doubleSend = 0;

    /**
     * 音视频数据的包大小限制
     */
    public short bigRealDataSize = 0;

    public String className() {
        return "QuavaNix.AckCall";
    }

    public String fullClassName() {
        return "QuavaNix.AckCall";
    }

    /**
     * Each setter receives the field's own initializer, leaving callkey empty and every numeric
     * field at 0 until readFrom or the setters change them.
     */
    public AckCall() {
        this.setPeerID(peerID);
        this.setCallkey(callkey);
        this.setPeerIp(peerIp);
        this.setPeerPort(peerPort);
        this.setSession(session);
        this.setDoubleSend(doubleSend);
        this.setBigRealDataSize(bigRealDataSize);
    }

    /**
     * Arguments follow the tag order 0 to 6. bigRealDataSize is a short, so the largest limit it
     * can hold is 32767.
     */
    public AckCall(long peerID, String callkey, long peerIp, int peerPort, long session, byte doubleSend, short bigRealDataSize) {
        this.setPeerID(peerID);
        this.setCallkey(callkey);
        this.setPeerIp(peerIp);
        this.setPeerPort(peerPort);
        this.setSession(session);
        this.setDoubleSend(doubleSend);
        this.setBigRealDataSize(bigRealDataSize);
    }

    public long getPeerID() {
        return peerID;
    }

    public void setPeerID(long peerID) {
        this.peerID = peerID;
    }

    public String getCallkey() {
        return callkey;
    }

    public void setCallkey(String callkey) {
        this.callkey = callkey;
    }

    public long getPeerIp() {
        return peerIp;
    }

    public void setPeerIp(long peerIp) {
        this.peerIp = peerIp;
    }

    public int getPeerPort() {
        return peerPort;
    }

    public void setPeerPort(int peerPort) {
        this.peerPort = peerPort;
    }

    public long getSession() {
        return session;
    }

    public void setSession(long session) {
        this.session = session;
    }

    public byte getDoubleSend() {
        return doubleSend;
    }

    public void setDoubleSend(byte doubleSend) {
        this.doubleSend = doubleSend;
    }

    public short getBigRealDataSize() {
        return bigRealDataSize;
    }

    public void setBigRealDataSize(short bigRealDataSize) {
        this.bigRealDataSize = bigRealDataSize;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        AckCall t = (AckCall) o;
        return (JceUtil.equals(this.peerID, t.peerID))
            && (JceUtil.equals(this.callkey, t.callkey))
            && (JceUtil.equals(this.peerIp, t.peerIp))
            && (JceUtil.equals(this.peerPort, t.peerPort))
            && (JceUtil.equals(this.session, t.session))
            && (JceUtil.equals(this.doubleSend, t.doubleSend))
            && (JceUtil.equals(this.bigRealDataSize, t.bigRealDataSize));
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
        // The write order and tag numbers here must match readFrom. Moving callkey off tag 1, for
        // example, would make readFrom fail on its required string.
        _os.write(this.peerID, 0);
        _os.write(this.callkey, 1);
        _os.write(this.peerIp, 2);
        _os.write(this.peerPort, 3);
        _os.write(this.session, 4);
        _os.write(this.doubleSend, 5);
        _os.write(this.bigRealDataSize, 6);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // peerID at tag 0 and callkey at tag 1 are the only required tags. The passed peerID value
        // only selects the long type to decode.
        this.setPeerID(_is.read(peerID, 0, true));
        this.setCallkey(_is.readString(1, true));
        // From tag 2 on, every field is optional. Suppose a new AckCall reads a stream that holds
        // only tags 0 and 1. It ends with peerIp 0, peerPort 0, session 0, doubleSend 0 and
        // bigRealDataSize 0.
        this.setPeerIp(_is.read(peerIp, 2, false));
        this.setPeerPort(_is.read(peerPort, 3, false));
        this.setSession(_is.read(session, 4, false));
        this.setDoubleSend(_is.read(doubleSend, 5, false));
        this.setBigRealDataSize(_is.read(bigRealDataSize, 6, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Fields are appended at indent level _level in the same order as their tags, which keeps
        // debug output aligned with the wire layout.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.peerID, "peerID");
        _ds.display(this.callkey, "callkey");
        _ds.display(this.peerIp, "peerIp");
        _ds.display(this.peerPort, "peerPort");
        _ds.display(this.session, "session");
        _ds.display(this.doubleSend, "doubleSend");
        _ds.display(this.bigRealDataSize, "bigRealDataSize");
    }
}
