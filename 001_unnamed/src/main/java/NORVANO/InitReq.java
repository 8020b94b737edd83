/*
 * Initial request struct bundling account info, a DevInf, numeric limits and flags, a photo spec,
 * a list of DBStatus entries and an optional string r1, under tags 0 to 10. writeTo emits tags 0
 * to 9 unconditionally and emits r1 only when it is non-null. readFrom requires tags 0 to 9,
 * decodes the nested structs and the list against static template instances, and treats tag 10 as
 * optional. writeTo, readFrom, equals and display all list the fields in tag order, so a new field
 * needs a fresh tag in both writeTo and readFrom.
 */
package NORVANO;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class InitReq extends JceStruct implements Cloneable {
    /**
     * Four decode templates, one per nested struct or list type. Each is created the first time
     * readFrom reaches it and is then shared by every InitReq.
     */
    static ArrayList<DBStatus> cache_clientStat = null;
    static DevInf cache_devInfo = null;
    static PhotoSpec cache_photoSpec = null;
    static AccInfo cache_userInfo = null;
    public ArrayList<DBStatus> clientStat;
    public DevInf devInfo;
    public byte groupSync;
    public int lastAnchor;
    public short maxCount;
    public int maxSize;
    public byte needPhoto;
    public byte needVersion;
    public PhotoSpec photoSpec;
    public String r1;
    public AccInfo userInfo;

    /**
     * Object fields default to null, numbers to 0 and r1 to an empty string; the setter calls then
     * store the same values again.
     */
    public InitReq() {
        this.userInfo = null;
        this.devInfo = null;
        this.lastAnchor = 0;
        this.maxSize = 0;
        this.maxCount = (short) 0;
        this.groupSync = (byte) 0;
        this.needPhoto = (byte) 0;
        this.photoSpec = null;
        this.clientStat = null;
        this.needVersion = (byte) 0;
        this.r1 = "";
        setUserInfo(this.userInfo);
        setDevInf(this.devInfo);
        setLastAnchor(this.lastAnchor);
        setMaxSize(this.maxSize);
        setMaxCount(this.maxCount);
        setGroupSync(this.groupSync);
        setNeedPhoto(this.needPhoto);
        setPhotoSpec(this.photoSpec);
        setClientStat(this.clientStat);
        setNeedVersion(this.needVersion);
        setR1(this.r1);
    }

    public void setUserInfo(AccInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Stores into devInfo despite the method's name.
     */
    public void setDevInf(DevInf devInf) {
        this.devInfo = devInf;
    }

    public void setLastAnchor(int lastAnchor2) {
        this.lastAnchor = lastAnchor2;
    }

    public void setMaxSize(int maxSize2) {
        this.maxSize = maxSize2;
    }

    public void setMaxCount(short maxCount2) {
        this.maxCount = maxCount2;
    }

    public void setGroupSync(byte groupSync2) {
        this.groupSync = groupSync2;
    }

    public void setNeedPhoto(byte needPhoto2) {
        this.needPhoto = needPhoto2;
    }

    public void setPhotoSpec(PhotoSpec photoSpec2) {
        this.photoSpec = photoSpec2;
    }

    public void setClientStat(ArrayList<DBStatus> clientStat2) {
        this.clientStat = clientStat2;
    }

    public void setNeedVersion(byte needVersion2) {
        this.needVersion = needVersion2;
    }

    public void setR1(String r12) {
        this.r1 = r12;
    }

    /**
     * Equal only when all eleven fields match, with the nested structs and the list compared
     * through JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        boolean z = false;
        if (o == null) {
            return false;
        }
        InitReq initReq = (InitReq) o;
        if (JceUtil.equals(this.userInfo, initReq.userInfo) && JceUtil.equals(this.devInfo, initReq.devInfo) && JceUtil.equals(this.lastAnchor, initReq.lastAnchor) && JceUtil.equals(this.maxSize, initReq.maxSize) && JceUtil.equals(this.maxCount, initReq.maxCount) && JceUtil.equals(this.groupSync, initReq.groupSync) && JceUtil.equals(this.needPhoto, initReq.needPhoto) && JceUtil.equals(this.photoSpec, initReq.photoSpec) && JceUtil.equals(this.clientStat, initReq.clientStat) && JceUtil.equals(this.needVersion, initReq.needVersion) && JceUtil.equals(this.r1, initReq.r1)) {
            z = true;
        }
        return z;
    }

    /**
     * Returns 0 for every instance after printing a stack trace.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * Only r1 is checked for null; the nested structs and the list at tags 0, 1, 7 and 8 are
     * handed to the stream as they are.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.userInfo, 0);
        jceOutputStream.write(this.devInfo, 1);
        jceOutputStream.write(this.lastAnchor, 2);
        jceOutputStream.write(this.maxSize, 3);
        jceOutputStream.write(this.maxCount, 4);
        jceOutputStream.write(this.groupSync, 5);
        jceOutputStream.write(this.needPhoto, 6);
        jceOutputStream.write(this.photoSpec, 7);
        jceOutputStream.write(this.clientStat, 8);
        jceOutputStream.write(this.needVersion, 9);
        if (this.r1 != null) {
            jceOutputStream.write(this.r1, 10);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each template is built before its first use, so the decoder knows the struct type for
        // tags 0, 1 and 7.
        if (cache_userInfo == null) {
            cache_userInfo = new AccInfo();
        }
        setUserInfo((AccInfo) jceInputStream.read(cache_userInfo, 0, true));
        if (cache_devInfo == null) {
            cache_devInfo = new DevInf();
        }
        setDevInf((DevInf) jceInputStream.read(cache_devInfo, 1, true));
        // Primitive reads pass the current field as the default, but tags 2 to 9 are required, so
        // a missing tag raises a decode error rather than keeping that default.
        setLastAnchor(jceInputStream.read(this.lastAnchor, 2, true));
        setMaxSize(jceInputStream.read(this.maxSize, 3, true));
        setMaxCount(jceInputStream.read(this.maxCount, 4, true));
        setGroupSync(jceInputStream.read(this.groupSync, 5, true));
        setNeedPhoto(jceInputStream.read(this.needPhoto, 6, true));
        if (cache_photoSpec == null) {
            cache_photoSpec = new PhotoSpec();
        }
        setPhotoSpec((PhotoSpec) jceInputStream.read(cache_photoSpec, 7, true));
        // The one DBStatus element marks tag 8 as a list of DBStatus structs.
        if (cache_clientStat == null) {
            cache_clientStat = new ArrayList<>();
            DBStatus dBStatus = new DBStatus();
            cache_clientStat.add(dBStatus);
        }
        setClientStat((ArrayList) jceInputStream.read(cache_clientStat, 8, true));
        setNeedVersion(jceInputStream.read(this.needVersion, 9, true));
        // Tag 10 is the only optional field, so a stream that ends after tag 9 still decodes.
        setR1(jceInputStream.readString(10, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.userInfo, "userInfo");
        jceDisplayer.display(this.devInfo, "devInfo");
        jceDisplayer.display(this.lastAnchor, "lastAnchor");
        jceDisplayer.display(this.maxSize, "maxSize");
        jceDisplayer.display(this.maxCount, "maxCount");
        jceDisplayer.display(this.groupSync, "groupSync");
        jceDisplayer.display(this.needPhoto, "needPhoto");
        jceDisplayer.display(this.photoSpec, "photoSpec");
        jceDisplayer.display(this.clientStat, "clientStat");
        jceDisplayer.display(this.needVersion, "needVersion");
        jceDisplayer.display(this.r1, "r1");
    }
}
