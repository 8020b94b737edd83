/*
 * Carries a byte-array cookie, three ints (roundInterval, packNum, packSeq) and a list of
 * PSigItem, and converts them to and from the JCE tagged binary format. writeTo emits the fields
 * under tags 0 to 4 in declaration order. readFrom reads the same tags back, every one required,
 * using two lazily built static samples to tell the decoder the byte-array and list types. A field
 * is found on the wire only by its tag number, so any change to a tag must be made in writeTo and
 * readFrom together.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCGetPSigRoundRet extends JceStruct implements Cloneable
{

	public String className()
	{
		return "QXIN.SCGetPSigRoundRet";
	}

	public String fullClassName()
	{
		return "QXIN.SCGetPSigRoundRet";
	}

	/**
	 * Builds an empty instance with a null cookie and list and zeros for the ints; the setters are
	 * plain assignments, so routing the defaults through them changes nothing.
	 */
	public SCGetPSigRoundRet()
	{
		cookie = null;
		roundInterval = 0;
		packNum = 0;
		packSeq = 0;
		changedPSigs = null;
		setCookie(cookie);
		setRoundInterval(roundInterval);
		setPackNum(packNum);
		setPackSeq(packSeq);
		setChangedPSigs(changedPSigs);
	}

	public SCGetPSigRoundRet(byte cookie[], int roundInterval, int packNum, int packSeq, ArrayList<PSigItem> changedPSigs)
	{
		setCookie(cookie);
		setRoundInterval(roundInterval);
		setPackNum(packNum);
		setPackSeq(packSeq);
		setChangedPSigs(changedPSigs);
	}

	public byte[] getCookie()
	{
		return cookie;
	}

	public void setCookie(byte cookie[])
	{
		this.cookie = cookie;
	}

	public int getRoundInterval()
	{
		return roundInterval;
	}

	public void setRoundInterval(int roundInterval)
	{
		this.roundInterval = roundInterval;
	}

	public int getPackNum()
	{
		return packNum;
	}

	public void setPackNum(int packNum)
	{
		this.packNum = packNum;
	}

	public int getPackSeq()
	{
		return packSeq;
	}

	public void setPackSeq(int packSeq)
	{
		this.packSeq = packSeq;
	}

	public ArrayList<PSigItem> getChangedPSigs()
	{
		return changedPSigs;
	}

	public void setChangedPSigs(ArrayList<PSigItem> changedPSigs)
	{
		this.changedPSigs = changedPSigs;
	}

	public boolean equals(Object o)
	{
		if(o == null)
		{
			return false;
		} else
		{
			SCGetPSigRoundRet t = (SCGetPSigRoundRet)o;
			return JceUtil.equals(cookie, t.cookie) && JceUtil.equals(roundInterval, t.roundInterval) && JceUtil.equals(packNum, t.packNum) && JceUtil.equals(packSeq, t.packSeq) && JceUtil.equals(changedPSigs, t.changedPSigs);
		}
	}

	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch(Exception ex)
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
		catch(CloneNotSupportedException e)
		{
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(cookie, 0);
		_os.write(roundInterval, 1);
		_os.write(packNum, 2);
		_os.write(packSeq, 3);
		_os.write(changedPSigs, 4);
	}

	/**
	 * Both samples are static, created on the first readFrom and reused by all later instances;
	 * only their types matter to the decoder, so the single zero byte in the cookie sample carries
	 * no data.
	 */
	static byte cachedCookie[];
	static ArrayList<PSigItem> cachedChangedPSigs;

	public void readFrom(JceInputStream _is)
	{
		// sample values tell the decoder the expected types
		if(cachedCookie == null)
		{
			cachedCookie = new byte[1];
			byte defaultByte = 0;
			cachedCookie[0] = defaultByte;
		}
		setCookie((byte[])_is.read(cachedCookie, 0, true));
		// For the ints, the current field value only selects the int overload; tags 1 to 3 are
		// required like tag 0.
		setRoundInterval(_is.read(roundInterval, 1, true));
		setPackNum(_is.read(packNum, 2, true));
		setPackSeq(_is.read(packSeq, 3, true));
		if(cachedChangedPSigs == null)
		{
			cachedChangedPSigs = new ArrayList<PSigItem>();
			PSigItem newItem = new PSigItem();
			cachedChangedPSigs.add(newItem);
		}
		setChangedPSigs((ArrayList<PSigItem>)_is.read(cachedChangedPSigs, 4, true));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(cookie, "cookie");
		_ds.display(roundInterval, "roundInterval");
		_ds.display(packNum, "packNum");
		_ds.display(packSeq, "packSeq");
		_ds.display(changedPSigs, "changedPSigs");
	}

	public byte cookie[];
	public int roundInterval;
	public int packNum;
	public int packSeq;
	public ArrayList<PSigItem> changedPSigs;
}
