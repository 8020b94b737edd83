/*
 * Reply made only of a header, which writeTo emits and readFrom expects as a required nested
 * struct at JCE tag 0; display shows it as stHeader.
 */
package KQQ;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class RespReported extends JceStruct{

	public String className()
	{
		return "KQQ.RespReported";
	}

	/**
	 * Shared across instances and created on the first readFrom; it gives the stream the struct
	 * type to decode.
	 */
	static RespHeader cache_stHeader;
	public RespHeader stHeader = null;

	public RespReported() {
	setStHeader(this.stHeader);
}

	/**
	 * Stores the given header as is, null included.
	 */
	public RespReported(RespHeader stHeader) {
	setStHeader(stHeader);
}

	public RespHeader getStHeader() {
	return this.stHeader;
}

	public void setStHeader(RespHeader stHeader) {
	this.stHeader = stHeader;
}

	public boolean equals(Object o) {
		RespReported t = (RespReported) o;
	return (
			JceUtil.equals(this.stHeader, t.stHeader));
}

	public Object clone() {
	Object o = null;
	try {
		o = super.clone();
	} catch (CloneNotSupportedException e) {
		assert (false);
	}
	return o;
}

	public void writeTo(JceOutputStream _os) {
	_os.write(this.stHeader, 0);
}

	public void readFrom(JceInputStream _is) {
		if(null == cache_stHeader){
			cache_stHeader = new RespHeader();
		}		setStHeader((RespHeader) _is.read(cache_stHeader, 0, true));
	}

	public void display(StringBuilder _os, int _level) {
	JceDisplayer _ds = new JceDisplayer(_os, _level);
	_ds.display(this.stHeader, "stHeader");
}

}
