/*
 * Packs two long values and an int flag into a JCE struct at tags 0, 1 and 2. Because all fields
 * are primitives, no static decode templates are needed. readFrom passes each current field value
 * to the stream as a type hint and stores the decoded result through the setters, so every tag
 * must be present in the input.
 */
package PHONEMATCH;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class MobileReqHeader extends JceStruct
{

    public MobileReqHeader()
    {
        phone_id = 0L;
        // session_key is a long here, unlike the string session keys of the request structs, so
        // the two cannot be swapped without changing the wire type.
        session_key = 0L;
        is_incremental = 0;
        setPhone_id(phone_id);
        setSession_key(session_key);
        setIs_incremental(is_incremental);
    }

    public MobileReqHeader(long phoneId, long sessionKey, int incremental)
    {
        phone_id = 0L;
        session_key = 0L;
        is_incremental = 0;
        setPhone_id(phoneId);
        setSession_key(sessionKey);
        setIs_incremental(incremental);
    }

    public long getPhone_id()
    {
        return phone_id;
    }

    public void setPhone_id(long value)
    {
        phone_id = value;
    }

    public long getSession_key()
    {
        return session_key;
    }

    public void setSession_key(long value)
    {
        session_key = value;
    }

    public int getIs_incremental()
    {
        return is_incremental;
    }

    public void setIs_incremental(int value)
    {
        is_incremental = value;
    }

    @Override
    public boolean equals(Object obj)
    {
        MobileReqHeader other = (MobileReqHeader)obj;
        return JceUtil.equals(phone_id, other.phone_id) && JceUtil.equals(session_key, other.session_key) && JceUtil.equals(is_incremental, other.is_incremental);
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
        // The write order follows tag numbers; readFrom must read the same tags with the same
        // types.
        os.write(phone_id, 0);
        os.write(session_key, 1);
        os.write(is_incremental, 2);
    }

    @Override
    public void readFrom(JceInputStream is)
    {
        // The first argument only selects which primitive overload decodes the tag; its value does
        // not matter once the tag is present.
        setPhone_id(is.read(phone_id, 0, true));
        setSession_key(is.read(session_key, 1, true));
        setIs_incremental(is.read(is_incremental, 2, true));
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(phone_id, "phone_id");
        displayer.display(session_key, "session_key");
        displayer.display(is_incremental, "is_incremental");
    }

    public String className()
    {
        return "PHONEMATCH.MobileReqHeader";
    }

    public long phone_id;
    public long session_key;
    public int is_incremental;
}
