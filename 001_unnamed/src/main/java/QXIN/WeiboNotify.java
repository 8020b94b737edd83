/*
 * Holds a user identity and a message string as a JCE struct in which both fields are optional.
 * writeTo leaves out any field that is null, and readFrom reads tags 0 and 1 without requiring
 * them. userId starts null and weibomsg starts as an empty string.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

// -------------------------------------------------------------------------
public final class WeiboNotify extends JceStruct implements Cloneable
{
    // ---------------------------------------------------------------------
    public IdInfo userId = null;
    public String weibomsg = "";

    // ---------------------------------------------------------------------
    public String className()
    {
        return "QXIN.WeiboNotify";
    }

    // ---------------------------------------------------------------------
    public String fullClassName()
    {
        return "QXIN.WeiboNotify";
    }

    // ---------------------------------------------------------------------
    public WeiboNotify()
    {
        // Re-applies the defaults, so a fresh instance has no userId and an empty message. writeTo
        // still emits that empty message under tag 1 because it is not null.
        setUserId(userId);
        setWeibomsg(weibomsg);
    }

    // ---------------------------------------------------------------------
    public WeiboNotify(IdInfo userId, String weibomsg)
    {
        setUserId(userId);
        setWeibomsg(weibomsg);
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
    public String getWeibomsg()
    {
        return weibomsg;
    }

    // ---------------------------------------------------------------------
    public void setWeibomsg(String weibomsg)
    {
        this.weibomsg = weibomsg;
    }

    // ---------------------------------------------------------------------
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }

        WeiboNotify t = (WeiboNotify) o;
        return (JceUtil.equals(userId, t.userId))
                && (JceUtil.equals(weibomsg, t.weibomsg));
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
            // Shallow copy: the clone shares the same IdInfo object as the original.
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
        // A null userId is skipped instead of written, so tag 0 is absent from the output; this
        // matches the optional read in readFrom.
        if (null != userId)
        {
            _os.write(userId, 0);
        }
        // Likewise, a null message leaves out tag 1 entirely, while an empty string is still
        // written.
        if (null != weibomsg)
        {
            _os.write(weibomsg, 1);
        }
    }

    // ---------------------------------------------------------------------
    static IdInfo cache_userId;

    public void readFrom(JceInputStream _is)
    {
        // A static prototype IdInfo is built once and shared across instances. It only tells the
        // stream which struct to decode at tag 0, and setUserId stores the object returned.
        if (null == cache_userId)
        {
            cache_userId = new IdInfo();
        }
        // The false flag makes tag 0 optional, matching writeTo, which omits the tag when userId
        // is null.
        setUserId((IdInfo) _is.read(cache_userId, 0, false));
        // Tag 1 is read as an optional string, mirroring the null check in writeTo.
        setWeibomsg(_is.readString(1, false));
    }

    // ---------------------------------------------------------------------
    public void display(StringBuilder _os, int _level)
    {
        // Appends userId and weibomsg with their labels at the given indent level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(userId, "userId");
        _ds.display(weibomsg, "weibomsg");
    }
}
