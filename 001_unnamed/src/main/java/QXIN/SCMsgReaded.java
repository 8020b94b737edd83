/*
 * Represents a notice that messages were read: the sender's IdInfo at tag 0 and a list of Long
 * message ids at tag 1. writeTo writes both tags in order, and readFrom reads both as required,
 * using static template objects that are built lazily and shared across instances. Equality
 * compares the sender and the list through JceUtil.equals, and hashCode returns 0 for every
 * instance.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;

import java.util.ArrayList;

public final class SCMsgReaded extends com.qq.taf.jce.JceStruct implements Cloneable
{

    public java.lang.String className()
    {
        return "QXIN.SCMsgReaded";
    }

    public java.lang.String fullClassName()
    {
        return "QXIN.SCMsgReaded";
    }

    public SCMsgReaded()
    {
        fromId = null;
        msgIds = null;
        setFromId(fromId);
        setMsgIds(msgIds);
    }

    /**
     * The IdInfo and the list are stored by reference; neither is copied.
     */
    public SCMsgReaded(QXIN.IdInfo fromId, java.util.ArrayList<Long> msgIds)
    {
        this.fromId = null;
        this.msgIds = null;
        setFromId(fromId);
        setMsgIds(msgIds);
    }

    public QXIN.IdInfo getFromId()
    {
        return fromId;
    }

    public void setFromId(QXIN.IdInfo fromId)
    {
        this.fromId = fromId;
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
        QXIN.SCMsgReaded t = (QXIN.SCMsgReaded)o;
        return com.qq.taf.jce.JceUtil.equals(fromId, t.fromId) && com.qq.taf.jce.JceUtil.equals(msgIds, t.msgIds);
    }

    /**
     * Always 0, after printing the stack trace of a locally thrown and caught exception.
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
     * Shallow copy: the sender object and the id list are shared with the original, so changing
     * the list through either object affects both.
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
        _os.write(fromId, 0);
        _os.write(msgIds, 1);
    }

    /**
     * Static templates passed to the stream to describe the expected types of tags 0 and 1. They
     * are built once and shared by all instances.
     */
    static QXIN.IdInfo cache_fromId;
    static java.util.ArrayList<Long> cache_msgIds;

    public void readFrom(com.qq.taf.jce.JceInputStream _is)
    {
        if(cache_fromId == null)
        {
            cache_fromId = new IdInfo();
        }
        setFromId((QXIN.IdInfo)_is.read(cache_fromId, 0, true));
        // The list template gets one 0L element so the reader has a sample from which to take the
        // element type, because the list's generic type is erased at runtime.
        if(cache_msgIds == null)
        {
            cache_msgIds = new ArrayList<>();
            Long defaultId = 0L;
            cache_msgIds.add(defaultId);
        }
        // The raw ArrayList cast is unchecked, so the Long element type is not verified at
        // runtime.
        setMsgIds((java.util.ArrayList)_is.read(cache_msgIds, 1, true));
    }

    public void display(java.lang.StringBuilder _os, int _level)
    {
        com.qq.taf.jce.JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(fromId, "fromId");
        _ds.display(msgIds, "msgIds");
    }

    public QXIN.IdInfo fromId;
    public java.util.ArrayList<Long> msgIds;
}
