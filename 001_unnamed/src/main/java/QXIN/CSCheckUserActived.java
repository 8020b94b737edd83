/*
 * Carries a list of users as IdInfo entries under tag 0, plus a flag under tag 1 saying whether to
 * add them as friends directly. The list is required on decode, while the flag is optional. If a
 * sender omits tag 1, the struct still decodes, and the flag keeps its prior value, which is false
 * on a fresh instance. A static one-element template list tells the stream how to build each
 * entry.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CSCheckUserActived extends JceStruct implements Cloneable
{

    public String fullClassName()
    {
        return "QXIN.CSCheckUserActived";
    }

    public String className()
    {
        return "QXIN.CSCheckUserActived";
    }

    /**
     * Shared decoding template created on the first readFrom. Its one IdInfo element supplies the
     * element type that erasure removes.
     */
    static ArrayList<IdInfo> usersCache;

    // user to check
    public ArrayList<IdInfo> users = null;

    // Indicate whether to increase good pal directly
    public boolean isAutoAddFri = false;

    /**
     * Reassigns the defaults, leaving users null and isAutoAddFri false.
     */
    public CSCheckUserActived()
    {
        setUsers(this.users);
        setIsAutoAddFri(this.isAutoAddFri);
    }

    public CSCheckUserActived(ArrayList<IdInfo> users, boolean isAutoAddFri)
    {
        setUsers(users);
        setIsAutoAddFri(isAutoAddFri);
    }

    public ArrayList<IdInfo> getUsers()
    {
        return users;
    }

    public void setUsers(ArrayList<IdInfo> users)
    {
        this.users = users;
    }

    public boolean getIsAutoAddFri()
    {
        return isAutoAddFri;
    }

    public void setIsAutoAddFri(boolean isAutoAddFri)
    {
        this.isAutoAddFri = isAutoAddFri;
    }

    public boolean equals(Object o)
    {
        // A null argument returns false before the cast.
        if (o == null)
        {
            return false;
        }
        CSCheckUserActived t = (CSCheckUserActived) o;
        return (JceUtil.equals(this.users, t.users) && JceUtil.equals(
                this.isAutoAddFri, t.isAutoAddFri));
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
        // The flag is always written, even though readFrom treats tag 1 as optional.
        _os.write(users, 0);
        _os.write(isAutoAddFri, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        if (usersCache == null)
        {
            usersCache = new ArrayList<IdInfo>();
            IdInfo element = new IdInfo();

            usersCache.add(element);
        }
        // The list is required, so a message without tag 0 is rejected.
        setUsers((ArrayList<IdInfo>) _is.read(usersCache, 0, true));
        // This is an optional read. When tag 1 is absent, the stream hands back the value passed
        // in, so a reused instance that held true keeps true.
        setIsAutoAddFri(_is.read(isAutoAddFri, 1, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(users, "users");
        _ds.display(isAutoAddFri, "isAutoAddFri");
    }
}
