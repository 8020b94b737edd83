/*
 * Carries one byte array as a JCE struct. writeTo puts it under tag 0, readFrom takes it back from
 * tag 0 as a required field, and display prints it under the label "stuff". Both stream methods
 * must keep the same tag, or the side that decodes will not find the field.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 上传图章文件响应包
 */
public final class SCSetStuff extends JceStruct implements Cloneable {


    /**
     * Field initializers have already run before this body, so the call only stores the default
     * null again.
     */
    public SCSetStuff() {
        setStuff(stuff);
    }

    public SCSetStuff(
            byte[] stuff
    ) {
        setStuff(stuff);
    }

    public String className() {
        return "QXIN.SCSetStuff";
    }

    public String fullClassName() {
        return "QXIN.SCSetStuff";
    }

    public byte[] getStuff() {
        return stuff;
    }

    public void setStuff(byte[] stuff) {
        this.stuff = stuff;
    }
    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        SCSetStuff t = (SCSetStuff) o;
        return (true
                && JceUtil.equals(this.stuff, t.stuff)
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
        _os.write(this.stuff, 0);
    }

    static byte[] cache_stuff;
    @Override
    public void readFrom(JceInputStream _is) {
        // This one-byte array is only a template that tells the stream to decode a byte array. It
        // is built on first use and shared by every instance through the static field.
        if (cache_stuff == null) {
            cache_stuff = new byte[] {
                    (byte) (0),
            };
        }
        // The flag is true, so a stream without tag 0 fails the read instead of leaving stuff at
        // null.
        this.setStuff(_is.read(cache_stuff, 0, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stuff, "stuff");
    }
    public byte[] stuff = null;
}
