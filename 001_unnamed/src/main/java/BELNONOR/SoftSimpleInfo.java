package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * A recommended software as the market lists it: its ids, its key, and the urls of its
 * page and logo.
 */
public final class SoftSimpleInfo extends JceStruct implements Cloneable {
	static SoftKey cache_softkey;
	public String className() {
		return "BELNONOR.SoftSimpleInfo";
	}
	public String fullClassName() {
		return "BELNONOR.SoftSimpleInfo";
	}
	public int iProductID = 0;
	public int iSoftID = 0;
	public int iFileID = 0;
	public SoftKey softkey = null;
	public String pageurl = "";
	public String logourl = "";
	public SoftSimpleInfo() {
	}
	public SoftSimpleInfo(int iProductID, int iSoftID, int iFileID, SoftKey softkey, String pageurl, String logourl) {
		this.iProductID = iProductID;
		this.iSoftID = iSoftID;
		this.iFileID = iFileID;
		this.softkey = softkey;
		this.pageurl = pageurl;
		this.logourl = logourl;
	}
	public int getIProductID() {
		return this.iProductID;
	}
	public void setIProductID(int iProductID) {
		this.iProductID = iProductID;
	}
	public int getISoftID() {
		return this.iSoftID;
	}
	public void setISoftID(int iSoftID) {
		this.iSoftID = iSoftID;
	}
	public int getIFileID() {
		return this.iFileID;
	}
	public void setIFileID(int iFileID) {
		this.iFileID = iFileID;
	}
	public SoftKey getSoftkey() {
		return this.softkey;
	}
	public void setSoftkey(SoftKey softkey) {
		this.softkey = softkey;
	}
	public String getPageurl() {
		return this.pageurl;
	}
	public void setPageurl(String pageurl) {
		this.pageurl = pageurl;
	}
	public String getLogourl() {
		return this.logourl;
	}
	public void setLogourl(String logourl) {
		this.logourl = logourl;
	}
	public boolean equals(Object o) {
		if (!(o instanceof SoftSimpleInfo)) {
			return false;
		}
		SoftSimpleInfo t = (SoftSimpleInfo) o;
		return (JceUtil.equals(iProductID, t.iProductID)
		&& JceUtil.equals(iSoftID, t.iSoftID)
		&& JceUtil.equals(iFileID, t.iFileID)
		&& JceUtil.equals(softkey, t.softkey)
		&& JceUtil.equals(pageurl, t.pageurl)
		&& JceUtil.equals(logourl, t.logourl));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(iProductID);
		h = 31 * h + JceUtil.hashCode(iSoftID);
		h = 31 * h + JceUtil.hashCode(iFileID);
		h = 31 * h + JceUtil.hashCode(softkey);
		h = 31 * h + JceUtil.hashCode(pageurl);
		h = 31 * h + JceUtil.hashCode(logourl);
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
		_os.write(iProductID, 0);
		_os.write(iSoftID, 1);
		_os.write(iFileID, 2);
		if (null != softkey) {
			_os.write(softkey, 3);
		}
		if (null != pageurl) {
			_os.write(pageurl, 4);
		}
		if (null != logourl) {
			_os.write(logourl, 5);
		}
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setIProductID(_is.read(iProductID, 0, false));
		setISoftID(_is.read(iSoftID, 1, false));
		setIFileID(_is.read(iFileID, 2, false));
		if (null == cache_softkey) {
			cache_softkey = new SoftKey();
		}
		setSoftkey((SoftKey) _is.read(cache_softkey, 3, false));
		setPageurl(_is.readString(4, false));
		setLogourl(_is.readString(5, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iProductID, "iProductID");
		_ds.display(iSoftID, "iSoftID");
		_ds.display(iFileID, "iFileID");
		_ds.display(softkey, "softkey");
		_ds.display(pageurl, "pageurl");
		_ds.display(logourl, "logourl");
	}
}
