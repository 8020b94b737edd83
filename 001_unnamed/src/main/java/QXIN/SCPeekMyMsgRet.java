/*
 * Carries a peek result as one integer flag at tag 0. writeTo always writes it, and readFrom reads
 * it as a required tag. Equality compares only that integer, and display prints it under its field
 * name.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;

public final class SCPeekMyMsgRet extends com.qq.taf.jce.JceStruct implements Cloneable
{

    public java.lang.String className()
    {
        return "QXIN.SCPeekMyMsgRet";
    }

    public java.lang.String fullClassName()
    {
        return "QXIN.SCPeekMyMsgRet";
    }

    /**
     * Both constructors zero hasMsg first, then store the chosen value through setHasMsg.
     */
    public SCPeekMyMsgRet()
    {
        hasMsg = 0;
        setHasMsg(hasMsg);
    }

    public SCPeekMyMsgRet(int hasMsg)
    {
        this.hasMsg = 0;
        setHasMsg(hasMsg);
    }

    public int getHasMsg()
    {
        return hasMsg;
    }

    public void setHasMsg(int hasMsg)
    {
        this.hasMsg = hasMsg;
    }

    public boolean equals(java.lang.Object o)
    {
        if(o == null)
            return false;
        QXIN.SCPeekMyMsgRet t = (QXIN.SCPeekMyMsgRet)o;
        return com.qq.taf.jce.JceUtil.equals(hasMsg, t.hasMsg);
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
     * The only field is an int, so the shallow copy is independent of the original.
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
        _os.write(hasMsg, 0);
    }

    public void readFrom(com.qq.taf.jce.JceInputStream _is)
    {
        // Required tag, matching writeTo, which always emits tag 0.
        setHasMsg(_is.read(hasMsg, 0, true));
    }

    public void display(java.lang.StringBuilder _os, int _level)
    {
        com.qq.taf.jce.JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(hasMsg, "hasMsg");
    }

    public int hasMsg;
}
