package KQQ;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * One friend entry: the mobile id (Mid), the nature of the relation (1 or 0) and the user's uuid.
 */
public final class FriNature extends JceStruct implements Cloneable {
	public String className() {
		return "KQQ.FriNature";
	}
	public String fullClassName() {
		return "KQQ.FriNature";
	}
	public long Mid = 0L;
	public byte Nature = (byte) 0;
	public long uuid = 0L;
	public FriNature() {
	}
	public FriNature(long Mid, byte Nature, long uuid) {
		this.Mid = Mid;
		this.Nature = Nature;
		this.uuid = uuid;
	}
	public long getMid() {
		return this.Mid;
	}
	public void setMid(long Mid) {
		this.Mid = Mid;
	}
	public byte getNature() {
		return this.Nature;
	}
	public void setNature(byte Nature) {
		this.Nature = Nature;
	}
	public long getUuid() {
		return this.uuid;
	}
	public void setUuid(long uuid) {
		this.uuid = uuid;
	}
	public boolean equals(Object o) {
		if (!(o instanceof FriNature)) {
			return false;
		}
		FriNature t = (FriNature) o;
		return (JceUtil.equals(Mid, t.Mid)
		&& JceUtil.equals(Nature, t.Nature)
		&& JceUtil.equals(uuid, t.uuid));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(Mid);
		h = 31 * h + JceUtil.hashCode((Object) Nature);
		h = 31 * h + JceUtil.hashCode(uuid);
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
		_os.write(Mid, 0);
		_os.write(Nature, 1);
		_os.write(uuid, 2);
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setMid(_is.read(Mid, 0, false));
		setNature(_is.read(Nature, 1, false));
		setUuid(_is.read(uuid, 2, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(Mid, "Mid");
		_ds.display(Nature, "Nature");
		_ds.display(uuid, "uuid");
	}
}
