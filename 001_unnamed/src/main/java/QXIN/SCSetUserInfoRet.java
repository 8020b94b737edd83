/*
 * Packs a result code, a timestamp, a face stamp and a UserInfo into one JCE struct under tags 0
 * to 3, in that order. writeTo and readFrom walk the same tags, and readFrom treats all four as
 * required, so a message lacking any of them fails to decode. equals compares the four fields
 * through JceUtil, and display labels each one with its field name.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 资料下发包
 * 服务器将修改后的资料下发给客户端
 */
public final class SCSetUserInfoRet extends JceStruct implements Cloneable {


    /**
     * The setters get the values the field initializers just assigned. So ret stays at
     * RET_CODE.RET_DFT's value, the two stamps stay at 0 and userInfo stays null.
     */
    public SCSetUserInfoRet() {
        setRet(ret);
        setTimestamp(timestamp);
        setFaceStamp(FaceStamp);
        setUserInfo(userInfo);
    }

    public SCSetUserInfoRet(
            int ret,
            int timestamp,
            int FaceStamp,
            UserInfo userInfo
    ) {
        setRet(ret);
        setTimestamp(timestamp);
        setFaceStamp(FaceStamp);
        setUserInfo(userInfo);
    }

    public String className() {
        return "QXIN.SCSetUserInfoRet";
    }

    public String fullClassName() {
        return "QXIN.SCSetUserInfoRet";
    }

    /**
     * 返回码：
     */
    public int getRet() {
        return ret;
    }

    /**
     * 返回码：
     */
    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * UTC时间戳(返回)
     */
    public int getTimestamp() {
        return timestamp;
    }

    /**
     * UTC时间戳(返回)
     */
    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public int getFaceStamp() {
        return FaceStamp;
    }

    public void setFaceStamp(int FaceStamp) {
        this.FaceStamp = FaceStamp;
    }

    /**
     * 更新后的资料详情
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * 更新后的资料详情
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        SCSetUserInfoRet t = (SCSetUserInfoRet) o;
        return (true
                && JceUtil.equals(this.ret, t.ret)
                && JceUtil.equals(this.timestamp, t.timestamp)
                && JceUtil.equals(this.FaceStamp, t.FaceStamp)
                && JceUtil.equals(this.userInfo, t.userInfo)
                );
    }

    /**
     * This method should be not used, because it is not implemented now.
     */
    @Override
    public int hashCode() {
        try{
            throw new Exception("Need define key first!");
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return 0;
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

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        _os.write(this.timestamp, 1);
        _os.write(this.FaceStamp, 2);
        // Unlike the optional struct fields in other messages here, userInfo is written with no
        // null check. readFrom, which requires tag 3, expects a populated struct back.
        _os.write(this.userInfo, 3);
    }

    static int cache_ret;
    static UserInfo cache_userInfo;
    @Override
    public void readFrom(JceInputStream _is) {
        // The current field value is passed only because the stream API asks for a default. The
        // flag is true, so a missing tag fails the read rather than falling back to that value.
        this.setRet(_is.read(this.ret, 0, true));
        this.setTimestamp(_is.read(this.timestamp, 1, true));
        this.setFaceStamp(_is.read(this.FaceStamp, 2, true));
        // A single UserInfo is created lazily and kept in a static field. It serves as the type
        // template for the nested read at tag 3 and is shared by every instance.
        if (cache_userInfo == null) {
            cache_userInfo = new UserInfo();
        }
        this.setUserInfo((UserInfo) _is.read(cache_userInfo, 3, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.ret, "ret");
        _ds.display(this.timestamp, "timestamp");
        _ds.display(this.FaceStamp, "FaceStamp");
        _ds.display(this.userInfo, "userInfo");
    }
    /**
     * 服务器动态产生的数据
     */
    public int timestamp = 0;
    /**
     * 服务器动态产生的数据
     */
    public UserInfo userInfo = null;
    /**
     * 服务器动态产生的数据
     */
    public int ret = RET_CODE.RET_DFT.value();
    /**
     * 服务器动态产生的数据
     */
    public int FaceStamp = 0;
}
