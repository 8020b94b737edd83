/*
 * Describes a delete request as a JCE struct: a Header, a session key string and a list of long
 * values, at tags 0 to 2, each read back as required. Serialization writes the fields in tag
 * order. Decoding relies on two static templates, one Header and one list holding a single zero
 * Long. Both are built on the first readFrom call and shared across instances.
 */
package PHONEMATCH;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class MobileContDeleteReq extends JceStruct
{

    public MobileContDeleteReq()
    {
        header = null;
        sessionKey = "";
        vCont = null;
        setHeader(header);
        setSessionKey(sessionKey);
        setVCont(vCont);
    }

    public MobileContDeleteReq(Header reqHeader, String key, ArrayList<Long> contacts)
    {
        header = null;
        sessionKey = "";
        vCont = null;
        setHeader(reqHeader);
        setSessionKey(key);
        setVCont(contacts);
    }

    public Header getHeader()
    {
        return header;
    }

    public void setHeader(Header value)
    {
        header = value;
    }

    public String getSessionKey()
    {
        return sessionKey;
    }

    public void setSessionKey(String value)
    {
        sessionKey = value;
    }

    public ArrayList<Long> getVCont()
    {
        return vCont;
    }

    public void setVCont(ArrayList<Long> value)
    {
        vCont = value;
    }

    @Override
    public boolean equals(Object obj)
    {
        MobileContDeleteReq other = (MobileContDeleteReq)obj;
        return JceUtil.equals(header, other.header) && JceUtil.equals(sessionKey, other.sessionKey) && JceUtil.equals(vCont, other.vCont);
    }

    @Override
    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            assert false;
        }
        return obj;
    }

    @Override
    public void writeTo(JceOutputStream os)
    {
        os.write(header, 0);
        os.write(sessionKey, 1);
        os.write(vCont, 2);
    }

    static Header cache_header;
    static ArrayList<Long> cache_vCont;

    @Override
    public void readFrom(JceInputStream is)
    {
        if(cache_header == null)
            cache_header = new Header();
        setHeader((Header)is.read(cache_header, 0, true));
        // The session key is required here, so a message without tag 1 fails to decode instead of
        // keeping the empty default.
        setSessionKey(is.readString(1, true));
        if(cache_vCont == null)
        {
            // The single zero Long exists so the stream can tell the element type at runtime,
            // which the erased generic type alone cannot supply.
            cache_vCont = new ArrayList<Long>();
            Long zero = Long.valueOf(0L);
            cache_vCont.add(zero);
        }
        // The raw ArrayList cast takes the stream's untyped return value; the elements are
        // expected to be Long, as the template indicates.
        setVCont((ArrayList)is.read(cache_vCont, 2, true));
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(header, "header");
        displayer.display(sessionKey, "sessionKey");
        displayer.display(vCont, "vCont");
    }

    public String className()
    {
        return "PHONEMATCH.MobileContDeleteReq";
    }

    public Header header;
    public String sessionKey;
    public ArrayList<Long> vCont;
}
