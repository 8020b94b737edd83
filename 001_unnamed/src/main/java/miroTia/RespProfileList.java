/*
 * Carries a response made of a response header and a list of Profile entries, and moves it to and
 * from a JCE stream. writeTo sends the header as tag 0 and the list as tag 1. readFrom must read
 * them back from the same tags, which it does using static sample objects built the first time it
 * runs.
 */
package miroTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RespProfileList extends JceStruct {

	public PengyouRespHeader stHeader			= null;
	public ArrayList<Profile> profile_list		= null;

	public String className() {
		return "miroTia.RespProfileList";
	}

	public RespProfileList() {
		setStHeader(stHeader);
		setProfile_list(profile_list);
	}

	public RespProfileList(PengyouRespHeader stHeader, ArrayList<Profile> profile_list) {
		setStHeader(stHeader);
		setProfile_list(profile_list);
	}

	public PengyouRespHeader getStHeader() {
		return stHeader;
	}

	public void setStHeader(PengyouRespHeader stHeader) {
		this.stHeader = stHeader;
	}

	public ArrayList<Profile> getProfile_list() {
		return profile_list;
	}

	public void setProfile_list(ArrayList<Profile> profile_list) {
		this.profile_list = profile_list;
	}

	public boolean equals(Object o) {
		// The header is checked first, so the list is compared through JceUtil.equals only when
		// the headers match.
		RespProfileList t = (RespProfileList) o;
		return (JceUtil.equals(stHeader, t.stHeader))
			&& (JceUtil.equals(profile_list, t.profile_list));
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; 
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(stHeader, 0);
		_os.write(profile_list, 1);
	}

	static PengyouRespHeader cache_stHeader		= null;
	static ArrayList<Profile> cache_profile_list	= null;

	public void readFrom(JceInputStream _is) {
		if (cache_stHeader == null) {
			cache_stHeader = new PengyouRespHeader();
		}
		setStHeader((PengyouRespHeader) _is.read(cache_stHeader, 0, true));
		if (cache_profile_list == null) {
			cache_profile_list = new ArrayList<Profile>();
			// One default Profile in the sample list supplies the element type that read expects
			// for tag 1.
			Profile _e0 = new Profile();
			cache_profile_list.add(_e0);
		}
		setProfile_list((ArrayList<Profile>) _is.read(cache_profile_list, 1, true));
	}

	/**
	 * Writes the header and then the list into _os at the nesting level _level passed in.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stHeader, "stHeader");
		_ds.display(profile_list, "profile_list");
	}

}
