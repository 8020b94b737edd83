/*
 * Holds one packet of bound-account data: a list of BindQQData entries under the name uuid_qq, a
 * packet count and this packet's sequence number. writeTo encodes them under JCE tags 0, 1 and 2,
 * and readFrom decodes the same tags, requiring only the list. A static prototype list holding one
 * BindQQData, built on the first decode, tells the reader the list's element type. display renders
 * the three fields as named text.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCGetBindQQRet extends JceStruct implements Cloneable {
    public ArrayList<BindQQData> uuid_qq = null;
    /**
     * Optional on the wire: a packet without tags 1 and 2 keeps whatever values these fields
     * already hold, 0 on a new instance.
     */
    public int packNum = 0;
    public int packSeq = 0;

    public SCGetBindQQRet() {
        setUuid_qq(this.uuid_qq);
        setPackNum(this.packNum);
        setPackSeq(this.packSeq);
    }

    public SCGetBindQQRet(ArrayList<BindQQData> uuid_qq, int packNum, int packSeq) {
        setUuid_qq(uuid_qq);
        setPackNum(packNum);
        setPackSeq(packSeq);
    }

    public ArrayList<BindQQData> getUuid_qq() {
        return this.uuid_qq;
    }

    public void setUuid_qq(ArrayList<BindQQData> uuid_qq) {
        this.uuid_qq = uuid_qq;
    }

    public int getPackNum() {
        return this.packNum;
    }

    public void setPackNum(int packNum) {
        this.packNum = packNum;
    }

    public int getPackSeq() {
        return this.packSeq;
    }

    public void setPackSeq(int packSeq) {
        this.packSeq = packSeq;
    }


    /**
     * A null argument gives false; otherwise the list and both counters must all match through
     * JceUtil.
     */
    public boolean equals(Object o) {
        boolean z = false;
        if (o == null) {
            return false;
        }
        SCGetBindQQRet t = (SCGetBindQQRet) o;
        if (JceUtil.equals(this.uuid_qq, t.uuid_qq) && JceUtil.equals(this.packNum, t.packNum) && JceUtil.equals(this.packSeq, t.packSeq)) {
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
     * The list is written first, at tag 0, which is the one tag readFrom requires.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.uuid_qq, 0);
        _os.write(this.packNum, 1);
        _os.write(this.packSeq, 2);
    }

    /**
     * Shared by all instances; its single element only shows the reader the element type.
     */
    static ArrayList<BindQQData> cache_uuid_qq;

    public void readFrom(JceInputStream _is) {
        // Created once, on the first decode, then reused.
        if (cache_uuid_qq == null) {
            cache_uuid_qq = new ArrayList<BindQQData>();
            BindQQData placeholder = new BindQQData();
            cache_uuid_qq.add(placeholder);
        }
        // Required: decoding fails if tag 0 is missing.
        setUuid_qq((ArrayList<BindQQData>) (_is.read(cache_uuid_qq, 0, true)));
        // Each optional read passes the field's current value, which is returned unchanged when
        // the tag is absent.
        setPackNum(_is.read(this.packNum, 1, false));
        setPackSeq(_is.read(this.packSeq, 2, false));
    }


    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uuid_qq, "uuid_qq");
        _ds.display(this.packNum, "packNum");
        _ds.display(this.packSeq, "packSeq");
    }


    public String className() {
        return "QXIN.SCGetBindQQRet";
    }


    public String fullClassName() {
        return "QXIN.SCGetBindQQRet";
    }

}
