/*
 * Wraps a single optional user identity as a JCE struct. writeTo emits tag 0 only when userId is
 * set, and readFrom reads tag 0 as optional, using a shared prototype to select the IdInfo type.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

// -------------------------------------------------------------------------
public final class WeiboPush extends JceStruct implements Cloneable
{
    // ---------------------------------------------------------------------
    public IdInfo userId = null;

    // ---------------------------------------------------------------------
    public String className()
    {
        return "QXIN.WeiboPush";
    }

    // ---------------------------------------------------------------------
    public String fullClassName()
    {
        return "QXIN.WeiboPush";
    }

    // ---------------------------------------------------------------------
    public WeiboPush()
    {
        // Leaves userId null, so a default instance serializes to no fields at all.
        setUserId(userId);
    }

    // ---------------------------------------------------------------------
    public WeiboPush(IdInfo userId)
    {
        setUserId(userId);
    }

    // ---------------------------------------------------------------------
    public IdInfo getUserId()
    {
        return userId;
    }

    // ---------------------------------------------------------------------
    public void setUserId(IdInfo userId)
    {
        this.userId = userId;
    }

    // ---------------------------------------------------------------------
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }

        WeiboPush t = (WeiboPush) o;
        return (JceUtil.equals(userId, t.userId));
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
            // Shallow copy: the clone points at the same IdInfo as the original.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false;
        }

        return o;
    }

    // ---------------------------------------------------------------------
    public void writeTo(JceOutputStream _os)
    {
        // Skipping a null userId keeps tag 0 out of the output, which readFrom allows because it
        // reads the tag as optional.
        if (null != userId)
        {
            _os.write(userId, 0);
        }
    }

    // ---------------------------------------------------------------------
    static IdInfo cache_userId;

    public void readFrom(JceInputStream _is)
    {
        // The prototype IdInfo is created once and held in a static field shared by all instances.
        // Only its type matters to the read, and setUserId stores the decoded object returned.
        if (null == cache_userId)
        {
            cache_userId = new IdInfo();
        }
        // The false flag marks tag 0 as not required, matching writeTo, which writes nothing for
        // an instance without a userId.
        setUserId((IdInfo) _is.read(cache_userId, 0, false));
    }

    // ---------------------------------------------------------------------
    public void display(StringBuilder _os, int _level)
    {
        // Appends userId under its label at the given indent level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(userId, "userId");
    }
}
