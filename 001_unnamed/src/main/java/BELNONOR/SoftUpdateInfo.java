package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Cloud command 200: an update of the app: url type, url, new version, package size, market,
 * checksum of the whole package and the patch package.
 */
public final class SoftUpdateInfo extends JceStruct implements Cloneable {
	static ProductVersion cache_newversion;
	static PatchInfo cache_patchinfo;
	public String className() {
		return "BELNONOR.SoftUpdateInfo";
	}
	public String fullClassName() {
		return "BELNONOR.SoftUpdateInfo";
	}
	public int urltype = 0;
	public String url = "";
	public ProductVersion newversion = null;
	public int pkg_size = 0;
	public String market = "";
	public String checksum = "";
	public PatchInfo patchinfo = null;
	public SoftUpdateInfo() {
	}
	public SoftUpdateInfo(int urltype, String url, ProductVersion newversion, int pkg_size, String market, String checksum, PatchInfo patchinfo) {
		this.urltype = urltype;
		this.url = url;
		this.newversion = newversion;
		this.pkg_size = pkg_size;
		this.market = market;
		this.checksum = checksum;
		this.patchinfo = patchinfo;
	}
	public int getUrltype() {
		return this.urltype;
	}
	public void setUrltype(int urltype) {
		this.urltype = urltype;
	}
	public String getUrl() {
		return this.url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public ProductVersion getNewversion() {
		return this.newversion;
	}
	public void setNewversion(ProductVersion newversion) {
		this.newversion = newversion;
	}
	public int getPkg_size() {
		return this.pkg_size;
	}
	public void setPkg_size(int pkg_size) {
		this.pkg_size = pkg_size;
	}
	public String getMarket() {
		return this.market;
	}
	public void setMarket(String market) {
		this.market = market;
	}
	public String getChecksum() {
		return this.checksum;
	}
	public void setChecksum(String checksum) {
		this.checksum = checksum;
	}
	public PatchInfo getPatchinfo() {
		return this.patchinfo;
	}
	public void setPatchinfo(PatchInfo patchinfo) {
		this.patchinfo = patchinfo;
	}
	public boolean equals(Object o) {
		if (!(o instanceof SoftUpdateInfo)) {
			return false;
		}
		SoftUpdateInfo t = (SoftUpdateInfo) o;
		return (JceUtil.equals(urltype, t.urltype)
		&& JceUtil.equals(url, t.url)
		&& JceUtil.equals(newversion, t.newversion)
		&& JceUtil.equals(pkg_size, t.pkg_size)
		&& JceUtil.equals(market, t.market)
		&& JceUtil.equals(checksum, t.checksum)
		&& JceUtil.equals(patchinfo, t.patchinfo));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(urltype);
		h = 31 * h + JceUtil.hashCode(url);
		h = 31 * h + JceUtil.hashCode(newversion);
		h = 31 * h + JceUtil.hashCode(pkg_size);
		h = 31 * h + JceUtil.hashCode(market);
		h = 31 * h + JceUtil.hashCode(checksum);
		h = 31 * h + JceUtil.hashCode(patchinfo);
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
		_os.write(urltype, 0);
		if (null != url) {
			_os.write(url, 1);
		}
		if (null != newversion) {
			_os.write(newversion, 2);
		}
		_os.write(pkg_size, 3);
		if (null != market) {
			_os.write(market, 4);
		}
		if (null != checksum) {
			_os.write(checksum, 5);
		}
		if (null != patchinfo) {
			_os.write(patchinfo, 6);
		}
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setUrltype(_is.read(urltype, 0, false));
		setUrl(_is.readString(1, false));
		if (null == cache_newversion) {
			cache_newversion = new ProductVersion();
		}
		setNewversion((ProductVersion) _is.read(cache_newversion, 2, false));
		setPkg_size(_is.read(pkg_size, 3, false));
		setMarket(_is.readString(4, false));
		setChecksum(_is.readString(5, false));
		if (null == cache_patchinfo) {
			cache_patchinfo = new PatchInfo();
		}
		setPatchinfo((PatchInfo) _is.read(cache_patchinfo, 6, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(urltype, "urltype");
		_ds.display(url, "url");
		_ds.display(newversion, "newversion");
		_ds.display(pkg_size, "pkg_size");
		_ds.display(market, "market");
		_ds.display(checksum, "checksum");
		_ds.display(patchinfo, "patchinfo");
	}
}
