package NORVANO;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Result record with two required shorts at tags 0 and 1 and an optional byte array at tag 2.
 */
public final class Status extends JceStruct implements Cloneable {
    /**
     * One-byte prototype, created on the first read and used only to mark tag 2 as a byte array.
     */
    static byte[] defaultExtMsg;
    public short aid = 0;
    public byte[] extmsg = null;
    public short result = 0;

    public Status() {
        setAid(aid);
        setResult(result);
        setExtmsg(extmsg);
    }

    public void setAid(short paramShort) {
        aid = paramShort;
    }

    public void setResult(short paramShort) {
        result = paramShort;
    }

    public void setExtmsg(byte[] paramArrayOfByte) {
        extmsg = paramArrayOfByte;
    }

    @Override
    public boolean equals(Object paramObject) {
        if (paramObject == null) {
            return false;
        }

        Status localStatus = (Status) paramObject;

        if ((!JceUtil.equals(aid, localStatus.aid))
                || (!JceUtil.equals(result, localStatus.result))
                || (!JceUtil.equals(extmsg, localStatus.extmsg))) {
            return false;

        }
        return true;

    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception localException) {
            localException.printStackTrace();
        }

        return 0;
    }

    @Override
    public Object clone() {
        Object localObject = null;
        try {
            localObject = super.clone();
        } catch (CloneNotSupportedException localCloneNotSupportedException) {
            assert false;
        }

        return localObject;
    }

    @Override
    public void writeTo(JceOutputStream paramJceOutputStream) {
        paramJceOutputStream.write(aid, 0);
        paramJceOutputStream.write(result, 1);
        // When extmsg is null, tag 2 is left out of the stream entirely, and readFrom accepts that
        // it is absent.
        if (extmsg != null) {
            paramJceOutputStream.write(extmsg, 2);
        }

    }

    @Override
    public void readFrom(JceInputStream paramJceInputStream) {
        // As in the other reads, the current field value here is only the type hint for reading a
        // short.
        setAid(paramJceInputStream.read(aid, 0, true));
        setResult(paramJceInputStream.read(result, 1, true));
        if (defaultExtMsg == null) {
            defaultExtMsg = new byte[1];
            defaultExtMsg[0] = 0;
        }

        // Tag 2 is read as optional, so messages that omit the byte array still decode.
        setExtmsg(paramJceInputStream.read(defaultExtMsg, 2, false));
    }

    @Override
    public void display(StringBuilder paramStringBuilder, int paramInt) {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(aid, "aid");
        localJceDisplayer.display(result, "result");
        localJceDisplayer.display(extmsg, "extmsg");
    }
}
