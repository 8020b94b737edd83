/*
 * Message of five int fields, dataType plus the totalCount, addCount, mdfCount and delCount
 * counters, serialized under JCE tags 0 to 4. writeTo and readFrom walk the fields in the same tag
 * order and every tag is required on read; equals compares all five, and there are setters but no
 * getters.
 */
package NORVANO;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class DBStatus extends JceStruct implements Cloneable {

    /**
     * No relation between the counts is enforced; totalCount need not equal the sum of the others.
     */
    public int dataType = 0;
    public int totalCount = 0;
    public int addCount = 0;
    public int mdfCount = 0;
    public int delCount = 0;

    public DBStatus() {
        setDataType(this.dataType);
        setTotalCount(this.totalCount);
        setAddCount(this.addCount);
        setMdfCount(this.mdfCount);
        setDelCount(this.delCount);
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setAddCount(int addCount) {
        this.addCount = addCount;
    }

    public void setMdfCount(int mdfCount) {
        this.mdfCount = mdfCount;
    }

    public void setDelCount(int delCount) {
        this.delCount = delCount;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        // The argument must be a DBStatus or the cast throws; all five ints must match for
        // equality.
        DBStatus other = (DBStatus) o;
        return (JceUtil.equals(this.dataType, other.dataType)) && (JceUtil.equals(this.totalCount, other.totalCount)) && (JceUtil.equals(this.addCount, other.addCount)) && (JceUtil.equals(this.mdfCount, other.mdfCount)) && (JceUtil.equals(this.delCount, other.delCount));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * For example dataType 2, totalCount 10, addCount 3, mdfCount 1 and delCount 0 go out as tags
     * 0 to 4 in that order.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.dataType, 0);
        _os.write(this.totalCount, 1);
        _os.write(this.addCount, 2);
        _os.write(this.mdfCount, 3);
        _os.write(this.delCount, 4);
    }

    /**
     * Any missing tag among 0 to 4 makes reading fail, since each is marked required.
     */
    public void readFrom(JceInputStream _is) {
        setDataType(_is.read(this.dataType, 0, true));
        setTotalCount(_is.read(this.totalCount, 1, true));
        setAddCount(_is.read(this.addCount, 2, true));
        setMdfCount(_is.read(this.mdfCount, 3, true));
        setDelCount(_is.read(this.delCount, 4, true));
    }

    /**
     * Labels match the field names, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.dataType, "dataType");
        _ds.display(this.totalCount, "totalCount");
        _ds.display(this.addCount, "addCount");
        _ds.display(this.mdfCount, "mdfCount");
        _ds.display(this.delCount, "delCount");
    }
}
