/*
 * Carries a response made of a response header and a list of FriendInfo entries, and moves it to
 * and from a JCE stream. The header travels under tag 0 and the list under tag 1 in both writeTo
 * and readFrom, so changing a tag in one method means changing it in the other. display prints
 * both fields through JceDisplayer.
 */
package miroTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RespFriendListInfo extends JceStruct {

	public PengyouRespHeader stHeader					= null;
	public ArrayList<FriendInfo> friend_list_info		= null;

	public String className() {
		return "miroTia.RespFriendListInfo";
	}

	public RespFriendListInfo() {
		setStHeader(stHeader);
		setFriend_list_info(friend_list_info);
	}

	public RespFriendListInfo(PengyouRespHeader stHeader, ArrayList<FriendInfo> friend_list_info) {
		setStHeader(stHeader);
		setFriend_list_info(friend_list_info);
	}

	public PengyouRespHeader getStHeader() {
		return stHeader;
	}

	public void setStHeader(PengyouRespHeader stHeader) {
		this.stHeader = stHeader;
	}

	public ArrayList<FriendInfo> getFriend_list_info() {
		return friend_list_info;
	}

	public void setFriend_list_info(ArrayList<FriendInfo> friend_list_info) {
		this.friend_list_info = friend_list_info;
	}

	public boolean equals(Object o) {
		RespFriendListInfo t = (RespFriendListInfo) o;
		return (JceUtil.equals(stHeader, t.stHeader))
			&& (JceUtil.equals(friend_list_info, t.friend_list_info));
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			// With assertions off this does nothing, and the method returns null.
			assert false; 
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(stHeader, 0);
		_os.write(friend_list_info, 1);
	}

	/**
	 * Static samples shared by all instances; readFrom creates each one on its first call and
	 * reuses it on every later call.
	 */
	static PengyouRespHeader cache_stHeader				= null;
	static ArrayList<FriendInfo> cache_friend_list_info	= null;

	public void readFrom(JceInputStream _is) {
		if (cache_stHeader == null) {
			cache_stHeader = new PengyouRespHeader();
		}
		setStHeader((PengyouRespHeader) _is.read(cache_stHeader, 0, true));
		if (cache_friend_list_info == null) {
			cache_friend_list_info = new ArrayList<FriendInfo>();
			// A single default FriendInfo in the sample list tells read which element type to
			// expect under tag 1.
			FriendInfo _e0 = new FriendInfo();
			cache_friend_list_info.add(_e0);
		}
		setFriend_list_info((ArrayList<FriendInfo>) _is.read(cache_friend_list_info, 1, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stHeader, "stHeader");
		_ds.display(friend_list_info, "friend_list_info");
	}

}
