/*
 * Pairs an integer info type with a byte-array body in a JCE struct, under tags 0 and 1. Both
 * fields are optional on read, and the body is written only when non-null, so an item may travel
 * with just a type. equals compares type and body through JceUtil, and display prints both by
 * name.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SimplePInfoItem extends JceStruct implements Cloneable {


    public SimplePInfoItem() {
        setPinfotype(pinfotype);
        setPInfo(pInfo);
    }

    public SimplePInfoItem(
            int pinfotype,
            byte[] pInfo
    ) {
        setPinfotype(pinfotype);
        setPInfo(pInfo);
    }

    public String className() {
        return "QXIN.SimplePInfoItem";
    }

    public String fullClassName() {
        return "QXIN.SimplePInfoItem";
    }

    /**
     * 信息 类型
     */
    public int getPinfotype() {
        return pinfotype;
    }

    /**
     * 信息 类型
     */
    public void setPinfotype(int pinfotype) {
        this.pinfotype = pinfotype;
    }

    /**
     * 信息体
     */
    public byte[] getPInfo() {
        return pInfo;
    }

    /**
     * 信息体
     */
    public void setPInfo(byte[] pInfo) {
        this.pInfo = pInfo;
    }
    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        SimplePInfoItem t = (SimplePInfoItem) o;
        return (true
                && JceUtil.equals(this.pinfotype, t.pinfotype)
                && JceUtil.equals(this.pInfo, t.pInfo)
                );
    }

    /**
     * This method should be not used, because it is not implemented now.
     */
    @Override
    public int hashCode() {
        try{
            throw new Exception("Need define key first!");
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return 0;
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
    public void writeTo(JceOutputStream _os) {
        _os.write(this.pinfotype, 0);
        // A null body produces no tag 1, which the optional read in readFrom accepts.
        if (null != this.pInfo) {
            _os.write(this.pInfo, 1);
        }
    }

    static int cache_pinfotype;
    static byte[] cache_pInfo;
    @Override
    public void readFrom(JceInputStream _is) {
        // This is an optional read with the current pinfotype as the default, so a fresh item that
        // arrives without tag 0 keeps the value 0.
        this.setPinfotype(_is.read(this.pinfotype, 0, false));
        // The one-byte array only tells the stream to decode a byte array. It is created once and
        // shared through the static field by every instance.
        if (cache_pInfo == null) {
            cache_pInfo = new byte[] {
                    (byte) (0),
            };
        }
        this.setPInfo(_is.read(cache_pInfo, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.pinfotype, "pinfotype");
        _ds.display(this.pInfo, "pInfo");
    }
    public int pinfotype = 0;
    public byte[] pInfo = null;
}
