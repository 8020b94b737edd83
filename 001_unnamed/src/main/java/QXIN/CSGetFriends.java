/*
 * Wraps a single IdInfo, myId, for JCE encoding. writeTo puts it under tag 0, readFrom requires
 * tag 0 and stores the decoded IdInfo, and display prints it under the label myId.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSGetFriends extends JceStruct {
	public IdInfo myId = null;

	public String className() {
		return "QXIN.CSGetFriends";
	}

	public CSGetFriends() {
		setMyId(this.myId);
	}

	public CSGetFriends(IdInfo myId) {
		setMyId(myId);
	}

	public IdInfo getMyId() {
		return this.myId;
	}

	public void setMyId(IdInfo myId) {
		this.myId = myId;
	}

	public boolean equals(Object obj) {
		CSGetFriends other = (CSGetFriends) obj;
		return JceUtil.equals(this.myId, other.myId);
	}

	public Object clone() {
		Object copy = null;
		try {
			copy = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return copy;
	}

	public void writeTo(JceOutputStream out) {
		out.write(this.myId, 0);
	}

	static IdInfo cache_myId;

	public void readFrom(JceInputStream in) {
		// cache_myId is built once on the first decode and shared by every instance as the
		// prototype that tells read which struct type to decode; myId receives the object read
		// returns.
		if (cache_myId == null) {
			cache_myId = new IdInfo();
		}
		setMyId((IdInfo) in.read(cache_myId, 0, true));
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer displayer = new JceDisplayer(sb,
				level);
		displayer.display(this.myId, "myId");
	}
}
