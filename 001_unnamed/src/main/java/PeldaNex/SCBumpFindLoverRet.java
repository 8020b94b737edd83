/*
 * Holds a bump-find reply (return code, zone key and a list of UserInfo records) and converts it
 * to and from the JCE tagged binary format. writeTo and readFrom must agree on tags 0, 1 and 2 and
 * on their types, or a peer decodes the wrong field. display prints the fields through
 * JceDisplayer. A static one-element list is built on the first read and shared by every instance
 * as a template for the list at tag 2.
 */
package PeldaNex;

import QXIN.UserInfo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCBumpFindLoverRet extends JceStruct implements Cloneable {
    public int retcode;
    public long zonekey;
    public ArrayList<UserInfo> personlist;

    public String className() {
        return "PeldaNex.SCBumpFindLoverRet";
    }

    public String fullClassName() {
        return "PeldaNex.SCBumpFindLoverRet";
    }

    /**
     * Fields start at 0 or null, so personlist stays null until a setter or readFrom fills it.
     */
    public SCBumpFindLoverRet() {
        this.retcode = 0;
        this.zonekey = 0;
        this.personlist = null;
        setRetcode(this.retcode);
        setZonekey(this.zonekey);
        setPersonlist(this.personlist);
    }

    public SCBumpFindLoverRet(int retcode, long zonekey, ArrayList<UserInfo> personlist) {
        this.retcode = 0;
        this.zonekey = 0;
        this.personlist = null;
        setRetcode(retcode);
        setZonekey(zonekey);
        setPersonlist(personlist);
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

    public ArrayList<UserInfo> getPersonlist() {
        return this.personlist;
    }

    public void setPersonlist(ArrayList<UserInfo> personlist) {
        this.personlist = personlist;
    }

    /**
     * Equality covers retcode, zonekey and the whole list; the cast assumes the argument is this
     * class.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SCBumpFindLoverRet t = (SCBumpFindLoverRet) o;
        return JceUtil.equals(this.retcode, t.retcode) && JceUtil.equals(this.zonekey, t.zonekey) && JceUtil.equals((Object) this.personlist, (Object) t.personlist);
    }

    /**
     * Returns 0 for every instance after printing a stack trace, which stays consistent with
     * equals.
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
     * The copy is shallow: the clone and the original share one personlist, so changing its
     * entries affects both.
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
        // Only a non-null list is written; an empty list is still written under tag 2, while null
        // omits the tag.
        if (this.personlist != null) {
            _os.write(this.personlist, 2);
        }
    }

    static ArrayList<UserInfo> cache_personlist;

    public void readFrom(JceInputStream _is) {
        setRetcode(_is.read(this.retcode, 0, false));
        setZonekey(_is.read(this.zonekey, 1, false));
        // The single UserInfo in the template gives the stream the element type for decoding; the
        // template is built once and kept for later reads.
        if (cache_personlist == null) {
            cache_personlist = new ArrayList<>();
            UserInfo tmp_person = new UserInfo();
            cache_personlist.add(tmp_person);
        }
        // The raw ArrayList cast is needed because the stream's generic read returns the
        // prototype's erased type.
        setPersonlist((ArrayList) _is.read(cache_personlist, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.retcode, "retcode");
        _ds.display(this.zonekey, "zonekey");
        _ds.display(this.personlist, "personlist");
    }
}
