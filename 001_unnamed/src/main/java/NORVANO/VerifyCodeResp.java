package NORVANO;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Response holding a single int result under tag 0.
 */
public final class VerifyCodeResp extends JceStruct
        implements Cloneable
{

    public VerifyCodeResp()
    {
        result = 0;
        setResult(result);
    }

    public int getResult()
    {
        return result;
    }

    public void setResult(int i)
    {
        result = i;
    }

    public boolean equals(Object obj)
    {
        if(obj == null)
        {
            return false;
        } else
        {
            // Any non-null argument is cast, so a different type throws ClassCastException.
            VerifyCodeResp verifycoderesp = (VerifyCodeResp)obj;
            return JceUtil.equals(result, verifycoderesp.result);
        }
    }

    public int hashCode()
    {
        try
        {
            // Always returns 0 after printing a stack trace, so equal and unequal objects share
            // one hash bucket.
            throw new Exception("Need define key first!");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception)
        {
            assert false;
        }
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(result, 0);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // The tag is required, so decoding a stream without tag 0 fails; the current value is
        // passed as the type hint.
        setResult(jceinputstream.read(result, 0, true));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(result, "result");
    }

    public int result;
}
