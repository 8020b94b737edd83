/*
 * Wraps a single RespHeader as a Jce struct, written and read under tag 0. readFrom decodes that
 * tag as required, using a RespHeader prototype kept in a static field that is created on the
 * first read and shared by all instances.
 */
package KQQ;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class RespAddFriend extends JceStruct
{

    static RespHeader cache_stHeader;

    public  RespHeader stHeader = null;

    public String className()
    {
        return "KQQ.RespAddFriend";
    }
    /**
     * Leaves stHeader null until it is set or read.
     */
    public RespAddFriend()
    {
        setStHeader(stHeader);
    }

    public RespAddFriend(RespHeader stHeader)
    {
        setStHeader(stHeader);
    }

    public RespHeader getStHeader()
    {
        return stHeader;
    }

    public void setStHeader(RespHeader stHeader)
    {
        this.stHeader = stHeader;
    }

    public boolean equals(Object o)
    {
        RespAddFriend t = (RespAddFriend) o;
        // Equality rests on the header alone.
        return (JceUtil.equals(this.stHeader, t.stHeader));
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
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(stHeader, 0);
    }

    public void readFrom(JceInputStream _is)
    {

        if (cache_stHeader == null)
        {
            cache_stHeader = new RespHeader();
        }
        // A stream without tag 0 fails here, because the header is required.
        setStHeader((RespHeader) (_is.read(cache_stHeader, 0, true)));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(stHeader, "stHeader");
    }
}
