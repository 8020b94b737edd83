/*
 * Holds one long value as a JCE structure and writes and reads it under tag 0 as a required field.
 * It also supports equals, clone and text display of that value.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class QXINFriAllInfoCookie extends JceStruct
    implements Cloneable
{

    public QXINFriAllInfoCookie()
    {
        lasttime = 0L;
        setLasttime(lasttime);
    }

    public String className()
    {
        return "QXIN.QXINFriAllInfoCookie";
    }

    public String fullClassName()
    {
        return "QXIN.QXINFriAllInfoCookie";
    }

    /**
     * The value is stored as given. Because 0 is also the no-argument default, the two
     * constructors give equal objects when the value is 0.
     */
    public QXINFriAllInfoCookie(long lasttime)
    {
        this.lasttime = 0L;
        setLasttime(lasttime);
    }

    public long getLasttime()
    {
        return lasttime;
    }

    public void setLasttime(long lasttime)
    {
        this.lasttime = lasttime;
    }

    public boolean equals(Object obj)
    {
        if(obj == null)
            return false;
        else
            return JceUtil.equals(lasttime, ((QXINFriAllInfoCookie)obj).lasttime);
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

    /**
     * Cloneable is implemented, so the exception branch is not expected. When it runs, assert
     * false fires with assertions on, and otherwise null is returned.
     */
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

    public void writeTo(JceOutputStream os)
    {
        // Written every time, even when 0, so the required read in readFrom succeeds on any output
        // of this method.
        os.write(lasttime, 0);
    }

    public void readFrom(JceInputStream is)
    {
        // A stream without tag 0 fails to decode instead of keeping the current value.
        setLasttime(is.read(lasttime, 0, true));
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(lasttime, "lasttime");
    }

    public long lasttime;
}
