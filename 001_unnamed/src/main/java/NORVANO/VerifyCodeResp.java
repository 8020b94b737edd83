/*
 * Wraps a single int result as a JCE struct under tag 0: writeTo and readFrom encode and decode
 * that one field, and display prints it under the name result.
 */
package NORVANO;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class VerifyCodeResp extends JceStruct
        implements Cloneable
{

    /**
     * A new response holds result 0 until readFrom or setResult changes it.
     */
    public VerifyCodeResp()
    {
        result = 0;
        setResult(result);
    }

    public int getResult()
    {
        return result;
    }

    public void setResult(int result)
    {
        this.result = result;
    }

    public boolean equals(Object o)
    {
        if(o == null)
        {
            return false;
        } else
        {
            VerifyCodeResp t = (VerifyCodeResp)o;
            return JceUtil.equals(result, t.result);
        }
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(result, 0);
    }

    public void readFrom(JceInputStream _is)
    {
        // Tag 0 is required, so the stream must hold it; passing the current result selects the
        // int overload of read.
        setResult(_is.read(result, 0, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(result, "result");
    }

    public int result;
}
