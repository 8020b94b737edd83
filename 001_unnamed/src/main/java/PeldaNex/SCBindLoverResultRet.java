/*
 * Reports the result of a bind request as a return code at tag 0 and a list of per-partner
 * LoverNotify entries at tag 1, serialized as a JCE struct. The list is written only when it is
 * non-null. On read, both tags are optional, and the list is decoded using a shared one-element
 * template list.
 */
package PeldaNex;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCBindLoverResultRet extends JceStruct implements Cloneable
{
	/**
	 * 错误码 
	 */
	public int retcode = 0;


	/**
	 * 处理结果列表 
	 */
	public ArrayList<LoverNotify> result = null;


	public String className()
	{
		return "PeldaNex.SCBindLoverResultRet";
	}

	public String fullClassName()
	{
		return "PeldaNex.SCBindLoverResultRet";
	}

	/**
	 * Routes the defaults through the setters, giving a zero code and a null result list.
	 */
	public  SCBindLoverResultRet()
	{
		setRetcode( retcode );
		setResult( result );

	}

	public  SCBindLoverResultRet(int retcode, ArrayList<LoverNotify> result)
	{
		setRetcode( retcode );
		setResult( result );

	}


	public int getRetcode()
	{
		return retcode;
	}

	public void setRetcode(int retcode)
	{
		this.retcode = retcode;;
	}



	public ArrayList<LoverNotify> getResult()
	{
		return result;
	}

	public void setResult(ArrayList<LoverNotify> result)
	{
		this.result = result;;
	}



	/**
	 * Returns false for null. Otherwise it casts the argument and compares the code and the list
	 * with JceUtil.equals.
	 */
	public boolean equals(Object obj)
	{
		if (obj == null) 
		{
			return false;
		}

		SCBindLoverResultRet other = (SCBindLoverResultRet)obj;
		return
			JceUtil.equals(this.retcode, other.retcode) &&
			JceUtil.equals(this.result, other.result)
		;
	}
	
	/**
	 * Prints a stack trace on each call and always returns 0.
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
	 * The return code is always written; the result list is written only when it is non-null, so
	 * an empty-handed reply carries just tag 0.
	 */
	public void writeTo(JceOutputStream _os) 
	{
		_os.write(retcode, 0);
		if (null != result) 
		{
			_os.write(result, 1);
		}
	}
	/**
	 * Shared across instances; its single default LoverNotify tells the reader the element type
	 * for tag 1.
	 */
	static ArrayList<LoverNotify> cache_result;

	/**
	 * A missing tag 0 keeps the current retcode. The list read is cast back to
	 * ArrayList<LoverNotify>.
	 */
	public void readFrom(JceInputStream _is) 
	{
		setRetcode (_is.read(retcode, 0, false));

		if (cache_result == null) 
		{
			cache_result = new ArrayList<LoverNotify>();
			LoverNotify temp_tmp0;
			temp_tmp0  = new LoverNotify();
			cache_result.add(temp_tmp0);
		}
		setResult ((ArrayList<LoverNotify>) _is.read(cache_result, 1, false));
	}

	/**
	 * Prints the code, then the list, with their names.
	 */
	public void display(StringBuilder _os, int _level) 
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(retcode, "retcode");
		_ds.display(result, "result");

	}

}
