package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Identifies a filter rule by its type and id.
 */
public final class RuleTypeID extends JceStruct implements Cloneable {
	public String className() {
		return "BELNONOR.RuleTypeID";
	}
	public String fullClassName() {
		return "BELNONOR.RuleTypeID";
	}
	public int ruletype = 0;
	public int ruleid = 0;
	public RuleTypeID() {
	}
	public RuleTypeID(int ruletype, int ruleid) {
		this.ruletype = ruletype;
		this.ruleid = ruleid;
	}
	public int getRuletype() {
		return this.ruletype;
	}
	public void setRuletype(int ruletype) {
		this.ruletype = ruletype;
	}
	public int getRuleid() {
		return this.ruleid;
	}
	public void setRuleid(int ruleid) {
		this.ruleid = ruleid;
	}
	public boolean equals(Object o) {
		if (!(o instanceof RuleTypeID)) {
			return false;
		}
		RuleTypeID t = (RuleTypeID) o;
		return (JceUtil.equals(ruletype, t.ruletype)
		&& JceUtil.equals(ruleid, t.ruleid));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(ruletype);
		h = 31 * h + JceUtil.hashCode(ruleid);
		return h;
	}
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}
	public void writeTo(JceOutputStream _os) {
		_os.write(ruletype, 0);
		_os.write(ruleid, 1);
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setRuletype(_is.read(ruletype, 0, false));
		setRuleid(_is.read(ruleid, 1, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(ruletype, "ruletype");
		_ds.display(ruleid, "ruleid");
	}
}
