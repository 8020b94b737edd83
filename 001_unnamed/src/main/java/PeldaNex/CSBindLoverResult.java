package PeldaNex;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CSBindLoverResult extends JceStruct
    implements Cloneable
{

    public CSBindLoverResult()
    {
        itemlist = null;
        setItemlist(itemlist);
    }

    public CSBindLoverResult(ArrayList<LoverItem> loverItems)
    {
        itemlist = null;
        setItemlist(loverItems);
    }

    public String className()
    {
        return "PeldaNex.CSBindLoverResult";
    }

    public String fullClassName()
    {
        return "PeldaNex.CSBindLoverResult";
    }

    public ArrayList<LoverItem> getItemlist()
    {
        return itemlist;
    }

    public void setItemlist(ArrayList<LoverItem> itemlist)
    {
        this.itemlist = itemlist;
    }

    public boolean equals(Object other)
    {
        if(other == null)
        {
            return false;
        } else
        {
            CSBindLoverResult cscsbindloverresult = (CSBindLoverResult)other;
            return JceUtil.equals(itemlist, cscsbindloverresult.itemlist);
        }
    }

    /**
     * Every instance hashes to 0 and each call prints a stack trace, so hash-based containers put
     * all instances in one bucket.
     */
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
        // A null list writes nothing, so a reader finds tag 0 absent.
        if(itemlist != null)
            _os.write(itemlist, 0);
    }

    public void readFrom(JceInputStream _is)
    {
        // The static template list is built once and shared by every instance; its single default
        // LoverItem tells the stream which element type to decode.
        if(cache_itemlist == null)
        {
            cache_itemlist = new ArrayList<LoverItem>();
            LoverItem defaultItem = new LoverItem();
            cache_itemlist.add(defaultItem);
        }
        // Tag 0 is optional here, and the list the stream returns replaces itemlist through the
        // setter.
        setItemlist((ArrayList)_is.read(cache_itemlist, 0, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(itemlist, "itemlist");
    }

    public ArrayList<LoverItem> itemlist;
    static ArrayList<LoverItem> cache_itemlist;
}
