/*
 * Reply for a business card dispatch carrying a byte configuration version, an int result code and
 * two IdInfo values, destination then source, under tags 0 to 3. writeTo emits them in that tag
 * order, and readFrom reads all four as required. The two IdInfo templates are built once in
 * static fields shared by every instance. The ids are stored by reference, so the getters return
 * the same objects a caller set or the stream produced.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSDispatchBusinessCardRet extends JceStruct implements
        Cloneable
{

    public String fullClassName()
    {
        return "QXIN.CSDispatchBusinessCardRet";
    }

    public String className()
    {
        return "QXIN.CSDispatchBusinessCardRet";
    }

    // Business card configuration version number
    public byte BCVersion = 0;

    // Processing result code
    public int iRetCode = 0;

    /**
     * Template for tag 2, kept as its own object apart from srcIdCache even though both are
     * IdInfo.
     */
    static IdInfo dstIdCache;

    // Destination ID
    public IdInfo dstId = null;

    static IdInfo srcIdCache;

    // Source ID
    public IdInfo srcId = null;

    /**
     * Leaves the version and code at 0 and both ids null.
     */
    public CSDispatchBusinessCardRet()
    {
        setBCVersion(this.BCVersion);
        setIRetCode(this.iRetCode);
        setDstId(this.dstId);
        setSrcId(this.srcId);
    }

    /**
     * Stores the four arguments as given. The version is a byte, so only values from -128 to 127
     * fit.
     */
    public CSDispatchBusinessCardRet(byte BCVersion, int iRetCode,
            IdInfo dstId, IdInfo srcId)
    {
        setBCVersion(BCVersion);
        setIRetCode(iRetCode);
        setDstId(dstId);
        setSrcId(srcId);
    }

    public byte getBCVersion()
    {
        return BCVersion;
    }

    public void setBCVersion(byte BCVersion)
    {
        this.BCVersion = BCVersion;
    }

    public int getIRetCode()
    {
        return iRetCode;
    }

    public void setIRetCode(int iRetCode)
    {
        this.iRetCode = iRetCode;
    }

    public IdInfo getDstId()
    {
        return dstId;
    }

    public void setDstId(IdInfo dstId)
    {
        this.dstId = dstId;
    }

    public IdInfo getSrcId()
    {
        return srcId;
    }

    public void setSrcId(IdInfo srcId)
    {
        this.srcId = srcId;
    }

    public boolean equals(Object o)
    {
        // A null argument returns false before the cast.
        if (o == null)
        {
            return false;
        }
        CSDispatchBusinessCardRet t = (CSDispatchBusinessCardRet) o;
        return (JceUtil.equals(this.BCVersion, t.BCVersion)
                && JceUtil.equals(this.iRetCode, t.iRetCode)
                && JceUtil.equals(this.dstId, t.dstId) && JceUtil.equals(
                this.srcId, t.srcId));
    }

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

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // The order must match readFrom. If the destination and source tags were swapped, a reader
        // expecting the destination at tag 2 would take the sender's source id as the destination.
        _os.write(BCVersion, 0);
        _os.write(iRetCode, 1);
        _os.write(dstId, 2);
        _os.write(srcId, 3);
    }

    public void readFrom(JceInputStream _is)
    {
        // The current values are passed so the stream selects the byte and int overloads. Both
        // tags are required.
        setBCVersion(_is.read(BCVersion, 0, true));
        setIRetCode(_is.read(iRetCode, 1, true));

        // Created on the first read and reused by every later instance.
        if (dstIdCache == null)
        {
            dstIdCache = new IdInfo();
        }
        setDstId((IdInfo) _is.read(dstIdCache, 2, true));

        if (srcIdCache == null)
        {
            srcIdCache = new IdInfo();
        }
        // The same pattern applies to the source id under tag 3, which is also required.
        setSrcId((IdInfo) _is.read(srcIdCache, 3, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        // Prints the four fields in tag order, each labelled by its field name.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(BCVersion, "BCVersion");
        _ds.display(iRetCode, "iRetCode");
        _ds.display(dstId, "dstId");
        _ds.display(srcId, "srcId");
    }
}
