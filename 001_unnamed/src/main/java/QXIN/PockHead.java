/*
 * Wraps a single string in a JCE structure that writes it under tag 0 and reads it back as a
 * required field.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class PockHead extends JceStruct
    implements Cloneable
{

    public PockHead()
    {
        pockInfo = "";
        setPockInfo(pockInfo);
    }

    public String className()
    {
        return "QXIN.PockHead";
    }

    public String fullClassName()
    {
        return "QXIN.PockHead";
    }

    /**
     * A null argument is stored as null; nothing here turns it into the empty string.
     */
    public PockHead(String pockInfo)
    {
        this.pockInfo = "";
        setPockInfo(pockInfo);
    }

    public String getPockInfo()
    {
        return pockInfo;
    }

    public void setPockInfo(String pockInfo)
    {
        this.pockInfo = pockInfo;
    }

    public boolean equals(Object obj)
    {
        if(obj == null)
            return false;
        else
            return JceUtil.equals(pockInfo, ((PockHead)obj).pockInfo);
    }

    public int hashCode()
    {
        byte hash;
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        hash = 0;
        return hash;
    }

    public Object clone()
    {
        Object obj;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            assert false;
            obj = null;
        }
        return obj;
    }

    /**
     * The string is written unconditionally, unlike the optional fields of the other structures
     * here, which are skipped when null.
     */
    public void writeTo(JceOutputStream os)
    {
        os.write(pockInfo, 0);
    }

    /**
     * The read is required, so a stream without tag 0 fails to decode rather than leaving the old
     * value in place.
     */
    public void readFrom(JceInputStream is)
    {
        setPockInfo(is.readString(0, true));
    }

    /**
     * Appends the single field, labelled "pockInfo", to sb at the given indent level.
     */
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(pockInfo, "pockInfo");
    }

    public String pockInfo;
}
