/*
 * Represents a forward-file response: a header, a String strFileKey, a byte flag bReUpLoad and a
 * String strUrl, stored at tags 0, 1, 2 and 3 of the Jce binary format. writeTo writes all four
 * unconditionally. readFrom reads all four as required tags in the same ascending order: text goes
 * through readString, and the byte goes through the read overload chosen by the field's type.
 * Renumbering a tag in one method without the other breaks round-tripping.
 */
package KQQ;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class RespForwardFile extends JceStruct {

	/**
	 * Static template telling the stream which struct to decode at tag 0; it is created on the
	 * first readFrom and reused afterwards.
	 */
	static RespHeader cache_stHeader;

	public RespHeader stHeader = null;
	public String strFileKey = "";
	public byte bReUpLoad = 0;
	public String strUrl = "";

	public String className() {
		return "KQQ.RespForwardFile";
	}

	public RespForwardFile() {
		setStHeader(this.stHeader);
		setStrFileKey(this.strFileKey);
		setBReUpLoad(this.bReUpLoad);
		setStrUrl(this.strUrl);
	}

	public RespForwardFile(RespHeader stHeader, String strFileKey, byte bReUpLoad, String strUrl) {
		setStHeader(stHeader);
		setStrFileKey(strFileKey);
		setBReUpLoad(bReUpLoad);
		setStrUrl(strUrl);
	}

	public RespHeader getStHeader() {
		return this.stHeader;
	}

	public void setStHeader(RespHeader stHeader) {
		this.stHeader = stHeader;
	}

	public String getStrFileKey() {
		return this.strFileKey;
	}

	public void setStrFileKey(String strFileKey) {
		this.strFileKey = strFileKey;
	}

	public byte getBReUpLoad() {
		return this.bReUpLoad;
	}

	public void setBReUpLoad(byte bReUpLoad) {
		this.bReUpLoad = bReUpLoad;
	}

	public String getStrUrl() {
		return this.strUrl;
	}

	public void setStrUrl(String strUrl) {
		this.strUrl = strUrl;
	}

	@Override
	public boolean equals(Object o) {
		RespForwardFile t = (RespForwardFile) o;
		// All four fields must match under JceUtil.equals; because of &&, comparison stops at the
		// first mismatch.
		return (JceUtil.equals(this.stHeader, t.stHeader)) && (JceUtil.equals(this.strFileKey, t.strFileKey))
				&& (JceUtil.equals(this.bReUpLoad, t.bReUpLoad)) && (JceUtil.equals(this.strUrl, t.strUrl));
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.stHeader, 0);
		_os.write(this.strFileKey, 1);
		_os.write(this.bReUpLoad, 2);
		_os.write(this.strUrl, 3);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		if (cache_stHeader == null) {
			cache_stHeader = new RespHeader();
		}
		setStHeader((RespHeader) _is.read(cache_stHeader, 0, true));

		setStrFileKey(_is.readString(1, true));

		// Passing bReUpLoad picks the byte overload, so the decoded value stays a byte.
		setBReUpLoad(_is.read(this.bReUpLoad, 2, true));

		setStrUrl(_is.readString(3, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stHeader, "stHeader");
		_ds.display(this.strFileKey, "strFileKey");
		_ds.display(this.bReUpLoad, "bReUpLoad");
		_ds.display(this.strUrl, "strUrl");
	}
}
