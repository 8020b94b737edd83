/*
 * Describes a redirect reply: a short service type plus a list of IPInfo entries. Both are
 * serialized with JCE under tags 0 and 1 and are required when reading back. readFrom hands the
 * stream a static one-element template list so that it knows to build IPInfo elements for tag 1.
 * equals, clone and display cover the same two fields.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCRedirect extends JceStruct implements Cloneable {

    public String className() {
        return "QXIN.SCRedirect";
    }

    public String fullClassName() {
        return "QXIN.SCRedirect";
    }

    /**
     * Setters receive the initializer values, so type stays 0 and ip stays null.
     */
    public SCRedirect() {
        this.setType(type);
        this.setIp(ip);
    }

    public SCRedirect(short type, ArrayList<IPInfo> ip) {
        this.setType(type);
        this.setIp(ip);
    }


    /**
     * 服务类型
     */
    public short type = 0;

    public short getType() {
        return type;
    }

    public void setType(short type) {
        this.type = type;

    }

    /**
     * IP信息
     */
    public ArrayList<IPInfo> ip = null;

    public ArrayList<IPInfo> getIp() {
        return ip;
    }

    public void setIp(ArrayList<IPInfo> ip) {
        this.ip = ip;

    }

    /**
     * Compares type and the ip list through JceUtil; a null argument gives false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SCRedirect t = (SCRedirect) o;
        return (JceUtil.equals(this.type, t.type))
                && (JceUtil.equals(this.ip, t.ip));
    }

    /**
     * Prints a stack trace from a locally thrown exception and returns 0 for every instance.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Shallow copy, so the clone shares the same ip list.
     */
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
        _os.write(this.type, 0);
        _os.write(this.ip, 1);
    }

    /**
     * Created once on the first read; its single IPInfo element serves only as the element-type
     * template for decoding.
     */
    static ArrayList<IPInfo> cacheIp;

    public void readFrom(JceInputStream _is) {

        this.setType(_is.read(this.type, 0, true));
        if (null == cacheIp) {
            cacheIp = new ArrayList<IPInfo>();
            IPInfo _tmp_cacheIp = new IPInfo();
            cacheIp.add(_tmp_cacheIp);
        }

        // Tag 1 is required, so a message without the IP list fails to decode.
        this.setIp((ArrayList<IPInfo>) _is.read(cacheIp, 1, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.type, "type");
        _ds.display(this.ip, "ip");
    }

}
