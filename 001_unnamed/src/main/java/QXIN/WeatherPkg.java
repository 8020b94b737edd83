/*
 * Carries a command number, a version and an opaque byte payload as a JCE struct, so the three
 * fields can be serialized with writeTo and restored with readFrom under field tags 0, 1 and 2.
 * Both directions must use the same tags, and readFrom marks all three as required.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

// -------------------------------------------------------------------------
public final class WeatherPkg extends JceStruct implements Cloneable
{
    // ---------------------------------------------------------------------
    public int cmd = 0;
    public int version = 0;
    public byte[] body = null;

    // ---------------------------------------------------------------------
    public String className()
    {
        return "QXIN.WeatherPkg";
    }

    // ---------------------------------------------------------------------
    public String fullClassName()
    {
        return "QXIN.WeatherPkg";
    }

    // ---------------------------------------------------------------------
    public WeatherPkg()
    {
        // Passes the field defaults through the setters, leaving cmd and version at 0 and body
        // null.
        setCmd(cmd);
        setVersion(version);
        setBody(body);
    }

    // ---------------------------------------------------------------------
    public WeatherPkg(int cmd, int version, byte[] body)
    {
        setCmd(cmd);
        setVersion(version);
        setBody(body);
    }

    // ---------------------------------------------------------------------
    public int getCmd()
    {
        return cmd;
    }

    // ---------------------------------------------------------------------
    public void setCmd(int cmd)
    {
        this.cmd = cmd;
    }

    // ---------------------------------------------------------------------
    public int getVersion()
    {
        return version;
    }

    // ---------------------------------------------------------------------
    public void setVersion(int version)
    {
        this.version = version;
    }

    // ---------------------------------------------------------------------
    public byte[] getBody()
    {
        return body;
    }

    // ---------------------------------------------------------------------
    public void setBody(byte[] body)
    {
        this.body = body;
    }

    // ---------------------------------------------------------------------
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }

        WeatherPkg t = (WeatherPkg) o;
        return (JceUtil.equals(cmd, t.cmd))
                && (JceUtil.equals(version, t.version))
                && (JceUtil.equals(body, t.body));
    }

    // ---------------------------------------------------------------------
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return 0;
    }

    // ---------------------------------------------------------------------
    public Object clone()
    {
        Object o = null;

        try
        {
            // Object.clone copies fields shallowly, so the clone shares the same body array with
            // the original, and changing bytes in one shows in the other.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            // The class implements Cloneable, so super.clone() is not expected to throw here; if
            // it did, o would stay null and be returned.
            assert false;
        }

        return o;
    }

    // ---------------------------------------------------------------------
    public void writeTo(JceOutputStream _os)
    {
        // Tags 0, 1 and 2 identify the fields on the wire and must match the tags read in
        // readFrom.
        _os.write(cmd, 0);
        _os.write(version, 1);
        _os.write(body, 2);
    }

    // ---------------------------------------------------------------------
    static int cache_cmd;
    static byte[] cache_body;

    public void readFrom(JceInputStream _is)
    {
        // The current field value passed in only tells the stream what type to read, and the true
        // flag marks each tag as required.
        setCmd(_is.read(cmd, 0, true));
        setVersion(_is.read(version, 1, true));
        // A one-byte array is built on the first read and then kept in a static field shared by
        // every instance. It only tells the stream that tag 2 holds a byte array; setBody stores
        // the returned array, not this prototype.
        if (null == cache_body)
        {
            cache_body = new byte[1];
            byte defaultByte = 0;
            cache_body[0] = defaultByte;
        }
        setBody(_is.read(cache_body, 2, true));
    }

    // ---------------------------------------------------------------------
    public void display(StringBuilder _os, int _level)
    {
        // Appends each field, labelled by name, at the given nesting level for debug output.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(cmd, "cmd");
        _ds.display(version, "version");
        _ds.display(body, "body");
    }
}
