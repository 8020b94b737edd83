/*
 * Describes an upload request as a JCE struct holding a Header, a session key, an integer
 * incremental flag and a list of long values at tags 0 to 3. It has the same shape as the delete
 * request, with one extra int field inserted at tag 2 that pushes the list to tag 3. All four
 * fields are decoded as required. Decoding shares two lazily created static templates, a Header
 * and a one-element list, across all instances.
 */
package PHONEMATCH;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class MobileContUploadReq extends JceStruct
{

    public MobileContUploadReq()
    {
        header = null;
        sessionKey = "";
        // isIncremental is a plain int; the code gives no meaning to particular values and only
        // copies the number to and from tag 2.
        isIncremental = 0;
        vCont = null;
        setHeader(header);
        setSessionKey(sessionKey);
        setIsIncremental(isIncremental);
        setVCont(vCont);
    }

    public MobileContUploadReq(Header reqHeader, String key, int incremental, ArrayList<Long> contacts)
    {
        header = null;
        sessionKey = "";
        isIncremental = 0;
        vCont = null;
        setHeader(reqHeader);
        setSessionKey(key);
        setIsIncremental(incremental);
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

    public int getIsIncremental()
    {
        return isIncremental;
    }

    public void setIsIncremental(int value)
    {
        isIncremental = value;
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
        MobileContUploadReq other = (MobileContUploadReq)obj;
        return JceUtil.equals(header, other.header) && JceUtil.equals(sessionKey, other.sessionKey) && JceUtil.equals(isIncremental, other.isIncremental) && JceUtil.equals(vCont, other.vCont);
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
        // The int at tag 2 sits between the key and the list; moving it would change the list's
        // tag and break decoding on the other side.
        os.write(isIncremental, 2);
        os.write(vCont, 3);
    }

    static Header cache_header;
    static ArrayList<Long> cache_vCont;

    @Override
    public void readFrom(JceInputStream is)
    {
        if(cache_header == null)
            cache_header = new Header();
        setHeader((Header)is.read(cache_header, 0, true));
        setSessionKey(is.readString(1, true));
        setIsIncremental(is.read(isIncremental, 2, true));
        // Built once and reused: the zero Long tells the stream that the list elements at tag 3
        // are longs.
        if(cache_vCont == null)
        {
            cache_vCont = new ArrayList<Long>();
            Long zero = Long.valueOf(0L);
            cache_vCont.add(zero);
        }
        // The cast to raw ArrayList takes the stream's untyped result; the tag must stay 3 to
        // match writeTo.
        setVCont((ArrayList)is.read(cache_vCont, 3, true));
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(header, "header");
        displayer.display(sessionKey, "sessionKey");
        displayer.display(isIncremental, "isIncremental");
        displayer.display(vCont, "vCont");
    }

    public String className()
    {
        return "PHONEMATCH.MobileContUploadReq";
    }

    public Header header;
    public String sessionKey;
    public int isIncremental;
    public ArrayList<Long> vCont;
}
