package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSGetBatchMapPos extends JceStruct implements Cloneable {

	public byte[] mapCookie = null;

	/**
	 * Passing the null initializer back through the setter leaves a default instance without an
	 * array.
	 */
	public CSGetBatchMapPos() {
		this.setMapCookie(mapCookie);
	}

	public CSGetBatchMapPos(byte[] mapCookie) {
		this.setMapCookie(mapCookie);
	}

	public String className() {
		return "QXIN.CSGetBatchMapPos";
	}

	public String fullClassName() {
		return "QXIN.CSGetBatchMapPos";
	}

	public byte[] getMapCookie() {
		return mapCookie;
	}

	public void setMapCookie(byte[] mapCookie) {
		this.mapCookie = mapCookie;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		QXIN.CSGetBatchMapPos t = (QXIN.CSGetBatchMapPos) o;
		return (JceUtil.equals(this.mapCookie, t.mapCookie));
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// The copy is shallow, so both objects point at the same byte array after cloning.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // should not happen
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.mapCookie, 0);
	}

	static byte[] cache_mapCookie;

	@Override
	public void readFrom(JceInputStream _is) {
		// The one-element array is created once and shared by all instances; only its type matters
		// to the read below.
		if (cache_mapCookie == null) {
			cache_mapCookie = new byte[1];
			byte sampleByte = 0;
			cache_mapCookie[0] = sampleByte;
		}
		setMapCookie(_is.read(cache_mapCookie, 0, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(mapCookie, "mapCookie");
	}
}
