package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Cloud command 302: an image ad, its link and its picture url.
 */
public final class ImageAds extends JceStruct implements Cloneable {
	public String className() {
		return "BELNONOR.ImageAds";
	}
	public String fullClassName() {
		return "BELNONOR.ImageAds";
	}
	public String linkurl = "";
	public String picurl = "";
	public ImageAds() {
	}
	public ImageAds(String linkurl, String picurl) {
		this.linkurl = linkurl;
		this.picurl = picurl;
	}
	public String getLinkurl() {
		return this.linkurl;
	}
	public void setLinkurl(String linkurl) {
		this.linkurl = linkurl;
	}
	public String getPicurl() {
		return this.picurl;
	}
	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}
	public boolean equals(Object o) {
		if (!(o instanceof ImageAds)) {
			return false;
		}
		ImageAds t = (ImageAds) o;
		return (JceUtil.equals(linkurl, t.linkurl)
		&& JceUtil.equals(picurl, t.picurl));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(linkurl);
		h = 31 * h + JceUtil.hashCode(picurl);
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
		if (null != linkurl) {
			_os.write(linkurl, 0);
		}
		if (null != picurl) {
			_os.write(picurl, 1);
		}
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setLinkurl(_is.readString(0, false));
		setPicurl(_is.readString(1, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(linkurl, "linkurl");
		_ds.display(picurl, "picurl");
	}
}
