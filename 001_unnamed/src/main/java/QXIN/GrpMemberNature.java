/*
 * Pairs a member identifier with a one-byte nature value as a JCE struct, writing and reading them
 * as required tags 0 and 1 and printing both by name. The identifier is decoded through the static
 * cache_gmId prototype, created on first read and shared by all instances.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GrpMemberNature extends JceStruct {

	public IdInfo gmId = null;

	public byte Nature = (byte) 0;

	public String className() {
		return "QXIN.GrpMemberNature";
	}

	public GrpMemberNature() {

		setGmId(gmId);

		setNature(Nature);

	}
	public GrpMemberNature(IdInfo gmId, byte Nature) {

		setGmId(gmId);

		setNature(Nature);

	}
	public IdInfo getGmId() {
		return gmId;
	}
	public void setGmId(IdInfo gmId) {
		this.gmId = gmId;
	}
	public byte getNature() {
		return Nature;
	}
	public void setNature(byte Nature) {
		this.Nature = Nature;
	}
	public boolean equals(Object o) {
		GrpMemberNature t = (GrpMemberNature) o;
		return (JceUtil.equals(this.gmId, t.gmId))
				&& (JceUtil.equals(this.Nature, t.Nature));

	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}

		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(gmId, 0);
		_os.write(Nature, 1);
	}
	static IdInfo cache_gmId;

	public void readFrom(JceInputStream _is) {

		// Created lazily so the prototype exists before the reader needs it as the type template
		// for tag 0.
		if (null == cache_gmId) {
			cache_gmId = new IdInfo();
		}
		setGmId((IdInfo) _is.read(cache_gmId, 0, true));

		// The byte field's current value selects the byte read at tag 1.
		setNature(_is.read(Nature, 1, true));

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(gmId, "gmId");
		_ds.display(Nature, "Nature");
	}

}
