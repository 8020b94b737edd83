/*
 * Describes a photo's height, width and size as a JCE struct. height and wide are shorts under
 * tags 0 and 1, and size is an int under tag 2. Height and width must be present when decoding,
 * while size is optional.
 */
package NORVANO;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class PhotoSpec extends JceStruct implements Cloneable {
    /**
     * Shorts limit height and wide to -32768..32767, and the setters take short, so callers must
     * cast wider values.
     */
    public short height = 0;
    public short wide = 0;
    public int size = 0;

    public void setHeight(short height) {
        this.height = height;
    }

    public void setWide(short wide) {
        this.wide = wide;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        PhotoSpec other = (PhotoSpec) obj;
        if (!JceUtil.equals(this.height, other.height) || !JceUtil.equals(this.wide, other.wide) || !JceUtil.equals(this.size, other.size)) {
            return false;
        }
        return true;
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
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.height, 0);
        _os.write(this.wide, 1);
        _os.write(this.size, 2);
    }

    public void readFrom(JceInputStream _is) {
        setHeight(_is.read(this.height, 0, true));
        setWide(_is.read(this.wide, 1, true));
        // Passing false marks tag 2 optional. When it is absent, the read returns the value handed
        // in, so size keeps what it held: 0 on a fresh object, or 2048 if it was set to 2048
        // before the call.
        setSize(_is.read(this.size, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.height, "height");
        _ds.display(this.wide, "wide");
        _ds.display(this.size, "size");
    }

    public PhotoSpec() {
        setHeight(this.height);
        setWide(this.wide);
        setSize(this.size);
    }
}
