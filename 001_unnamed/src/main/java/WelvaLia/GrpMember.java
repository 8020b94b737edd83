/*
 * Describes a group member as a JCE struct: an IdInfo at tag 0, a long attr at tag 1 and an
 * optional nickname at tag 2. writeTo emits the tags in that order and readFrom decodes them back,
 * requiring tag 0 and treating tags 1 and 2 as optional. The static cache_idInfo gives the reader
 * a prototype for decoding the nested IdInfo. equals compares all three fields through JceUtil,
 * and display prints them in tag order.
 */
package WelvaLia;

import QXIN.IdInfo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GrpMember extends JceStruct implements Cloneable
{
    public String className()
    {
        return "WelvaLia.GrpMember";
    }
   
    public String fullClassName()
    {
        return "WelvaLia.GrpMember";
    }

    public GrpMember()
    {
        setIdInfo(this.idInfo);
        setAttr(this.attr);
        setNickname(this.nickname);
    }

    public GrpMember(IdInfo idInfo, long attr, String nickname)
    {
        setIdInfo(idInfo);
        setAttr(attr);
        setNickname(nickname);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.idInfo, 0);
        _os.write(this.attr, 1);
        // A null nickname is left out of the stream entirely, which readFrom tolerates because it
        // reads tag 2 as optional.
        if (null != this.nickname)
        {
            _os.write(this.nickname, 2);
        }
    }

    /**
     * Prototype IdInfo shared by every instance and created on the first readFrom; the reader
     * decodes tag 0 into an object of its type.
     */
    static IdInfo cache_idInfo;
    @Override
    public void readFrom(JceInputStream _is)
    {
        if (cache_idInfo == null)
        {
            cache_idInfo = new IdInfo();
        }
        this.setIdInfo((IdInfo)_is.read(cache_idInfo, 0, true));
        // Passing the current attr as the default means a stream without tag 1 keeps the value
        // already held, which is 0 on a fresh instance.
        this.setAttr(_is.read(this.attr, 1, false));
        // Unlike attr, no default is passed here, so an absent tag 2 does not fall back to the
        // empty-string initializer.
        this.setNickname(_is.readString(2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.idInfo, "idInfo");
        _ds.display(this.attr, "attr");
        _ds.display(this.nickname, "nickname");
    }

    public IdInfo getIdInfo()
    {
        return this.idInfo;
    }

    public void setIdInfo(IdInfo idInfo)
    {
        this.idInfo = idInfo;
    } public IdInfo idInfo = null;

    public long getAttr()
    {
        return this.attr;
    }

    public void setAttr(long attr)
    {
        this.attr = attr;
    } public long attr = 0;

    public String getNickname()
    {
        return this.nickname;
    }

    public void setNickname(String nickname)
    {
        this.nickname = nickname;
    } public String nickname = "";

    @Override
    public boolean equals(Object obj)
    {
        
        if (obj == null)
        {
            return false;
        }
        GrpMember t = (GrpMember) obj;
        return (JceUtil.equals(this.idInfo, t.idInfo)  
         && JceUtil.equals(this.attr, t.attr)  
         && JceUtil.equals(this.nickname, t.nickname)  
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
