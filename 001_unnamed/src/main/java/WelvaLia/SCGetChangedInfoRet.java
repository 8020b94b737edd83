/*
 * Carries a byte cookie, two int counters and a list of GrpInfo entries as one JCE struct at tags
 * 0 to 3. writeTo emits the fields in ascending tag order, and readFrom reads them back in that
 * same order, all four required. Two static templates, a one-byte array and a one-element GrpInfo
 * list, are built on the first readFrom and reused to tell the reader what types tags 0 and 3
 * hold. display prints and equals compares the four fields in the same order.
 */
package WelvaLia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCGetChangedInfoRet extends JceStruct implements Cloneable
{
    public String className()
    {
        return "WelvaLia.SCGetChangedInfoRet";
    }
   
    public String fullClassName()
    {
        return "WelvaLia.SCGetChangedInfoRet";
    }

    public SCGetChangedInfoRet()
    {
        setGrpCookie(this.grpCookie);
        setPackNum(this.packNum);
        setPackSeq(this.packSeq);
        // All four fields start at their initializers: a null cookie, zero counters and a null
        // list.
        setChangedGrpInfos(this.changedGrpInfos);
    }

    /**
     * The array and list passed in are stored as given, so later changes made by the caller show
     * through.
     */
    public SCGetChangedInfoRet(byte[] grpCookie, int packNum, int packSeq, ArrayList<GrpInfo> changedGrpInfos)
    {
        setGrpCookie(grpCookie);
        setPackNum(packNum);
        setPackSeq(packSeq);
        setChangedGrpInfos(changedGrpInfos);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.grpCookie, 0);
        _os.write(this.packNum, 1);
        _os.write(this.packSeq, 2);
        _os.write(this.changedGrpInfos, 3);
    }

    /**
     * One-byte template used only for its type; the decoded cookie takes whatever length the
     * stream carries.
     */
    static byte[] cache_grpCookie;
    /**
     * Holds a single default GrpInfo so the reader decodes each element of tag 3 as that struct.
     */
    static ArrayList<GrpInfo> cache_changedGrpInfos;
    @Override
    public void readFrom(JceInputStream _is)
    {
        // Both templates are checked for null on every call but built only once; later reads reuse
        // them.
        if (cache_grpCookie == null)
        {
            cache_grpCookie = new byte[1];
            byte sampleByte = 0;
            cache_grpCookie[0] = sampleByte;
        }
        this.setGrpCookie((byte[])_is.read(cache_grpCookie, 0, true));
        // packNum and packSeq are stored exactly as decoded; nothing here checks that packSeq
        // falls within packNum.
        this.setPackNum(_is.read(this.packNum, 1, true));
        this.setPackSeq(_is.read(this.packSeq, 2, true));
        if (cache_changedGrpInfos == null)
        {
            cache_changedGrpInfos = new ArrayList<GrpInfo>();
            GrpInfo sampleInfo = new GrpInfo();
            cache_changedGrpInfos.add(sampleInfo);
        }
        // An empty list on the wire decodes to an empty ArrayList, while an absent tag 3 fails the
        // read.
        this.setChangedGrpInfos((ArrayList<GrpInfo>)_is.read(cache_changedGrpInfos, 3, true));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.grpCookie, "grpCookie");
        _ds.display(this.packNum, "packNum");
        _ds.display(this.packSeq, "packSeq");
        _ds.display(this.changedGrpInfos, "changedGrpInfos");
    }

    public byte[] getGrpCookie()
    {
        return this.grpCookie;
    }

    public void setGrpCookie(byte[] grpCookie)
    {
        this.grpCookie = grpCookie;
    } public byte[] grpCookie = null;

    public int getPackNum()
    {
        return this.packNum;
    }

    public void setPackNum(int packNum)
    {
        this.packNum = packNum;
    } public int packNum = 0;

    public int getPackSeq()
    {
        return this.packSeq;
    }

    public void setPackSeq(int packSeq)
    {
        this.packSeq = packSeq;
    } public int packSeq = 0;

    public ArrayList<GrpInfo> getChangedGrpInfos()
    {
        return this.changedGrpInfos;
    }

    public void setChangedGrpInfos(ArrayList<GrpInfo> changedGrpInfos)
    {
        this.changedGrpInfos = changedGrpInfos;
    } public ArrayList<GrpInfo> changedGrpInfos = null;

    @Override
    public boolean equals(Object obj)
    {
        
        if (obj == null)
        {
            return false;
        }
        SCGetChangedInfoRet t = (SCGetChangedInfoRet) obj;
        return (JceUtil.equals(this.grpCookie, t.grpCookie)  
         && JceUtil.equals(this.packNum, t.packNum)  
         && JceUtil.equals(this.packSeq, t.packSeq)  
         && JceUtil.equals(this.changedGrpInfos, t.changedGrpInfos)  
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
