/*
 * Holds a response header and a String strUrl and maps them to tags 0 and 1 of the Jce binary
 * format. readFrom requires both tags and reads them in the order writeTo writes them.
 */
package KQQ;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class RespDownLoadFile extends JceStruct {

	static RespHeader cache_stHeader;

	public RespHeader stHeader = null;
	/**
	 * Defaults to an empty string, but the setter accepts any value, and writeTo passes whatever
	 * is stored straight to the stream.
	 */
	public String strUrl = "";

	public String className() {
		return "KQQ.RespDownLoadFile";
	}

	public RespDownLoadFile() {
		setStHeader(this.stHeader);
		setStrUrl(this.strUrl);
	}

	public RespDownLoadFile(RespHeader stHeader, String strUrl) {
		setStHeader(stHeader);
		setStrUrl(strUrl);
	}

	public RespHeader getStHeader() {
		return this.stHeader;
	}

	public void setStHeader(RespHeader stHeader) {
		this.stHeader = stHeader;
	}

	public String getStrUrl() {
		return this.strUrl;
	}

	public void setStrUrl(String strUrl) {
		this.strUrl = strUrl;
	}

	@Override
	public boolean equals(Object o) {
		RespDownLoadFile t = (RespDownLoadFile) o;
		return (JceUtil.equals(this.stHeader, t.stHeader)) && (JceUtil.equals(this.strUrl, t.strUrl));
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
		_os.write(this.strUrl, 1);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		if (cache_stHeader == null) {
			cache_stHeader = new RespHeader();
		}
		setStHeader((RespHeader) _is.read(cache_stHeader, 0, true));

		// readString is used for the text field instead of the overloaded read, and the required
		// flag makes tag 1 mandatory.
		setStrUrl(_is.readString(1, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stHeader, "stHeader");
		_ds.display(this.strUrl, "strUrl");
	}
}
