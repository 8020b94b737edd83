/*
 * Carries a single integer at tag 0 in a reply sent before a disconnect. writeTo always writes it,
 * but readFrom treats it as optional, so decoding a stream without tag 0 keeps the current value.
 * Equality compares only that integer.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;

public final class SCPreDisConnectRet extends com.qq.taf.jce.JceStruct implements Cloneable
{

    public java.lang.String className()
    {
        return "QXIN.SCPreDisConnectRet";
    }

    public java.lang.String fullClassName()
    {
        return "QXIN.SCPreDisConnectRet";
    }

    /**
     * Both constructors reset reserved to 0 and then apply the chosen value through the setter.
     */
    public SCPreDisConnectRet()
    {
        reserved = 0;
        setReserved(reserved);
    }

    public SCPreDisConnectRet(int reserved)
    {
        this.reserved = 0;
        setReserved(reserved);
    }

    public int getReserved()
    {
        return reserved;
    }

    public void setReserved(int reserved)
    {
        this.reserved = reserved;
    }

    public boolean equals(java.lang.Object o)
    {
        if(o == null)
            return false;
        QXIN.SCPreDisConnectRet t = (QXIN.SCPreDisConnectRet)o;
        return com.qq.taf.jce.JceUtil.equals(reserved, t.reserved);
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
     * Only an int field is held, so the shallow copy shares nothing with the original.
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
        _os.write(reserved, 0);
    }

    public void readFrom(com.qq.taf.jce.JceInputStream _is)
    {
        // Optional read: the current value of reserved is passed in, and the stream returns it
        // when tag 0 is absent, so a default object stays 0.
        setReserved(_is.read(reserved, 0, false));
    }

    public void display(java.lang.StringBuilder _os, int _level)
    {
        com.qq.taf.jce.JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(reserved, "reserved");
    }

    public int reserved;
}
