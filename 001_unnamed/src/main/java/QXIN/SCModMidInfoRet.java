/*
 * Pairs an integer result code with an IdInfo for a reply. writeTo encodes them at tags 0 and 1,
 * and readFrom decodes both as required tags, using a shared static IdInfo as the template for
 * decoding tag 1. Equality compares both fields through JceUtil.equals. display prints them by
 * name.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;

public final class SCModMidInfoRet extends com.qq.taf.jce.JceStruct
{

    public java.lang.String className()
    {
        return "QXIN.SCModMidInfoRet";
    }

    public SCModMidInfoRet()
    {
        retcode = 0;
        myId = null;
        setRetcode(retcode);
        setMyId(myId);
    }

    /**
     * The IdInfo argument is stored by reference, so changes made to it elsewhere are visible
     * here.
     */
    public SCModMidInfoRet(int retcode, QXIN.IdInfo myId)
    {
        this.retcode = 0;
        this.myId = null;
        setRetcode(retcode);
        setMyId(myId);
    }

    public int getRetcode()
    {
        return retcode;
    }

    public void setRetcode(int retcode)
    {
        this.retcode = retcode;
    }

    public QXIN.IdInfo getMyId()
    {
        return myId;
    }

    public void setMyId(QXIN.IdInfo myId)
    {
        this.myId = myId;
    }

    /**
     * Compares retcode, and compares myId through JceUtil.equals, which relies on IdInfo's own
     * equality.
     */
    public boolean equals(java.lang.Object o)
    {
        QXIN.SCModMidInfoRet t = (QXIN.SCModMidInfoRet)o;
        return com.qq.taf.jce.JceUtil.equals(retcode, t.retcode) && com.qq.taf.jce.JceUtil.equals(myId, t.myId);
    }

    /**
     * Shallow copy: the clone shares the same IdInfo instance as the original.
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
        _os.write(retcode, 0);
        _os.write(myId, 1);
    }

    /**
     * Created once, on the first read by any instance, and shared by all; it serves the stream as
     * a type template for the struct at tag 1.
     */
    static QXIN.IdInfo cache_myId;

    public void readFrom(com.qq.taf.jce.JceInputStream _is)
    {
        // Both tags are required, and retcode is decoded before myId in tag order.
        setRetcode(_is.read(retcode, 0, true));
        if(cache_myId == null)
        {
            cache_myId = new IdInfo();
        }
        setMyId((QXIN.IdInfo)_is.read(cache_myId, 1, true));
    }

    public void display(java.lang.StringBuilder _os, int _level)
    {
        com.qq.taf.jce.JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(retcode, "retcode");
        _ds.display(myId, "myId");
    }

    public int retcode;
    public QXIN.IdInfo myId;
}
