/*
 * Describes a client's version and device as a JCE struct of eight fields under tags 0 to 7: id,
 * timestamp, a short type, manufactor and model strings, contact and group counts, and an imei
 * string. writeTo and readFrom walk the tags in the same order. Tags 0 to 6 are required, while
 * tag 7 is optional on both sides. display prints every field under its own name.
 */
package NORVANO;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class VersionInfo extends JceStruct
        implements Cloneable
{

    /**
     * Every number starts at 0 and every string as empty, so a fresh instance has a non-null imei
     * and writeTo will include tag 7.
     */
    public VersionInfo()
    {
        id = 0;
        timestamp = 0;
        type = 0;
        manufactor = "";
        model = "";
        contactCount = 0;
        groupCount = 0;
        imei = "";
        setId(id);
        setTimestamp(timestamp);
        setType(type);
        setManufactor(manufactor);
        setModel(model);
        setContactCount(contactCount);
        setGroupCount(groupCount);
        setImei(imei);
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setTimestamp(int timestamp)
    {
        this.timestamp = timestamp;
    }

    public void setType(short type)
    {
        this.type = type;
    }

    public void setManufactor(String manufactor)
    {
        this.manufactor = manufactor;
    }

    public void setModel(String model)
    {
        this.model = model;
    }

    public void setContactCount(int contactCount)
    {
        this.contactCount = contactCount;
    }

    public void setGroupCount(int groupCount)
    {
        this.groupCount = groupCount;
    }

    public void setImei(String imei)
    {
        this.imei = imei;
    }

    public boolean equals(Object o)
    {
        if(o == null)
        {
            return false;
        } else
        {
            VersionInfo t = (VersionInfo)o;
            // Equal only when all eight fields match through JceUtil.equals, compared in tag
            // order.
            return JceUtil.equals(id, t.id) && JceUtil.equals(timestamp, t.timestamp) && JceUtil.equals(type, t.type) && JceUtil.equals(manufactor, t.manufactor) && JceUtil.equals(model, t.model) && JceUtil.equals(contactCount, t.contactCount) && JceUtil.equals(groupCount, t.groupCount) && JceUtil.equals(imei, t.imei);
        }
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(id, 0);
        _os.write(timestamp, 1);
        _os.write(type, 2);
        _os.write(manufactor, 3);
        _os.write(model, 4);
        _os.write(contactCount, 5);
        _os.write(groupCount, 6);
        // Tag 7 is emitted only when imei is non-null; with imei null the output holds tags 0 to 6
        // alone.
        if(imei != null)
            _os.write(imei, 7);
    }

    public void readFrom(JceInputStream _is)
    {
        setId(_is.read(id, 0, true));
        setTimestamp(_is.read(timestamp, 1, true));
        // Reading into the short field picks the short overload of read for tag 2.
        setType(_is.read(type, 2, true));
        setManufactor(_is.readString(3, true));
        setModel(_is.readString(4, true));
        setContactCount(_is.read(contactCount, 5, true));
        setGroupCount(_is.read(groupCount, 6, true));
        // Passing false makes tag 7 optional, so a stream written with a null imei still decodes;
        // imei then takes whatever readString returns for an absent tag.
        setImei(_is.readString(7, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(id, "id");
        _ds.display(timestamp, "timestamp");
        _ds.display(type, "type");
        _ds.display(manufactor, "manufactor");
        _ds.display(model, "model");
        _ds.display(contactCount, "contactCount");
        _ds.display(groupCount, "groupCount");
        _ds.display(imei, "imei");
    }

    public int id;
    public int timestamp;
    /**
     * Encoded as a short at tag 2, unlike the int fields around it.
     */
    public short type;
    public String manufactor;
    public String model;
    public int contactCount;
    public int groupCount;
    public String imei;
}
