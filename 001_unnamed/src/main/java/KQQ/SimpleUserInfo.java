/*
 * Minimal user record of a name and a head picture URL, stored at JCE tags 0 and 1; unlike the
 * reply types it has no header.
 */
package KQQ;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SimpleUserInfo extends JceStruct{

	public String className()
	{
		return "KQQ.SimpleUserInfo";
	}

	/**
	 * Both strings default to empty, and the no-argument constructor only sets these defaults
	 * again.
	 */
	public String userName = "";
	public String headPicUrl = "";

	public SimpleUserInfo() {
	setUserName(this.userName);
	setHeadPicUrl(this.headPicUrl);
}

	public SimpleUserInfo(String userName, String headPicUrl) {
	setUserName(userName);
	setHeadPicUrl(headPicUrl);
}

	public String getUserName() {
	return this.userName;
}

	public void setUserName(String userName) {
	this.userName = userName;
}

	public String getHeadPicUrl() {
	return this.headPicUrl;
}

	public void setHeadPicUrl(String headPicUrl) {
	this.headPicUrl = headPicUrl;
}

	public boolean equals(Object o) {
		SimpleUserInfo t = (SimpleUserInfo) o;
	return (
			JceUtil.equals(this.userName, t.userName) && 
			JceUtil.equals(this.headPicUrl, t.headPicUrl));
}

	public Object clone() {
	Object o = null;
	try {
		o = super.clone();
	} catch (CloneNotSupportedException e) {
		assert (false);
	}
	return o;
}

	public void writeTo(JceOutputStream _os) {
	_os.write(this.userName, 0);
		// The name is always written, but a null picture URL is left out, matching the optional
		// read of tag 1.
		if (null != this.headPicUrl) {
		_os.write(this.headPicUrl, 1);
	}
}

	public void readFrom(JceInputStream _is) {
	// Tag 0 must be present on read; tag 1 may be missing.
	setUserName(_is.readString(0, true));
	setHeadPicUrl(_is.readString(1, false));
}

	public void display(StringBuilder _os, int _level) {
	JceDisplayer _ds = new JceDisplayer(_os, _level);
	_ds.display(this.userName, "userName");
	_ds.display(this.headPicUrl, "headPicUrl");
}

}
