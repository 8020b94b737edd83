/*
 * Holds a zone-data reply: a zone key, an optional IdInfo, an optional byte array, an optional map
 * from integer keys to strings, and a return code. writeTo and readFrom exchange these in the JCE
 * tagged binary format under tags 0 through 4, in the order the fields are declared, and both
 * methods must keep that numbering. For each of the three object fields, readFrom builds a static
 * prototype on its first call and shares it across all instances so the stream knows the type to
 * decode. display prints every field through JceDisplayer.
 */
package PeldaNex;

import QXIN.IdInfo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class SCGetZoneDataRet extends JceStruct implements Cloneable {
    public long zonekey;
    public IdInfo loverid;
    public byte[] zonecookie;
    public Map<Integer, String> infos;
    public int retcode;

    public String className() {
        return "PeldaNex.SCGetZoneDataRet";
    }

    public String fullClassName() {
        return "PeldaNex.SCGetZoneDataRet";
    }

    /**
     * All fields start at 0 or null, so a fresh reply carries no loverid, cookie or infos.
     */
    public SCGetZoneDataRet() {
        this.zonekey = 0;
        this.loverid = null;
        this.zonecookie = null;
        this.infos = null;
        this.retcode = 0;
        setZonekey(this.zonekey);
        setLoverid(this.loverid);
        setZonecookie(this.zonecookie);
        setInfos(this.infos);
        setRetcode(this.retcode);
    }

    /**
     * The arguments are stored as given; the array and map are kept by reference rather than
     * copied here.
     */
    public SCGetZoneDataRet(long zonekey, IdInfo loverid, byte[] zonecookie, Map<Integer, String> infos, int retcode) {
        this.zonekey = 0;
        this.loverid = null;
        this.zonecookie = null;
        this.infos = null;
        this.retcode = 0;
        setZonekey(zonekey);
        setLoverid(loverid);
        setZonecookie(zonecookie);
        setInfos(infos);
        setRetcode(retcode);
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

    public byte[] getZonecookie() {
        return this.zonecookie;
    }

    public void setZonecookie(byte[] zonecookie) {
        this.zonecookie = zonecookie;
    }

    public Map<Integer, String> getInfos() {
        return this.infos;
    }

    public void setInfos(Map<Integer, String> infos) {
        this.infos = infos;
    }

    public int getRetcode() {
        return this.retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    /**
     * All five fields take part in equality through JceUtil; the argument is cast without a type
     * check.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SCGetZoneDataRet t = (SCGetZoneDataRet) o;
        return JceUtil.equals(this.zonekey, t.zonekey) && JceUtil.equals((Object) this.loverid, (Object) t.loverid) && JceUtil.equals((Object) this.zonecookie, (Object) t.zonecookie) && JceUtil.equals((Object) this.infos, (Object) t.infos) && JceUtil.equals(this.retcode, t.retcode);
    }

    /**
     * Returns 0 for every instance after printing a stack trace, so equal objects always share a
     * hash.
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
     * The clone is shallow: loverid, zonecookie and infos are the same objects in both copies.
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

    /**
     * Tags 0 and 4 are always written; tags 1, 2 and 3 are written only when their field is
     * non-null, so a reply holding just zonekey and retcode sends those two tags alone.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.zonekey, 0);
        if (this.loverid != null) {
            _os.write((JceStruct) this.loverid, 1);
        }
        if (this.zonecookie != null) {
            _os.write(this.zonecookie, 2);
        }
        if (this.infos != null) {
            _os.write((Map) this.infos, 3);
        }
        _os.write(this.retcode, 4);
    }

    static IdInfo cache_loverid;
    static byte[] cache_zonecookie;
    static Map<Integer, String> cache_infos;

    public void readFrom(JceInputStream _is) {
        // Each read passes false as not required, so an absent primitive tag keeps the current
        // value.
        setZonekey(_is.read(this.zonekey, 0, false));
        if (cache_loverid == null) {
            cache_loverid = new IdInfo();
        }
        setLoverid((IdInfo) _is.read(cache_loverid, 1, false));
        // The one-byte array is only a type marker telling the stream to decode tag 2 as bytes;
        // its content is not the result.
        if (cache_zonecookie == null) {
            cache_zonecookie = new byte[]{0};
        }
        setZonecookie(_is.read(cache_zonecookie, 2, false));
        // The single entry pairs an Integer key with a String value, which gives the stream the
        // key and value types for tag 3.
        if (cache_infos == null) {
            cache_infos = new HashMap<>();
            cache_infos.put(0, "");
        }
        // The raw Map cast is needed because the generic read returns the prototype's erased type.
        setInfos((Map) _is.read(cache_infos, 3, false));
        setRetcode(_is.read(this.retcode, 4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.zonekey, "zonekey");
        _ds.display((JceStruct) this.loverid, "loverid");
        _ds.display(this.zonecookie, "zonecookie");
        _ds.display((Map) this.infos, "infos");
        _ds.display(this.retcode, "retcode");
    }
}
