/*
 * Holds a zone-data update reply (a zone key, an optional map from integer keys to strings, and a
 * return code) and converts it to and from the JCE tagged binary format. writeTo uses tag 0 for
 * the zone key, 1 for the map and 2 for the return code, and readFrom must read the same tags with
 * the same types. readFrom decodes the map through a static one-entry template that every instance
 * shares, and display prints the fields through JceDisplayer.
 */
package PeldaNex;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class SCSetZoneDataRet extends JceStruct implements Cloneable {
    public long zonekey;
    public Map<Integer, String> infos;
    public int retcode;

    public String className() {
        return "PeldaNex.SCSetZoneDataRet";
    }

    public String fullClassName() {
        return "PeldaNex.SCSetZoneDataRet";
    }

    /**
     * Fields start at 0 or null, so infos stays null until set or read.
     */
    public SCSetZoneDataRet() {
        this.zonekey = 0;
        this.infos = null;
        this.retcode = 0;
        setZonekey(this.zonekey);
        setInfos(this.infos);
        setRetcode(this.retcode);
    }

    /**
     * The map argument is stored by reference, so later changes to it show in this reply.
     */
    public SCSetZoneDataRet(long zonekey, Map<Integer, String> infos, int retcode) {
        this.zonekey = 0;
        this.infos = null;
        this.retcode = 0;
        setZonekey(zonekey);
        setInfos(infos);
        setRetcode(retcode);
    }

    public long getZonekey() {
        return this.zonekey;
    }

    public void setZonekey(long zonekey) {
        this.zonekey = zonekey;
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
     * Compares zonekey, the whole infos map and retcode through JceUtil; the cast assumes the
     * argument is this class.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SCSetZoneDataRet t = (SCSetZoneDataRet) o;
        return JceUtil.equals(this.zonekey, t.zonekey) && JceUtil.equals((Object) this.infos, (Object) t.infos) && JceUtil.equals(this.retcode, t.retcode);
    }

    /**
     * Every instance hashes to 0 after a stack trace is printed, keeping hashes equal for equal
     * objects.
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
     * super.clone copies shallowly, so a clone shares the infos map with the original.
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
        // A null map leaves out tag 1; retcode at tag 2 is always written after it.
        if (this.infos != null) {
            _os.write((Map) this.infos, 1);
        }
        _os.write(this.retcode, 2);
    }

    static Map<Integer, String> cache_infos;

    public void readFrom(JceInputStream _is) {
        setZonekey(_is.read(this.zonekey, 0, false));
        // The single Integer-to-String entry only tells the stream the key and value types for tag
        // 1; it is built once and reused.
        if (cache_infos == null) {
            cache_infos = new HashMap<>();
            cache_infos.put(0, "");
        }
        // Tag 2 is read after the map so the reads follow the tag order used by writeTo.
        setInfos((Map) _is.read(cache_infos, 1, false));
        setRetcode(_is.read(this.retcode, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.zonekey, "zonekey");
        _ds.display((Map) this.infos, "infos");
        _ds.display(this.retcode, "retcode");
    }
}
