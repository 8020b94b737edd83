package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Cloud command 308: opens (1) or closes the report features listed in featureids
 * (comma-separated; cmd 0 means all of them).
 */
public final class SetReportFeature extends JceStruct implements Cloneable {
	public String className() {
		return "BELNONOR.SetReportFeature";
	}
	public String fullClassName() {
		return "BELNONOR.SetReportFeature";
	}
	public int cmd = 0;
	public int open = 0;
	public String featureids = "";
	public SetReportFeature() {
	}
	public SetReportFeature(int cmd, int open, String featureids) {
		this.cmd = cmd;
		this.open = open;
		this.featureids = featureids;
	}
	public int getCmd() {
		return this.cmd;
	}
	public void setCmd(int cmd) {
		this.cmd = cmd;
	}
	public int getOpen() {
		return this.open;
	}
	public void setOpen(int open) {
		this.open = open;
	}
	public String getFeatureids() {
		return this.featureids;
	}
	public void setFeatureids(String featureids) {
		this.featureids = featureids;
	}
	public boolean equals(Object o) {
		if (!(o instanceof SetReportFeature)) {
			return false;
		}
		SetReportFeature t = (SetReportFeature) o;
		return (JceUtil.equals(cmd, t.cmd)
		&& JceUtil.equals(open, t.open)
		&& JceUtil.equals(featureids, t.featureids));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(cmd);
		h = 31 * h + JceUtil.hashCode(open);
		h = 31 * h + JceUtil.hashCode(featureids);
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
		_os.write(cmd, 0);
		_os.write(open, 1);
		if (null != featureids) {
			_os.write(featureids, 2);
		}
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setCmd(_is.read(cmd, 0, false));
		setOpen(_is.read(open, 1, false));
		setFeatureids(_is.readString(2, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(cmd, "cmd");
		_ds.display(open, "open");
		_ds.display(featureids, "featureids");
	}
}
