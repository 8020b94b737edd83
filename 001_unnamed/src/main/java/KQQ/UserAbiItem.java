/*
 * Carries a long identifier and a byte array as a JCE struct, encoded at tags 0 and 1 and decoded
 * back in the same order. On the first decode a static one-byte array is created lazily. It is
 * shared by all instances and passed to the stream only as a type template for the byte-array
 * field.
 */
package KQQ;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class UserAbiItem extends JceStruct
{

    public UserAbiItem()
    {
        lMid = 0L;
        vStatus = null;
        setLMid(lMid);
        setVStatus(vStatus);
    }

    public UserAbiItem(long mid, byte status[])
    {
        lMid = 0L;
        vStatus = null;
        setLMid(mid);
        setVStatus(status);
    }

    public long getLMid()
    {
        return lMid;
    }

    public void setLMid(long value)
    {
        lMid = value;
    }

    public byte[] getVStatus()
    {
        return vStatus;
    }

    public void setVStatus(byte value[])
    {
        vStatus = value;
    }

    @Override
    public boolean equals(Object obj)
    {
        UserAbiItem other = (UserAbiItem)obj;
        return JceUtil.equals(lMid, other.lMid) && JceUtil.equals(vStatus, other.vStatus);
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
        // These tags must match the ones in readFrom; changing one side alone breaks round trips
        // between writeTo and readFrom.
        os.write(lMid, 0);
        os.write(vStatus, 1);
    }

    static byte cache_vStatus[];

    @Override
    public void readFrom(JceInputStream is)
    {
        // Both fields are read as required, so a message missing either tag is a decode error
        // rather than a default value.
        setLMid(is.read(lMid, 0, true));
        if(cache_vStatus == null)
        {
            cache_vStatus = new byte[1];
            byte zero = 0;
            cache_vStatus[0] = zero;
        }
        setVStatus(is.read(cache_vStatus, 1, true));
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(lMid, "lMid");
        displayer.display(vStatus, "vStatus");
    }

    public String className()
    {
        return "KQQ.UserAbiItem";
    }

    public long lMid;
    public byte vStatus[];
}
