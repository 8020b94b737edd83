/*
 * Holds one record of seven fields and serializes it in the JCE tagged binary format. writeTo
 * emits each field under tags 0 to 6, and readFrom reads them back under the same tags. The tag
 * numbers are the wire contract, so both methods and any peer must agree on them. display renders
 * the same fields as readable text. Both constructors set fields through the setters, which only
 * assign.
 */
package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class EmotionAutoDownload extends JceStruct implements Cloneable {

	/**
	 * 表情ID
	 */
	public String resourceid = "";

	/**
	 * 名称
	 */
	public String name = "";

	/**
	 * 版本号
	 */
	public int version = 0;

	/**
	 * 包大小
	 */
	public int pkgsize = 0;

	/**
	 * URL
	 */
	public String url = "";

	/**
	 * 表情类型
	 */
	public int emotiontype = 0;

	/**
	 * 联网类型
	 */
	public int connecttype = 0;

	public String className() {
		return "BELNONOR.EmotionAutoDownload";
	}

	public String fullClassName() {
		return "BELNONOR.EmotionAutoDownload";
	}

	/**
	 * Passes each field's own initial value to its setter, so a new instance keeps the defaults of
	 * empty strings and zeros.
	 */
	public EmotionAutoDownload() {
		this.setResourceid(this.resourceid);
		this.setName(this.name);
		this.setVersion(this.version);
		this.setPkgsize(this.pkgsize);
		this.setUrl(this.url);
		this.setEmotiontype(this.emotiontype);
		this.setConnecttype(this.connecttype);
	}

	public EmotionAutoDownload(String resourceid, String name, int version,
			int pkgsize, String url, int emotiontype, int connecttype) {
		this.setResourceid(resourceid);
		this.setName(name);
		this.setVersion(version);
		this.setPkgsize(pkgsize);
		this.setUrl(url);
		this.setEmotiontype(emotiontype);
		this.setConnecttype(connecttype);
	}

	public String getResourceid() {
		return resourceid;
	}

	public void setResourceid(String resourceid) {
		this.resourceid = resourceid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public int getPkgsize() {
		return pkgsize;
	}

	public void setPkgsize(int pkgsize) {
		this.pkgsize = pkgsize;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getEmotiontype() {
		return emotiontype;
	}

	public void setEmotiontype(int emotiontype) {
		this.emotiontype = emotiontype;
	}

	public int getConnecttype() {
		return connecttype;
	}

	public void setConnecttype(int connecttype) {
		this.connecttype = connecttype;
	}

	/**
	 * Compares all seven fields through JceUtil.equals. A null argument yields false.
	 */
	@Override
	public boolean equals(Object o) {
		boolean ret = false;
		if (null != o) {
			EmotionAutoDownload t = (EmotionAutoDownload) o;
			ret = JceUtil.equals(this.resourceid, t.resourceid)
					&& JceUtil.equals(this.name, t.name)
					&& JceUtil.equals(this.version, t.version)
					&& JceUtil.equals(this.pkgsize, t.pkgsize)
					&& JceUtil.equals(this.url, t.url)
					&& JceUtil.equals(this.emotiontype, t.emotiontype)
					&& JceUtil.equals(this.connecttype, t.connecttype);
		}
		return ret;
	}

	@Override
	public int hashCode() {
		int ret = 0;
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return ret;
	}

	/**
	 * Object.clone gives a field-by-field copy, so the copy's string fields refer to the same
	 * immutable String objects as the original.
	 */
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // impossible
		}
		return o;
	}

	/**
	 * Writes the fields in tag order 0 to 6. A new field needs a new tag both here and in
	 * readFrom, and reusing a tag number would clash on the wire.
	 */
	@Override
	public void writeTo(JceOutputStream os) {
		os.write(this.resourceid, 0);
		os.write(this.name, 1);
		os.write(this.version, 2);
		os.write(this.pkgsize, 3);
		os.write(this.url, 4);
		os.write(this.emotiontype, 5);
		os.write(this.connecttype, 6);
	}

	@Override
	public void readFrom(JceInputStream is) {
		this.setResourceid(is.readString(0, true));
		this.setName(is.readString(1, true));
		this.setVersion(is.read(this.version, 2, true));
		this.setPkgsize(is.read(this.pkgsize, 3, true));
		this.setUrl(is.readString(4, true));
		this.setEmotiontype(is.read(this.emotiontype, 5, true));
		this.setConnecttype(is.read(this.connecttype, 6, true));
	}

	@Override
	public void display(StringBuilder sb, int l) {
		JceDisplayer ds = new JceDisplayer(sb, l);
		ds.display(this.resourceid, "resourceid");
		ds.display(this.name, "name");
		ds.display(this.version, "version");
		ds.display(this.pkgsize, "pkgsize");
		ds.display(this.url, "url");
		ds.display(this.emotiontype, "emotiontype");
		ds.display(this.connecttype, "connecttype");
	}
}
