/*
 * Wraps a single partner record in a JCE struct at tag 0, for a bind-confirm message. The item is
 * written only when it is non-null and read as optional. A shared static LoverItem serves as the
 * read template.
 */
package PeldaNex;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCBindLoverConfirm extends JceStruct implements Cloneable
{
	/**
	 * 伴侣
	 */
	public LoverItem item = null;


	public String className()
	{
		return "PeldaNex.SCBindLoverConfirm";
	}

	public String fullClassName()
	{
		return "PeldaNex.SCBindLoverConfirm";
	}

	/**
	 * Sets the item through its setter, which leaves it null.
	 */
	public  SCBindLoverConfirm()
	{
		setItem( item );

	}

	public  SCBindLoverConfirm(LoverItem item)
	{
		setItem( item );

	}


	public LoverItem getItem()
	{
		return item;
	}

	public void setItem(LoverItem item)
	{
		this.item = item;;
	}



	/**
	 * Returns false for null. Otherwise it casts the argument and compares the wrapped items with
	 * JceUtil.equals, which in turn reach LoverItem.equals.
	 */
	public boolean equals(Object obj)
	{
		if (obj == null) 
		{
			return false;
		}

		SCBindLoverConfirm other = (SCBindLoverConfirm)obj;
		return
			JceUtil.equals(this.item, other.item)
		;
	}
	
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
	 * With a null item nothing is written, so the encoded struct is empty.
	 */
	public void writeTo(JceOutputStream _os) 
	{
		if (null != item) 
		{
			_os.write(item, 0);
		}
	}
	/**
	 * Created on the first readFrom and shared by every instance as the template for decoding tag
	 * 0.
	 */
	static LoverItem cache_item;

	/**
	 * The decoded item is cast back to LoverItem and stored through the setter.
	 */
	public void readFrom(JceInputStream _is) 
	{
		if (cache_item == null) 
		{
			cache_item = new LoverItem();
		}
		setItem ((LoverItem) _is.read(cache_item, 0, false));
	}

	/**
	 * Delegates formatting of the nested item to the displayer under the name "item".
	 */
	public void display(StringBuilder _os, int _level) 
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(item, "item");

	}

}
