/*
 * Carries a list of long group ids as a JCE struct, encoded as one list at tag 0. writeTo and
 * readFrom are the pair that move grpIds to and from a JCE stream. readFrom replaces the held list
 * with one decoded using the shared cache_grpIds template. display renders the list for debugging,
 * and equals compares the lists through JceUtil.
 */
package WelvaLia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GrpListRefresh extends JceStruct implements Cloneable
{
    public String className()
    {
        return "WelvaLia.GrpListRefresh";
    }
   
    public String fullClassName()
    {
        return "WelvaLia.GrpListRefresh";
    }

    public GrpListRefresh()
    {
        // The field initializer has already set grpIds to null, so a default instance holds no
        // list until one is set or read.
        setGrpIds(this.grpIds);
    }

    public GrpListRefresh(ArrayList<Long> grpIds)
    {
        setGrpIds(grpIds);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.grpIds, 0);
    }

    /**
     * Template list shared by all instances and built lazily on the first readFrom; its single
     * element of 0 tells the JCE reader to decode elements as Long.
     */
    static ArrayList<Long> cache_grpIds;
    @Override
    public void readFrom(JceInputStream _is)
    {
        if (cache_grpIds == null)
        {
            cache_grpIds = new ArrayList<Long>();
            long sampleId = 0;
            cache_grpIds.add(sampleId);
        }
        // The read is required, so a stream lacking tag 0 makes the reader fail instead of leaving
        // grpIds unchanged.
        this.setGrpIds((ArrayList<Long>)_is.read(cache_grpIds, 0, true));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.grpIds, "grpIds");
    }

    public ArrayList<Long> getGrpIds()
    {
        return this.grpIds;
    }

    public void setGrpIds(ArrayList<Long> grpIds)
    {
        this.grpIds = grpIds;
    } public ArrayList<Long> grpIds = null;

    @Override
    public boolean equals(Object obj)
    {
        
        if (obj == null)
        {
            return false;
        }
        GrpListRefresh t = (GrpListRefresh) obj;
        return (JceUtil.equals(this.grpIds, t.grpIds)  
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
