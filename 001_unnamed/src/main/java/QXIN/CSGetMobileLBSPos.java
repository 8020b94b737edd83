/*
 * Holds a list of RecentLBSPos entries, MobLBSPos, and serializes it with JCE as a single required
 * field under tag 0. readFrom decodes the list using a static prototype list that is built on the
 * first decode and reused afterwards. display prints the list under its field name.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CSGetMobileLBSPos extends JceStruct implements Cloneable {
	public ArrayList<RecentLBSPos> MobLBSPos = null;

	public String className() {
		return "QXIN.CSGetMobileLBSPos";
	}

	public String fullClassName() {
		return "QXIN.CSGetMobileLBSPos";
	}

	public CSGetMobileLBSPos() {
		setMobLBSPos(this.MobLBSPos);
	}

	public CSGetMobileLBSPos(ArrayList<RecentLBSPos> mobLBSPos) {
		setMobLBSPos(mobLBSPos);
	}

	public ArrayList<RecentLBSPos> getMobLBSPos() {
		return this.MobLBSPos;
	}

	public void setMobLBSPos(ArrayList<RecentLBSPos> mobLBSPos) {
		this.MobLBSPos = mobLBSPos;
	}

	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		CSGetMobileLBSPos other = (CSGetMobileLBSPos) obj;
		return JceUtil.equals(this.MobLBSPos, other.MobLBSPos);
	}

	/**
	 * Every instance hashes to 0. The exception is created, printed and caught here, so callers
	 * never see it.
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
		out.write(this.MobLBSPos, 0);
	}

	static ArrayList<RecentLBSPos> cache_MobLBSPos;

	public void readFrom(JceInputStream in) {
		if (cache_MobLBSPos == null) {
			cache_MobLBSPos = new ArrayList();
			// One RecentLBSPos is placed in the prototype so the reader knows the element type of
			// the list it decodes; MobLBSPos is then set to the list that read returns.
			RecentLBSPos sample = new RecentLBSPos();
			cache_MobLBSPos.add(sample);
		}
		setMobLBSPos((ArrayList) in.read(
				cache_MobLBSPos, 0, true));
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer displayer = new JceDisplayer(sb,
				level);
		displayer.display(this.MobLBSPos, "MobLBSPos");
	}
}
