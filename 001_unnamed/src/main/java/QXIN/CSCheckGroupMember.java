/*
 * Holds a group id under tag 0 and a locally stored list of UserInfo members under tag 1, encoded
 * and decoded through Jce streams. readFrom builds a static one-element UserInfo list once and
 * reuses it as the decoding template for every instance. The getters and setters hand over the
 * stored list reference itself, so changes a caller makes to the list show up in the struct.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CSCheckGroupMember extends JceStruct implements Cloneable
{

    public String fullClassName()
    {
        return "QXIN.CSCheckGroupMember";
    }

    public String className()
    {
        return "QXIN.CSCheckGroupMember";
    }

    // Group ID
    public long groupId = 0;

    /**
     * Decoding template shared by all instances and created lazily. Its single UserInfo element
     * tells the stream what each list entry should become.
     */
    static ArrayList<UserInfo> localMembersCache;

    // locally storing group member list
    public ArrayList<UserInfo> localMembers = null;

    /**
     * Reassigns the defaults through the setters, so groupId stays 0 and localMembers stays null
     * until set or read.
     */
    public CSCheckGroupMember()
    {
        setGroupId(this.groupId);
        setLocalMembers(this.localMembers);
    }

    public CSCheckGroupMember(long groupId, ArrayList<UserInfo> localMembers)
    {
        setGroupId(groupId);
        setLocalMembers(localMembers);
    }

    public long getGroupId()
    {
        return groupId;
    }

    public void setGroupId(long groupId)
    {
        this.groupId = groupId;
    }

    public ArrayList<UserInfo> getLocalMembers()
    {
        return localMembers;
    }

    public void setLocalMembers(ArrayList<UserInfo> localMembers)
    {
        this.localMembers = localMembers;
    }

    public boolean equals(Object o)
    {
        // A null argument yields false before the cast is reached.
        if (o == null)
        {
            return false;
        }
        CSCheckGroupMember t = (CSCheckGroupMember) o;
        return (JceUtil.equals(this.groupId, t.groupId) && JceUtil
                .equals(this.localMembers, t.localMembers));
    }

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
        // Tag 0 for the id and tag 1 for the list must stay in step with readFrom.
        _os.write(groupId, 0);
        _os.write(localMembers, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        // The current groupId is passed so the stream picks the long overload. Tag 0 and tag 1 are
        // both required.
        setGroupId(_is.read(groupId, 0, true));
        if (localMembersCache == null)
        {
            localMembersCache = new ArrayList<UserInfo>();
            // An element is added once so that erasure does not leave the stream without an
            // element type.
            UserInfo element = new UserInfo();

            localMembersCache.add(element);
        }
        setLocalMembers((ArrayList<UserInfo>) _is.read(localMembersCache,
                1, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(groupId, "groupId");
        _ds.display(localMembers, "localMembers");
    }
}
