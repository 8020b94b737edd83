/*
 * Returns one packet of a batched LBS position reply: a byte-array cookie, a list of LBSItem
 * entries, the total packet count and this packet's sequence number. writeTo encodes them in order
 * under JCE tags 0 to 3, and readFrom decodes the same tags, with the cookie and list required and
 * the two short counters optional. Decoding relies on static prototype objects, shared by all
 * instances, that tell the reader the array and list element types. display prints the four fields
 * with their names.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 返回客户端某一LBS列表
 */
public final class SCGetBatchLBSPosRet extends JceStruct implements Cloneable {

    public byte lbsCookie[] = null;

    /**
     * 某一LBS列表
     */
    public ArrayList<LBSItem> resultLBS = null;

    /**
     * Both counters travel as shorts; when a stream lacks them, readFrom keeps the current values,
     * which are 0 on a new instance.
     */
    public short totalPackNum = 0;
    public short packSeq = 0;

    public SCGetBatchLBSPosRet() {
        setLbsCookie(this.lbsCookie);
        setResultLBS(this.resultLBS);
        setTotalPackNum(this.totalPackNum);
        setPackSeq(this.packSeq);
    }

    public SCGetBatchLBSPosRet(byte[] lbsCookie, ArrayList<LBSItem> resultLBS, short totalPackNum, short packSeq) {
        setLbsCookie(lbsCookie);
        setResultLBS(resultLBS);
        setTotalPackNum(totalPackNum);
        setPackSeq(packSeq);
    }

    public byte[] getLbsCookie() {
        return this.lbsCookie;
    }

    public void setLbsCookie(byte[] lbsCookie) {
        this.lbsCookie = lbsCookie;
    }

    public ArrayList<LBSItem> getResultLBS() {
        return this.resultLBS;
    }

    public void setResultLBS(ArrayList<LBSItem> resultLBS) {
        this.resultLBS = resultLBS;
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
     * A null argument gives false; otherwise all four fields must match as JceUtil compares them.
     */
    public boolean equals(Object o) {
        boolean z = false;
        if (o == null) {
            return false;
        }
        SCGetBatchLBSPosRet t = (SCGetBatchLBSPosRet) o;
        if (JceUtil.equals(this.lbsCookie, t.lbsCookie) && JceUtil.equals(this.resultLBS, t.resultLBS) && JceUtil.equals(this.totalPackNum, t.totalPackNum) && JceUtil.equals(this.packSeq, t.packSeq)) {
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
     * The order here sets the tag numbers readFrom expects: cookie 0, list 1, total 2, sequence 3.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lbsCookie, 0);
        _os.write(this.resultLBS, 1);
        _os.write(this.totalPackNum, 2);
        _os.write(this.packSeq, 3);
    }

    /**
     * A one-byte prototype holding 0; the reader uses it only to know that tag 0 holds bytes.
     */
    static byte[] cache_lbsCookie;

    /**
     * Prototype list with one LBSItem, telling the reader the element type for tag 1.
     */
    static ArrayList<LBSItem> cache_resultLBS;

    public void readFrom(JceInputStream _is) {
        // Both prototypes are created only on the first decode and reused by all later ones.
        if (cache_lbsCookie == null) {
            cache_lbsCookie = new byte[1];
            byte b = 0;

            cache_lbsCookie[0] = b;
        }
        // Required: a stream with no cookie makes decoding fail.
        setLbsCookie(_is.read(cache_lbsCookie, 0, true));
        if (cache_resultLBS == null) {
            cache_resultLBS = new ArrayList<LBSItem>();
            LBSItem placeholder = new LBSItem();
            cache_resultLBS.add(placeholder);
        }
        setResultLBS((ArrayList<LBSItem>) (_is.read(cache_resultLBS, 1, true)));
        // Optional reads: if tag 2 or 3 is absent, the value passed in, the field's current value,
        // is kept.
        setTotalPackNum(_is.read(this.totalPackNum, 2, false));
        setPackSeq(_is.read(this.packSeq, 3, false));
    }


    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lbsCookie, "lbsCookie");
        _ds.display(this.resultLBS, "resultLBS");
        _ds.display(this.totalPackNum, "totalPackNum");
        _ds.display(this.packSeq, "packSeq");
    }


    public String className() {
        return "QXIN.SCGetBatchLBSPosRet";
    }


    public String fullClassName() {
        return "QXIN.SCGetBatchLBSPosRet";
    }

}
