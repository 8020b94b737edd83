/*
 * Carries a user record as a JCE struct: an IdInfo under tag 0, a list of IdInfo under tag 1 and a
 * String under tag 2. Every field is optional on the wire: writeTo skips any null field, and
 * readFrom reads all three tags with the required flag off. The static cache_userid and
 * cache_idlist are created on the first readFrom and then act as type templates for every later
 * read, across all instances.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class UserItem extends JceStruct implements Cloneable {

	/**
	 * Re-assigns each field its initial value, so a fresh item has a null userid and idlist and an
	 * empty name.
	 */
	public UserItem() {
		setUserid(userid);
		setIdlist(idlist);
		setName(name);
	}

	public String className() {
		return "QXIN.UserItem";
	}

	public String fullClassName() {
		return "QXIN.UserItem";
	}

	public UserItem(IdInfo userid, ArrayList<IdInfo> idlist, String name) {
		setUserid(userid);
		setIdlist(idlist);
		setName(name);
	}

	public IdInfo getUserid() {
		return userid;
	}

	public void setUserid(IdInfo userid) {
		this.userid = userid;
	}

	public ArrayList<IdInfo> getIdlist() {
		return idlist;
	}

	public void setIdlist(ArrayList<IdInfo> idlist) {
		this.idlist = idlist;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		UserItem t = (UserItem) o;
		return (JceUtil.equals(userid, t.userid)
				&& JceUtil.equals(idlist, t.idlist) && JceUtil.equals(name,
					t.name));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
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
		// A null field writes nothing, so the receiver sees that tag as absent rather than as an
		// empty value.
		if (userid != null) {
			_os.write(userid, 0);
		}
		if (idlist != null) {
			_os.write(idlist, 1);
		}
		if (name != null) {
			_os.write(name, 2);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_userid == null) {
			cache_userid = new IdInfo();
		}
		setUserid((IdInfo) _is.read(cache_userid, 0, false));
		if (cache_idlist == null) {
			// a sample element tells the stream the element type
			cache_idlist = new ArrayList<IdInfo>();
			cache_idlist.add(new IdInfo());
		}
		setIdlist((ArrayList<IdInfo>) _is.read(cache_idlist, 1, false));
		// The name is read as a plain string with no template, and tag 2 is optional like the
		// other two.
		setName(_is.readString(2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(userid, "userid");
		_ds.display(idlist, "idlist");
		_ds.display(name, "name");
	}

	static IdInfo cache_userid;
	public IdInfo userid = null;
	static ArrayList<IdInfo> cache_idlist;
	public ArrayList<IdInfo> idlist = null;
	public String name = "";
}
