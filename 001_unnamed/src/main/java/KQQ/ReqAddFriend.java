package KQQ;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Both tags are required on read: the header at tag 0 and the friend list at tag 1. writeTo must
 * keep the same tag numbers.
 */
public final class ReqAddFriend extends JceStruct {
	static ReqHeader cache_stHeader = null;
	public ReqHeader stHeader = null;

	static ArrayList<FriNature> cache_FriList = null;
	public ArrayList<FriNature> FriList = null;

	public ReqAddFriend() {
		this.setStHeader(this.stHeader);
		this.setFriList(this.FriList);
	}

	public ReqAddFriend(ReqHeader stHeader, ArrayList<FriNature> FriList) {
		this.setStHeader(stHeader);
		this.setFriList(FriList);
	}

	public String className() {
		return "KQQ.ReqAddFriend";
	}

	public ReqHeader getStHeader() {
		return stHeader;
	}

	public void setStHeader(ReqHeader stHeader) {
		this.stHeader = stHeader;
	}

	public ArrayList<FriNature> getFriList() {
		return FriList;
	}

	public void setFriList(ArrayList<FriNature> FriList) {
		this.FriList = FriList;
	}

	public boolean equals(Object o) {
		ReqAddFriend t = (ReqAddFriend) o;
		return (JceUtil.equals(this.stHeader, t.stHeader)) && (JceUtil.equals(this.FriList, t.FriList));
	}

	/**
	 * Shallow copy: the clone shares the same stHeader and the same FriList object with the
	 * original.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // impossible
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.stHeader, 0);
		_os.write(this.FriList, 1);
	}

	public void readFrom(JceInputStream _is) {
		if (null == ReqAddFriend.cache_stHeader) {
			ReqAddFriend.cache_stHeader = new ReqHeader();
		}
		this.setStHeader((ReqHeader) _is.read(ReqAddFriend.cache_stHeader, 0, true));
		// The prototype list holds one FriNature so the stream knows the element type; an empty
		// list would carry no type. The prototype is never handed back as data.
		if (null == ReqAddFriend.cache_FriList) {
			ReqAddFriend.cache_FriList = new ArrayList<FriNature>();
			FriNature defaultItem = new FriNature();
			ReqAddFriend.cache_FriList.add(defaultItem);
		}
		this.setFriList((ArrayList<FriNature>) _is.read(ReqAddFriend.cache_FriList, 1, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stHeader, "stHeader");
		_ds.display(this.FriList, "FriList");
	}

}
