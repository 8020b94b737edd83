package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * When a cloud tip shows: its time mode, whether it takes the whole screen, and its
 * valid period (seconds).
 */
public final class TimeCtrl extends JceStruct implements Cloneable {
	public String className() {
		return "BELNONOR.TimeCtrl";
	}
	public String fullClassName() {
		return "BELNONOR.TimeCtrl";
	}
	public int time = 0;
	public boolean bEngross = false;
	public int validStartTime = 0;
	public int validEndTime = 0;
	public TimeCtrl() {
	}
	public TimeCtrl(int time, boolean bEngross, int validStartTime, int validEndTime) {
		this.time = time;
		this.bEngross = bEngross;
		this.validStartTime = validStartTime;
		this.validEndTime = validEndTime;
	}
	public int getTime() {
		return this.time;
	}
	public void setTime(int time) {
		this.time = time;
	}
	public boolean isBEngross() {
		return this.bEngross;
	}
	public void setBEngross(boolean bEngross) {
		this.bEngross = bEngross;
	}
	public int getValidStartTime() {
		return this.validStartTime;
	}
	public void setValidStartTime(int validStartTime) {
		this.validStartTime = validStartTime;
	}
	public int getValidEndTime() {
		return this.validEndTime;
	}
	public void setValidEndTime(int validEndTime) {
		this.validEndTime = validEndTime;
	}
	public boolean equals(Object o) {
		if (!(o instanceof TimeCtrl)) {
			return false;
		}
		TimeCtrl t = (TimeCtrl) o;
		return (JceUtil.equals(time, t.time)
		&& JceUtil.equals(bEngross, t.bEngross)
		&& JceUtil.equals(validStartTime, t.validStartTime)
		&& JceUtil.equals(validEndTime, t.validEndTime));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(time);
		h = 31 * h + JceUtil.hashCode((Object) bEngross);
		h = 31 * h + JceUtil.hashCode(validStartTime);
		h = 31 * h + JceUtil.hashCode(validEndTime);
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
		_os.write(time, 0);
		_os.write(bEngross, 1);
		_os.write(validStartTime, 2);
		_os.write(validEndTime, 3);
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setTime(_is.read(time, 0, false));
		setBEngross(_is.read(bEngross, 1, false));
		setValidStartTime(_is.read(validStartTime, 2, false));
		setValidEndTime(_is.read(validEndTime, 3, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(time, "time");
		_ds.display(bEngross, "bEngross");
		_ds.display(validStartTime, "validStartTime");
		_ds.display(validEndTime, "validEndTime");
	}
}
