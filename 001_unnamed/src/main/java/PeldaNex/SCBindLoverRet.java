/*
 * Carries a single return code at JCE tag 0 as the reply to a bind request. The code is always
 * written and is read as optional, so a missing tag keeps the current value, which is 0 for a new
 * instance.
 */
package PeldaNex;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCBindLoverRet extends JceStruct implements Cloneable
{
	/**
	 * 错误码 
	 */
	public int retcode = 0;


	public String className()
	{
		return "PeldaNex.SCBindLoverRet";
	}

	public String fullClassName()
	{
		return "PeldaNex.SCBindLoverRet";
	}

	public  SCBindLoverRet()
	{
		setRetcode( retcode );

	}

	public  SCBindLoverRet(int retcode)
	{
		setRetcode( retcode );

	}


	public int getRetcode()
	{
		return retcode;
	}

	public void setRetcode(int retcode)
	{
		this.retcode = retcode;;
	}



	/**
	 * Returns false for null. Otherwise it casts the argument and compares the two return codes
	 * with JceUtil.equals.
	 */
	public boolean equals(Object obj)
	{
		if (obj == null) 
		{
			return false;
		}

		SCBindLoverRet other = (SCBindLoverRet)obj;
		return
			JceUtil.equals(this.retcode, other.retcode)
		;
	}
	
	/**
	 * Every call prints a stack trace and returns 0.
	 */
	public int hashCode()
	{
		try 
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception e) 
		{
			e.printStackTrace();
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
		catch (CloneNotSupportedException ex) 
		{
			assert false;
		}

		return o;
	}

	/**
	 * The only field, written unconditionally at tag 0.
	 */
	public void writeTo(JceOutputStream _os) 
	{
		_os.write(retcode, 0);
	}

	/**
	 * Passes the current retcode as the default, so an absent tag leaves it unchanged.
	 */
	public void readFrom(JceInputStream _is) 
	{
		setRetcode (_is.read(retcode, 0, false));
	}

	/**
	 * Prints the return code under the name "retcode".
	 */
	public void display(StringBuilder _os, int _level) 
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(retcode, "retcode");

	}

}
