package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Download report sent for a channel: the channel id, the report type and the downloads.
 */
public final class DownInfo extends JceStruct implements Cloneable {
	static ArrayList<DownSoftInfo> cache_softlist;
	public String className() {
		return "BELNONOR.DownInfo";
	}
	public String fullClassName() {
		return "BELNONOR.DownInfo";
	}
	public String channelid = "";
	public int type = 0;
	public ArrayList<DownSoftInfo> softlist = null;
	public DownInfo() {
	}
	public DownInfo(String channelid, int type, ArrayList<DownSoftInfo> softlist) {
		this.channelid = channelid;
		this.type = type;
		this.softlist = softlist;
	}
	public String getChannelid() {
		return this.channelid;
	}
	public void setChannelid(String channelid) {
		this.channelid = channelid;
	}
	public int getType() {
		return this.type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public ArrayList<DownSoftInfo> getSoftlist() {
		return this.softlist;
	}
	public void setSoftlist(ArrayList<DownSoftInfo> softlist) {
		this.softlist = softlist;
	}
	public boolean equals(Object o) {
		if (!(o instanceof DownInfo)) {
			return false;
		}
		DownInfo t = (DownInfo) o;
		return (JceUtil.equals(channelid, t.channelid)
		&& JceUtil.equals(type, t.type)
		&& JceUtil.equals(softlist, t.softlist));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(channelid);
		h = 31 * h + JceUtil.hashCode(type);
		h = 31 * h + JceUtil.hashCode(softlist);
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
		if (null != channelid) {
			_os.write(channelid, 0);
		}
		_os.write(type, 1);
		if (null != softlist) {
			_os.write(softlist, 2);
		}
	}
	@SuppressWarnings("unchecked")
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setChannelid(_is.readString(0, false));
		setType(_is.read(type, 1, false));
		if (null == cache_softlist) {
			ArrayList<DownSoftInfo> sample1 = new ArrayList<DownSoftInfo>();
			sample1.add(new DownSoftInfo());
			cache_softlist = sample1;
		}
		setSoftlist((ArrayList<DownSoftInfo>) _is.read(cache_softlist, 2, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(channelid, "channelid");
		_ds.display(type, "type");
		_ds.display(softlist, "softlist");
	}
}
