package KQQ;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * One field of the user's own card: its type and its UTF-8 content.
 */
public final class UsrInfo extends JceStruct implements Cloneable {
	static byte[] cache_content;
	public String className() {
		return "KQQ.UsrInfo";
	}
	public String fullClassName() {
		return "KQQ.UsrInfo";
	}
	public byte type = (byte) 0;
	public byte[] content = null;
	public UsrInfo() {
	}
	public UsrInfo(byte type, byte[] content) {
		this.type = type;
		this.content = content;
	}
	public byte getType() {
		return this.type;
	}
	public void setType(byte type) {
		this.type = type;
	}
	public byte[] getContent() {
		return this.content;
	}
	public void setContent(byte[] content) {
		this.content = content;
	}
	public boolean equals(Object o) {
		if (!(o instanceof UsrInfo)) {
			return false;
		}
		UsrInfo t = (UsrInfo) o;
		return (JceUtil.equals(type, t.type)
		&& JceUtil.equals(content, t.content));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode((Object) type);
		h = 31 * h + JceUtil.hashCode(content);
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
		_os.write(type, 0);
		if (null != content) {
			_os.write(content, 1);
		}
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setType(_is.read(type, 0, false));
		if (null == cache_content) {
			cache_content = new byte[1];
		}
		setContent((byte[]) _is.read(cache_content, 1, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(type, "type");
		_ds.display(content, "content");
	}
}
