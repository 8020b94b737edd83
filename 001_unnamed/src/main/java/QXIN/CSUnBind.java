/*
 * Asks to remove links between user identifiers, carrying a single IdInfo under JCE tag 0. The tag
 * is written every time and is required on decode. A static empty IdInfo tells the stream which
 * struct type to decode; it is created on the first readFrom and shared by all instances.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 解除用户标识间链接  *
 */
public final class CSUnBind extends JceStruct implements Cloneable {

    /**
     * userId remains null after this constructor, and writeTo passes it to the stream without a
     * null check.
     */
    public CSUnBind() {
        setUserId(this.userId);
    }

    public CSUnBind(IdInfo userId) {
        setUserId(userId);
    }

    // 必须。 用户标识
    public IdInfo userId = null;

    public IdInfo getUserId() {
        return userId;
    }

    public void setUserId(IdInfo userId) {
        this.userId = userId;
    }

    public boolean equals(Object o) {
        if (o == null)
            return false;

        CSUnBind t = (CSUnBind) o;
        return (JceUtil.equals(this.userId, t.userId));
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
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.userId, 0);
    }

    static IdInfo cache_userId;

	/**
	 * Both name methods return this literal, so any rename of the class or package must update
	 * them.
	 */
	public String className() {
        return "QXIN.CSUnBind";
    }

    public String fullClassName() {
        return "QXIN.CSUnBind";
    }

    public void readFrom(JceInputStream _is) {
        if (cache_userId == null) {
            cache_userId = new IdInfo();
        }
        this.setUserId((IdInfo) _is.read(cache_userId, 0, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
    }

}
