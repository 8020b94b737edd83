package NORVANO;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Request struct serialised by JCE tag number; tags 0 to 2 must match the peer's definition, so
 * renumbering breaks compatibility.
 */
public final class VerifyCodeReq extends JceStruct
        implements Cloneable
{

    public VerifyCodeReq()
    {
        userInfo = null;
        mobile = "";
        fun = 0;
        setUserInfo(userInfo);
        setMobile(mobile);
        setFun(fun);
    }

    public void setUserInfo(AccInfo accinfo)
    {
        userInfo = accinfo;
    }

    public void setMobile(String s)
    {
        mobile = s;
    }

    public void setFun(int i)
    {
        fun = i;
    }

    public boolean equals(Object obj)
    {
        if(obj == null)
        {
            return false;
        } else
        {
            // Casting without a type check means comparing with a non-VerifyCodeReq throws
            // ClassCastException instead of returning false.
            VerifyCodeReq verifycodereq = (VerifyCodeReq)obj;
            return JceUtil.equals(userInfo, verifycodereq.userInfo) && JceUtil.equals(mobile, verifycodereq.mobile) && JceUtil.equals(fun, verifycodereq.fun);
        }
    }

    public int hashCode()
    {
        try
        {
            // The exception is thrown and caught only to print a stack trace; every instance
            // hashes to 0, so hash collections degrade to linear lookup.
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
        // A null userInfo here reaches the stream as is; the constructor leaves it null until set.
        jceoutputstream.write(userInfo, 0);
        jceoutputstream.write(mobile, 1);
        jceoutputstream.write(fun, 2);
    }

    static AccInfo userInfoCache;

    public void readFrom(JceInputStream jceinputstream)
    {
        // The shared instance only serves as a type prototype for the read; it is created once on
        // the first decode.
        if(userInfoCache == null)
            userInfoCache = new AccInfo();
        // All three fields are read as required, so a stream missing any tag fails rather than
        // leaving a default.
        setUserInfo((AccInfo)jceinputstream.read(userInfoCache, 0, true));
        setMobile(jceinputstream.readString(1, true));
        setFun(jceinputstream.read(fun, 2, true));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(userInfo, "userInfo");
        jcedisplayer.display(mobile, "mobile");
        jcedisplayer.display(fun, "fun");
    }

    public AccInfo userInfo;
    public String mobile;
    public int fun;
}
