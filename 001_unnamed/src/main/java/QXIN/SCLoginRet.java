/*
 * Holds a login reply as a JCE struct of five tagged fields: server time, a switch value, a login
 * cookie byte array, and a redirect host and port. writeTo encodes the fields in tag order 0 to 4,
 * and readFrom decodes the same tags through the setters, so the two methods must change together
 * to keep the wire layout matching. Both constructors first reset every field to its default and
 * then assign through the setters. display prints each field by name into a StringBuilder.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;

public final class SCLoginRet extends com.qq.taf.jce.JceStruct implements Cloneable
{

    public java.lang.String className()
    {
        return "QXIN.SCLoginRet";
    }

    public java.lang.String fullClassName()
    {
        return "QXIN.SCLoginRet";
    }

    /**
     * Defaults are zero for the numbers, a null cookie and an empty redirect host; the setter
     * calls then store those same values again.
     */
    public SCLoginRet()
    {
        serverCurrTime = 0L;
        serverSwitch = 0L;
        loginCookie = null;
        redirectIp = "";
        redirectPort = 0;
        setServerCurrTime(serverCurrTime);
        setServerSwitch(serverSwitch);
        setLoginCookie(loginCookie);
        setRedirectIp(redirectIp);
        setRedirectPort(redirectPort);
    }

    /**
     * The cookie array is kept by reference, not copied, so later changes to the caller's array
     * show through this object.
     */
    public SCLoginRet(long serverCurrTime, long serverSwitch, byte loginCookie[], java.lang.String redirectIp, int redirectPort)
    {
        this.serverCurrTime = 0L;
        this.serverSwitch = 0L;
        this.loginCookie = null;
        this.redirectIp = "";
        this.redirectPort = 0;
        setServerCurrTime(serverCurrTime);
        setServerSwitch(serverSwitch);
        setLoginCookie(loginCookie);
        setRedirectIp(redirectIp);
        setRedirectPort(redirectPort);
    }

    public long getServerCurrTime()
    {
        return serverCurrTime;
    }

    public void setServerCurrTime(long serverCurrTime)
    {
        this.serverCurrTime = serverCurrTime;
    }

    public long getServerSwitch()
    {
        return serverSwitch;
    }

    public void setServerSwitch(long serverSwitch)
    {
        this.serverSwitch = serverSwitch;
    }

    public byte[] getLoginCookie()
    {
        return loginCookie;
    }

    public void setLoginCookie(byte loginCookie[])
    {
        this.loginCookie = loginCookie;
    }

    public java.lang.String getRedirectIp()
    {
        return redirectIp;
    }

    public void setRedirectIp(java.lang.String redirectIp)
    {
        this.redirectIp = redirectIp;
    }

    public int getRedirectPort()
    {
        return redirectPort;
    }

    public void setRedirectPort(int redirectPort)
    {
        this.redirectPort = redirectPort;
    }

    /**
     * Equal only when all five fields match under JceUtil.equals; a null argument gives false.
     */
    public boolean equals(java.lang.Object o)
    {
        if(o == null)
            return false;
        QXIN.SCLoginRet t = (QXIN.SCLoginRet)o;
        return com.qq.taf.jce.JceUtil.equals(serverCurrTime, t.serverCurrTime) && com.qq.taf.jce.JceUtil.equals(serverSwitch, t.serverSwitch) && com.qq.taf.jce.JceUtil.equals(loginCookie, t.loginCookie) && com.qq.taf.jce.JceUtil.equals(redirectIp, t.redirectIp) && com.qq.taf.jce.JceUtil.equals(redirectPort, t.redirectPort);
    }

    /**
     * Every instance returns 0 after printing the stack trace of an exception it throws and
     * catches itself, so all instances land in the same hash bucket.
     */
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(java.lang.Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Shallow copy from Object.clone: the cookie array and the redirect string are shared with the
     * original. The class implements Cloneable, so the catch branch is not expected to run; if it
     * did, null would be returned.
     */
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            o = super.clone();
        }
        catch(java.lang.CloneNotSupportedException e)
        {
            assert false;
        }
        return o;
    }

    /**
     * Tags 0, 1 and 4 are always written, while tags 2 and 3 are left out when null, so a
     * default-built object sends no cookie tag.
     */
    public void writeTo(com.qq.taf.jce.JceOutputStream _os)
    {
        _os.write(serverCurrTime, 0);
        _os.write(serverSwitch, 1);
        if(loginCookie != null)
            _os.write(loginCookie, 2);
        if(redirectIp != null)
            _os.write(redirectIp, 3);
        _os.write(redirectPort, 4);
    }

    /**
     * Shared by all instances and created the first time any instance reads; it is passed to the
     * stream as a byte-array template for tag 2 and is not meant to hold decoded data.
     */
    static byte cache_loginCookie[];

    public void readFrom(com.qq.taf.jce.JceInputStream _is)
    {
        // Only tag 0 is required. For the optional numeric tags 1 and 4, the current field value
        // is passed in, and the stream gives it back when the tag is absent.
        setServerCurrTime(_is.read(serverCurrTime, 0, true));
        setServerSwitch(_is.read(serverSwitch, 1, false));
        if(cache_loginCookie == null)
        {
            cache_loginCookie = (new byte[] {
                0
            });
        }
        setLoginCookie(_is.read(cache_loginCookie, 2, false));
        // Tag 3 is read as an optional string with no fallback argument, unlike the numeric tags.
        setRedirectIp(_is.readString(3, false));
        setRedirectPort(_is.read(redirectPort, 4, false));
    }

    public void display(java.lang.StringBuilder _os, int _level)
    {
        com.qq.taf.jce.JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(serverCurrTime, "serverCurrTime");
        _ds.display(serverSwitch, "serverSwitch");
        _ds.display(loginCookie, "loginCookie");
        _ds.display(redirectIp, "redirectIp");
        _ds.display(redirectPort, "redirectPort");
    }

    public long serverCurrTime;
    public long serverSwitch;
    public byte loginCookie[];
    public java.lang.String redirectIp;
    public int redirectPort;
}
