/*
 * Wraps a single response header as a JCE struct: writeTo puts it at tag 0, readFrom reads it back
 * from tag 0 as required, and display labels it stHeader.
 */
package KQQ;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class RespMIDMatchResult extends JceStruct{

	public String className()
	{
		return "KQQ.RespMIDMatchResult";
	}

	/**
	 * Static prototype, made once on the first readFrom and reused across all instances, that
	 * names the header type for the stream.
	 */
	static RespHeader cache_stHeader;
	public RespHeader stHeader = null;

	/**
	 * Leaves the header null, since the field default is null and the setter only reassigns it.
	 */
	public RespMIDMatchResult() {
	setStHeader(this.stHeader);
}

	public RespMIDMatchResult(RespHeader stHeader) {
	setStHeader(stHeader);
}

	public RespHeader getStHeader() {
	return this.stHeader;
}

	public void setStHeader(RespHeader stHeader) {
	this.stHeader = stHeader;
}

	public boolean equals(Object o) {
		RespMIDMatchResult t = (RespMIDMatchResult) o;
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
