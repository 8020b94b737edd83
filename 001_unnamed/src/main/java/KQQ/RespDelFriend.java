/*
 * Wraps a single RespHeader as tag 0 of a Jce struct, read back as a required field, and adds
 * nothing else to the response.
 */
package KQQ;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class RespDelFriend extends JceStruct {

	/**
	 * Template for decoding tag 0, created once on the first readFrom and shared by every
	 * instance.
	 */
	static RespHeader cache_stHeader;

	public RespHeader stHeader = null;

	public String className() {
		return "KQQ.RespDelFriend";
	}

	public RespDelFriend() {
		setStHeader(this.stHeader);
	}

	public RespDelFriend(RespHeader stHeader) {
		setStHeader(stHeader);
	}

	public RespHeader getStHeader() {
		return this.stHeader;
	}

	public void setStHeader(RespHeader stHeader) {
		this.stHeader = stHeader;
	}

	@Override
	public boolean equals(Object o) {
		// Equal when JceUtil.equals finds the headers equal; the cast throws ClassCastException
		// for any other type.
		RespDelFriend t = (RespDelFriend) o;
		return JceUtil.equals(this.stHeader, t.stHeader);
	}

	@Override
	public Object clone() {
		// Returns null from the catch branch if cloning is refused and assertions are off.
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
	}

	@Override
	public void readFrom(JceInputStream _is) {
		if (cache_stHeader == null) {
			cache_stHeader = new RespHeader();
		}
		setStHeader((RespHeader) _is.read(cache_stHeader, 0, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stHeader, "stHeader");
	}
}
