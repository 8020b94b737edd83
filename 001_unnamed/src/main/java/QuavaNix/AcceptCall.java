/*
 * Holds a call key string and a one-byte wifi flag and moves them to and from the JCE tagged
 * binary format. writeTo puts callkey under tag 0 and wifi under tag 1, and readFrom reads the
 * same tags back. The two methods must therefore keep their tag numbers in step with each other
 * and with whatever decodes the bytes on the other side. display renders both fields for logging.
 */
package QuavaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 服务器告知某人要跟你音视频通话
 */
public final class AcceptCall extends JceStruct implements Cloneable {

    /**
     * 通话的key
     */
    public String callkey = "";

    /**
     * 发起方是否通过wifi连接
     */
    public byte wifi = 0;

    public String className() {
        return "QuavaNix.AcceptCall";
    }

    public String fullClassName() {
        return "QuavaNix.AcceptCall";
    }

    /**
     * Each field is passed its own initializer, so a fresh instance has an empty callkey and wifi
     * 0, which is the state readFrom starts from.
     */
    public AcceptCall() {
        this.setCallkey(callkey);
        this.setWifi(wifi);
    }

    public AcceptCall(String callkey, byte wifi) {
        this.setCallkey(callkey);
        this.setWifi(wifi);
    }

    public String getCallkey() {
        return callkey;
    }

    public void setCallkey(String callkey) {
        this.callkey = callkey;
    }

    public byte getWifi() {
        return wifi;
    }

    public void setWifi(byte wifi) {
        this.wifi = wifi;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        AcceptCall t = (AcceptCall) o;
        return (JceUtil.equals(this.callkey, t.callkey))
            && (JceUtil.equals(this.wifi, t.wifi));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone ever threw CloneNotSupportedException, this method would return null.
            // The assert only fires when assertions are enabled.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // impossible
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.callkey, 0);
        _os.write(this.wifi, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // callkey at tag 0 is required. wifi at tag 1 is optional, and its current value is passed
        // as the fallback, so an absent tag leaves wifi at 0 on a new instance.
        this.setCallkey(_is.readString(0, true));
        this.setWifi(_is.read(wifi, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.callkey, "callkey");
        _ds.display(this.wifi, "wifi");
    }
}
