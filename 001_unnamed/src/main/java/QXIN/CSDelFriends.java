/*
 * Delete-friends request: the caller's IdInfo under tag 0 and the IdInfo list of friends to remove
 * under tag 1, serialized through Jce streams. Its layout matches CSCheckFriend field for field.
 * readFrom lazily fills two static templates shared by every instance and reads both tags as
 * required.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/*
 * Delete the good pal request
 */
public final class CSDelFriends extends JceStruct
{
    /**
     * Template that tells the stream to decode tag 0 as an IdInfo. It is created once and shared.
     */
    static IdInfo myIdCache;

    /**
     * One-element template list that gives the stream the entry type for tag 1.
     */
    static ArrayList<IdInfo> friIdListCache;

    public String className()
    {
        return "QXIN.CSDelFriends";
    }

    // Own ID information
    public IdInfo myId = null;

    // List of information to delete ID pal
    public ArrayList<IdInfo> friIdList = null;

    /**
     * Keeps both fields null, since the setters just reassign the defaults.
     */
    public CSDelFriends()
    {
        setMyId(myId);
        setFriIdList(friIdList);
    }

    public CSDelFriends(IdInfo myId, ArrayList<IdInfo> friIdList)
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
        CSDelFriends t = (CSDelFriends) o;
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
        // These tags must match readFrom, with the own id at 0 and the list at 1.
        _os.write(myId, 0);
        _os.write(friIdList, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        if (myIdCache == null)
        {
            myIdCache = new IdInfo();
        }
        // The required flag makes a missing tag 0 an error instead of a null id.
        setMyId((IdInfo) _is.read(myIdCache, 0, true));

        if (friIdListCache == null)
        {
            friIdListCache = new ArrayList<IdInfo>();
            // The single element exists only to carry the IdInfo type into the stream.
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
