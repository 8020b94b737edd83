/*
 * Response struct to an initial request, carrying under tags 0 to 11: a result code and message,
 * size and count limits, a list of VersionInfo, a list of DBStatus, a sync-status byte, two
 * boolean flags, a group count and two optional strings r2 and t3. writeTo always emits tags 0 to
 * 9 and emits r2 and t3 only when they are non-null. readFrom requires tags 0 to 8 and treats tags
 * 9 to 11 as optional. Getters cover result, msg, the two lists, both flags, r2 and t3; the other
 * fields are reached through setters or as public fields.
 */
package NORVANO;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class InitResp extends JceStruct implements Cloneable {
    /**
     * Templates telling the decoder the element types of tags 4 and 5. Each is built on the first
     * readFrom and shared by every InitResp.
     */
    static ArrayList<VersionInfo> cache_versionList = null;
    static ArrayList<DBStatus> cache_serverStat = null;
    public int result;
    public String msg;
    public int maxSize;
    public short maxCount;
    public ArrayList<VersionInfo> versionList;
    public ArrayList<DBStatus> serverStat;
    public byte syncStat;
    public boolean hasPimPwd;
    public boolean needCheckPim;
    public short groupCount;
    public String r2;
    public String t3;

    /**
     * Both boolean flags start true, while every number starts at 0 and every string at "". Tags 7
     * and 8 are required on read, so the flag defaults only last until a decode.
     */
    public InitResp() {
        this.result = 0;
        this.msg = "";
        this.maxSize = 0;
        this.maxCount = (short) 0;
        this.versionList = null;
        this.serverStat = null;
        this.syncStat = (byte) 0;
        this.hasPimPwd = true;
        this.needCheckPim = true;
        this.groupCount = (short) 0;
        this.r2 = "";
        this.t3 = "";
        setResult(this.result);
        setMsg(this.msg);
        setMaxSize(this.maxSize);
        setMaxCount(this.maxCount);
        setVersionList(this.versionList);
        setServerStat(this.serverStat);
        setSyncStat(this.syncStat);
        setHasPimPwd(this.hasPimPwd);
        setNeedCheckPim(this.needCheckPim);
        setGroupCount(this.groupCount);
        setR2(this.r2);
        setT3(this.t3);
    }

    public int getResult() {
        return this.result;
    }

    public void setResult(int result2) {
        this.result = result2;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg2) {
        this.msg = msg2;
    }

    public void setMaxSize(int maxSize2) {
        this.maxSize = maxSize2;
    }

    public void setMaxCount(short maxCount2) {
        this.maxCount = maxCount2;
    }

    public ArrayList<VersionInfo> getVersionList() {
        return this.versionList;
    }

    public void setVersionList(ArrayList<VersionInfo> versionList2) {
        this.versionList = versionList2;
    }

    public ArrayList<DBStatus> getServerStat() {
        return this.serverStat;
    }

    public void setServerStat(ArrayList<DBStatus> serverStat2) {
        this.serverStat = serverStat2;
    }

    public void setSyncStat(byte syncStat2) {
        this.syncStat = syncStat2;
    }

    public boolean getHasPimPwd() {
        return this.hasPimPwd;
    }

    public void setHasPimPwd(boolean hasPimPwd2) {
        this.hasPimPwd = hasPimPwd2;
    }

    public boolean getNeedCheckPim() {
        return this.needCheckPim;
    }

    public void setNeedCheckPim(boolean needCheckPim2) {
        this.needCheckPim = needCheckPim2;
    }

    public void setGroupCount(short groupCount2) {
        this.groupCount = groupCount2;
    }

    public String getR2() {
        return this.r2;
    }

    public void setR2(String r22) {
        this.r2 = r22;
    }

    public String getT3() {
        return this.t3;
    }

    public void setT3(String t32) {
        this.t3 = t32;
    }

    /**
     * Starts from true and turns false at the first of the twelve fields that differs; the ||
     * chain short-circuits, so later comparisons are skipped once one fails.
     */
    @Override
    public boolean equals(Object o) {
        boolean z = true;
        if (o == null) {
            return false;
        }
        InitResp initResp = (InitResp) o;
        if (!JceUtil.equals(this.result, initResp.result) || !JceUtil.equals(this.msg, initResp.msg) || !JceUtil.equals(this.maxSize, initResp.maxSize) || !JceUtil.equals(this.maxCount, initResp.maxCount) || !JceUtil.equals(this.versionList, initResp.versionList) || !JceUtil.equals(this.serverStat, initResp.serverStat) || !JceUtil.equals(this.syncStat, initResp.syncStat) || !JceUtil.equals(this.hasPimPwd, initResp.hasPimPwd) || !JceUtil.equals(this.needCheckPim, initResp.needCheckPim) || !JceUtil.equals(this.groupCount, initResp.groupCount) || !JceUtil.equals(this.r2, initResp.r2) || !JceUtil.equals(this.t3, initResp.t3)) {
            z = false;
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
     * groupCount at tag 9 is always written even though readFrom treats it as optional, so this
     * writer's output always carries it.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.result, 0);
        jceOutputStream.write(this.msg, 1);
        jceOutputStream.write(this.maxSize, 2);
        jceOutputStream.write(this.maxCount, 3);
        jceOutputStream.write(this.versionList, 4);
        jceOutputStream.write(this.serverStat, 5);
        jceOutputStream.write(this.syncStat, 6);
        jceOutputStream.write(this.hasPimPwd, 7);
        jceOutputStream.write(this.needCheckPim, 8);
        jceOutputStream.write(this.groupCount, 9);
        if (this.r2 != null) {
            jceOutputStream.write(this.r2, 10);
        }
        if (this.t3 != null) {
            jceOutputStream.write(this.t3, 11);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tags 0 to 8 are required, so a response missing any of them raises a decode error.
        setResult(jceInputStream.read(this.result, 0, true));
        setMsg(jceInputStream.readString(1, true));
        setMaxSize(jceInputStream.read(this.maxSize, 2, true));
        setMaxCount(jceInputStream.read(this.maxCount, 3, true));
        // A single VersionInfo sample marks tag 4 as a list of VersionInfo structs; tag 5 below
        // uses a DBStatus sample in the same way.
        if (cache_versionList == null) {
            cache_versionList = new ArrayList<>();
            VersionInfo versionInfo = new VersionInfo();
            cache_versionList.add(versionInfo);
        }
        setVersionList((ArrayList) jceInputStream.read(cache_versionList, 4, true));
        if (cache_serverStat == null) {
            cache_serverStat = new ArrayList<>();
            DBStatus dBStatus = new DBStatus();
            cache_serverStat.add(dBStatus);
        }
        setServerStat((ArrayList) jceInputStream.read(cache_serverStat, 5, true));
        setSyncStat(jceInputStream.read(this.syncStat, 6, true));
        setHasPimPwd(jceInputStream.read(this.hasPimPwd, 7, true));
        setNeedCheckPim(jceInputStream.read(this.needCheckPim, 8, true));
        // From tag 9 onward, absent tags are allowed. For example, a stream carrying only tags 0
        // to 8 leaves groupCount at its current value (0 on a fresh object) and sets r2 and t3 to
        // whatever readString yields for a missing tag.
        setGroupCount(jceInputStream.read(this.groupCount, 9, false));
        setR2(jceInputStream.readString(10, false));
        setT3(jceInputStream.readString(11, false));
    }

    /**
     * Prints all twelve fields in tag order under their field names at indent level i.
     */
    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.result, "result");
        jceDisplayer.display(this.msg, "msg");
        jceDisplayer.display(this.maxSize, "maxSize");
        jceDisplayer.display(this.maxCount, "maxCount");
        jceDisplayer.display(this.versionList, "versionList");
        jceDisplayer.display(this.serverStat, "serverStat");
        jceDisplayer.display(this.syncStat, "syncStat");
        jceDisplayer.display(this.hasPimPwd, "hasPimPwd");
        jceDisplayer.display(this.needCheckPim, "needCheckPim");
        jceDisplayer.display(this.groupCount, "groupCount");
        jceDisplayer.display(this.r2, "r2");
        jceDisplayer.display(this.t3, "t3");
    }
}
