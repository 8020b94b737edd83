/*
 * Bundles a user's IdInfo, a latest-modification time and a list of IdInfo users into one JCE
 * struct. These are written and read under tags 0, 1 and 2, and all three are required. readFrom
 * lazily builds two static templates, a lone IdInfo and a one-element IdInfo list, that tell the
 * stream which struct and element types to decode.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CSGetQxinFriendsNew extends JceStruct {

	public IdInfo userId = null;
	/**
	 * 最近修改时间
	 */
	public long latestModTime = 0;
	/**
	 * 需要拉取的用户列表
	 */
	public ArrayList<IdInfo> users = null;

	public CSGetQxinFriendsNew() {
	}

	public CSGetQxinFriendsNew(IdInfo userId, long latestModTime,
			ArrayList<IdInfo> users) {
		this.userId = userId;
		this.latestModTime = latestModTime;
		this.users = users;
	}

	public String className() {
		return "QXIN.CSGetQxinFriendsNew";
	}

	public IdInfo getUserId() {
		return userId;
	}

	public void setUserId(IdInfo userId) {
		this.userId = userId;
	}

	public long getLatestModTime() {
		return latestModTime;
	}

	public void setLatestModTime(long latestModTime) {
		this.latestModTime = latestModTime;
	}

	public ArrayList<IdInfo> getUsers() {
		return users;
	}

	public void setUsers(ArrayList<IdInfo> users) {
		this.users = users;
	}

	@Override
	public boolean equals(Object o) {
		// Compares userId, then latestModTime, then users, and stops at the first mismatch because
		// the checks are joined with &&.
		CSGetQxinFriendsNew t = (CSGetQxinFriendsNew) o;
		return (JceUtil.equals(this.userId, t.userId)
				&& JceUtil.equals(this.latestModTime, t.latestModTime) && JceUtil
					.equals(this.users, t.users));
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // 不可能走到这里！
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(userId, 0);
		_os.write(latestModTime, 1);
		_os.write(users, 2);
	}

	/**
	 * Template IdInfo shared by all instances; it is created on the first readFrom and passed to
	 * read only to describe the type at tag 0.
	 */
	static IdInfo cache_userId;

	static ArrayList<IdInfo> cache_users;

	@Override
	public void readFrom(JceInputStream _is) {
		if (cache_userId == null) {
			cache_userId = new IdInfo();
		}
		userId = (IdInfo) _is.read(cache_userId, 0, true);
		latestModTime = _is.read(latestModTime, 1, true);

		if (null == cache_users) {
			cache_users = new ArrayList<IdInfo>();
			IdInfo _elem = new IdInfo();
			cache_users.add(_elem);

		}
		// The one-element list shows the stream that tag 2 holds IdInfo entries, and the result is
		// cast back to the typed list.
		users = (ArrayList<IdInfo>) _is.read(cache_users, 2, true);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(userId, "userId");
		_ds.display(latestModTime, "latestModTime");
		_ds.display(users, "users");
	}

}
