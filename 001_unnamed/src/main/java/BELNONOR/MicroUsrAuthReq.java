/*
 * A request struct that carries a ReqHeader and an auth key string, serialized field by field
 * through JCE streams. writeTo and readFrom share the tag numbers: header is tag 0 and authkey is
 * tag 1, and both must be present when reading. display prints both fields by name into a
 * StringBuilder at the given level.
 */
package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class MicroUsrAuthReq extends JceStruct
{
    public ReqHeader header = null;
    public String authkey = "";

    public String className()
    {
        return "BELNONOR.MicroUsrAuthReq";
    }

    public MicroUsrAuthReq()
    {
        // Passes the field initializers (null header, empty authkey) through the setters, so a new
        // instance starts with no header.
        this.setHeader(this.header);
        this.setAuthkey(this.authkey);
    }

    public MicroUsrAuthReq(ReqHeader header, String authkey)
    {
        this.setHeader(header);
        this.setAuthkey(authkey);
    }

    public ReqHeader getHeader()
    {
        return header;
    }

    public void setHeader(ReqHeader header)
    {
        this.header = header;
    }

    public String getAuthkey()
    {
        return authkey;
    }

    public void setAuthkey(String authkey)
    {
        this.authkey = authkey;
    }

    public boolean equals(Object o)
    {
        MicroUsrAuthReq t = (MicroUsrAuthReq) o;
        return (
            JceUtil.equals(this.header, t.header) && 
            JceUtil.equals(this.authkey, t.authkey));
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
        // Tags must match readFrom; authkey is written whatever its value.
        _os.write(header, 0);
        _os.write(authkey, 1);
    }

    /**
     * Static template that tells the reader which struct type tag 0 holds; created on the first
     * readFrom and reused by every later read.
     */
    static ReqHeader cache_header;
    public void readFrom(JceInputStream _is)
    {
        if (cache_header == null)
        {
            cache_header = new ReqHeader();
        }
        // Both reads pass true, so a missing tag 0 or tag 1 fails the decode rather than leaving a
        // default.
        this.setHeader((ReqHeader) _is.read(cache_header, 0, true));
        this.setAuthkey( _is.readString(1, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(header, "header");
        _ds.display(authkey, "authkey");
    }
}
