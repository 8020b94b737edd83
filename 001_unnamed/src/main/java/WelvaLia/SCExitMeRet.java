/*
 * Holds a long group id and an int result as a JCE struct, at tags 0 and 1. writeTo emits the two
 * primitives in tag order, and readFrom reads them back in the same order as required fields, so
 * no template objects are needed. display and equals cover both fields.
 */
package WelvaLia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCExitMeRet extends JceStruct implements Cloneable
{
    public String className()
    {
        return "WelvaLia.SCExitMeRet";
    }
   
    public String fullClassName()
    {
        return "WelvaLia.SCExitMeRet";
    }

    public SCExitMeRet()
    {
        // These repeat the field initializers, so a default instance has grpId 0 and result 0.
        setGrpId(this.grpId);
        setResult(this.result);
    }

    public SCExitMeRet(long grpId, int result)
    {
        setGrpId(grpId);
        setResult(result);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.grpId, 0);
        _os.write(this.result, 1);
    }

    /**
     * Primitives need no cached prototype: the current grpId and result are passed only to pick
     * the read overload, and a missing tag fails the read.
     */
    @Override
    public void readFrom(JceInputStream _is)
    {
        this.setGrpId(_is.read(this.grpId, 0, true));
        this.setResult(_is.read(this.result, 1, true));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.grpId, "grpId");
        _ds.display(this.result, "result");
    }

    public long getGrpId()
    {
        return this.grpId;
    }

    public void setGrpId(long grpId)
    {
        this.grpId = grpId;
    } public long grpId = 0;

    public int getResult()
    {
        return this.result;
    }

    public void setResult(int result)
    {
        this.result = result;
    } public int result = 0;

    @Override
    public boolean equals(Object obj)
    {
        
        if (obj == null)
        {
            return false;
        }
        SCExitMeRet t = (SCExitMeRet) obj;
        // Equality holds only when both the id and the result match.
        return (JceUtil.equals(this.grpId, t.grpId)  
         && JceUtil.equals(this.result, t.result)  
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
