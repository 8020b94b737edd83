/*
 * A response struct that pairs a RespHeader with a login key string, serialized through JCE
 * streams. The header uses tag 0 and must be present on read. loginKey uses tag 1: writeTo skips
 * it when it is null and readFrom reads it as optional, so a response without a key still decodes.
 * display prints both fields by name.
 */
package BELNONOR;

import KQQ.RespHeader;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class MicroUsrAuthResp extends JceStruct
{
    public RespHeader header = null;
    public String loginKey = "";

    public String className()
    {
        return "BELNONOR.MicroUsrAuthResp";
    }

    public MicroUsrAuthResp()
    {
        // The defaults are a null header and an empty loginKey, set through the setters.
        this.setHeader(this.header);
        this.setLoginKey(this.loginKey);
    }

    public MicroUsrAuthResp(RespHeader header, String loginKey)
    {
        this.setHeader(header);
        this.setLoginKey(loginKey);
    }

    public RespHeader getHeader()
    {
        return header;
    }

    public void setHeader(RespHeader header)
    {
        this.header = header;
    }

    public String getLoginKey()
    {
        return loginKey;
    }

    public void setLoginKey(String loginKey)
    {
        this.loginKey = loginKey;
    }

    public boolean equals(Object o)
    {
        MicroUsrAuthResp t = (MicroUsrAuthResp) o;
        return (
            JceUtil.equals(this.header, t.header) && 
            JceUtil.equals(this.loginKey, t.loginKey));
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(header, 0);
        // A null loginKey writes nothing for tag 1, which the optional read in readFrom accepts.
        if (null != loginKey)
        {
            _os.write(loginKey, 1);
        }
    }

    /**
     * Static template for decoding tag 0, created lazily on the first readFrom and shared by all
     * instances.
     */
    static RespHeader cache_header;
    public void readFrom(JceInputStream _is)
    {
        if (cache_header == null)
        {
            cache_header = new RespHeader();
        }
        this.setHeader((RespHeader) _is.read(cache_header, 0, true));
        // Passing false makes tag 1 optional, so its absence does not fail the decode; the stream
        // decides the value stored then.
        this.setLoginKey( _is.readString(1, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(header, "header");
        _ds.display(loginKey, "loginKey");
    }
}
