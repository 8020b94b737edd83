/*
 * Describes a change to a group as a JCE struct: an int changeType at tag 0 and a GrpInfo at tag
 * 1, both required when read. writeTo emits them in tag order. readFrom reads the type first, then
 * decodes changeInfo using the shared cache_changeInfo prototype. display and equals cover the
 * same two fields.
 */
package WelvaLia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GrpNotify extends JceStruct implements Cloneable
{
    public String className()
    {
        return "WelvaLia.GrpNotify";
    }
   
    public String fullClassName()
    {
        return "WelvaLia.GrpNotify";
    }

    public GrpNotify()
    {
        // Both values are the field initializers, 0 and null, so a default instance has no
        // changeInfo until one is set or read.
        setChangeType(this.changeType);
        setChangeInfo(this.changeInfo);
    }

    public GrpNotify(int changeType, GrpInfo changeInfo)
    {
        setChangeType(changeType);
        setChangeInfo(changeInfo);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.changeType, 0);
        _os.write(this.changeInfo, 1);
    }

    static int cache_changeType;
    /**
     * Prototype GrpInfo shared across instances and created lazily, so the reader knows which
     * struct type to build for tag 1.
     */
    static GrpInfo cache_changeInfo;
    @Override
    public void readFrom(JceInputStream _is)
    {
        // The tag is required, so a stream without tag 0 makes the read fail; the current value
        // passed in only selects the int overload.
        this.setChangeType(_is.read(this.changeType, 0, true));
        if (cache_changeInfo == null)
        {
            cache_changeInfo = new GrpInfo();
        }
        this.setChangeInfo((GrpInfo)_is.read(cache_changeInfo, 1, true));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.changeType, "changeType");
        _ds.display(this.changeInfo, "changeInfo");
    }

    public int getChangeType()
    {
        return this.changeType;
    }

    public void setChangeType(int changeType)
    {
        this.changeType = changeType;
    } public int changeType = 0;

    public GrpInfo getChangeInfo()
    {
        return this.changeInfo;
    }

    public void setChangeInfo(GrpInfo changeInfo)
    {
        this.changeInfo = changeInfo;
    } public GrpInfo changeInfo = null;

    @Override
    public boolean equals(Object obj)
    {
        
        if (obj == null)
        {
            return false;
        }
        GrpNotify t = (GrpNotify) obj;
        return (JceUtil.equals(this.changeType, t.changeType)  
         && JceUtil.equals(this.changeInfo, t.changeInfo)  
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
