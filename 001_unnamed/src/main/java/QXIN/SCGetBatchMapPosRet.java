/*
 * Returns one packet of a batched map position reply: a byte-array cookie, a list of MapItem
 * entries, the total packet count and this packet's sequence number. writeTo encodes the fields
 * under JCE tags 0 to 3, and readFrom decodes the same tags, requiring the cookie and list but not
 * the two short counters. Static prototypes, shared by all instances and created on first use,
 * give the reader the array and element types. display prints the four fields by name.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 返回客户端地图位置列表
 */
public final class SCGetBatchMapPosRet extends JceStruct implements Cloneable {

    public byte mapCookie[] = null;

    /**
     * 某一地图位置列表
     */
    public ArrayList<MapItem> resultMap = null;

    /**
     * Shorts on the wire; if either is missing when decoding, the field keeps its current value, 0
     * on a new instance.
     */
    public short totalPackNum = 0;
    public short packSeq = 0;

    public SCGetBatchMapPosRet() {
        setMapCookie(this.mapCookie);
        setResultMap(this.resultMap);
        setTotalPackNum(this.totalPackNum);
        setPackSeq(this.packSeq);
    }

    public SCGetBatchMapPosRet(byte[] mapCookie, ArrayList<MapItem> resultMap, short totalPackNum, short packSeq) {
        setMapCookie(mapCookie);
        setResultMap(resultMap);
        setTotalPackNum(totalPackNum);
        setPackSeq(packSeq);
    }

    public byte[] getMapCookie() {
        return this.mapCookie;
    }

    public void setMapCookie(byte[] mapCookie) {
        this.mapCookie = mapCookie;
    }

    public ArrayList<MapItem> getResultMap() {
        return this.resultMap;
    }

    public void setResultMap(ArrayList<MapItem> resultMap) {
        this.resultMap = resultMap;
    }

    public short getTotalPackNum() {
        return this.totalPackNum;
    }

    public void setTotalPackNum(short totalPackNum) {
        this.totalPackNum = totalPackNum;
    }

    public short getPackSeq() {
        return this.packSeq;
    }

    public void setPackSeq(short packSeq) {
        this.packSeq = packSeq;
    }


    /**
     * A null argument gives false; otherwise the cookie, list and both counters must all match
     * through JceUtil.
     */
    public boolean equals(Object o) {
        boolean z = false;
        if (o == null) {
            return false;
        }
        SCGetBatchMapPosRet t = (SCGetBatchMapPosRet) o;
        if (JceUtil.equals(this.mapCookie, t.mapCookie) && JceUtil.equals(this.resultMap, t.resultMap) && JceUtil.equals(this.totalPackNum, t.totalPackNum) && JceUtil.equals(this.packSeq, t.packSeq)) {
            z = true;
        }
        return z;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;

            return null;
        }
    }

    /**
     * Tag numbers follow write order and must match readFrom: cookie 0, list 1, total 2, sequence
     * 3.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.mapCookie, 0);
        _os.write(this.resultMap, 1);
        _os.write(this.totalPackNum, 2);
        _os.write(this.packSeq, 3);
    }

    /**
     * One-byte prototype array; only its type matters to the reader, not its contents.
     */
    static byte[] cache_mapCookie;

    /**
     * Holds a single MapItem so the reader knows each entry of tag 1 is a MapItem.
     */
    static ArrayList<MapItem> cache_resultMap;

    public void readFrom(JceInputStream _is) {
        // Built on the first decode only; later decodes on any instance reuse it.
        if (cache_mapCookie == null) {
            cache_mapCookie = new byte[1];
            byte b = 0;

            cache_mapCookie[0] = b;
        }
        // Required: decoding fails if the stream has no tag 0.
        setMapCookie(_is.read(cache_mapCookie, 0, true));
        if (cache_resultMap == null) {
            cache_resultMap = new ArrayList<MapItem>();
            MapItem placeholder = new MapItem();
            cache_resultMap.add(placeholder);
        }
        setResultMap((ArrayList<MapItem>) (_is.read(cache_resultMap, 1, true)));
        // Optional: when tags 2 and 3 are absent, the current values passed as defaults come back
        // unchanged.
        setTotalPackNum(_is.read(this.totalPackNum, 2, false));
        setPackSeq(_is.read(this.packSeq, 3, false));
    }


    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.mapCookie, "mapCookie");
        _ds.display(this.resultMap, "resultMap");
        _ds.display(this.totalPackNum, "totalPackNum");
        _ds.display(this.packSeq, "packSeq");
    }


    public String className() {
        return "QXIN.SCGetBatchMapPosRet";
    }


    public String fullClassName() {
        return "QXIN.SCGetBatchMapPosRet";
    }

}
