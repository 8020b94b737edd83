package NORVANO;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Device and sync-state description; field order in writeTo and readFrom is keyed by tags 0 to 7
 * and must stay aligned with the peer.
 */
public final class VersionInfo extends JceStruct
        implements Cloneable
{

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

    public void setId(int i)
    {
        id = i;
    }

    public void setTimestamp(int i)
    {
        timestamp = i;
    }

    public void setType(short word0)
    {
        type = word0;
    }

    public void setManufactor(String s)
    {
        manufactor = s;
    }

    public void setModel(String s)
    {
        model = s;
    }

    public void setContactCount(int i)
    {
        contactCount = i;
    }

    public void setGroupCount(int i)
    {
        groupCount = i;
    }

    public void setImei(String s)
    {
        imei = s;
    }

    public boolean equals(Object obj)
    {
        if(obj == null)
        {
            return false;
        } else
        {
            // Non-VersionInfo arguments throw ClassCastException from this cast.
            VersionInfo versioninfo = (VersionInfo)obj;
            return JceUtil.equals(id, versioninfo.id) && JceUtil.equals(timestamp, versioninfo.timestamp) && JceUtil.equals(type, versioninfo.type) && JceUtil.equals(manufactor, versioninfo.manufactor) && JceUtil.equals(model, versioninfo.model) && JceUtil.equals(contactCount, versioninfo.contactCount) && JceUtil.equals(groupCount, versioninfo.groupCount) && JceUtil.equals(imei, versioninfo.imei);
        }
    }

    public int hashCode()
    {
        try
        {
            // Prints a stack trace on every call and returns 0, so hashing never distinguishes
            // instances.
            throw new Exception("Need define key first!");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception)
        {
            assert false;
        }
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(id, 0);
        jceoutputstream.write(timestamp, 1);
        jceoutputstream.write(type, 2);
        jceoutputstream.write(manufactor, 3);
        jceoutputstream.write(model, 4);
        jceoutputstream.write(contactCount, 5);
        jceoutputstream.write(groupCount, 6);
        // Tag 7 is optional on the wire: a null imei is simply omitted, while tags 0 to 6 are
        // always written.
        if(imei != null)
            jceoutputstream.write(imei, 7);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        setId(jceinputstream.read(id, 0, true));
        setTimestamp(jceinputstream.read(timestamp, 1, true));
        // Passing the short field as hint makes the stream decode tag 2 as a short.
        setType(jceinputstream.read(type, 2, true));
        setManufactor(jceinputstream.readString(3, true));
        setModel(jceinputstream.readString(4, true));
        setContactCount(jceinputstream.read(contactCount, 5, true));
        setGroupCount(jceinputstream.read(groupCount, 6, true));
        // Read as optional to match the conditional write, so older streams without tag 7 still
        // decode; imei may then be null.
        setImei(jceinputstream.readString(7, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(id, "id");
        jcedisplayer.display(timestamp, "timestamp");
        jcedisplayer.display(type, "type");
        jcedisplayer.display(manufactor, "manufactor");
        jcedisplayer.display(model, "model");
        jcedisplayer.display(contactCount, "contactCount");
        jcedisplayer.display(groupCount, "groupCount");
        jcedisplayer.display(imei, "imei");
    }

    public int id;
    public int timestamp;
    public short type;
    public String manufactor;
    public String model;
    public int contactCount;
    public int groupCount;
    public String imei;
}
