/*
 * Carries two long identifiers and a one-byte incremental flag as a JCE struct at tags 0 to 2, all
 * required on decode. It differs from MobileReqHeader in two ways: it holds a second long id in
 * place of a session key, and it uses a byte rather than an int for the flag. The chosen field
 * types decide which stream overloads encode and decode each tag.
 */
package PHONEMATCH;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ReqHeader extends JceStruct
{

    public ReqHeader()
    {
        qq_id = 0L;
        phone_id = 0L;
        is_incremental = 0;
        setQq_id(qq_id);
        setPhone_id(phone_id);
        setIs_incremental(is_incremental);
    }

    /**
     * The flag is taken as a byte, so callers passing an int literal need an explicit cast, for
     * example (byte) 1.
     */
    public ReqHeader(long qqId, long phoneId, byte incremental)
    {
        qq_id = 0L;
        phone_id = 0L;
        is_incremental = 0;
        setQq_id(qqId);
        setPhone_id(phoneId);
        setIs_incremental(incremental);
    }

    public long getQq_id()
    {
        return qq_id;
    }

    public void setQq_id(long value)
    {
        qq_id = value;
    }

    public long getPhone_id()
    {
        return phone_id;
    }

    public void setPhone_id(long value)
    {
        phone_id = value;
    }

    public byte getIs_incremental()
    {
        return is_incremental;
    }

    public void setIs_incremental(byte value)
    {
        is_incremental = value;
    }

    @Override
    public boolean equals(Object obj)
    {
        ReqHeader other = (ReqHeader)obj;
        // Equality compares all three fields in the order they are encoded.
        return JceUtil.equals(qq_id, other.qq_id) && JceUtil.equals(phone_id, other.phone_id) && JceUtil.equals(is_incremental, other.is_incremental);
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
        os.write(qq_id, 0);
        os.write(phone_id, 1);
        os.write(is_incremental, 2);
    }

    @Override
    public void readFrom(JceInputStream is)
    {
        setQq_id(is.read(qq_id, 0, true));
        setPhone_id(is.read(phone_id, 1, true));
        // Reading into a byte field selects the byte overload; if the type of is_incremental
        // changes, writeTo and this line must change together.
        setIs_incremental(is.read(is_incremental, 2, true));
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(qq_id, "qq_id");
        displayer.display(phone_id, "phone_id");
        displayer.display(is_incremental, "is_incremental");
    }

    public String className()
    {
        return "PHONEMATCH.ReqHeader";
    }

    public long qq_id;
    public long phone_id;
    public byte is_incremental;
}
