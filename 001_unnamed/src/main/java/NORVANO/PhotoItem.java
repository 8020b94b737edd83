package NORVANO;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * One contact photo: the contact id, the photo md5, its url on the server and extra data.
 */
public final class PhotoItem extends JceStruct implements Cloneable {
	public String className() {
		return "NORVANO.PhotoItem";
	}
	public String fullClassName() {
		return "NORVANO.PhotoItem";
	}
	public String id = "";
	public String md5 = "";
	public String url = "";
	public String extra = "";
	public PhotoItem() {
	}
	public PhotoItem(String id, String md5, String url, String extra) {
		this.id = id;
		this.md5 = md5;
		this.url = url;
		this.extra = extra;
	}
	public String getId() {
		return this.id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getMd5() {
		return this.md5;
	}
	public void setMd5(String md5) {
		this.md5 = md5;
	}
	public String getUrl() {
		return this.url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getExtra() {
		return this.extra;
	}
	public void setExtra(String extra) {
		this.extra = extra;
	}
	public boolean equals(Object o) {
		if (!(o instanceof PhotoItem)) {
			return false;
		}
		PhotoItem t = (PhotoItem) o;
		return (JceUtil.equals(id, t.id)
		&& JceUtil.equals(md5, t.md5)
		&& JceUtil.equals(url, t.url)
		&& JceUtil.equals(extra, t.extra));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(id);
		h = 31 * h + JceUtil.hashCode(md5);
		h = 31 * h + JceUtil.hashCode(url);
		h = 31 * h + JceUtil.hashCode(extra);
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
		if (null != id) {
			_os.write(id, 0);
		}
		if (null != md5) {
			_os.write(md5, 1);
		}
		if (null != url) {
			_os.write(url, 2);
		}
		if (null != extra) {
			_os.write(extra, 3);
		}
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setId(_is.readString(0, false));
		setMd5(_is.readString(1, false));
		setUrl(_is.readString(2, false));
		setExtra(_is.readString(3, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(id, "id");
		_ds.display(md5, "md5");
		_ds.display(url, "url");
		_ds.display(extra, "extra");
	}
}
