package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Cloud command 101: the link an ad opens.
 */
public final class OpenLinkInfo extends JceStruct implements Cloneable {
	public String className() {
		return "BELNONOR.OpenLinkInfo";
	}
	public String fullClassName() {
		return "BELNONOR.OpenLinkInfo";
	}
	public String url = "";
	public OpenLinkInfo() {
	}
	public OpenLinkInfo(String url) {
		this.url = url;
	}
	public String getUrl() {
		return this.url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public boolean equals(Object o) {
		if (!(o instanceof OpenLinkInfo)) {
			return false;
		}
		OpenLinkInfo t = (OpenLinkInfo) o;
		return (JceUtil.equals(url, t.url));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(url);
		return h;
	}
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}
	public void writeTo(JceOutputStream _os) {
		if (null != url) {
			_os.write(url, 0);
		}
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setUrl(_is.readString(0, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(url, "url");
	}
}
