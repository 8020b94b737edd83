/*
 * Carries a long group id at tag 0, an int result at tag 1 and a list of GrpMember entries at tag
 * 2 as one JCE struct. writeTo writes them in tag order and readFrom reads them back in the same
 * order, each one required. The member list is decoded with the help of the static cache_members
 * template, so each GrpMember in turn runs its own readFrom. equals compares all three fields
 * through JceUtil.
 */
package WelvaLia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCAddMembersRet extends JceStruct implements Cloneable
{
    public String className()
    {
        return "WelvaLia.SCAddMembersRet";
    }
   
    public String fullClassName()
    {
        return "WelvaLia.SCAddMembersRet";
    }

    public SCAddMembersRet()
    {
        setGrpId(this.grpId);
        setResult(this.result);
        setMembers(this.members);
    }

    public SCAddMembersRet(long grpId, int result, ArrayList<GrpMember> members)
    {
        setGrpId(grpId);
        setResult(result);
        setMembers(members);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.grpId, 0);
        _os.write(this.result, 1);
        _os.write(this.members, 2);
    }

    /**
     * Template shared by every instance, holding one default GrpMember that tells the reader to
     * decode tag 2 as a list of that struct; it is built once on the first readFrom.
     */
    static ArrayList<GrpMember> cache_members;
    @Override
    public void readFrom(JceInputStream _is)
    {
        // The current values passed as defaults matter only for the read overload; with the flag
        // true, an absent tag raises an error rather than returning them.
        this.setGrpId(_is.read(this.grpId, 0, true));
        this.setResult(_is.read(this.result, 1, true));
        if (cache_members == null)
        {
            cache_members = new ArrayList<GrpMember>();
            GrpMember sampleMember = new GrpMember();
            cache_members.add(sampleMember);
        }
        // A list missing from the stream fails the read because the field is required, while an
        // empty encoded list decodes to an empty ArrayList.
        this.setMembers((ArrayList<GrpMember>)_is.read(cache_members, 2, true));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.grpId, "grpId");
        _ds.display(this.result, "result");
        _ds.display(this.members, "members");
    }

    public long getGrpId()
    {
        return this.grpId;
    }

    public void setGrpId(long grpId)
    {
        this.grpId = grpId;
    } public long grpId = 0;

    public int getResult()
    {
        return this.result;
    }

    public void setResult(int result)
    {
        this.result = result;
    } public int result = 0;

    public ArrayList<GrpMember> getMembers()
    {
        return this.members;
    }

    public void setMembers(ArrayList<GrpMember> members)
    {
        this.members = members;
    } public ArrayList<GrpMember> members = null;

    @Override
    public boolean equals(Object obj)
    {
        
        if (obj == null)
        {
            return false;
        }
        SCAddMembersRet t = (SCAddMembersRet) obj;
        return (JceUtil.equals(this.grpId, t.grpId)  
         && JceUtil.equals(this.result, t.result)  
         && JceUtil.equals(this.members, t.members)  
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
