/*
 * Pairs two strings, luid and guid, in a JCE struct. writeTo emits them under tags 0 and 1, and
 * readFrom reads both back as required strings in that same order, so the tag numbers in the two
 * methods must stay in step. equals compares both fields through JceUtil.
 */
package NORVANO;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class MapItem extends JceStruct implements Cloneable {
    /**
     * Both ids start as empty strings rather than null, so a freshly built item already has a
     * value to write under each tag.
     */
    public String luid = "";
    public String guid = "";

    public void setLuid(String luid) {
        this.luid = luid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        MapItem other = (MapItem) obj;
        if (!JceUtil.equals(this.luid, other.luid) || !JceUtil.equals(this.guid, other.guid)) {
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
        _os.write(this.luid, 0);
        _os.write(this.guid, 1);
    }

    /**
     * readString returns the decoded string directly, so unlike struct fields no static default
     * instance is needed here.
     */
    public void readFrom(JceInputStream _is) {
        setLuid(_is.readString(0, true));
        setGuid(_is.readString(1, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.luid, "luid");
        _ds.display(this.guid, "guid");
    }

    public MapItem() {
        setLuid(this.luid);
        setGuid(this.guid);
    }
}
