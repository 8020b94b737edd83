/*
 * Bundles a request header, a one-byte type, a byte-array code and a text prompt into a JCE struct
 * encoded at tags 0 to 3. writeTo and readFrom must agree on tag numbers and types. The first
 * three fields are decoded as required while the prompt is optional, and writeTo omits the prompt
 * when it is null. Decoding uses two lazily created static templates, shared across all instances,
 * to tell the stream which types to build for the header and the byte array.
 */
package KQQ;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class VerifyCode extends JceStruct
{

    public VerifyCode()
    {
        stHeader = null;
        bType = 0;
        vVerifyCode = null;
        // The prompt defaults to an empty string rather than null, so a freshly built object does
        // encode tag 3.
        strPrompt = "";
        setStHeader(stHeader);
        setBType(bType);
        setVVerifyCode(vVerifyCode);
        setStrPrompt(strPrompt);
    }

    public VerifyCode(ReqHeader header, byte type, byte code[], String prompt)
    {
        stHeader = null;
        bType = 0;
        vVerifyCode = null;
        strPrompt = "";
        setStHeader(header);
        setBType(type);
        setVVerifyCode(code);
        setStrPrompt(prompt);
    }

    public ReqHeader getStHeader()
    {
        return stHeader;
    }

    public void setStHeader(ReqHeader value)
    {
        stHeader = value;
    }

    public byte getBType()
    {
        return bType;
    }

    public void setBType(byte value)
    {
        bType = value;
    }

    public byte[] getVVerifyCode()
    {
        return vVerifyCode;
    }

    public void setVVerifyCode(byte value[])
    {
        vVerifyCode = value;
    }

    public String getStrPrompt()
    {
        return strPrompt;
    }

    public void setStrPrompt(String value)
    {
        strPrompt = value;
    }

    @Override
    public boolean equals(Object obj)
    {
        VerifyCode other = (VerifyCode)obj;
        return JceUtil.equals(stHeader, other.stHeader) && JceUtil.equals(bType, other.bType) && JceUtil.equals(vVerifyCode, other.vVerifyCode) && JceUtil.equals(strPrompt, other.strPrompt);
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
        os.write(stHeader, 0);
        os.write(bType, 1);
        os.write(vVerifyCode, 2);
        // A null prompt is left out of the stream entirely. Readers then see tag 3 as absent,
        // which readFrom accepts because it reads that tag as optional.
        if(strPrompt != null)
            os.write(strPrompt, 3);
    }

    static ReqHeader cache_stHeader;
    static byte cache_vVerifyCode[];

    @Override
    public void readFrom(JceInputStream is)
    {
        if(cache_stHeader == null)
            cache_stHeader = new ReqHeader();
        // The cast is needed because the stream's struct read returns the general JceStruct type.
        setStHeader((ReqHeader)is.read(cache_stHeader, 0, true));
        setBType(is.read(bType, 1, true));
        if(cache_vVerifyCode == null)
        {
            cache_vVerifyCode = new byte[1];
            byte zero = 0;
            cache_vVerifyCode[0] = zero;
        }
        setVVerifyCode(is.read(cache_vVerifyCode, 2, true));
        // Reading tag 3 as not required lets messages without a prompt decode. Whatever the stream
        // returns then replaces the empty default set in the constructor.
        setStrPrompt(is.readString(3, false));
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(stHeader, "stHeader");
        displayer.display(bType, "bType");
        displayer.display(vVerifyCode, "vVerifyCode");
        displayer.display(strPrompt, "strPrompt");
    }

    public String className()
    {
        return "KQQ.VerifyCode";
    }

    public ReqHeader stHeader;
    public byte bType;
    public byte vVerifyCode[];
    public String strPrompt;
}
