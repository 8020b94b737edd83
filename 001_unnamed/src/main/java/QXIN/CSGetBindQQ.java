package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CSGetBindQQ extends JceStruct implements Cloneable {

	public ArrayList<Long> uuids = null;

	/**
	 * The setter gets the field's own null initializer, so a default instance has no list and
	 * writeTo will emit nothing for it.
	 */
	public CSGetBindQQ() {
		this.setUuids(uuids);
	}

	public CSGetBindQQ(ArrayList<Long> uuids) {
		this.setUuids(uuids);
	}

	public String className() {
		return "QXIN.CSGetBindQQ";
	}

	public String fullClassName() {
		return "QXIN.CSGetBindQQ";
	}

	public ArrayList<Long> getUuids() {
		return uuids;
	}

	public void setUuids(ArrayList<Long> uuids) {
		this.uuids = uuids;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		QXIN.CSGetBindQQ t = (QXIN.CSGetBindQQ) o;
		return (JceUtil.equals(this.uuids, t.uuids));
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
			// The shallow copy shares the same ArrayList with the original, so changing the list
			// through one object shows through the other.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // should not happen
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// A null list is skipped instead of written, so the encoded message simply has no tag 0.
		if (null != this.uuids) {
			_os.write(this.uuids, 0);
		}
	}

	static ArrayList<Long> cache_uuids;

	@Override
	public void readFrom(JceInputStream _is) {
		// the cached list holds one sample element so the reader knows the element type
		if (cache_uuids == null) {
			cache_uuids = new ArrayList<Long>();

			Long sampleItem = Long.valueOf(0);
			cache_uuids.add(sampleItem);
		}
		// false makes tag 0 optional, so a message that omits the list is not treated as a
		// decoding error.
		setUuids((ArrayList<Long>) _is.read(cache_uuids, 0, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(uuids, "uuids");
	}
}
