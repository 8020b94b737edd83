package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * One user action on a reported message and the time it happened (seconds).
 */
public final class UserActionTime extends JceStruct implements Cloneable {
	public String className() {
		return "BELNONOR.UserActionTime";
	}
	public String fullClassName() {
		return "BELNONOR.UserActionTime";
	}
	public int userAction = 0;
	public int time = 0;
	public UserActionTime() {
	}
	public UserActionTime(int userAction, int time) {
		this.userAction = userAction;
		this.time = time;
	}
	public int getUserAction() {
		return this.userAction;
	}
	public void setUserAction(int userAction) {
		this.userAction = userAction;
	}
	public int getTime() {
		return this.time;
	}
	public void setTime(int time) {
		this.time = time;
	}
	public boolean equals(Object o) {
		if (!(o instanceof UserActionTime)) {
			return false;
		}
		UserActionTime t = (UserActionTime) o;
		return (JceUtil.equals(userAction, t.userAction)
		&& JceUtil.equals(time, t.time));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(userAction);
		h = 31 * h + JceUtil.hashCode(time);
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
		_os.write(userAction, 0);
		_os.write(time, 1);
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setUserAction(_is.read(userAction, 0, false));
		setTime(_is.read(time, 1, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(userAction, "userAction");
		_ds.display(time, "time");
	}
}
