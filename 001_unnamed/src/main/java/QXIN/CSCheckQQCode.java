/*
 * Holds three strings, a QQ number, a verification code and a session key, and moves them through
 * Jce streams as tags 0, 1 and 2 in that order. Each field starts as an empty string rather than
 * null. As a result, a freshly built instance already has a value in every slot.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSCheckQQCode extends JceStruct implements Cloneable
{

    public String fullClassName()
    {
        return "QXIN.CSCheckQQCode";
    }

    public String className()
    {
        return "QXIN.CSCheckQQCode";
    }

    // QQ number
    public String qq = "";

    // verification code
    public String code = "";

    // session key
    public String sessionkey = "";

    /**
     * Passes the empty-string defaults through the setters, so every field holds "" afterwards.
     */
    public CSCheckQQCode()
    {
        setQq(this.qq);
        setCode(this.code);
        setSessionkey(this.sessionkey);
    }

    /**
     * Values are stored exactly as given, and nothing here checks for null or blank arguments.
     */
    public CSCheckQQCode(String qq, String code, String sessionkey)
    {
        setQq(qq);
        setCode(code);
        setSessionkey(sessionkey);
    }

    public String getQq()
    {
        return qq;
    }

    public void setQq(String qq)
    {
        this.qq = qq;
    }

    public String getCode()
    {
        return code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public String getSessionkey()
    {
        return sessionkey;
    }

    public void setSessionkey(String sessionkey)
    {
        this.sessionkey = sessionkey;
    }

    public boolean equals(Object o)
    {
        // A null argument returns false before the cast.
        if (o == null)
        {
            return false;
        }
        CSCheckQQCode t = (CSCheckQQCode) o;
        return (JceUtil.equals(this.qq, t.qq)
                && JceUtil.equals(this.code, t.code) && JceUtil.equals(
                this.sessionkey, t.sessionkey));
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
        // These tags must stay in step with readFrom. Swapping tags 0 and 1 here, for example,
        // would put the code into the other side's qq field and the QQ number into its code field.
        _os.write(qq, 0);
        _os.write(code, 1);
        _os.write(sessionkey, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        // All three are read as required strings, so a message missing any of tags 0 to 2 is
        // rejected instead of leaving that field empty.
        setQq(_is.readString(0, true));
        setCode(_is.readString(1, true));
        setSessionkey(_is.readString(2, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        // Each field is printed under its own name at the given indent level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(qq, "qq");
        _ds.display(code, "code");
        _ds.display(sessionkey, "sessionkey");
    }
}
