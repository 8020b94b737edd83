/*
 * Carries a pushed message: a MsgInfo at tag 0, a raw byte payload at tag 1 and a one-byte flag at
 * tag 2. writeTo writes all three in tag order. readFrom requires tags 0 and 1 and treats tag 2 as
 * optional, using lazily built static templates for the struct and the array. Equality compares
 * all three fields through JceUtil.equals.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;

public final class SCPushMsg extends com.qq.taf.jce.JceStruct implements Cloneable
{

    public java.lang.String className()
    {
        return "QXIN.SCPushMsg";
    }

    public java.lang.String fullClassName()
    {
        return "QXIN.SCPushMsg";
    }

    public SCPushMsg()
    {
        info = null;
        data = null;
        needReaded = 0;
        setInfo(info);
        setData(data);
        setNeedReaded(needReaded);
    }

    /**
     * The MsgInfo and the byte array are stored by reference, so the caller's objects are shared
     * with this one.
     */
    public SCPushMsg(QXIN.MsgInfo info, byte data[], byte needReaded)
    {
        this.info = null;
        this.data = null;
        this.needReaded = 0;
        setInfo(info);
        setData(data);
        setNeedReaded(needReaded);
    }

    public QXIN.MsgInfo getInfo()
    {
        return info;
    }

    public void setInfo(QXIN.MsgInfo info)
    {
        this.info = info;
    }

    public byte[] getData()
    {
        return data;
    }

    public void setData(byte data[])
    {
        this.data = data;
    }

    public byte getNeedReaded()
    {
        return needReaded;
    }

    public void setNeedReaded(byte needReaded)
    {
        this.needReaded = needReaded;
    }

    public boolean equals(java.lang.Object o)
    {
        if(o == null)
            return false;
        QXIN.SCPushMsg t = (QXIN.SCPushMsg)o;
        return com.qq.taf.jce.JceUtil.equals(info, t.info) && com.qq.taf.jce.JceUtil.equals(data, t.data) && com.qq.taf.jce.JceUtil.equals(needReaded, t.needReaded);
    }

    /**
     * Returns 0 for every instance, after printing a stack trace from a locally thrown and caught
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
     * Shallow copy: the MsgInfo and the payload array are shared between the clone and the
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
        _os.write(info, 0);
        _os.write(data, 1);
        _os.write(needReaded, 2);
    }

    /**
     * Static templates that describe tag 0 and tag 1 to the stream. They are created on the first
     * read and shared by all instances.
     */
    static QXIN.MsgInfo cache_info;
    static byte cache_data[];

    public void readFrom(com.qq.taf.jce.JceInputStream _is)
    {
        if(cache_info == null)
        {
            cache_info = new MsgInfo();
        }
        setInfo((QXIN.MsgInfo)_is.read(cache_info, 0, true));
        // A one-byte array serves as the template so the reader knows tag 1 is a byte array.
        if(cache_data == null)
        {
            cache_data = (new byte[] {
                0
            });
        }
        setData(_is.read(cache_data, 1, true));
        // needReaded is optional: its current value is passed in as the fallback for a missing tag
        // 2, so a fresh object gets 0.
        setNeedReaded(_is.read(needReaded, 2, false));
    }

    public void display(java.lang.StringBuilder _os, int _level)
    {
        com.qq.taf.jce.JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(info, "info");
        _ds.display(data, "data");
        _ds.display(needReaded, "needReaded");
    }

    public QXIN.MsgInfo info;
    public byte data[];
    public byte needReaded;
}
