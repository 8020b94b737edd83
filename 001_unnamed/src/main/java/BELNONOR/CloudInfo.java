package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * One cloud message: its identity, timing, tip text and commands.
 */
public final class CloudInfo extends JceStruct implements Cloneable {
	static BaseInfo cache_base;
	static TimeCtrl cache_time;
	static TipsInfo cache_tips;
	static ArrayList<CloudCmd> cache_cloudcmds;
	public String className() {
		return "BELNONOR.CloudInfo";
	}
	public String fullClassName() {
		return "BELNONOR.CloudInfo";
	}
	public BaseInfo base = null;
	public TimeCtrl time = null;
	public TipsInfo tips = null;
	public ArrayList<CloudCmd> cloudcmds = null;
	public CloudInfo() {
	}
	public CloudInfo(BaseInfo base, TimeCtrl time, TipsInfo tips, ArrayList<CloudCmd> cloudcmds) {
		this.base = base;
		this.time = time;
		this.tips = tips;
		this.cloudcmds = cloudcmds;
	}
	public BaseInfo getBase() {
		return this.base;
	}
	public void setBase(BaseInfo base) {
		this.base = base;
	}
	public TimeCtrl getTime() {
		return this.time;
	}
	public void setTime(TimeCtrl time) {
		this.time = time;
	}
	public TipsInfo getTips() {
		return this.tips;
	}
	public void setTips(TipsInfo tips) {
		this.tips = tips;
	}
	public ArrayList<CloudCmd> getCloudcmds() {
		return this.cloudcmds;
	}
	public void setCloudcmds(ArrayList<CloudCmd> cloudcmds) {
		this.cloudcmds = cloudcmds;
	}
	public boolean equals(Object o) {
		if (!(o instanceof CloudInfo)) {
			return false;
		}
		CloudInfo t = (CloudInfo) o;
		return (JceUtil.equals(base, t.base)
		&& JceUtil.equals(time, t.time)
		&& JceUtil.equals(tips, t.tips)
		&& JceUtil.equals(cloudcmds, t.cloudcmds));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(base);
		h = 31 * h + JceUtil.hashCode(time);
		h = 31 * h + JceUtil.hashCode(tips);
		h = 31 * h + JceUtil.hashCode(cloudcmds);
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
		if (null != base) {
			_os.write(base, 0);
		}
		if (null != time) {
			_os.write(time, 1);
		}
		if (null != tips) {
			_os.write(tips, 2);
		}
		if (null != cloudcmds) {
			_os.write(cloudcmds, 3);
		}
	}
	@SuppressWarnings("unchecked")
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		if (null == cache_base) {
			cache_base = new BaseInfo();
		}
		setBase((BaseInfo) _is.read(cache_base, 0, false));
		if (null == cache_time) {
			cache_time = new TimeCtrl();
		}
		setTime((TimeCtrl) _is.read(cache_time, 1, false));
		if (null == cache_tips) {
			cache_tips = new TipsInfo();
		}
		setTips((TipsInfo) _is.read(cache_tips, 2, false));
		if (null == cache_cloudcmds) {
			ArrayList<CloudCmd> sample3 = new ArrayList<CloudCmd>();
			sample3.add(new CloudCmd());
			cache_cloudcmds = sample3;
		}
		setCloudcmds((ArrayList<CloudCmd>) _is.read(cache_cloudcmds, 3, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(base, "base");
		_ds.display(time, "time");
		_ds.display(tips, "tips");
		_ds.display(cloudcmds, "cloudcmds");
	}
}
