/*
 * Holds the reply listing the message ids acknowledged as read: a single Long list at tag 0, which
 * writeTo writes and readFrom reads as a required tag. Decoding uses a static one-element template
 * list that is built on the first read and shared by all instances. Equality compares the lists
 * through JceUtil.equals.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;

import java.util.ArrayList;

public final class SCMsgReadedRet extends com.qq.taf.jce.JceStruct implements Cloneable
{

    public java.lang.String className()
    {
        return "QXIN.SCMsgReadedRet";
    }

    public java.lang.String fullClassName()
    {
        return "QXIN.SCMsgReadedRet";
    }

    public SCMsgReadedRet()
    {
        msgIds = null;
        setMsgIds(msgIds);
    }

    /**
     * The list argument is stored by reference, so the caller and this object share it.
     */
    public SCMsgReadedRet(java.util.ArrayList<Long> msgIds)
    {
        this.msgIds = null;
        setMsgIds(msgIds);
    }

    public java.util.ArrayList<Long> getMsgIds()
    {
        return msgIds;
    }

    public void setMsgIds(java.util.ArrayList<Long> msgIds)
    {
        this.msgIds = msgIds;
    }

    public boolean equals(java.lang.Object o)
    {
        if(o == null)
            return false;
        QXIN.SCMsgReadedRet t = (QXIN.SCMsgReadedRet)o;
        return com.qq.taf.jce.JceUtil.equals(msgIds, t.msgIds);
    }

    /**
     * Every instance returns 0 after printing the stack trace of a locally thrown and caught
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
     * Shallow copy: the clone holds the same list object as the original.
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
        _os.write(msgIds, 0);
    }

    /**
     * Shared template for the tag 0 list. It is created once and describes the expected type; it
     * is not a place for decoded ids.
     */
    static java.util.ArrayList<Long> cache_msgIds;

    public void readFrom(com.qq.taf.jce.JceInputStream _is)
    {
        // The single 0L element gives the reader a sample element from which to take the Long
        // type, because generic types are erased at runtime.
        if(cache_msgIds == null)
        {
            cache_msgIds = new ArrayList<>();
            Long defaultId = 0L;
            cache_msgIds.add(defaultId);
        }
        // The raw-type cast is unchecked, so element types are not verified when assigned.
        setMsgIds((java.util.ArrayList)_is.read(cache_msgIds, 0, true));
    }

    public void display(java.lang.StringBuilder _os, int _level)
    {
        com.qq.taf.jce.JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(msgIds, "msgIds");
    }

    public java.util.ArrayList<Long> msgIds;
}
