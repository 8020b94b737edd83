/*
 * Wraps a command number and a byte payload as a JCE struct, with cmd at tag 0 and body at tag 1,
 * both required when read. writeTo and readFrom handle the tags in the same ascending order.
 * display and equals cover both fields.
 */
package WelvaLia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GrpPacket extends JceStruct implements Cloneable
{
    public String className()
    {
        return "WelvaLia.GrpPacket";
    }
   
    public String fullClassName()
    {
        return "WelvaLia.GrpPacket";
    }

    public GrpPacket()
    {
        setCmd(this.cmd);
        // A default packet thus has cmd 0 and a null body, which are the field initializers.
        setBody(this.body);
    }

    public GrpPacket(int cmd, byte[] body)
    {
        setCmd(cmd);
        setBody(body);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.cmd, 0);
        _os.write(this.body, 1);
    }

    static int cache_cmd;
    /**
     * One-byte template shared by all instances; it only signals to the JCE reader that tag 1
     * holds a byte array, and its length does not limit what is read.
     */
    static byte[] cache_body;
    @Override
    public void readFrom(JceInputStream _is)
    {
        // Tags are read in ascending order, as writeTo wrote them, because the input stream is
        // consumed forward.
        this.setCmd(_is.read(this.cmd, 0, true));
        if (cache_body == null)
        {
            cache_body = new byte[1];
            byte sampleByte = 0;
            cache_body[0] = sampleByte;
        }
        this.setBody((byte[])_is.read(cache_body, 1, true));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.cmd, "cmd");
        _ds.display(this.body, "body");
    }

    public int getCmd()
    {
        return this.cmd;
    }

    public void setCmd(int cmd)
    {
        this.cmd = cmd;
    } public int cmd = 0;

    public byte[] getBody()
    {
        return this.body;
    }

    public void setBody(byte[] body)
    {
        this.body = body;
    } public byte[] body = null;

    @Override
    public boolean equals(Object obj)
    {
        
        if (obj == null)
        {
            return false;
        }
        GrpPacket t = (GrpPacket) obj;
        return (JceUtil.equals(this.cmd, t.cmd)  
         && JceUtil.equals(this.body, t.body)  
        );
    }

    @Override
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        } 
        return 0;
    }
    @Override
    public Object clone()
    {
   
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }
}
