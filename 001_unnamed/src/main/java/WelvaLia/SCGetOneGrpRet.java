/*
 * Pairs an int result with one GrpInfo as a JCE struct, result at tag 0 and grpInfo at tag 1, both
 * required on read. writeTo writes the two in tag order, and readFrom reads them back the same
 * way, decoding the GrpInfo through the lazily built cache_grpInfo prototype. display prints both
 * fields and equals compares them through JceUtil.
 */
package WelvaLia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCGetOneGrpRet extends JceStruct implements Cloneable
{
    public String className()
    {
        return "WelvaLia.SCGetOneGrpRet";
    }
   
    public String fullClassName()
    {
        return "WelvaLia.SCGetOneGrpRet";
    }

    public SCGetOneGrpRet()
    {
        setResult(this.result);
        // grpInfo stays null here, so a default instance carries no group until one is set or
        // read.
        setGrpInfo(this.grpInfo);
    }

    public SCGetOneGrpRet(int result, GrpInfo grpInfo)
    {
        setResult(result);
        setGrpInfo(grpInfo);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.result, 0);
        _os.write(this.grpInfo, 1);
    }

    /**
     * Shared by every instance of this class; the null check in readFrom builds it once, and later
     * reads reuse it as the type hint for tag 1.
     */
    static GrpInfo cache_grpInfo;
    @Override
    public void readFrom(JceInputStream _is)
    {
        // The current result is passed only to select the int overload; since the field is
        // required, a missing tag 0 fails the read.
        this.setResult(_is.read(this.result, 0, true));
        if (cache_grpInfo == null)
        {
            cache_grpInfo = new GrpInfo();
        }
        this.setGrpInfo((GrpInfo)_is.read(cache_grpInfo, 1, true));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.result, "result");
        _ds.display(this.grpInfo, "grpInfo");
    }

    public int getResult()
    {
        return this.result;
    }

    public void setResult(int result)
    {
        this.result = result;
    } public int result = 0;

    public GrpInfo getGrpInfo()
    {
        return this.grpInfo;
    }

    public void setGrpInfo(GrpInfo grpInfo)
    {
        this.grpInfo = grpInfo;
    } public GrpInfo grpInfo = null;

    @Override
    public boolean equals(Object obj)
    {
        
        if (obj == null)
        {
            return false;
        }
        SCGetOneGrpRet t = (SCGetOneGrpRet) obj;
        return (JceUtil.equals(this.result, t.result)  
         && JceUtil.equals(this.grpInfo, t.grpInfo)  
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
