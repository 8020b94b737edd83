package KQQ;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * One MID match for a QQ number: the QQ number and the MID it matched.
 */
public final class QQMatchResult extends JceStruct implements Cloneable {
	public String className() {
		return "KQQ.QQMatchResult";
	}
	public String fullClassName() {
		return "KQQ.QQMatchResult";
	}
	public long lQQ = 0L;
	public long lMID = 0L;
	public QQMatchResult() {
	}
	public QQMatchResult(long lQQ, long lMID) {
		this.lQQ = lQQ;
		this.lMID = lMID;
	}
	public long getLQQ() {
		return this.lQQ;
	}
	public void setLQQ(long lQQ) {
		this.lQQ = lQQ;
	}
	public long getLMID() {
		return this.lMID;
	}
	public void setLMID(long lMID) {
		this.lMID = lMID;
	}
	public boolean equals(Object o) {
		if (!(o instanceof QQMatchResult)) {
			return false;
		}
		QQMatchResult t = (QQMatchResult) o;
		return (JceUtil.equals(lQQ, t.lQQ)
		&& JceUtil.equals(lMID, t.lMID));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(lQQ);
		h = 31 * h + JceUtil.hashCode(lMID);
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
		_os.write(lQQ, 0);
		_os.write(lMID, 1);
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setLQQ(_is.read(lQQ, 0, false));
		setLMID(_is.read(lMID, 1, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lQQ, "lQQ");
		_ds.display(lMID, "lMID");
	}
}
