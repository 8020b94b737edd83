/*
 * Carries one integer result for a logout reply as a JCE struct: writeTo always writes it at tag
 * 0, and readFrom reads it back from tag 0 as a required field. Equality compares only that
 * integer.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;

public final class SCLogoutQQRet extends com.qq.taf.jce.JceStruct implements Cloneable
{

    public java.lang.String className()
    {
        return "QXIN.SCLogoutQQRet";
    }

    public java.lang.String fullClassName()
    {
        return "QXIN.SCLogoutQQRet";
    }

    /**
     * Both constructors set ret to 0 first and then apply the chosen value through setRet.
     */
    public SCLogoutQQRet()
    {
        ret = 0;
        setRet(ret);
    }

    public SCLogoutQQRet(int ret)
    {
        this.ret = 0;
        setRet(ret);
    }

    public int getRet()
    {
        return ret;
    }

    public void setRet(int ret)
    {
        this.ret = ret;
    }

    public boolean equals(java.lang.Object o)
    {
        if(o == null)
            return false;
        QXIN.SCLogoutQQRet t = (QXIN.SCLogoutQQRet)o;
        return com.qq.taf.jce.JceUtil.equals(ret, t.ret);
    }

    /**
     * Every instance returns 0 after printing a stack trace from a locally thrown and caught
     * exception.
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
     * With only an int field, the shallow copy from Object.clone is fully independent of the
     * original.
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

    public void writeTo(com.qq.taf.jce.JceOutputStream _os)
    {
        _os.write(ret, 0);
    }

    public void readFrom(com.qq.taf.jce.JceInputStream _is)
    {
        // Tag 0 is read as required, which matches writeTo, since it always writes that tag.
        setRet(_is.read(ret, 0, true));
    }

    public void display(java.lang.StringBuilder _os, int _level)
    {
        com.qq.taf.jce.JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(ret, "ret");
    }

    public int ret;
}
