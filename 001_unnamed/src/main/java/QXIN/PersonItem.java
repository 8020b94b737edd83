/*
 * Holds one person record made of an IdInfo key, three numeric values, a name and a list of
 * IdInfo, and converts it to and from the JCE tagged binary format. writeTo emits the fields under
 * tags 0 to 5 in ascending order, and readFrom reads the same tags back, every one of them as
 * optional. Decoding the nested IdInfo and the list relies on two static template objects.
 * readFrom builds these once, and every instance then shares them. display renders the fields as
 * text.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class PersonItem extends JceStruct implements Cloneable
{

    /**
     * Fields are reset to their defaults and then routed through the setters, so both constructors
     * share one initialisation path. userid and idlist start as null, so writeTo omits tags 0 and
     * 5 until they are set.
     */
    public PersonItem()
    {
        userid = null;
        timestamp = 0L;
        weibotime = 0;
        weiboid = 0L;
        name = "";
        idlist = null;
        setUserid(userid);
        setTimestamp(timestamp);
        setWeibotime(weibotime);
        setWeiboid(weiboid);
        setName(name);
        setIdlist(idlist);
    }

    public String className()
    {
        return "QXIN.PersonItem";
    }

    public String fullClassName()
    {
        return "QXIN.PersonItem";
    }

    /**
     * Arguments are stored as given, including null, and a null later makes writeTo skip the
     * matching tag.
     */
    public PersonItem(IdInfo userid, long timestamp, int weibotime, long weiboid, String name, ArrayList<IdInfo> idlist)
    {
        this.userid = null;
        this.timestamp = 0L;
        this.weibotime = 0;
        this.weiboid = 0L;
        this.name = "";
        this.idlist = null;
        setUserid(userid);
        setTimestamp(timestamp);
        setWeibotime(weibotime);
        setWeiboid(weiboid);
        setName(name);
        setIdlist(idlist);
    }

    public IdInfo getUserid()
    {
        return userid;
    }

    public void setUserid(IdInfo userid)
    {
        this.userid = userid;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public void setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
    }

    public int getWeibotime()
    {
        return weibotime;
    }

    public void setWeibotime(int weibotime)
    {
        this.weibotime = weibotime;
    }

    public long getWeiboid()
    {
        return weiboid;
    }

    public void setWeiboid(long weiboid)
    {
        this.weiboid = weiboid;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public ArrayList<IdInfo> getIdlist()
    {
        return idlist;
    }

    public void setIdlist(ArrayList<IdInfo> idlist)
    {
        this.idlist = idlist;
    }

    public boolean equals(Object obj)
    {
        if(obj == null)
            return false;
        else
            return JceUtil.equals(userid, ((PersonItem)obj).userid) && JceUtil.equals(timestamp, ((PersonItem)obj).timestamp) && JceUtil.equals(weibotime, ((PersonItem)obj).weibotime) && JceUtil.equals(weiboid, ((PersonItem)obj).weiboid) && JceUtil.equals(name, ((PersonItem)obj).name) && JceUtil.equals(idlist, ((PersonItem)obj).idlist);
    }

    public int hashCode()
    {
        byte hash;
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        hash = 0;
        return hash;
    }

    /**
     * The class implements Cloneable, so super.clone() is not expected to throw. If it did, assert
     * false fires when assertions are on, and null is returned otherwise.
     */
    public Object clone()
    {
        Object obj;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            assert false;
            obj = null;
        }
        return obj;
    }

    /**
     * Null references are not written, so a reader sees those tags as absent. The primitive fields
     * at tags 1 to 3 are written every time, even when they are zero.
     */
    public void writeTo(JceOutputStream os)
    {
        if(userid != null)
            os.write(userid, 0);
        os.write(timestamp, 1);
        os.write(weibotime, 2);
        os.write(weiboid, 3);
        if(name != null)
            os.write(name, 4);
        if(idlist != null)
            os.write(idlist, 5);
    }

    public void readFrom(JceInputStream is)
    {
        // The cached IdInfo only tells the stream what type to decode at tag 0. It is created on
        // the first call and reused by later reads on any instance.
        if(cache_userid == null)
            cache_userid = new IdInfo();
        setUserid((IdInfo)is.read(cache_userid, 0, false));
        // Each optional primitive read passes the current value as its default, so a missing tag
        // leaves the field unchanged; a fresh object keeps 0.
        setTimestamp(is.read(timestamp, 1, false));
        setWeibotime(is.read(weibotime, 2, false));
        setWeiboid(is.read(weiboid, 3, false));
        setName(is.readString(4, false));
        // The template list carries one IdInfo element so the reader knows what type each list
        // entry should be.
        if(cache_idlist == null)
        {
            cache_idlist = new ArrayList<IdInfo>();
            IdInfo element = new IdInfo();
            cache_idlist.add(element);
        }
        setIdlist((ArrayList)is.read(cache_idlist, 5, false));
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(userid, "userid");
        displayer.display(timestamp, "timestamp");
        displayer.display(weibotime, "weibotime");
        displayer.display(weiboid, "weiboid");
        displayer.display(name, "name");
        displayer.display(idlist, "idlist");
    }

    public IdInfo userid;
    public long timestamp;
    public int weibotime;
    public long weiboid;
    public String name;
    public ArrayList<IdInfo> idlist;
    /**
     * Shared decode templates, which stay null until the first readFrom call creates them.
     */
    static IdInfo cache_userid;
    static ArrayList<IdInfo> cache_idlist;

    static 
    {
        cache_userid = null;
        cache_idlist = null;
    }
}
