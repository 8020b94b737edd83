/*
 * Carries group limits, timer intervals, a time window, an admin UserInfo, a key blob, a switch
 * value and a log upload string, and converts them to and from Jce tagged binary. writeTo emits
 * the fields in tag order 0 through 14 and skips adminInfo (9), picsvrKey (10) and httpLogUpload
 * (14) when they are null. readFrom reads the same tags, each as optional, so a message missing
 * some tags still decodes. The numeric fields keep their current values when their tags are
 * absent. Static templates for the nested struct and the byte array are created on the first
 * decode and shared by all instances.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 群配置信息
 */
public final class ConfigBase extends JceStruct
        implements Cloneable {
    /**
     * Tags 0 through 8 carry the nine numeric fields from here down, in declaration order.
     */
    public int maxMemberNum;
    public int maxCreateNum;
    public int maxPullGroupNum;
    /**
     * helloTimeInt, retryTimeInt, closeTimeInt and reconTimeInt are plain ints at tags 3 to 6;
     * nothing in this class checks their range or unit.
     */
    public int helloTimeInt;
    public int retryTimeInt;
    public int closeTimeInt;
    public int reconTimeInt;
    /**
     * halfTimeBeg and halfTimeEnd are longs, so they go through the 64-bit write and read
     * overloads at tags 7 and 8.
     */
    public long halfTimeBeg;
    public long halfTimeEnd;

    //群管理员
    public UserInfo adminInfo;
    //picsvr key
    public byte[] picsvrKey;
    //大群人数上限
    public int largeGroupMaxMember;

    //VIP群人数上限
    public int privilegeGroupMaxMember;

    //服务器开关
    public long serverSwitch2;

    /**
     * http日志上传url
     */
    public String httpLogUpload;

    public String className() {
        return "QXIN.ConfigBase";
    }

    public String fullClassName() {
        return "QXIN.ConfigBase";
    }

    /**
     * Every number starts at zero, adminInfo and picsvrKey at null, and httpLogUpload at an empty
     * string. A default instance therefore writes tags 0 to 8 and 11 to 14 but omits 9 and 10.
     */
    public ConfigBase() {
        this.maxMemberNum = 0;

        this.maxCreateNum = 0;

        this.maxPullGroupNum = 0;

        this.helloTimeInt = 0;

        this.retryTimeInt = 0;

        this.closeTimeInt = 0;

        this.reconTimeInt = 0;

        this.halfTimeBeg = 0L;

        this.halfTimeEnd = 0L;

        this.adminInfo = null;

        this.picsvrKey = null;

        this.largeGroupMaxMember = 0;

        this.privilegeGroupMaxMember = 0;

        this.serverSwitch2 = 0L;

        this.httpLogUpload = "";

        // Calling each setter with the field's own value leaves it unchanged, and the order of
        // these calls has no effect.
        setMaxMemberNum(this.maxMemberNum);

        setMaxCreateNum(this.maxCreateNum);

        setMaxPullGroupNum(this.maxPullGroupNum);

        setHelloTimeInt(this.helloTimeInt);

        setRetryTimeInt(this.retryTimeInt);

        setCloseTimeInt(this.closeTimeInt);

        setReconTimeInt(this.reconTimeInt);

        setHalfTimeBeg(this.halfTimeBeg);

        setHalfTimeEnd(this.halfTimeEnd);

        setAdminInfo(this.adminInfo);

        setPicsvrKey(this.picsvrKey);

        setLargeGroupMaxMember(this.largeGroupMaxMember);

        setPrivilegeGroupMaxMember(this.privilegeGroupMaxMember);

        setServerSwitch2(this.serverSwitch2);

        setHttpLogUpload(this.httpLogUpload);
    }

    /**
     * Fields are zeroed first and then assigned through the setters. A null adminInfo, picsvrKey
     * or httpLogUpload argument stays null and is left out of the encoded message.
     */
    public ConfigBase(int maxMemberNum, int maxCreateNum, int maxPullGroupNum, int helloTimeInt, int retryTimeInt, int closeTimeInt, int reconTimeInt, long halfTimeBeg, long halfTimeEnd, UserInfo adminInfo, byte[] picsvrKey, int largeGroupMaxMember, int privilegeGroupMaxMember, long serverSwitch2, String httpLogUpload) {
        this.maxMemberNum = 0;

        this.maxCreateNum = 0;

        this.maxPullGroupNum = 0;

        this.helloTimeInt = 0;

        this.retryTimeInt = 0;

        this.closeTimeInt = 0;

        this.reconTimeInt = 0;

        this.halfTimeBeg = 0L;

        this.halfTimeEnd = 0L;

        this.adminInfo = null;

        this.picsvrKey = null;

        this.largeGroupMaxMember = 0;

        this.privilegeGroupMaxMember = 0;

        this.serverSwitch2 = 0L;

        this.httpLogUpload = "";

        setMaxMemberNum(maxMemberNum);

        setMaxCreateNum(maxCreateNum);

        setMaxPullGroupNum(maxPullGroupNum);

        setHelloTimeInt(helloTimeInt);

        setRetryTimeInt(retryTimeInt);

        setCloseTimeInt(closeTimeInt);

        setReconTimeInt(reconTimeInt);

        setHalfTimeBeg(halfTimeBeg);

        setHalfTimeEnd(halfTimeEnd);

        setAdminInfo(adminInfo);

        setPicsvrKey(picsvrKey);

        setLargeGroupMaxMember(largeGroupMaxMember);

        setPrivilegeGroupMaxMember(privilegeGroupMaxMember);

        setServerSwitch2(serverSwitch2);

        setHttpLogUpload(httpLogUpload);
    }

    public int getMaxMemberNum() {
        return this.maxMemberNum;
    }

    public void setMaxMemberNum(int maxMemberNum) {
        this.maxMemberNum = maxMemberNum;
    }

    public int getMaxCreateNum() {
        return this.maxCreateNum;
    }

    public void setMaxCreateNum(int maxCreateNum) {
        this.maxCreateNum = maxCreateNum;
    }

    public int getMaxPullGroupNum() {
        return this.maxPullGroupNum;
    }

    public void setMaxPullGroupNum(int maxPullGroupNum) {
        this.maxPullGroupNum = maxPullGroupNum;
    }

    public int getHelloTimeInt() {
        return this.helloTimeInt;
    }

    public void setHelloTimeInt(int helloTimeInt) {
        this.helloTimeInt = helloTimeInt;
    }

    public int getRetryTimeInt() {
        return this.retryTimeInt;
    }

    public void setRetryTimeInt(int retryTimeInt) {
        this.retryTimeInt = retryTimeInt;
    }

    public int getCloseTimeInt() {
        return this.closeTimeInt;
    }

    public void setCloseTimeInt(int closeTimeInt) {
        this.closeTimeInt = closeTimeInt;
    }

    public int getReconTimeInt() {
        return this.reconTimeInt;
    }

    public void setReconTimeInt(int reconTimeInt) {
        this.reconTimeInt = reconTimeInt;
    }

    public long getHalfTimeBeg() {
        return this.halfTimeBeg;
    }

    public void setHalfTimeBeg(long halfTimeBeg) {
        this.halfTimeBeg = halfTimeBeg;
    }

    public long getHalfTimeEnd() {
        return this.halfTimeEnd;
    }

    public void setHalfTimeEnd(long halfTimeEnd) {
        this.halfTimeEnd = halfTimeEnd;
    }

    public UserInfo getAdminInfo() {
        return this.adminInfo;
    }

    public void setAdminInfo(UserInfo adminInfo) {
        this.adminInfo = adminInfo;
    }

    public byte[] getPicsvrKey() {
        return this.picsvrKey;
    }

    public void setPicsvrKey(byte[] picsvrKey) {
        this.picsvrKey = picsvrKey;
    }

    public int getLargeGroupMaxMember() {
        return this.largeGroupMaxMember;
    }

    public void setLargeGroupMaxMember(int largeGroupMaxMember) {
        this.largeGroupMaxMember = largeGroupMaxMember;
    }

    public int getPrivilegeGroupMaxMember() {
        return this.privilegeGroupMaxMember;
    }

    public void setPrivilegeGroupMaxMember(int privilegeGroupMaxMember) {
        this.privilegeGroupMaxMember = privilegeGroupMaxMember;
    }

    public long getServerSwitch2() {
        return this.serverSwitch2;
    }

    public void setServerSwitch2(long serverSwitch2) {
        this.serverSwitch2 = serverSwitch2;
    }

    public String getHttpLogUpload() {
        return this.httpLogUpload;
    }

    public void setHttpLogUpload(String httpLogUpload) {
        this.httpLogUpload = httpLogUpload;
    }

    /**
     * A null argument gives false before the cast is reached.
     */
    public boolean equals(Object myClass) {
        if (myClass == null) {
            return false;
        }
        // The argument must be a ConfigBase; all fifteen fields, including the nested adminInfo
        // and the key bytes, must match through JceUtil.
        ConfigBase t = (ConfigBase) myClass;

        return (JceUtil.equals(this.maxMemberNum, t.maxMemberNum)) && (JceUtil.equals(this.maxCreateNum, t.maxCreateNum)) && (JceUtil.equals(this.maxPullGroupNum, t.maxPullGroupNum)) && (JceUtil.equals(this.helloTimeInt, t.helloTimeInt)) && (JceUtil.equals(this.retryTimeInt, t.retryTimeInt)) && (JceUtil.equals(this.closeTimeInt, t.closeTimeInt)) && (JceUtil.equals(this.reconTimeInt, t.reconTimeInt)) && (JceUtil.equals(this.halfTimeBeg, t.halfTimeBeg)) && (JceUtil.equals(this.halfTimeEnd, t.halfTimeEnd)) && (JceUtil.equals(this.adminInfo, t.adminInfo)) && (JceUtil.equals(this.picsvrKey, t.picsvrKey)) && (JceUtil.equals(this.largeGroupMaxMember, t.largeGroupMaxMember)) && (JceUtil.equals(this.privilegeGroupMaxMember, t.privilegeGroupMaxMember)) && (JceUtil.equals(this.serverSwitch2, t.serverSwitch2)) && (JceUtil.equals(this.httpLogUpload, t.httpLogUpload));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Tags are written in the same ascending order in which readFrom reads them. Giving a
        // field a different number on only one side would decode it into the wrong field or not at
        // all.
        _os.write(this.maxMemberNum, 0);
        _os.write(this.maxCreateNum, 1);
        _os.write(this.maxPullGroupNum, 2);
        _os.write(this.helloTimeInt, 3);
        _os.write(this.retryTimeInt, 4);
        _os.write(this.closeTimeInt, 5);
        _os.write(this.reconTimeInt, 6);
        _os.write(this.halfTimeBeg, 7);
        _os.write(this.halfTimeEnd, 8);
        // Only the three reference fields are guarded; the int and long fields have no null state
        // and are always written.
        if (null != this.adminInfo)
            _os.write(this.adminInfo, 9);
        if (null != this.picsvrKey)
            _os.write(this.picsvrKey, 10);
        // Tags 11 to 13 are written even when their values are zero.
        _os.write(this.largeGroupMaxMember, 11);
        _os.write(this.privilegeGroupMaxMember, 12);
        _os.write(this.serverSwitch2, 13);
        if (null != this.httpLogUpload)
            _os.write(this.httpLogUpload, 14);
    }

    /**
     * Shared decoding templates, made on the first readFrom of any instance and then reused.
     */
    static UserInfo cache_adminInfo;
    static byte[] cache_picsvrKey;

    public void readFrom(JceInputStream _is) {
        // Every tag here is optional, so a message holding only some settings, such as only tags 0
        // and 14, still decodes. For the int and long fields, the current value is passed to the
        // stream as the value to keep when the tag is absent.
        setMaxMemberNum(_is.read(this.maxMemberNum, 0, false));

        setMaxCreateNum(_is.read(this.maxCreateNum, 1, false));

        setMaxPullGroupNum(_is.read(this.maxPullGroupNum, 2, false));

        setHelloTimeInt(_is.read(this.helloTimeInt, 3, false));

        setRetryTimeInt(_is.read(this.retryTimeInt, 4, false));

        setCloseTimeInt(_is.read(this.closeTimeInt, 5, false));

        setReconTimeInt(_is.read(this.reconTimeInt, 6, false));

        setHalfTimeBeg(_is.read(this.halfTimeBeg, 7, false));
        setHalfTimeEnd(_is.read(this.halfTimeEnd, 8, false));
        // Created once; later calls reuse the same UserInfo template for tag 9.
        if (cache_adminInfo == null)
            cache_adminInfo = new UserInfo();
        // The cast narrows the JceStruct returned by the stream back to UserInfo.
        setAdminInfo((UserInfo) _is.read(cache_adminInfo, 9, false));
        // The one-byte array serves as the template argument for the byte-array read of tag 10.
        if (null == cache_picsvrKey) {
            byte b0 = 0;
            cache_picsvrKey = new byte[1];
            cache_picsvrKey[0] = b0;
        }

        setPicsvrKey(_is.read(cache_picsvrKey, 10, false));

        setLargeGroupMaxMember(_is.read(this.largeGroupMaxMember, 11, false));

        setPrivilegeGroupMaxMember(_is.read(this.privilegeGroupMaxMember, 12, false));

        // serverSwitch2 is a long read with the 64-bit overload; this class never interprets its
        // bits.
        setServerSwitch2(_is.read(this.serverSwitch2, 13, false));

        // Unlike the numeric reads above, the string read takes no current-value argument.
        setHttpLogUpload(_is.readString(14, false));
    }

    /**
     * Appends all fifteen fields by name in tag order through JceDisplayer at the given nesting
     * level, including fields that are null.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.maxMemberNum, "maxMemberNum");
        _ds.display(this.maxCreateNum, "maxCreateNum");
        _ds.display(this.maxPullGroupNum, "maxPullGroupNum");
        _ds.display(this.helloTimeInt, "helloTimeInt");
        _ds.display(this.retryTimeInt, "retryTimeInt");
        _ds.display(this.closeTimeInt, "closeTimeInt");
        _ds.display(this.reconTimeInt, "reconTimeInt");
        _ds.display(this.halfTimeBeg, "halfTimeBeg");
        _ds.display(this.halfTimeEnd, "halfTimeEnd");
        _ds.display(this.adminInfo, "adminInfo");
        _ds.display(this.picsvrKey, "picsvrKey");
        _ds.display(this.largeGroupMaxMember, "largeGroupMaxMember");
        _ds.display(this.privilegeGroupMaxMember, "privilegeGroupMaxMember");
        _ds.display(this.serverSwitch2, "serverSwitch2");
        _ds.display(this.httpLogUpload, "httpLogUpload");
    }
}
