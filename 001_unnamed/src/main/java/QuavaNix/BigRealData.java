/*
 * Wraps a list of byte arrays as a single JCE field at tag 0, so several packets can travel in one
 * message. writeTo sends the whole list under that one tag. readFrom decodes the required list
 * against a static sample list and replaces the field with the result.
 */
package QuavaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 容纳多个数据包
 */
public final class BigRealData extends JceStruct implements Cloneable {

    /**
     * 数据包列表
     */
    public ArrayList<byte[]> realDatas = null;

    public String className() {
        return "QuavaNix.BigRealData";
    }

    public String fullClassName() {
        return "QuavaNix.BigRealData";
    }

    /**
     * The list starts null, so writeTo has nothing meaningful to send until setRealDatas or
     * readFrom supplies a list.
     */
    public BigRealData() {
        this.setRealDatas(realDatas);
    }

    public BigRealData(ArrayList<byte[]> realDatas) {
        this.setRealDatas(realDatas);
    }

    public ArrayList<byte[]> getRealDatas() {
        return realDatas;
    }

    public void setRealDatas(ArrayList<byte[]> realDatas) {
        this.realDatas = realDatas;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        BigRealData t = (BigRealData) o;
        return (JceUtil.equals(this.realDatas, t.realDatas));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // impossible
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.realDatas, 0);
    }

    /**
     * Built once per class with a single one-byte element. The element's type is what tells the
     * stream that tag 0 holds a list of byte arrays.
     */
    static ArrayList<byte[]> cachedRealDatas;

    static {
        cachedRealDatas = new ArrayList<byte[]>();
        byte[] sampleData;
        sampleData = new byte[1];
        byte defaultByte = 0;
        sampleData[0] = defaultByte;
        cachedRealDatas.add(sampleData);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The stream hands the decoded list back as a general type, so the cast restores
        // ArrayList<byte[]>. Tag 0 is required.
        this.setRealDatas((ArrayList<byte[]>) _is.read(cachedRealDatas, 0, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.realDatas, "realDatas");
    }
}
