/*
 * Carries a JCE-encoded request made of an AccInfo, a mobile string and an int fun, written and
 * read under tags 0, 1 and 2. writeTo and readFrom must agree on these tags, and display prints
 * the same three fields. Reading shares one static AccInfo template across all instances.
 */
package NORVANO;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class VerifyCodeReq extends JceStruct
        implements Cloneable
{

    /**
     * Leaves userInfo null, mobile empty and fun 0; the setter calls then store the same values
     * again.
     */
    public VerifyCodeReq()
    {
        userInfo = null;
        mobile = "";
        fun = 0;
        setUserInfo(userInfo);
        setMobile(mobile);
        setFun(fun);
    }

    public void setUserInfo(AccInfo userInfo)
    {
        this.userInfo = userInfo;
    }

    public void setMobile(String mobile)
    {
        this.mobile = mobile;
    }

    public void setFun(int fun)
    {
        this.fun = fun;
    }

    public boolean equals(Object o)
    {
        if(o == null)
        {
            return false;
        } else
        {
            VerifyCodeReq t = (VerifyCodeReq)o;
            // Compares the three fields pairwise through JceUtil.equals, and all three must match.
            return JceUtil.equals(userInfo, t.userInfo) && JceUtil.equals(mobile, t.mobile) && JceUtil.equals(fun, t.fun);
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
        _os.write(userInfo, 0);
        _os.write(mobile, 1);
        _os.write(fun, 2);
    }

    /**
     * Created on the first readFrom and reused for every later read of tag 0 by any instance.
     */
    static AccInfo userInfoCache;

    public void readFrom(JceInputStream _is)
    {
        if(userInfoCache == null)
            userInfoCache = new AccInfo();
        // All three tags are read as required, in the same order writeTo writes them.
        setUserInfo((AccInfo)_is.read(userInfoCache, 0, true));
        setMobile(_is.readString(1, true));
        setFun(_is.read(fun, 2, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(userInfo, "userInfo");
        _ds.display(mobile, "mobile");
        _ds.display(fun, "fun");
    }

    public AccInfo userInfo;
    public String mobile;
    public int fun;
}
