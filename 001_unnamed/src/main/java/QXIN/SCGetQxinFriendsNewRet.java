/*
 * Carries an IdInfo userId, a short retcode, a long latestModTime and two lists of IdInfo,
 * openusers and friIdList, and converts them to and from the JCE tagged format under tags 0 to 4.
 * writeTo emits every field in tag order with no null checks, and readFrom reads the same five
 * tags back, all required. Three static samples, one IdInfo and two single-element IdInfo lists,
 * are built lazily on the first readFrom and shared by all instances so the decoder knows the
 * struct and element types.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCGetQxinFriendsNewRet extends JceStruct
{

    public String className()
    {
        return "QXIN.SCGetQxinFriendsNewRet";
    }

    /**
     * The default state is a null userId, null lists, a zero retcode and a 0L time; the setters
     * are plain assignments.
     */
    public SCGetQxinFriendsNewRet()
    {
        userId = null;
        retcode = 0;
        latestModTime = 0L;
        openusers = null;
        friIdList = null;
        setUserId(userId);
        setRetcode(retcode);
        setLatestModTime(latestModTime);
        setOpenusers(openusers);
        setFriIdList(friIdList);
    }

    public SCGetQxinFriendsNewRet(IdInfo userId, short retcode, long latestModTime, ArrayList<IdInfo> openusers, ArrayList<IdInfo> friIdList)
    {
        setUserId(userId);
        setRetcode(retcode);
        setLatestModTime(latestModTime);
        setOpenusers(openusers);
        setFriIdList(friIdList);
    }

    public IdInfo getUserId()
    {
        return userId;
    }

    public void setUserId(IdInfo userId)
    {
        this.userId = userId;
    }

    public short getRetcode()
    {
        return retcode;
    }

    public void setRetcode(short retcode)
    {
        this.retcode = retcode;
    }

    public long getLatestModTime()
    {
        return latestModTime;
    }

    public void setLatestModTime(long latestModTime)
    {
        this.latestModTime = latestModTime;
    }

    public ArrayList<IdInfo> getOpenusers()
    {
        return openusers;
    }

    public void setOpenusers(ArrayList<IdInfo> openusers)
    {
        this.openusers = openusers;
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
        SCGetQxinFriendsNewRet t = (SCGetQxinFriendsNewRet)o;
        return JceUtil.equals(userId, t.userId) && JceUtil.equals(retcode, t.retcode) && JceUtil.equals(latestModTime, t.latestModTime) && JceUtil.equals(openusers, t.openusers) && JceUtil.equals(friIdList, t.friIdList);
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            assert false;
        }
        return o;
    }

    /**
     * Writes all five fields with no null check, and readFrom in turn requires every one of tags 0
     * to 4, so the two methods must keep the same tag numbers.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(userId, 0);
        _os.write(retcode, 1);
        _os.write(latestModTime, 2);
        _os.write(openusers, 3);
        _os.write(friIdList, 4);
    }

    /**
     * Lazily built, static and shared: cachedUserId is a type template for the struct at tag 0,
     * and each list holds one IdInfo as the element template for tags 3 and 4.
     */
    static IdInfo cachedUserId;
    static ArrayList<IdInfo> cachedOpenusers;
    static ArrayList<IdInfo> cachedFriIdList;

    public void readFrom(JceInputStream _is)
    {
        if(cachedUserId == null)
            cachedUserId = new IdInfo();
        setUserId((IdInfo)_is.read(cachedUserId, 0, true));
        // retcode is a short and latestModTime a long, so passing the current field values selects
        // the short and long read overloads; changing either field's type changes which overload
        // runs.
        setRetcode(_is.read(retcode, 1, true));
        setLatestModTime(_is.read(latestModTime, 2, true));
        // sample elements tell the decoder the lists' element type
        if(cachedOpenusers == null)
        {
            cachedOpenusers = new ArrayList<IdInfo>();
            IdInfo newOpenuser = new IdInfo();
            cachedOpenusers.add(newOpenuser);
        }
        setOpenusers((ArrayList<IdInfo>)_is.read(cachedOpenusers, 3, true));
        if(cachedFriIdList == null)
        {
            cachedFriIdList = new ArrayList<IdInfo>();
            IdInfo newFriId = new IdInfo();
            cachedFriIdList.add(newFriId);
        }
        setFriIdList((ArrayList<IdInfo>)_is.read(cachedFriIdList, 4, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(userId, "userId");
        _ds.display(retcode, "retcode");
        _ds.display(latestModTime, "latestModTime");
        _ds.display(openusers, "openusers");
        _ds.display(friIdList, "friIdList");
    }

    public IdInfo userId;
    public short retcode;
    public long latestModTime;
    public ArrayList<IdInfo> openusers;
    public ArrayList<IdInfo> friIdList;
}
