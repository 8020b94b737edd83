/*
 * Holds the outcome of a delete call, an integer result and an error message, as a JCE struct at
 * tags 0 and 1. The result is required on decode while the message is optional. writeTo skips the
 * message when it is null, which matches the optional read.
 */
package PHONEMATCH;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class MobileContDeleteResp extends JceStruct
{

    public MobileContDeleteResp()
    {
        result = 0;
        // The message defaults to an empty string, so a default-built response still writes tag 1.
        errorMsg = "";
        setResult(result);
        setErrorMsg(errorMsg);
    }

    public MobileContDeleteResp(int code, String message)
    {
        result = 0;
        errorMsg = "";
        setResult(code);
        setErrorMsg(message);
    }

    public int getResult()
    {
        return result;
    }

    public void setResult(int value)
    {
        result = value;
    }

    public String getErrorMsg()
    {
        return errorMsg;
    }

    public void setErrorMsg(String value)
    {
        errorMsg = value;
    }

    @Override
    public boolean equals(Object obj)
    {
        MobileContDeleteResp other = (MobileContDeleteResp)obj;
        return JceUtil.equals(result, other.result) && JceUtil.equals(errorMsg, other.errorMsg);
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
        // The result is always written, even when it is zero.
        os.write(result, 0);
        if(errorMsg != null)
            os.write(errorMsg, 1);
    }

    @Override
    public void readFrom(JceInputStream is)
    {
        setResult(is.read(result, 0, true));
        // Tag 1 is read as optional, so a response carrying only a result code still decodes.
        setErrorMsg(is.readString(1, false));
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(result, "result");
        displayer.display(errorMsg, "errorMsg");
    }

    public String className()
    {
        return "PHONEMATCH.MobileContDeleteResp";
    }

    public int result;
    public String errorMsg;
}
