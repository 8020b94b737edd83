/*
 * Request struct holding a string sid at tag 0, a short sequence id at tag 1 and an optional list
 * of MapItem structs at tag 2. writeTo always writes the first two and writes the list only when
 * it is non-null. readFrom requires tags 0 and 1 and accepts a missing tag 2, decoding the list
 * against a shared one-element template.
 */
package NORVANO;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class DownloadReq extends JceStruct {
    /**
     * Single-element template telling the decoder that the list holds MapItem structs. It is
     * created on the first decode and shared by all instances.
     */
    static ArrayList<MapItem> cache_mapList = null;
    public ArrayList<MapItem> mapList;
    public short seqId;
    public String sid;

    public DownloadReq() {
        this.sid = "";
        this.seqId = (short) 0;
        this.mapList = null;
        setSid(this.sid);
        setSeqId(this.seqId);
        setMapList(this.mapList);
    }

    public void setSid(String sid2) {
        this.sid = sid2;
    }

    public void setSeqId(short seqId2) {
        this.seqId = seqId2;
    }

    public void setMapList(ArrayList<MapItem> mapList2) {
        this.mapList = mapList2;
    }

    /**
     * Equal when sid, seqId and mapList all match through JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        DownloadReq downloadReq = (DownloadReq) o;
        return JceUtil.equals(this.sid, downloadReq.sid) && JceUtil.equals(this.seqId, downloadReq.seqId) && JceUtil.equals(this.mapList, downloadReq.mapList);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.sid, 0);
        jceOutputStream.write(this.seqId, 1);
        if (this.mapList != null) {
            jceOutputStream.write(this.mapList, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setSid(jceInputStream.readString(0, true));
        // The current seqId is passed as the default, but because the tag is required, an absent
        // tag raises a decode error instead.
        setSeqId(jceInputStream.read(this.seqId, 1, true));
        if (cache_mapList == null) {
            cache_mapList = new ArrayList<>();
            MapItem mapItem = new MapItem();
            cache_mapList.add(mapItem);
        }
        // Tag 2 is optional, so a request without a map list still decodes; mapList then holds
        // whatever the stream yields for a missing tag.
        setMapList((ArrayList) jceInputStream.read(cache_mapList, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.sid, "sid");
        jceDisplayer.display(this.seqId, "seqId");
        jceDisplayer.display(this.mapList, "mapList");
    }
}
