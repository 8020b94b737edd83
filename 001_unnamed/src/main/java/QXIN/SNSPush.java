/*
 * Carries an optional IdInfo under tag 0 as a JCE struct. writeTo omits the tag when userId is
 * null, and readFrom reads it with the required flag set to false, so a message without a user
 * still decodes. display prints the field as "userId".
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 返回用户关注更新包
 */
public final class SNSPush extends JceStruct implements Cloneable {


    public SNSPush() {
        setUserId(userId);
    }

    public SNSPush(
            IdInfo userId
    ) {
        setUserId(userId);
    }

    public String className() {
        return "QXIN.SNSPush";
    }

    public String fullClassName() {
        return "QXIN.SNSPush";
    }

    /**
     * 用户信息
     */
    public IdInfo getUserId() {
        return userId;
    }

    /**
     * 用户信息
     */
    public void setUserId(IdInfo userId) {
        this.userId = userId;
    }
    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        SNSPush t = (SNSPush) o;
        return (true
                && JceUtil.equals(this.userId, t.userId)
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
        // Skipping a null userId keeps the writer in step with the optional read below: an absent
        // tag on the wire stands for no user.
        if (null != this.userId) {
            _os.write(this.userId, 0);
        }
    }

    static IdInfo cache_userId;
    @Override
    public void readFrom(JceInputStream _is) {
        // The IdInfo is built once and kept in a static field as the type template for the nested
        // read. It is shared by every SNSPush instance.
        if (cache_userId == null) {
            cache_userId = new IdInfo();
        }
        this.setUserId((IdInfo) _is.read(cache_userId, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
    }
    /**
     * 服务器动态产生的数据
     */
    public IdInfo userId = null;
}
