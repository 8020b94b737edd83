/*
 * Carries a list of friend IdInfo values, friendIds, as one required JCE field under tag 0,
 * written by writeTo and decoded by readFrom. readFrom relies on a static prototype list, created
 * on first use and shared by every instance, whose one IdInfo element tells the reader what each
 * list item is.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CSGetPInfoBatch extends JceStruct implements Cloneable {
	public ArrayList<IdInfo> friendIds = null;

	public String className() {
		return "QXIN.CSGetPInfoBatch";
	}

	public String fullClassName() {
		return "QXIN.CSGetPInfoBatch";
	}

	public CSGetPInfoBatch() {
		setFriendIds(this.friendIds);
	}

	public CSGetPInfoBatch(ArrayList<IdInfo> friendIds) {
		setFriendIds(friendIds);
	}

	public ArrayList<IdInfo> getFriendIds() {
		return this.friendIds;
	}

	public void setFriendIds(ArrayList<IdInfo> friendIds) {
		this.friendIds = friendIds;
	}

	public boolean equals(Object obj) {
		// Null gives false; otherwise the two friendIds lists are compared with JceUtil.equals.
		if (obj == null)
			return false;
		CSGetPInfoBatch other = (CSGetPInfoBatch) obj;
		return JceUtil.equals(this.friendIds, other.friendIds);
	}

	/**
	 * Constant 0 for every instance; the exception thrown locally is printed and caught here.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object copy = null;
		try {
			copy = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return copy;
	}

	public void writeTo(JceOutputStream out) {
		out.write(this.friendIds, 0);
	}

	static ArrayList<IdInfo> cache_friendIds;

	public void readFrom(JceInputStream in) {
		if (cache_friendIds == null) {
			cache_friendIds = new ArrayList();
			IdInfo sample = new IdInfo();
			cache_friendIds.add(sample);
		}
		// The field takes the list returned by read, not the prototype.
		setFriendIds((ArrayList) in.read(
				cache_friendIds, 0, true));
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer displayer = new JceDisplayer(sb,
				level);
		displayer.display(this.friendIds, "friendIds");
	}
}
