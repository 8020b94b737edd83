/*
 * Pairs an int result with a GrpInfo as a JCE struct, result at tag 0 and grpInfo at tag 1.
 * writeTo and readFrom keep that tag order, and both fields are required on read, so a stream
 * lacking either fails to decode. The nested GrpInfo is read through the shared cache_grpInfo
 * prototype, and equals and display cover both fields.
 */
package WelvaLia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCCreateRet extends JceStruct implements Cloneable
{
    public String className()
    {
        return "WelvaLia.SCCreateRet";
    }
   
    public String fullClassName()
    {
        return "WelvaLia.SCCreateRet";
    }

    public SCCreateRet()
    {
        setResult(this.result);
        // This leaves grpInfo null, so writeTo on a default instance passes a null struct to the
        // stream.
        setGrpInfo(this.grpInfo);
    }

    public SCCreateRet(int result, GrpInfo grpInfo)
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
     * Prototype GrpInfo created on the first readFrom and reused for every later read, giving the
     * reader the struct type to build for tag 1.
     */
    static GrpInfo cache_grpInfo;
    @Override
    public void readFrom(JceInputStream _is)
    {
        // Result is read first because the stream is consumed in ascending tag order.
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
        SCCreateRet t = (SCCreateRet) obj;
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
