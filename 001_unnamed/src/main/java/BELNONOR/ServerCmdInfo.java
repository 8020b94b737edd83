package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Reply of the cloud command server: the cloud messages and the seconds until the next check.
 */
public final class ServerCmdInfo extends JceStruct implements Cloneable {
	static ArrayList<CloudInfo> cache_cloudinfos;
	public String className() {
		return "BELNONOR.ServerCmdInfo";
	}
	public String fullClassName() {
		return "BELNONOR.ServerCmdInfo";
	}
	public ArrayList<CloudInfo> cloudinfos = null;
	public int nextcheckinterval = 0;
	public ServerCmdInfo() {
	}
	public ServerCmdInfo(ArrayList<CloudInfo> cloudinfos, int nextcheckinterval) {
		this.cloudinfos = cloudinfos;
		this.nextcheckinterval = nextcheckinterval;
	}
	public ArrayList<CloudInfo> getCloudinfos() {
		return this.cloudinfos;
	}
	public void setCloudinfos(ArrayList<CloudInfo> cloudinfos) {
		this.cloudinfos = cloudinfos;
	}
	public int getNextcheckinterval() {
		return this.nextcheckinterval;
	}
	public void setNextcheckinterval(int nextcheckinterval) {
		this.nextcheckinterval = nextcheckinterval;
	}
	public boolean equals(Object o) {
		if (!(o instanceof ServerCmdInfo)) {
			return false;
		}
		ServerCmdInfo t = (ServerCmdInfo) o;
		return (JceUtil.equals(cloudinfos, t.cloudinfos)
		&& JceUtil.equals(nextcheckinterval, t.nextcheckinterval));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(cloudinfos);
		h = 31 * h + JceUtil.hashCode(nextcheckinterval);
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
		if (null != cloudinfos) {
			_os.write(cloudinfos, 0);
		}
		_os.write(nextcheckinterval, 1);
	}
	@SuppressWarnings("unchecked")
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		if (null == cache_cloudinfos) {
			ArrayList<CloudInfo> sample4 = new ArrayList<CloudInfo>();
			sample4.add(new CloudInfo());
			cache_cloudinfos = sample4;
		}
		setCloudinfos((ArrayList<CloudInfo>) _is.read(cache_cloudinfos, 0, false));
		setNextcheckinterval(_is.read(nextcheckinterval, 1, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(cloudinfos, "cloudinfos");
		_ds.display(nextcheckinterval, "nextcheckinterval");
	}
}
