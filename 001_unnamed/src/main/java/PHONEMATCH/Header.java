/*
 * Pairs a short version number with an IdInfo record as a JCE struct at tags 0 and 1, both
 * required on decode. The nested IdInfo is decoded through a static template that is created on
 * the first readFrom call and shared by all instances. writeTo and readFrom must keep the same tag
 * order and types.
 */
package PHONEMATCH;

import QXIN.IdInfo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class Header extends JceStruct
{

    public Header()
    {
        version = 0;
        idInfo = null;
        setVersion(version);
        setIdInfo(idInfo);
    }

    public Header(short ver, IdInfo info)
    {
        version = 0;
        idInfo = null;
        setVersion(ver);
        setIdInfo(info);
    }

    public short getVersion()
    {
        return version;
    }

    public void setVersion(short value)
    {
        version = value;
    }

    public IdInfo getIdInfo()
    {
        return idInfo;
    }

    public void setIdInfo(IdInfo value)
    {
        idInfo = value;
    }

    @Override
    public boolean equals(Object obj)
    {
        Header other = (Header)obj;
        return JceUtil.equals(version, other.version) && JceUtil.equals(idInfo, other.idInfo);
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
        // Tag numbers are the wire contract; they must match readFrom and the peer that parses
        // this header.
        os.write(version, 0);
        os.write(idInfo, 1);
    }

    static IdInfo cache_idInfo;

    @Override
    public void readFrom(JceInputStream is)
    {
        setVersion(is.read(version, 0, true));
        if(cache_idInfo == null)
            cache_idInfo = new IdInfo();
        // The stream needs an IdInfo template to know which struct type to decode at tag 1, and
        // the result is cast back from the general struct type.
        setIdInfo((IdInfo)is.read(cache_idInfo, 1, true));
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(version, "version");
        displayer.display(idInfo, "idInfo");
    }

    public String className()
    {
        return "PHONEMATCH.Header";
    }

    public short version;
    public IdInfo idInfo;
}
