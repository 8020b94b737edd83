/*
 * Holds a description string and a URL string as a JCE struct at tags 0 and 1, written by writeTo,
 * read by readFrom and printed by display. Both tags are optional in both directions, so either
 * string can be left out of the stream.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ExtensionConfigForIphone extends JceStruct implements
		Cloneable {

	public String desc = "";

	public String url = "";

	public String className() {
		return "QXIN.ExtensionConfigForIphone";
	}

	public String fullClassName() {
		return "QXIN.ExtensionConfigForIphone";
	}

	public ExtensionConfigForIphone() {

		setDesc(desc);

		setUrl(url);

	}
	public ExtensionConfigForIphone(String desc, String url) {

		setDesc(desc);

		setUrl(url);

	}
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	/**
	 * Compares both strings with JceUtil.equals; a null argument gives false.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;

		ExtensionConfigForIphone t = (ExtensionConfigForIphone) o;
		return (JceUtil.equals(this.desc, t.desc))
				&& (JceUtil.equals(this.url, t.url));

	}

	public int hashCode() {
		try {

			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}

		return o;
	}

	public void writeTo(JceOutputStream _os) {

		// A null string is skipped instead of written, which the optional read at tag 0 tolerates.
		if (null != desc) {
			_os.write(desc, 0);
		}

		if (null != url) {
			_os.write(url, 1);
		}

	}

	/**
	 * Both strings are read as optional, so a stream written with one or both nulls skipped still
	 * decodes.
	 */
	public void readFrom(JceInputStream _is) {

		setDesc(_is.readString(0, false));

		setUrl(_is.readString(1, false));

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(desc, "desc");
		_ds.display(url, "url");
	}

}
