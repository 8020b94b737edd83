/*
 * Holds a single list of PSigItem entries and converts it to and from the JCE tagged binary
 * format. writeTo emits the list under tag 0, and readFrom reads tag 0 back as a required field,
 * using a shared sample list to learn the element type. display renders the list as labeled text
 * for debugging.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCGetPSigBatchRet extends JceStruct implements Cloneable
{

	public String className()
	{
		return "QXIN.SCGetPSigBatchRet";
	}

	public String fullClassName()
	{
		return "QXIN.SCGetPSigBatchRet";
	}

	public SCGetPSigBatchRet()
	{
		this.sigs = null;
		setSigs(this.sigs);
	}

	public SCGetPSigBatchRet(ArrayList<PSigItem> sigs)
	{
		setSigs(sigs);
	}

	public ArrayList<PSigItem> getSigs()
	{
		return sigs;
	}

	public void setSigs(ArrayList<PSigItem> sigs)
	{
		this.sigs = sigs;
	}

	public boolean equals(Object o)
	{
		if(o == null)
		{
			return false;
		} else
		{
			SCGetPSigBatchRet t = (SCGetPSigBatchRet)o;
			return JceUtil.equals(sigs, t.sigs);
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
		_os.write(sigs, 0);
	}

	/**
	 * Created on the first readFrom and shared by every instance after that; it serves only as a
	 * type template for the decoder.
	 */
	static ArrayList<PSigItem> cachedSigs;

	public void readFrom(JceInputStream _is)
	{
		// the sample element tells the decoder the list's element type
		if(cachedSigs == null)
		{
			cachedSigs = new ArrayList<PSigItem>();
			PSigItem newItem = new PSigItem();
			cachedSigs.add(newItem);
		}
		// The true flag makes tag 0 mandatory, matching writeTo, which always writes it.
		setSigs((ArrayList<PSigItem>)_is.read(cachedSigs, 0, true));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sigs, "sigs");
	}

	public ArrayList<PSigItem> sigs;
}
