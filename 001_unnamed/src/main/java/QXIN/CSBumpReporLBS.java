/*
 * JCE-serialisable record holding a timestamp, a CoordinateItemV2 position, an integer-to-string
 * map, a GrpInfo and four settings. writeTo emits tags 0 to 7 in field order, skipping the three
 * reference fields when null, and readFrom reads every tag as optional, so a missing primitive tag
 * keeps the value the field already holds. display prints the fields in tag order.
 */
package QXIN;

import WelvaLia.GrpInfo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class CSBumpReporLBS extends JceStruct implements Cloneable {
    /**
     * Type prototypes for readFrom, created on first use and shared by every instance, so each is
     * built only once.
     */
    static GrpInfo cache_grpinfo;
    static Map<Integer, String> cache_infos;
    static CoordinateItemV2 cache_pos;
    public long bumptime = 0;
    public CoordinateItemV2 pos = null;
    public Map<Integer, String> infos = null;
    public GrpInfo grpinfo = null;
    /**
     * These defaults of 5, 3000, true and 0 are what a no-argument instance holds, and what
     * readFrom keeps on a fresh instance when these tags are absent from the stream.
     */
    public int timespan = 5;
    public int dis_range = 3000;
    public boolean isvalid = true;
    public int postype = 0;

    public String className() {
        return "QXIN.CSBumpReporLBS";
    }

    public String fullClassName() {
        return "QXIN.CSBumpReporLBS";
    }

    /**
     * Field initialisers run first, so each setter restores its own value; a new instance has
     * bumptime 0, null references, timespan 5, dis_range 3000, isvalid true and postype 0.
     */
    public CSBumpReporLBS() {
        setBumptime(this.bumptime);
        setPos(this.pos);
        setInfos(this.infos);
        setGrpinfo(this.grpinfo);
        setTimespan(this.timespan);
        setDis_range(this.dis_range);
        setIsvalid(this.isvalid);
        setPostype(this.postype);
    }

    public CSBumpReporLBS(long bumptime, CoordinateItemV2 pos, Map<Integer, String> infos, GrpInfo grpinfo, int timespan, int dis_range, boolean isvalid, int postype) {
        setBumptime(bumptime);
        setPos(pos);
        setInfos(infos);
        setGrpinfo(grpinfo);
        setTimespan(timespan);
        setDis_range(dis_range);
        setIsvalid(isvalid);
        setPostype(postype);
    }

    public long getBumptime() {
        return this.bumptime;
    }

    public void setBumptime(long bumptime) {
        this.bumptime = bumptime;
    }

    public CoordinateItemV2 getPos() {
        return this.pos;
    }

    public void setPos(CoordinateItemV2 pos) {
        this.pos = pos;
    }

    public Map<Integer, String> getInfos() {
        return this.infos;
    }

    public void setInfos(Map<Integer, String> infos) {
        this.infos = infos;
    }

    public GrpInfo getGrpinfo() {
        return this.grpinfo;
    }

    public void setGrpinfo(GrpInfo grpinfo) {
        this.grpinfo = grpinfo;
    }

    public int getTimespan() {
        return this.timespan;
    }

    public void setTimespan(int timespan) {
        this.timespan = timespan;
    }

    public int getDis_range() {
        return this.dis_range;
    }

    public void setDis_range(int dis_range) {
        this.dis_range = dis_range;
    }

    public boolean getIsvalid() {
        return this.isvalid;
    }

    public void setIsvalid(boolean isvalid) {
        this.isvalid = isvalid;
    }

    public int getPostype() {
        return this.postype;
    }

    public void setPostype(int postype) {
        this.postype = postype;
    }

    /**
     * Null returns false before the cast; all eight fields must then match through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        CSBumpReporLBS t = (CSBumpReporLBS) o;
        return JceUtil.equals(this.bumptime, t.bumptime) && JceUtil.equals(this.pos, t.pos) && JceUtil.equals(this.infos, t.infos) && JceUtil.equals(this.grpinfo, t.grpinfo) && JceUtil.equals(this.timespan, t.timespan) && JceUtil.equals(this.dis_range, t.dis_range) && JceUtil.equals(this.isvalid, t.isvalid) && JceUtil.equals(this.postype, t.postype);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Object.clone copies fields shallowly, so pos, infos and grpinfo are shared with the copy.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.bumptime, 0);
        // Null reference fields are left out rather than written, and readFrom treats tags 1 to 3
        // as optional to accept that.
        if (this.pos != null) {
            _os.write(this.pos, 1);
        }
        if (this.infos != null) {
            _os.write(this.infos, 2);
        }
        if (this.grpinfo != null) {
            _os.write(this.grpinfo, 3);
        }
        // Primitive fields are always written, so tags 4 to 7 appear in every encoded record.
        _os.write(this.timespan, 4);
        _os.write(this.dis_range, 5);
        _os.write(this.isvalid, 6);
        _os.write(this.postype, 7);
    }

    public void readFrom(JceInputStream _is) {
        // Each primitive read passes the current field as the fallback: if tag 0 is absent on a
        // fresh instance, bumptime stays 0; if tag 5 is absent, dis_range stays 3000.
        setBumptime(_is.read(this.bumptime, 0, false));
        if (cache_pos == null) {
            cache_pos = new CoordinateItemV2();
        }
        setPos((CoordinateItemV2) _is.read(cache_pos, 1, false));
        // The sample entry tells the reader the map holds Integer keys and String values.
        if (cache_infos == null) {
            cache_infos = new HashMap<>();
            cache_infos.put(0, "");
        }
        setInfos((Map) _is.read(cache_infos, 2, false));
        if (cache_grpinfo == null) {
            cache_grpinfo = new GrpInfo();
        }
        setGrpinfo((GrpInfo) _is.read(cache_grpinfo, 3, false));
        setTimespan(_is.read(this.timespan, 4, false));
        setDis_range(_is.read(this.dis_range, 5, false));
        setIsvalid(_is.read(this.isvalid, 6, false));
        setPostype(_is.read(this.postype, 7, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.bumptime, "bumptime");
        _ds.display(this.pos, "pos");
        _ds.display(this.infos, "infos");
        _ds.display(this.grpinfo, "grpinfo");
        _ds.display(this.timespan, "timespan");
        _ds.display(this.dis_range, "dis_range");
        _ds.display(this.isvalid, "isvalid");
        _ds.display(this.postype, "postype");
    }
}
