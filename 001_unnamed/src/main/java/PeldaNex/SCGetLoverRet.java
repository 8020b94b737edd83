/*
 * Holds a lover-list reply (zone key, a list of LoverItem entries and a return code) and converts
 * it to and from the JCE tagged binary format. Here the zone key is tag 0, the list tag 1 and the
 * return code tag 2, an order different from the bind and find replies, so each class must keep
 * its own numbering. readFrom decodes the list through a static one-element template shared by all
 * instances, and display prints the fields through JceDisplayer.
 */
package PeldaNex;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCGetLoverRet extends JceStruct implements Cloneable {
    public long zonekey;
    public ArrayList<LoverItem> loverlist;
    public int retcode;

    public String className() {
        return "PeldaNex.SCGetLoverRet";
    }

    public String fullClassName() {
        return "PeldaNex.SCGetLoverRet";
    }

    /**
     * Fields start at 0 or null, so a fresh reply has no loverlist.
     */
    public SCGetLoverRet() {
        this.zonekey = 0;
        this.loverlist = null;
        this.retcode = 0;
        setZonekey(this.zonekey);
        setLoverlist(this.loverlist);
        setRetcode(this.retcode);
    }

    public SCGetLoverRet(long zonekey, ArrayList<LoverItem> loverlist, int retcode) {
        this.zonekey = 0;
        this.loverlist = null;
        this.retcode = 0;
        setZonekey(zonekey);
        setLoverlist(loverlist);
        setRetcode(retcode);
    }

    public long getZonekey() {
        return this.zonekey;
    }

    public void setZonekey(long zonekey) {
        this.zonekey = zonekey;
    }

    public ArrayList<LoverItem> getLoverlist() {
        return this.loverlist;
    }

    public void setLoverlist(ArrayList<LoverItem> loverlist) {
        this.loverlist = loverlist;
    }

    public int getRetcode() {
        return this.retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    /**
     * Compares zonekey, the whole loverlist and retcode through JceUtil; the argument is cast
     * without checking its type.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SCGetLoverRet t = (SCGetLoverRet) o;
        return JceUtil.equals(this.zonekey, t.zonekey) && JceUtil.equals((Object) this.loverlist, (Object) t.loverlist) && JceUtil.equals(this.retcode, t.retcode);
    }

    /**
     * Every instance hashes to 0 after a stack trace is printed, which keeps equal objects on
     * equal hashes.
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
     * super.clone gives a shallow copy, so both objects share the same loverlist.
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
        _os.write(this.zonekey, 0);
        // A null loverlist omits tag 1, while retcode at tag 2 is always written after it.
        if (this.loverlist != null) {
            _os.write(this.loverlist, 1);
        }
        _os.write(this.retcode, 2);
    }

    static ArrayList<LoverItem> cache_loverlist;

    public void readFrom(JceInputStream _is) {
        // Each call passes the current value as default and false as not required, so an absent
        // tag leaves the field unchanged.
        setZonekey(_is.read(this.zonekey, 0, false));
        // The one LoverItem in the template only tells the stream what element type to decode; it
        // is built on the first read and reused afterwards.
        if (cache_loverlist == null) {
            cache_loverlist = new ArrayList<>();
            LoverItem tmp_loverlist = new LoverItem();
            cache_loverlist.add(tmp_loverlist);
        }
        setLoverlist((ArrayList) _is.read(cache_loverlist, 1, false));
        setRetcode(_is.read(this.retcode, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.zonekey, "zonekey");
        _ds.display(this.loverlist, "loverlist");
        _ds.display(this.retcode, "retcode");
    }
}
