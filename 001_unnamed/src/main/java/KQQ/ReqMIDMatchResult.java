/*
 * Carries a request made of a ReqHeader, a list of longs, a list of QQMatchResult entries and two
 * int counters, and converts it to and from the Jce tagged binary format. writeTo emits the five
 * fields under tags 0 to 4, and readFrom reads them back in the same order, each as a required
 * tag, so both methods and any peer must agree on these tag numbers. The static cache_ fields are
 * element prototypes that every instance shares and that are created on the first readFrom.
 */
package KQQ;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class ReqMIDMatchResult extends JceStruct {

	/**
	 * Prototype handed to the stream when reading tag 0; it is built once and shared by all
	 * instances.
	 */
	static ReqHeader cache_stHeader;
	static ArrayList<Long> cache_Mids4Mb;
	static ArrayList<QQMatchResult> cache_Mids4QQ;

	public  ReqHeader stHeader = null;
	public ArrayList<Long> Mids4Mb = null;
	public ArrayList<QQMatchResult> Mids4QQ = null;
	public int TotalPackNum = 0;
	public int PackSeq = 0;

	public String className() {
		return "KQQ.ReqMIDMatchResult";
	}

	public ReqMIDMatchResult()
	{
		// Assigns each field its own initializer value, so a no-argument instance holds null lists
		// and zero counters.
		setStHeader(stHeader);
		setMids4Mb(Mids4Mb);
		setMids4QQ(Mids4QQ);
		setTotalPackNum(TotalPackNum);
		setPackSeq(PackSeq);
	}

	public ReqMIDMatchResult(ReqHeader stHeader, ArrayList<Long> Mids4Mb, ArrayList<QQMatchResult> Mids4QQ, int TotalPackNum, int PackSeq)
	{
		setStHeader(stHeader);
		setMids4Mb(Mids4Mb);
		setMids4QQ(Mids4QQ);
		setTotalPackNum(TotalPackNum);
		setPackSeq(PackSeq);
	}

	public ReqHeader getStHeader()
	{
		return stHeader;
	}

	public void setStHeader(ReqHeader stHeader)
	{
		this.stHeader = stHeader;
	}

	public ArrayList<Long> getMids4Mb()
	{
		return Mids4Mb;
	}

	public void setMids4Mb(ArrayList<Long> Mids4Mb)
	{
		this.Mids4Mb = Mids4Mb;
	}

	public ArrayList<QQMatchResult> getMids4QQ()
	{
		return Mids4QQ;
	}

	public void setMids4QQ(ArrayList<QQMatchResult> Mids4QQ)
	{
		this.Mids4QQ = Mids4QQ;
	}

	public int getTotalPackNum()
	{
		return TotalPackNum;
	}

	public void setTotalPackNum(int TotalPackNum)
	{
		this.TotalPackNum = TotalPackNum;
	}

	public int getPackSeq()
	{
		return PackSeq;
	}

	public void setPackSeq(int PackSeq)
	{
		this.PackSeq = PackSeq;
	}

	public boolean equals(Object o)
	{
		ReqMIDMatchResult t = (ReqMIDMatchResult) o;
		// True only when all five fields match under JceUtil.equals.
		return (
				JceUtil.equals(this.stHeader, t.stHeader))
				&& (JceUtil.equals(this.Mids4Mb, t.Mids4Mb))
				&& (JceUtil.equals(this.Mids4QQ, t.Mids4QQ))
				&& (JceUtil.equals(this.TotalPackNum, t.TotalPackNum))
				&& (JceUtil.equals(this.PackSeq, t.PackSeq));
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
			// If cloning is refused and assertions are off, the method returns null.
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(stHeader, 0);
		_os.write(Mids4Mb, 1);
		_os.write(Mids4QQ, 2);
		_os.write(TotalPackNum, 3);
		_os.write(PackSeq, 4);
	}

	public void readFrom(JceInputStream _is)
	{

		if (cache_stHeader == null)
		{
			cache_stHeader = new ReqHeader();
		}
		setStHeader((ReqHeader) (_is.read(cache_stHeader, 0, true)));

		// The list prototype is seeded with one 0L element so the reader has an element type to
		// decode into; that element is not part of the result.
		if (cache_Mids4Mb == null)
		{
			cache_Mids4Mb = new ArrayList<>();
			Long defaultMid = 0L;
			cache_Mids4Mb.add(defaultMid);
		}
		setMids4Mb((ArrayList<Long>) (_is.read(cache_Mids4Mb, 1, true)));

		if (cache_Mids4QQ == null)
		{
			cache_Mids4QQ = new ArrayList<QQMatchResult>();
			QQMatchResult defaultQQMatch = new QQMatchResult();
			cache_Mids4QQ.add(defaultQQMatch);
		}
		setMids4QQ((ArrayList<QQMatchResult>) (_is.read(cache_Mids4QQ, 2, true)));

		// The current value is passed as the fallback, but because the tag is required, a message
		// without tag 3 fails to decode instead of defaulting.
		setTotalPackNum((int)(_is.read(TotalPackNum, 3, true)));

		setPackSeq((int)(_is.read(PackSeq, 4, true)));
	}
	public void display(StringBuilder _os, int _level)
	{
		// Writes each field under its label at the given indent level.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stHeader, "stHeader");
		_ds.display(Mids4Mb, "Mids4Mb");
		_ds.display(Mids4QQ, "Mids4QQ");
		_ds.display(TotalPackNum, "TotalPackNum");
		_ds.display(PackSeq, "PackSeq");
	}


}
