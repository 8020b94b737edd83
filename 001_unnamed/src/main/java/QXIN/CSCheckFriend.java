/*
 * Carries a friend check request as a Jce struct: the caller's own IdInfo under tag 0 and a list
 * of friend IdInfo entries under tag 1. writeTo and readFrom must use the same tag numbers.
 * readFrom decodes into static template objects shared by every instance, which tell the stream
 * which types to build.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CSCheckFriend extends JceStruct
{

    /**
     * Template shared by all instances. It is created on the first readFrom and passed to the
     * stream so tag 0 is decoded as an IdInfo.
     */
    static IdInfo myIdCache;

    /**
     * Template list holding one IdInfo. The element tells the stream the list's element type,
     * which generic erasure hides at run time.
     */
    static ArrayList<IdInfo> friIdListCache;

    public String className()
    {
        return "QXIN.CSCheckFriend";
    }

    // Own ID information
    public IdInfo myId = null;

    // Good pal List ID information
    public ArrayList<IdInfo> friIdList = null;

    /**
     * Runs the null defaults through the setters, so both fields stay null until set or read.
     */
    public CSCheckFriend()
    {
        setMyId(myId);
        setFriIdList(friIdList);
    }

    public CSCheckFriend(IdInfo myId, ArrayList<IdInfo> friIdList)
    {
        setMyId(myId);
        setFriIdList(friIdList);
    }

    public IdInfo getMyId()
    {
        return myId;
    }

    public void setMyId(IdInfo myId)
    {
        this.myId = myId;
    }

    public ArrayList<IdInfo> getFriIdList()
    {
        return friIdList;
    }

    public void setFriIdList(ArrayList<IdInfo> friIdList)
    {
        this.friIdList = friIdList;
    }

    public boolean equals(Object o)
    {
        CSCheckFriend t = (CSCheckFriend) o;
        return (JceUtil.equals(this.myId, t.myId)
                && JceUtil.equals(this.friIdList, t.friIdList));
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // These tag numbers are the wire contract that readFrom reads back, so renumbering one
        // breaks any reader using the old numbers.
        _os.write(myId, 0);
        _os.write(friIdList, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        if (myIdCache == null)
        {
            myIdCache = new IdInfo();
        }
        // Both tags are read with the required flag set, so a message lacking tag 0 or 1 is
        // rejected rather than leaving the field null.
        setMyId((IdInfo) _is.read(myIdCache, 0, true));

        if (friIdListCache == null)
        {
            friIdListCache = new ArrayList<IdInfo>();
            IdInfo element = new IdInfo();

            friIdListCache.add(element);
        }
        setFriIdList((ArrayList<IdInfo>) _is.read(friIdListCache, 1, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(myId, "myId");
        _ds.display(friIdList, "friIdList");
    }

}
