package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSGetBatchLBSPos extends JceStruct implements Cloneable {

	public byte[] lbsCookie = null;

	/**
	 * The setter receives the field's own null initializer, so a default instance carries no
	 * array.
	 */
	public CSGetBatchLBSPos() {
		this.setLbsCookie(lbsCookie);
	}

	public CSGetBatchLBSPos(byte[] lbsCookie) {
		this.setLbsCookie(lbsCookie);
	}

	public String className() {
		return "QXIN.CSGetBatchLBSPos";
	}

	public String fullClassName() {
		return "QXIN.CSGetBatchLBSPos";
	}

	public byte[] getLbsCookie() {
		return lbsCookie;
	}

	public void setLbsCookie(byte[] lbsCookie) {
		this.lbsCookie = lbsCookie;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		QXIN.CSGetBatchLBSPos t = (QXIN.CSGetBatchLBSPos) o;
		return (JceUtil.equals(this.lbsCookie, t.lbsCookie));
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
			// Object.clone copies the reference, so the clone and the original share one byte
			// array.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // should not happen
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.lbsCookie, 0);
	}

	static byte[] cache_lbsCookie;

	@Override
	public void readFrom(JceInputStream _is) {
		// The prototype array is built on the first read and kept in a static field, so every
		// later read reuses it as the type hint.
		if (cache_lbsCookie == null) {
			cache_lbsCookie = new byte[1];
			byte sampleByte = 0;
			cache_lbsCookie[0] = sampleByte;
		}
		setLbsCookie(_is.read(cache_lbsCookie, 0, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lbsCookie, "lbsCookie");
	}
}
