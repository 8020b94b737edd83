package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * One cloud command: its id and its parameter, a UniAttribute holding the command object
 * under "cloudcmd".
 */
public final class CloudCmd extends JceStruct implements Cloneable {
	static byte[] cache_param;
	public String className() {
		return "BELNONOR.CloudCmd";
	}
	public String fullClassName() {
		return "BELNONOR.CloudCmd";
	}
	public int cmdid = 0;
	public byte[] param = null;
	public CloudCmd() {
	}
	public CloudCmd(int cmdid, byte[] param) {
		this.cmdid = cmdid;
		this.param = param;
	}
	public int getCmdid() {
		return this.cmdid;
	}
	public void setCmdid(int cmdid) {
		this.cmdid = cmdid;
	}
	public byte[] getParam() {
		return this.param;
	}
	public void setParam(byte[] param) {
		this.param = param;
	}
	public boolean equals(Object o) {
		if (!(o instanceof CloudCmd)) {
			return false;
		}
		CloudCmd t = (CloudCmd) o;
		return (JceUtil.equals(cmdid, t.cmdid)
		&& JceUtil.equals(param, t.param));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(cmdid);
		h = 31 * h + JceUtil.hashCode(param);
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
		_os.write(cmdid, 0);
		if (null != param) {
			_os.write(param, 1);
		}
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setCmdid(_is.read(cmdid, 0, false));
		if (null == cache_param) {
			cache_param = new byte[1];
		}
		setParam((byte[]) _is.read(cache_param, 1, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(cmdid, "cmdid");
		_ds.display(param, "param");
	}
}
