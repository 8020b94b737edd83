package NORVANO;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Client status report. Tags 0 to 15 are required and tags 16 to 27 are optional. Each field keeps
 * one fixed tag that writeTo and readFrom must share.
 */
public final class StatusReportReq extends JceStruct implements Cloneable{
    /**
     * Counts and times are shorts, so values above 32767 wrap when a caller narrows them. For
     * example, (short) 40000 gives -25536.
     */
    public short addCount = 0;
    public short clientBackupTime = 0;
    public short clientClearAddressTime = 0;
    /**
     * The byte fields hold only -128 to 127.
     */
    public byte clientOperateType = 0;
    public short clientOperatePersonCount = 0;
    public short clientRollbackTime = 0;
    public int cstat = 0;
    public short delCount = 0;
    public String exceptionstr = "";
    public String imei = "";
    public String lc = "";
    public String manufactor = "";
    public String model = "";
    public short mdfCount = 0;
    public byte nettype = 0;
    public short photoTime = 0;
    public int tccErr = 0;
    public short totalCount1 = 0;
    public short totalCount2 = 0;
    public short retryCount = 0;
    public String system = "";
    public short syncTime = 0;
    public short statusFlag1 = 0;
    public short statusFlag2 = 0;
    public short statusFlag3 = 0;
    public short totalReadCount = 0;
    public short totalTime = 0;
    public String username = "";

    /**
     * The constructor only reapplies the field defaults through the setters, so any logic later
     * added to a setter also runs at construction.
     */
    public StatusReportReq() {
        setUsername(username);
        setLc(lc);
        setImei(imei);
        setCstat(cstat);
        setTccErr(tccErr);
        setSyncTime(syncTime);
        setPhotoTime(photoTime);
        setTotalTime(totalTime);
        setNettype(nettype);
        setAddCount(addCount);
        setMdfCount(mdfCount);
        setDelCount(delCount);
        setTotalCount1(totalCount1);
        setTotalCount2(totalCount2);
        setTotalReadCount(totalReadCount);
        setRetryCount(retryCount);
        setManufactor(manufactor);
        setModel(model);
        setSystem(system);
        setExceptionstr(exceptionstr);
        setStatusFlag1(statusFlag1);
        setStatusFlag2(statusFlag2);
        setStatusFlag3(statusFlag3);
        setClientOperateType(clientOperateType);
        setClientBackupTime(clientBackupTime);
        setClientClearAddressTime(clientClearAddressTime);
        setClientOperatePersonCount(clientOperatePersonCount);
        setClientRollbackTime(clientRollbackTime);
    }

    public void setUsername(String paramString) {
        username = paramString;
    }

    public void setLc(String paramString) {
        lc = paramString;
    }

    public void setImei(String paramString) {
        imei = paramString;
    }

    public void setCstat(int paramInt) {
        cstat = paramInt;
    }

    public void setTccErr(int paramInt) {
        tccErr = paramInt;
    }

    public void setSyncTime(short paramShort) {
        syncTime = paramShort;
    }

    public void setPhotoTime(short paramShort) {
        photoTime = paramShort;
    }

    public void setTotalTime(short paramShort) {
        totalTime = paramShort;
    }

    public void setNettype(byte paramByte) {
        nettype = paramByte;
    }

    public void setAddCount(short paramShort) {
        addCount = paramShort;
    }

    public void setMdfCount(short paramShort) {
        mdfCount = paramShort;
    }

    public void setDelCount(short paramShort) {
        delCount = paramShort;
    }

    public void setTotalCount1(short paramShort) {
        totalCount1 = paramShort;
    }

    public void setTotalCount2(short paramShort) {
        totalCount2 = paramShort;
    }

    public void setTotalReadCount(short paramShort) {
        totalReadCount = paramShort;
    }

    public void setRetryCount(short paramShort) {
        retryCount = paramShort;
    }

    public void setManufactor(String paramString) {
        manufactor = paramString;
    }

    public void setModel(String paramString) {
        model = paramString;
    }

    public void setSystem(String paramString) {
        system = paramString;
    }

    public void setExceptionstr(String paramString) {
        exceptionstr = paramString;
    }

    public void setStatusFlag1(short paramShort) {
        statusFlag1 = paramShort;
    }

    public void setStatusFlag2(short paramShort) {
        statusFlag2 = paramShort;
    }

    public void setStatusFlag3(short paramShort) {
        statusFlag3 = paramShort;
    }

    public void setClientOperateType(byte paramByte) {
        clientOperateType = paramByte;
    }

    public void setClientBackupTime(short paramShort) {
        clientBackupTime = paramShort;
    }

    public void setClientClearAddressTime(short paramShort) {
        clientClearAddressTime = paramShort;
    }

    public void setClientOperatePersonCount(short paramShort) {
        clientOperatePersonCount = paramShort;
    }

    public void setClientRollbackTime(short paramShort) {
        clientRollbackTime = paramShort;
    }

    @Override
    public boolean equals(Object paramObject) {
        if (paramObject == null) {
            return false;
        }

        StatusReportReq localStatusReportReq = (StatusReportReq) paramObject;

        if ((!JceUtil.equals(username, localStatusReportReq.username))
                || (!JceUtil.equals(lc, localStatusReportReq.lc))
                || (!JceUtil.equals(imei, localStatusReportReq.imei))
                || (!JceUtil.equals(cstat, localStatusReportReq.cstat))
                || (!JceUtil.equals(tccErr, localStatusReportReq.tccErr))
                || (!JceUtil.equals(syncTime, localStatusReportReq.syncTime))
                || (!JceUtil.equals(photoTime, localStatusReportReq.photoTime))
                || (!JceUtil.equals(totalTime, localStatusReportReq.totalTime))
                || (!JceUtil.equals(nettype, localStatusReportReq.nettype))
                || (!JceUtil.equals(addCount, localStatusReportReq.addCount))
                || (!JceUtil.equals(mdfCount, localStatusReportReq.mdfCount))
                || (!JceUtil.equals(delCount, localStatusReportReq.delCount))
                || (!JceUtil.equals(totalCount1, localStatusReportReq.totalCount1))
                || (!JceUtil.equals(totalCount2, localStatusReportReq.totalCount2))
                || (!JceUtil.equals(totalReadCount, localStatusReportReq.totalReadCount))
                || (!JceUtil.equals(retryCount, localStatusReportReq.retryCount))
                || (!JceUtil.equals(manufactor, localStatusReportReq.manufactor))
                || (!JceUtil.equals(model, localStatusReportReq.model))
                || (!JceUtil.equals(system, localStatusReportReq.system))
                || (!JceUtil.equals(exceptionstr, localStatusReportReq.exceptionstr))
                || (!JceUtil.equals(statusFlag1, localStatusReportReq.statusFlag1))
                || (!JceUtil.equals(statusFlag2, localStatusReportReq.statusFlag2))
                || (!JceUtil.equals(statusFlag3, localStatusReportReq.statusFlag3))
                || (!JceUtil.equals(clientOperateType, localStatusReportReq.clientOperateType))
                || (!JceUtil.equals(clientBackupTime, localStatusReportReq.clientBackupTime))
                || (!JceUtil.equals(clientClearAddressTime, localStatusReportReq.clientClearAddressTime))
                || (!JceUtil.equals(clientOperatePersonCount, localStatusReportReq.clientOperatePersonCount))
                || (!JceUtil.equals(clientRollbackTime, localStatusReportReq.clientRollbackTime))) {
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
        // Fields are written in tag order from 0 to 27. Readers match on the tag, so renumbering
        // any field breaks exchange with peers that use the existing numbers.
        paramJceOutputStream.write(username, 0);
        paramJceOutputStream.write(lc, 1);
        paramJceOutputStream.write(imei, 2);
        paramJceOutputStream.write(cstat, 3);
        paramJceOutputStream.write(tccErr, 4);
        paramJceOutputStream.write(syncTime, 5);
        paramJceOutputStream.write(photoTime, 6);
        paramJceOutputStream.write(totalTime, 7);
        paramJceOutputStream.write(nettype, 8);
        paramJceOutputStream.write(addCount, 9);
        paramJceOutputStream.write(mdfCount, 10);
        paramJceOutputStream.write(delCount, 11);
        paramJceOutputStream.write(totalCount1, 12);
        paramJceOutputStream.write(totalCount2, 13);
        paramJceOutputStream.write(totalReadCount, 14);
        paramJceOutputStream.write(retryCount, 15);
        // The four optional strings are skipped when null, so tags 16 to 19 simply do not appear,
        // and the reader treats them as optional.
        if (manufactor != null) {
            paramJceOutputStream.write(manufactor, 16);
        }

        if (model != null) {
            paramJceOutputStream.write(model, 17);
        }

        if (system != null) {
            paramJceOutputStream.write(system, 18);
        }

        if (exceptionstr != null) {
            paramJceOutputStream.write(exceptionstr, 19);
        }

        // Tags 20 to 27 are always written even though they are read as optional. Their optional
        // status only matters for decoding messages that stop earlier.
        paramJceOutputStream.write(statusFlag1, 20);
        paramJceOutputStream.write(statusFlag2, 21);
        paramJceOutputStream.write(statusFlag3, 22);
        paramJceOutputStream.write(clientOperateType, 23);
        paramJceOutputStream.write(clientBackupTime, 24);
        paramJceOutputStream.write(clientClearAddressTime, 25);
        paramJceOutputStream.write(clientOperatePersonCount, 26);
        paramJceOutputStream.write(clientRollbackTime, 27);
    }

    @Override
    public void readFrom(JceInputStream paramJceInputStream) {
        // Tags 0 to 15 are required, so decoding stops with an error at the first missing one,
        // with the fields read before it already set.
        setUsername(paramJceInputStream.readString(0, true));
        setLc(paramJceInputStream.readString(1, true));
        setImei(paramJceInputStream.readString(2, true));
        // Each numeric read passes the current field value only to pick the int, short or byte
        // overload.
        setCstat(paramJceInputStream.read(cstat, 3, true));
        setTccErr(paramJceInputStream.read(tccErr, 4, true));
        setSyncTime(paramJceInputStream.read(syncTime, 5, true));
        setPhotoTime(paramJceInputStream.read(photoTime, 6, true));
        setTotalTime(paramJceInputStream.read(totalTime, 7, true));
        setNettype(paramJceInputStream.read(nettype, 8, true));
        setAddCount(paramJceInputStream.read(addCount, 9, true));
        setMdfCount(paramJceInputStream.read(mdfCount, 10, true));
        setDelCount(paramJceInputStream.read(delCount, 11, true));
        setTotalCount1(paramJceInputStream.read(totalCount1, 12, true));
        setTotalCount2(paramJceInputStream.read(totalCount2, 13, true));
        setTotalReadCount(paramJceInputStream.read(totalReadCount, 14, true));
        setRetryCount(paramJceInputStream.read(retryCount, 15, true));
        // From here on every read is optional, so a report that ends anywhere after tag 15 still
        // decodes.
        setManufactor(paramJceInputStream.readString(16, false));
        setModel(paramJceInputStream.readString(17, false));
        setSystem(paramJceInputStream.readString(18, false));
        setExceptionstr(paramJceInputStream.readString(19, false));
        // When an optional numeric tag is absent, the read hands back the value passed in, so the
        // field keeps its current value, which is 0 on a fresh instance.
        setStatusFlag1(paramJceInputStream.read(statusFlag1, 20, false));
        setStatusFlag2(paramJceInputStream.read(statusFlag2, 21, false));
        setStatusFlag3(paramJceInputStream.read(statusFlag3, 22, false));
        setClientOperateType(paramJceInputStream.read(clientOperateType, 23, false));
        setClientBackupTime(paramJceInputStream.read(clientBackupTime, 24, false));
        setClientClearAddressTime(paramJceInputStream.read(clientClearAddressTime, 25, false));
        setClientOperatePersonCount(paramJceInputStream.read(clientOperatePersonCount, 26, false));
        setClientRollbackTime(paramJceInputStream.read(clientRollbackTime, 27, false));
    }

    /**
     * Prints every field in tag order for debugging, indented by the given level.
     */
    @Override
    public void display(StringBuilder paramStringBuilder, int paramInt) {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(username, "username");
        localJceDisplayer.display(lc, "lc");
        localJceDisplayer.display(imei, "imei");
        localJceDisplayer.display(cstat, "cstat");
        localJceDisplayer.display(tccErr, "tccErr");
        localJceDisplayer.display(syncTime, "syncTime");
        localJceDisplayer.display(photoTime, "photoTime");
        localJceDisplayer.display(totalTime, "totalTime");
        localJceDisplayer.display(nettype, "nettype");
        localJceDisplayer.display(addCount, "addCount");
        localJceDisplayer.display(mdfCount, "mdfCount");
        localJceDisplayer.display(delCount, "delCount");
        localJceDisplayer.display(totalCount1, "totalCount1");
        localJceDisplayer.display(totalCount2, "totalCount2");
        localJceDisplayer.display(totalReadCount, "totalReadCount");
        localJceDisplayer.display(retryCount, "retryCount");
        localJceDisplayer.display(manufactor, "manufactor");
        localJceDisplayer.display(model, "model");
        localJceDisplayer.display(system, "system");
        localJceDisplayer.display(exceptionstr, "exceptionstr");
        localJceDisplayer.display(statusFlag1, "statusFlag1");
        localJceDisplayer.display(statusFlag2, "statusFlag2");
        localJceDisplayer.display(statusFlag3, "statusFlag3");
        localJceDisplayer.display(clientOperateType, "clientOperateType");
        localJceDisplayer.display(clientBackupTime, "clientBackupTime");
        localJceDisplayer.display(clientClearAddressTime, "clientClearAddressTime");
        localJceDisplayer.display(clientOperatePersonCount, "clientOperatePersonCount");
        localJceDisplayer.display(clientRollbackTime, "clientRollbackTime");
    }
}
