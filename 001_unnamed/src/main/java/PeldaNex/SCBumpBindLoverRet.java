/*
 * Holds a bump-bind reply (return code, zone key and an optional IdInfo) and converts it to and
 * from the JCE tagged binary format. writeTo emits the fields under tags 0, 1 and 2, and readFrom
 * reads the same tags back, so the two methods must keep the same tag numbers and types. display
 * renders the same fields as text through JceDisplayer. A static IdInfo prototype is built on the
 * first read and then shared by every instance of the class.
 */
package PeldaNex;

import QXIN.IdInfo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCBumpBindLoverRet extends JceStruct implements Cloneable {
    public int retcode;
    public long zonekey;
    public IdInfo loverid;

    public String className() {
        return "PeldaNex.SCBumpBindLoverRet";
    }

    public String fullClassName() {
        return "PeldaNex.SCBumpBindLoverRet";
    }

    /**
     * All fields start at 0 or null, so an empty reply carries retcode 0, zonekey 0 and no
     * loverid.
     */
    public SCBumpBindLoverRet() {
        this.retcode = 0;
        this.zonekey = 0;
        this.loverid = null;
        setRetcode(this.retcode);
        setZonekey(this.zonekey);
        setLoverid(this.loverid);
    }

    public SCBumpBindLoverRet(int retcode, long zonekey, IdInfo loverid) {
        this.retcode = 0;
        this.zonekey = 0;
        this.loverid = null;
        setRetcode(retcode);
        setZonekey(zonekey);
        setLoverid(loverid);
    }

    public int getRetcode() {
        return this.retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    public long getZonekey() {
        return this.zonekey;
    }

    public void setZonekey(long zonekey) {
        this.zonekey = zonekey;
    }

    public IdInfo getLoverid() {
        return this.loverid;
    }

    public void setLoverid(IdInfo loverid) {
        this.loverid = loverid;
    }

    /**
     * Compares all three fields through JceUtil; the argument is cast without a type check, so it
     * must be an instance of this class.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SCBumpBindLoverRet t = (SCBumpBindLoverRet) o;
        return JceUtil.equals(this.retcode, t.retcode) && JceUtil.equals(this.zonekey, t.zonekey) && JceUtil.equals((Object) this.loverid, (Object) t.loverid);
    }

    /**
     * Every instance hashes to 0 after a stack trace is printed, so equal objects still get equal
     * hashes.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * super.clone copies the fields shallowly, so the clone shares the same IdInfo object as the
     * original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.retcode, 0);
        _os.write(this.zonekey, 1);
        // A null loverid leaves tag 2 out of the output entirely, which makes the field optional
        // on the wire.
        if (this.loverid != null) {
            _os.write((JceStruct) this.loverid, 2);
        }
    }

    static IdInfo cache_loverid;

    public void readFrom(JceInputStream _is) {
        // Each read passes the current value as the default and false as not required, so a
        // missing tag 0 or 1 keeps the value already held.
        setRetcode(_is.read(this.retcode, 0, false));
        setZonekey(_is.read(this.zonekey, 1, false));
        // The prototype only tells the stream which struct type to decode at tag 2; it is created
        // once and reused by later calls.
        if (cache_loverid == null) {
            cache_loverid = new IdInfo();
        }
        setLoverid((IdInfo) _is.read(cache_loverid, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.retcode, "retcode");
        _ds.display(this.zonekey, "zonekey");
        _ds.display((JceStruct) this.loverid, "loverid");
    }
}
