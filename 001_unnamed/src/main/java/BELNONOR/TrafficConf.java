package BELNONOR;

public final class TrafficConf extends com.qq.taf.jce.JceStruct implements Cloneable
{

	public TrafficConf()
	{
		limit = 0L;
		day = 0;
		setLimit(limit);
		setDay(day);
	}

	/**
	 * Fields are zeroed first, then the arguments are applied through the setters, so (500L, 3)
	 * gives limit 500 and day 3.
	 */
	public TrafficConf(long limit, int day)
	{
		this.limit = 0L;
		this.day = 0;
		setLimit(limit);
		setDay(day);
	}

	public String className()
	{
		return "BELNONOR.TrafficConf";
	}

	public String fullClassName()
	{
		return "BELNONOR.TrafficConf";
	}

	public long getLimit()
	{
		return limit;
	}

	public void setLimit(long limit)
	{
		this.limit = limit;
	}

	public int getDay()
	{
		return day;
	}

	public void setDay(int day)
	{
		this.day = day;
	}

	@Override
	public boolean equals(Object o)
	{
		boolean flag = false;
		if(o == null)
			return false;
		// Any non-null argument is cast directly, so an object of another type throws
		// ClassCastException instead of returning false.
		TrafficConf t = (TrafficConf)o;
		if(com.qq.taf.jce.JceUtil.equals(limit, t.limit) && com.qq.taf.jce.JceUtil.equals(day, t.day))
			flag = true;
		return flag;
	}

	@Override
	public int hashCode()
	{
		try
		{
			// Every call prints this stack trace and returns 0, so all instances hash alike.
			throw new Exception("Need define key first!");
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			// Object.clone copies field by field; both fields are primitives, so the copy shares
			// nothing with the original.
			o = super.clone();
		}
		catch(CloneNotSupportedException ex)
		{
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(com.qq.taf.jce.JceOutputStream _os)
	{
		// Tags 0 and 1 must match the tags that readFrom reads.
		_os.write(limit, 0);
		_os.write(day, 1);
	}

	@Override
	public void readFrom(com.qq.taf.jce.JceInputStream _is)
	{
		// The current field values are passed as the type template, and true marks each tag as
		// required.
		setLimit(_is.read(limit, 0, true));
		setDay(_is.read(day, 1, true));
	}

	@Override
	public void display(StringBuilder stringbuilder, int level)
	{
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(stringbuilder, level);
		_ds.display(limit, "limit");
		_ds.display(day, "day");
	}

	public long limit = 0L;
	public int day = 0;
}
