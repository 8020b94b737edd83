/*
 * Holds one client-server packet envelope: a user id, a sequence number, an encoding type byte, an
 * opaque byte payload and a command number, serialized through the JCE tag-based stream format.
 * writeTo emits the five fields under tags 0 to 4, and readFrom reads them back by the same tags,
 * so the two methods must keep their tag numbers in step. The cmd field is a plain int, which
 * CMD.convert(int) can turn into a named command when it matches one of its codes.
 */
package KQQ;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSPackage extends JceStruct {
    static int cache_cmd;
    /**
     * Prototype array passed to the stream read for tag 3; its type tells JceInputStream to decode
     * a byte array. It is created once, lazily on the first readFrom, and shared by all instances.
     */
    static byte[] cache_data;
    public int cmd;
    public byte[] data;
    public byte encodeType;
    public int iSeqNo;
    public long uID;

    /**
     * Fields are set directly and then again through the setters, which leaves zero for the
     * numbers and a null payload.
     */
    public CSPackage() {
        this.uID = 0;
        this.iSeqNo = 0;
        this.encodeType = 0;
        this.data = null;
        this.cmd = 0;
        this.setUID(this.uID);
        this.setISeqNo(this.iSeqNo);
        this.setEncodeType(this.encodeType);
        this.setData(this.data);
        this.setCmd(this.cmd);
    }

    public CSPackage(long uID, int iSeqNo, byte encodeType, byte[] data, int cmd) {
        this.uID = 0;
        this.iSeqNo = 0;
        this.encodeType = 0;
        this.data = null;
        this.cmd = 0;
        this.setUID(uID);
        this.setISeqNo(iSeqNo);
        this.setEncodeType(encodeType);
        this.setData(data);
        this.setCmd(cmd);
    }

    public String className() {
        return "KQQ.CSPackage";
    }

    public int getCmd() {
        return this.cmd;
    }

    public byte[] getData() {
        return this.data;
    }

    public byte getEncodeType() {
        return this.encodeType;
    }

    public int getISeqNo() {
        return this.iSeqNo;
    }

    public long getUID() {
        return this.uID;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setEncodeType(byte encodeType) {
        this.encodeType = encodeType;
    }

    public void setISeqNo(int iSeqNo) {
        this.iSeqNo = iSeqNo;
    }

    public void setUID(long uID) {
        this.uID = uID;
    }

    public boolean equals(Object o) {
        CSPackage other = (CSPackage)o;
        boolean equal = JceUtil.equals(this.uID, other.uID) && (JceUtil.equals(this.iSeqNo, other.iSeqNo)) && (JceUtil.equals(this.encodeType, other.encodeType)) && (JceUtil.equals(this.data, other.data)) && (JceUtil.equals(this.cmd, other.cmd)) ? true : false;
        return equal;
    }

    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        }
        catch(CloneNotSupportedException e) {
            assert 0 != 0;
        }

        return copy;
    }

    /**
     * The tag numbers here form the wire layout; changing one means a peer reading with the old
     * number will not find the field.
     */
    public void writeTo(JceOutputStream os) {
        os.write(this.uID, 0);
        os.write(this.iSeqNo, 1);
        os.write(this.encodeType, 2);
        os.write(this.data, 3);
        os.write(this.cmd, 4);
    }

    public void readFrom(JceInputStream is) {
        this.setUID(is.read(this.uID, 0, true));
        this.setISeqNo(is.read(this.iSeqNo, 1, true));
        this.setEncodeType(is.read(this.encodeType, 2, true));
        if(CSPackage.cache_data == null) {
            CSPackage.cache_data = new byte[1];
            CSPackage.cache_data[0] = 0;
        }

        this.setData(is.read(CSPackage.cache_data, 3, true));
        // cmd is the only optional field. When tag 4 is missing, the current cmd passed in as the
        // default is kept, so a fresh package stays at 0. Tags 0 to 3 are marked required, so a
        // missing one makes the read fail instead.
        this.setCmd(is.read(this.cmd, 4, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.uID, "uID");
        ds.display(this.iSeqNo, "iSeqNo");
        ds.display(this.encodeType, "encodeType");
        ds.display(this.data, "data");
        ds.display(this.cmd, "cmd");
    }
}
