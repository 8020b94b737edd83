/*
 * Represents a request holding a ReqHeader, a long and three int parameters, and maps it to the
 * Jce tagged format. writeTo emits stHeader, lQQ, iStartSeq, iReqNum and iCondFlags under tags 0
 * to 4. readFrom reads those same tags, all required, and assigns them through the setters. Only
 * the header needs a prototype, kept in a static field shared by every instance; the primitives
 * are read by passing their current values.
 */
package KQQ;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ReqRecommendList extends JceStruct
{

    /**
     * Created on the first readFrom and reused afterward as the decoding template for tag 0.
     */
    static ReqHeader cache_stHeader;

    public  ReqHeader stHeader = null;

    public long lQQ = 0L;

    public int iStartSeq = 0;

    public int iReqNum = 0;

    public int iCondFlags = 0;

    public String className() {
        return "KQQ.ReqRecommendList";
    }

    public ReqRecommendList()
    {
        // Reapplies the declared defaults: a null header and zeros for the numbers.
        setStHeader(stHeader);
        setLQQ(lQQ);
        setIStartSeq(iStartSeq);
        setIReqNum(iReqNum);
        setICondFlags(iCondFlags);
    }

    public ReqRecommendList(ReqHeader stHeader, long lQQ, int iStartSeq, int iReqNum, int iCondFlags)
    {
        setStHeader(stHeader);
        setLQQ(lQQ);
        setIStartSeq(iStartSeq);
        setIReqNum(iReqNum);
        setICondFlags(iCondFlags);
    }

    public ReqHeader getStHeader()
    {
        return stHeader;
    }

    public void setStHeader(ReqHeader stHeader)
    {
        this.stHeader = stHeader;
    }

    public long getLQQ()
    {
        return lQQ;
    }

    public void setLQQ(long lQQ)
    {
        this.lQQ = lQQ;
    }

    public int getIStartSeq()
    {
        return iStartSeq;
    }

    public void setIStartSeq(int iStartSeq)
    {
        this.iStartSeq = iStartSeq;
    }

    public int getIReqNum()
    {
        return iReqNum;
    }

    public void setIReqNum(int iReqNum)
    {
        this.iReqNum = iReqNum;
    }

    public int getICondFlags()
    {
        return iCondFlags;
    }

    public void setICondFlags(int iCondFlags)
    {
        this.iCondFlags = iCondFlags;
    }

    public boolean equals(Object o)
    {
        ReqRecommendList t = (ReqRecommendList) o;
        // Equal only when the header and all four numeric fields match.
        return (JceUtil.equals(this.stHeader, t.stHeader)) && (JceUtil.equals(this.lQQ, t.lQQ))
                && (JceUtil.equals(this.iStartSeq, t.iStartSeq)) && (JceUtil.equals(this.iReqNum, t.iReqNum))
                && (JceUtil.equals(this.iCondFlags, t.iCondFlags));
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
            // With assertions disabled, a failed clone returns null.
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // Tag numbers here must match those in readFrom; for example, swapping tags 2 and 3 would
        // make a reader put iReqNum into iStartSeq.
        _os.write(stHeader, 0);
        _os.write(lQQ, 1);
        _os.write(iStartSeq, 2);
        _os.write(iReqNum, 3);
        _os.write(iCondFlags, 4);
    }

    public void readFrom(JceInputStream _is)
    {

        if (cache_stHeader == null)
        {
            cache_stHeader = new ReqHeader();
        }
        setStHeader((ReqHeader) (_is.read(cache_stHeader, 0, true)));

        // Required: a message lacking tag 1 fails to decode instead of leaving lQQ at 0.
        setLQQ((long) (_is.read(lQQ, 1, true)));

        setIStartSeq((int) (_is.read(iStartSeq, 2, true)));

        setIReqNum((int) (_is.read(iReqNum, 3, true)));

        setICondFlags((int) (_is.read(iCondFlags, 4, true)));
    }

    public void display(StringBuilder _os, int _level)
    {
        // Labels each field for the indented dump.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(stHeader, "stHeader");
        _ds.display(lQQ, "lQQ");
        _ds.display(iStartSeq, "iStartSeq");
        _ds.display(iReqNum, "iReqNum");
        _ds.display(iCondFlags, "iCondFlags");
    }

}
