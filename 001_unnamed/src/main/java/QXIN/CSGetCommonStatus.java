package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CSGetCommonStatus extends JceStruct implements Cloneable {

	public int type = 0;
	public byte isLastPack = 0;
	public ArrayList<Long> uuids = null;

	/**
	 * Each setter receives the field's own initializer, so a default instance has type 0, flag 0
	 * and a null list.
	 */
	public CSGetCommonStatus() {
		this.setType(type);
		this.setIsLastPack(isLastPack);
		this.setUuids(uuids);
	}

	public CSGetCommonStatus(int type, byte isLastPack, ArrayList<Long> uuids) {
		this.setType(type);
		this.setIsLastPack(isLastPack);
		this.setUuids(uuids);
	}

	public String className() {
		return "QXIN.CSGetCommonStatus";
	}

	public String fullClassName() {
		return "QXIN.CSGetCommonStatus";
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public byte getIsLastPack() {
		return isLastPack;
	}

	public void setIsLastPack(byte isLastPack) {
		this.isLastPack = isLastPack;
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
		QXIN.CSGetCommonStatus t = (QXIN.CSGetCommonStatus) o;
		// All three fields must match under JceUtil.equals for the result to be true.
		return (JceUtil.equals(this.type, t.type) && JceUtil.equals(this.isLastPack, t.isLastPack)
				&& JceUtil.equals(this.uuids, t.uuids));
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
			// The clone shares the uuids list with the original; only the two primitive fields are
			// independent copies.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // should not happen
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Tags 0 to 2 pair each field with its slot in readFrom; reordering the tags on only one
		// side would swap the values.
		_os.write(this.type, 0);
		_os.write(this.isLastPack, 1);
		_os.write(this.uuids, 2);
	}

	static int cache_type;
	static ArrayList<Long> cache_uuids;

	@Override
	public void readFrom(JceInputStream _is) {
		// The current field value only chooses the int and byte read overloads; because these tags
		// are required, a message missing either tag is rejected.
		setType(_is.read(type, 0, true));
		setIsLastPack(_is.read(isLastPack, 1, true));
		// the cached list holds one sample element so the reader knows the element type
		if (cache_uuids == null) {
			cache_uuids = new ArrayList<Long>();

			Long sampleItem = Long.valueOf(0);
			cache_uuids.add(sampleItem);
		}
		setUuids((ArrayList<Long>) _is.read(cache_uuids, 2, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(type, "type");
		_ds.display(isLastPack, "isLastPack");
		_ds.display(uuids, "uuids");
	}
}
