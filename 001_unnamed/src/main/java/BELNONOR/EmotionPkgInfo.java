/*
 * Carries one emotion package's metadata as a Jce struct: resource id, name, version, item count,
 * thumbnail and download addresses, package size and a type code. writeTo serializes the eight
 * fields under tags 0 through 7, and readFrom reads them back under the same tags, so the two must
 * change together. display renders the fields in the same order. Both constructors and readFrom
 * assign fields through the plain setters.
 */
package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Strings default to empty and ints to zero, so a fresh instance holds no null fields.
 */
public final class EmotionPkgInfo extends JceStruct implements Cloneable {

	/**
	 * className and fullClassName both return the same package-qualified name.
	 */
	public String className()
	{
		return "BELNONOR.EmotionPkgInfo";
	}

	public String fullClassName()
	{
		return "BELNONOR.EmotionPkgInfo";
	}

	public String resourceid = "";


	public void setResourceid(String value)
	{
		this.resourceid = value;
	}

	public String getResourceid()
	{
		return resourceid;
	}

	public String name = "";


	public void setName(String value)
	{
		this.name = value;
	}

	public String getName()
	{
		return name;
	}

	public int version = 0;


	public void setVersion(int value)
	{
		this.version = value;
	}

	public int getVersion()
	{
		return version;
	}

	public int count = 0;


	public void setCount(int value)
	{
		this.count = value;
	}

	public int getCount()
	{
		return count;
	}

	public String thumburl = "";


	public void setThumburl(String value)
	{
		this.thumburl = value;
	}

	public String getThumburl()
	{
		return thumburl;
	}

	public int pkgsize = 0;


	public void setPkgsize(int value)
	{
		this.pkgsize = value;
	}

	public int getPkgsize()
	{
		return pkgsize;
	}

	public String url = "";


	public void setUrl(String value)
	{
		this.url = value;
	}

	public String getUrl()
	{
		return url;
	}

	public int emotiontype = 0;


	public void setEmotiontype(int value)
	{
		this.emotiontype = value;
	}

	public int getEmotiontype()
	{
		return emotiontype;
	}

	/**
	 * Reassigns each field its own initializer value, so the result equals the field defaults.
	 */
	public EmotionPkgInfo()
	{
		setResourceid(this.resourceid);
		setName(this.name);
		setVersion(this.version);
		setCount(this.count);
		setThumburl(this.thumburl);
		setPkgsize(this.pkgsize);
		setUrl(this.url);
		setEmotiontype(this.emotiontype);
	}

	public EmotionPkgInfo(String resourceid, String name, int version, int count, String thumburl, int pkgsize, String url, int emotiontype)
	{
		setResourceid(resourceid);
		setName(name);
		setVersion(version);
		setCount(count);
		setThumburl(thumburl);
		setPkgsize(pkgsize);
		setUrl(url);
		setEmotiontype(emotiontype);
	}

	/**
	 * Compares all eight fields pairwise through JceUtil.equals, and a null argument yields false.
	 */
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}

		EmotionPkgInfo t = (EmotionPkgInfo) o;
		return (
        JceUtil.equals(this.resourceid, t.resourceid) && 
        JceUtil.equals(this.name, t.name) && 
        JceUtil.equals(this.version, t.version) && 
        JceUtil.equals(this.count, t.count) && 
        JceUtil.equals(this.thumburl, t.thumburl) && 
        JceUtil.equals(this.pkgsize, t.pkgsize) && 
        JceUtil.equals(this.url, t.url) && 
        JceUtil.equals(this.emotiontype, t.emotiontype)
        );
	}

	/**
	 * No key fields are defined for hashing: it prints a stack trace from a locally thrown and
	 * caught exception, then always returns 0, so every instance gets the same hash.
	 */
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

	/**
	 * Makes a shallow field copy through Object.clone, and the class implements Cloneable.
	 */
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			assert (false);
		}
		return o;
	}

	/**
	 * Each tag number identifies its field on the wire and must match the tag used in readFrom.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(resourceid, 0);
		_os.write(name, 1);
		_os.write(version, 2);
		_os.write(count, 3);
		_os.write(thumburl, 4);
		_os.write(pkgsize, 5);
		_os.write(url, 6);
		_os.write(emotiontype, 7);
	}

	/**
	 * Tags 0 to 6 are required. Tag 7 is optional, so input lacking the type code still decodes.
	 * The int reads pass the current field value as the stream's default.
	 */
	public void readFrom(JceInputStream _is)
	{
		setResourceid(_is.readString(0, true));
		setName(_is.readString(1, true));
		setVersion(_is.read(version, 2, true));
		setCount(_is.read(count, 3, true));
		setThumburl(_is.readString(4, true));
		setPkgsize(_is.read(pkgsize, 5, true));
		setUrl(_is.readString(6, true));
		setEmotiontype(_is.read(emotiontype, 7, false));
	}

	/**
	 * Writes each field with its name into the builder at the given indent level, in tag order.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(resourceid, "resourceid");
		_ds.display(name, "name");
		_ds.display(version, "version");
		_ds.display(count, "count");
		_ds.display(thumburl, "thumburl");
		_ds.display(pkgsize, "pkgsize");
		_ds.display(url, "url");
		_ds.display(emotiontype, "emotiontype");
	}
}
