/*
 * Carries a numeric uuid, an int type and a string id as a JCE struct that serialises them under
 * tags 0, 1 and 2. Ordering, equality and hashing look only at type and id, so two instances that
 * differ only in uuid compare as equal and hash alike. readFrom requires all three tags and fills
 * the fields through the setters, and writeTo emits them in tag order.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.Arrays;

public final class IdInfo extends JceStruct implements Comparable<IdInfo>, Cloneable {

    static int cache_type;
    public long uuid = 0L;
    public int type = ID_TYPE.ID_NA.value();
    public String id = "";

    public IdInfo() {
        setUuid(uuid);
        setType(type);
        setId(id);
    }

    public IdInfo(long uuid, int type, String id) {
        setUuid(uuid);
        setType(type);
        setId(id);
    }


    public String className() {
        return "QXIN.IdInfo";
    }

    public String fullClassName() {
        return "QXIN.IdInfo";
    }


    public long getUuid() {
        return this.uuid;
    }

    public void setUuid(long uuid_) {
        this.uuid = uuid_;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type_) {
        this.type = type_;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id_) {
        this.id = id_;
    }

    @Override
    public int compareTo(IdInfo o) {
        int i = 0;

        int r[] = {
                JceUtil.compareTo(this.type, o.type), JceUtil.compareTo(this.id, o.id)
        };
        while (i < r.length) {
            if (r[i] != 0) {
                return r[i];
            }
            i++;
        }
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        IdInfo t = (IdInfo) o;
        return JceUtil.equals(this.type, t.type)
                && JceUtil.equals(this.id, t.id);
    }

    /**
     * Hashes the same two fields that equals checks, so equal objects keep equal hashes even when
     * their uuids differ.
     */
    public int hashCode() {
        int as[] = {
                JceUtil.hashCode(this.type), JceUtil.hashCode(this.id)
        };
        return Arrays.hashCode(as);
    }

    /**
     * Delegates to super.clone(); if that throws, the assertion flags it when assertions are
     * enabled, and the method returns null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }


    public void writeTo(JceOutputStream _os) {
        _os.write(this.uuid, 0);
        _os.write(this.type, 1);
        _os.write(this.id, 2);
    }

    public void readFrom(JceInputStream _is) {
        // All three tags are read as required. The current field values are passed only because
        // the stream's read signature takes a fallback value.
        setUuid(_is.read(this.uuid, 0, true));

        setType(_is.read(this.type, 1, true));

        setId(_is.readString(2, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uuid, "uuid");
        _ds.display(this.type, "type");
        _ds.display(this.id, "id");
    }

}
