/*
 * Packs a status report of 28 fields (strings, ints, shorts and bytes) into a JCE struct with tags
 * 0 through 27. writeTo and readFrom walk the fields in the same ascending tag order. Tags 0 to 15
 * are always written and read as required. Tags 16 to 19 are strings that are written only when
 * non-null and read as optional. Tags 20 to 27 are always written but read as optional. equals
 * compares every field through JceUtil, and display prints each field labeled, in tag order.
 */
package NORVANO;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class StatusReportReq extends JceStruct implements Cloneable{
    /**
     * Fields are declared in an order unrelated to their tags: addCount comes first here but
     * travels as tag 9, and username comes last but uses tag 0. The tag for each field is fixed
     * only by writeTo and readFrom.
     */
    public short addCount = 0;
    public short clientBackupTime = 0;
    public short clientClearAddressTime = 0;
    /**
     * clientOperateType and nettype are the only byte fields; they use tags 23 and 8.
     */
    public byte clientOperateType = 0;
    public short clientOperatePersonCount = 0;
    public short clientRollbackTime = 0;
    /**
     * cstat and tccErr are the only int fields, carried as tags 3 and 4; every other numeric field
     * is a short or a byte.
     */
    public int cstat = 0;
    public short delCount = 0;
    /**
     * The string fields start empty rather than null, so writeTo includes tags 16 to 19 unless a
     * caller sets them to null.
     */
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
     * Passes every field's initializer through its setter, so the object starts with empty strings
     * and zeros. readFrom uses the same setters, so any logic added to a setter applies on both
     * paths.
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

    public void setUsername(String username) {
        this.username = username;
    }

    public void setLc(String lc) {
        this.lc = lc;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setCstat(int cstat) {
        this.cstat = cstat;
    }

    public void setTccErr(int tccErr) {
        this.tccErr = tccErr;
    }

    public void setSyncTime(short syncTime) {
        this.syncTime = syncTime;
    }

    public void setPhotoTime(short photoTime) {
        this.photoTime = photoTime;
    }

    public void setTotalTime(short totalTime) {
        this.totalTime = totalTime;
    }

    public void setNettype(byte nettype) {
        this.nettype = nettype;
    }

    public void setAddCount(short addCount) {
        this.addCount = addCount;
    }

    public void setMdfCount(short mdfCount) {
        this.mdfCount = mdfCount;
    }

    public void setDelCount(short delCount) {
        this.delCount = delCount;
    }

    public void setTotalCount1(short totalCount1) {
        this.totalCount1 = totalCount1;
    }

    public void setTotalCount2(short totalCount2) {
        this.totalCount2 = totalCount2;
    }

    public void setTotalReadCount(short totalReadCount) {
        this.totalReadCount = totalReadCount;
    }

    public void setRetryCount(short retryCount) {
        this.retryCount = retryCount;
    }

    public void setManufactor(String manufactor) {
        this.manufactor = manufactor;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public void setExceptionstr(String exceptionstr) {
        this.exceptionstr = exceptionstr;
    }

    public void setStatusFlag1(short statusFlag1) {
        this.statusFlag1 = statusFlag1;
    }

    public void setStatusFlag2(short statusFlag2) {
        this.statusFlag2 = statusFlag2;
    }

    public void setStatusFlag3(short statusFlag3) {
        this.statusFlag3 = statusFlag3;
    }

    public void setClientOperateType(byte clientOperateType) {
        this.clientOperateType = clientOperateType;
    }

    public void setClientBackupTime(short clientBackupTime) {
        this.clientBackupTime = clientBackupTime;
    }

    public void setClientClearAddressTime(short clientClearAddressTime) {
        this.clientClearAddressTime = clientClearAddressTime;
    }

    public void setClientOperatePersonCount(short clientOperatePersonCount) {
        this.clientOperatePersonCount = clientOperatePersonCount;
    }

    public void setClientRollbackTime(short clientRollbackTime) {
        this.clientRollbackTime = clientRollbackTime;
    }

    /**
     * Fields are checked in tag order, not declaration order, and the method returns false at the
     * first field that differs.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        StatusReportReq t = (StatusReportReq) o;

        if ((!JceUtil.equals(username, t.username))
                || (!JceUtil.equals(lc, t.lc))
                || (!JceUtil.equals(imei, t.imei))
                || (!JceUtil.equals(cstat, t.cstat))
                || (!JceUtil.equals(tccErr, t.tccErr))
                || (!JceUtil.equals(syncTime, t.syncTime))
                || (!JceUtil.equals(photoTime, t.photoTime))
                || (!JceUtil.equals(totalTime, t.totalTime))
                || (!JceUtil.equals(nettype, t.nettype))
                || (!JceUtil.equals(addCount, t.addCount))
                || (!JceUtil.equals(mdfCount, t.mdfCount))
                || (!JceUtil.equals(delCount, t.delCount))
                || (!JceUtil.equals(totalCount1, t.totalCount1))
                || (!JceUtil.equals(totalCount2, t.totalCount2))
                || (!JceUtil.equals(totalReadCount, t.totalReadCount))
                || (!JceUtil.equals(retryCount, t.retryCount))
                || (!JceUtil.equals(manufactor, t.manufactor))
                || (!JceUtil.equals(model, t.model))
                || (!JceUtil.equals(system, t.system))
                || (!JceUtil.equals(exceptionstr, t.exceptionstr))
                || (!JceUtil.equals(statusFlag1, t.statusFlag1))
                || (!JceUtil.equals(statusFlag2, t.statusFlag2))
                || (!JceUtil.equals(statusFlag3, t.statusFlag3))
                || (!JceUtil.equals(clientOperateType, t.clientOperateType))
                || (!JceUtil.equals(clientBackupTime, t.clientBackupTime))
                || (!JceUtil.equals(clientClearAddressTime, t.clientClearAddressTime))
                || (!JceUtil.equals(clientOperatePersonCount, t.clientOperatePersonCount))
                || (!JceUtil.equals(clientRollbackTime, t.clientRollbackTime))) {
            return false;
        }
        return true;

    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }

        return o;
    }

    /**
     * The stream is scanned forward by tag, so these writes and the reads in readFrom must stay in
     * ascending tag order. Tags 0 to 15 go out whatever their values, to match the required reads.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(username, 0);
        _os.write(lc, 1);
        _os.write(imei, 2);
        _os.write(cstat, 3);
        _os.write(tccErr, 4);
        _os.write(syncTime, 5);
        _os.write(photoTime, 6);
        _os.write(totalTime, 7);
        _os.write(nettype, 8);
        _os.write(addCount, 9);
        _os.write(mdfCount, 10);
        _os.write(delCount, 11);
        _os.write(totalCount1, 12);
        _os.write(totalCount2, 13);
        _os.write(totalReadCount, 14);
        _os.write(retryCount, 15);
        // Each of the four optional strings is skipped when null, which leaves a gap in the tag
        // sequence. For example, with only model null, the stream holds tag 16 followed directly
        // by tag 18.
        if (manufactor != null) {
            _os.write(manufactor, 16);
        }

        if (model != null) {
            _os.write(model, 17);
        }

        if (system != null) {
            _os.write(system, 18);
        }

        if (exceptionstr != null) {
            _os.write(exceptionstr, 19);
        }

        // These eight values are always written, even though readFrom treats them as optional, so
        // a stream from another writer may stop before them.
        _os.write(statusFlag1, 20);
        _os.write(statusFlag2, 21);
        _os.write(statusFlag3, 22);
        _os.write(clientOperateType, 23);
        _os.write(clientBackupTime, 24);
        _os.write(clientClearAddressTime, 25);
        _os.write(clientOperatePersonCount, 26);
        _os.write(clientRollbackTime, 27);
    }

    /**
     * Tags 0 to 15 are required, so any missing one aborts decoding with an exception from the
     * stream, and the fields set before it keep their decoded values.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setUsername(_is.readString(0, true));
        setLc(_is.readString(1, true));
        setImei(_is.readString(2, true));
        // Primitive reads take the current field value as the fallback; for these required tags it
        // is never returned, because absence raises an error instead.
        setCstat(_is.read(cstat, 3, true));
        setTccErr(_is.read(tccErr, 4, true));
        setSyncTime(_is.read(syncTime, 5, true));
        setPhotoTime(_is.read(photoTime, 6, true));
        setTotalTime(_is.read(totalTime, 7, true));
        setNettype(_is.read(nettype, 8, true));
        setAddCount(_is.read(addCount, 9, true));
        setMdfCount(_is.read(mdfCount, 10, true));
        setDelCount(_is.read(delCount, 11, true));
        setTotalCount1(_is.read(totalCount1, 12, true));
        setTotalCount2(_is.read(totalCount2, 13, true));
        setTotalReadCount(_is.read(totalReadCount, 14, true));
        setRetryCount(_is.read(retryCount, 15, true));
        // Tags 16 to 19 are read as optional, which pairs with writeTo leaving out null strings,
        // so a stream missing any of them still decodes.
        setManufactor(_is.readString(16, false));
        setModel(_is.readString(17, false));
        setSystem(_is.readString(18, false));
        setExceptionstr(_is.readString(19, false));
        // For tags 20 to 27, the current field value is the fallback, so an absent tag leaves that
        // field unchanged. On a freshly built object that means 0; on a reused one, whatever value
        // it held before.
        setStatusFlag1(_is.read(statusFlag1, 20, false));
        setStatusFlag2(_is.read(statusFlag2, 21, false));
        setStatusFlag3(_is.read(statusFlag3, 22, false));
        setClientOperateType(_is.read(clientOperateType, 23, false));
        setClientBackupTime(_is.read(clientBackupTime, 24, false));
        setClientClearAddressTime(_is.read(clientClearAddressTime, 25, false));
        setClientOperatePersonCount(_is.read(clientOperatePersonCount, 26, false));
        setClientRollbackTime(_is.read(clientRollbackTime, 27, false));
    }

    /**
     * Prints one labeled entry per field in tag order, from username at tag 0 to
     * clientRollbackTime at tag 27, indented according to _level.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(username, "username");
        _ds.display(lc, "lc");
        _ds.display(imei, "imei");
        _ds.display(cstat, "cstat");
        _ds.display(tccErr, "tccErr");
        _ds.display(syncTime, "syncTime");
        _ds.display(photoTime, "photoTime");
        _ds.display(totalTime, "totalTime");
        _ds.display(nettype, "nettype");
        _ds.display(addCount, "addCount");
        _ds.display(mdfCount, "mdfCount");
        _ds.display(delCount, "delCount");
        _ds.display(totalCount1, "totalCount1");
        _ds.display(totalCount2, "totalCount2");
        _ds.display(totalReadCount, "totalReadCount");
        _ds.display(retryCount, "retryCount");
        _ds.display(manufactor, "manufactor");
        _ds.display(model, "model");
        _ds.display(system, "system");
        _ds.display(exceptionstr, "exceptionstr");
        _ds.display(statusFlag1, "statusFlag1");
        _ds.display(statusFlag2, "statusFlag2");
        _ds.display(statusFlag3, "statusFlag3");
        _ds.display(clientOperateType, "clientOperateType");
        _ds.display(clientBackupTime, "clientBackupTime");
        _ds.display(clientClearAddressTime, "clientClearAddressTime");
        _ds.display(clientOperatePersonCount, "clientOperatePersonCount");
        _ds.display(clientRollbackTime, "clientRollbackTime");
    }
}
