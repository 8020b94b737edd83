/*
 * Describes a group by its numeric id, a name and a sort value, and converts it to and from the
 * JCE tagged format under tags 0, 1 and 2. writeTo always writes all three fields. readFrom treats
 * the id and the name as required and the sort value as optional. equals compares all three
 * fields, and display lists them by name as text.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class QQFriGroup extends JceStruct
    implements Cloneable
{

    public QQFriGroup()
    {
        grpId = 0;
        name = "";
        sortId = 0;
        setGrpId(grpId);
        setName(name);
        setSortId(sortId);
    }

    public String className()
    {
        return "QXIN.QQFriGroup";
    }

    public String fullClassName()
    {
        return "QXIN.QQFriGroup";
    }

    /**
     * Defaults are set first and the arguments are then stored as given, so a null name survives
     * construction.
     */
    public QQFriGroup(int grpId, String name, int sortId)
    {
        this.grpId = 0;
        this.name = "";
        this.sortId = 0;
        setGrpId(grpId);
        setName(name);
        setSortId(sortId);
    }

    public int getGrpId()
    {
        return grpId;
    }

    public void setGrpId(int grpId)
    {
        this.grpId = grpId;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public int getSortId()
    {
        return sortId;
    }

    public void setSortId(int sortId)
    {
        this.sortId = sortId;
    }

    public boolean equals(Object obj)
    {
        if(obj == null)
            return false;
        else
            return JceUtil.equals(grpId, ((QQFriGroup)obj).grpId) && JceUtil.equals(name, ((QQFriGroup)obj).name) && JceUtil.equals(sortId, ((QQFriGroup)obj).sortId);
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
     * Cloneable is implemented, so super.clone() should succeed. Otherwise assert false fires when
     * assertions are on, and null is returned.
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

    public void writeTo(JceOutputStream os)
    {
        // Fields are written in ascending tag order, the same order in which readFrom consumes
        // them.
        os.write(grpId, 0);
        os.write(name, 1);
        os.write(sortId, 2);
    }

    public void readFrom(JceInputStream is)
    {
        // grpId and name must be present in the stream. sortId may be missing, and then the
        // current value is kept, which is 0 for a freshly constructed object.
        setGrpId(is.read(grpId, 0, true));
        setName(is.readString(1, true));
        setSortId(is.read(sortId, 2, false));
    }

    /**
     * Appends each field under its own name to sb at the given indent level.
     */
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(grpId, "grpId");
        displayer.display(name, "name");
        displayer.display(sortId, "sortId");
    }

    public int grpId;
    public String name;
    public int sortId;
}
