package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Cloud command 311: a software to recommend, its package name (uid) and download url.
 */
public final class RecommendSoft extends JceStruct implements Cloneable {
	public String className() {
		return "BELNONOR.RecommendSoft";
	}
	public String fullClassName() {
		return "BELNONOR.RecommendSoft";
	}
	public String uid = "";
	public String url = "";
	public RecommendSoft() {
	}
	public RecommendSoft(String uid, String url) {
		this.uid = uid;
		this.url = url;
	}
	public String getUid() {
		return this.uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getUrl() {
		return this.url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public boolean equals(Object o) {
		if (!(o instanceof RecommendSoft)) {
			return false;
		}
		RecommendSoft t = (RecommendSoft) o;
		return (JceUtil.equals(uid, t.uid)
		&& JceUtil.equals(url, t.url));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(uid);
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
		if (null != uid) {
			_os.write(uid, 0);
		}
		if (null != url) {
			_os.write(url, 1);
		}
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setUid(_is.readString(0, false));
		setUrl(_is.readString(1, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(uid, "uid");
		_ds.display(url, "url");
	}
}
