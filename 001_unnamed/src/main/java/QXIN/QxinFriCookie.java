/*
 * Carries a time value and a string as a two-field JCE struct under tags 0 and 1; equals compares
 * both fields and display prints them by name.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class QxinFriCookie extends JceStruct implements Cloneable {

	public long lasttime = 0;
	/**
	 * Defaults to the empty string rather than null, so a freshly built cookie already has a
	 * string value to write at tag 1.
	 */
	public String content = "";

	public QxinFriCookie() {
	}

	public QxinFriCookie(long lasttime, String content) {
		this.lasttime = lasttime;
		this.content = content;
	}

	public long getLasttime() {
		return lasttime;
	}

	public void setLasttime(long lasttime) {
		this.lasttime = lasttime;
	}
	
	
	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}


	public boolean equals(Object o)
	{
		if (o == null)
			return false;
	
		QxinFriCookie t = (QxinFriCookie) o;
		return (JceUtil.equals(lasttime, t.lasttime)) && (JceUtil.equals(content, t.content)) ;
	}
	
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
	
	public Object clone()
	{
		Object o = null;
		try
		{
			// Object.clone makes a shallow copy, and the copy refers to the same content string.
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			assert false;
		}
		return o;
	}
	
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.lasttime, 0);
		_os.write(this.content, 1);
	}
	
	public void readFrom(JceInputStream _is)
	{
		// Both tags are required, so a stream missing either one makes the read fail instead of
		// keeping the defaults; the tags are read in the same order writeTo writes them.
		setLasttime(_is.read(this.lasttime, 0, true));
		setContent(_is.readString(1, true));
	}
	
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lasttime, "lasttime");
		_ds.display(this.content, "content");
	}
	
	public String className() {
		return "QXIN.QxinFriCookie";
	}
	public String fullClassName() {
		return "QXIN.QxinFriCookie";
	}
}
