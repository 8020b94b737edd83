/*
 * Carries a response made of a response header and a single Profile, and moves it to and from a
 * JCE stream. writeTo and readFrom both use tag 0 for the header and tag 1 for the profile, and
 * readFrom marks both tags as required.
 */
package miroTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class RespProfile extends JceStruct {

	public PengyouRespHeader stHeader	= null;
	public Profile profile				= null;

	public String className() {
		return "miroTia.RespProfile";
	}

	/**
	 * Leaves both fields null; the setters receive the fields' own initial values.
	 */
	public RespProfile() {
		setStHeader(stHeader);
		setProfile(profile);
	}

	public RespProfile(PengyouRespHeader stHeader, Profile profile) {
		setStHeader(stHeader);
		setProfile(profile);
	}

	public PengyouRespHeader getStHeader() {
		return stHeader;
	}

	public void setStHeader(PengyouRespHeader stHeader) {
		this.stHeader = stHeader;
	}

	public Profile getProfile() {
		return profile;
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
	}

	public boolean equals(Object o) {
		RespProfile t = (RespProfile) o;
		return (JceUtil.equals(stHeader, t.stHeader))
			&& (JceUtil.equals(profile, t.profile));
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			// With assertions off this does nothing, and clone returns null.
			assert false; 
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(stHeader, 0);
		_os.write(profile, 1);
	}

	/**
	 * Shared templates for readFrom; each is built once on first use and then handed to read for
	 * its tag.
	 */
	static PengyouRespHeader cache_stHeader	= null;
	static Profile cache_profile			= null;

	public void readFrom(JceInputStream _is) {
		if (cache_stHeader == null) {
			cache_stHeader = new PengyouRespHeader();
		}
		setStHeader((PengyouRespHeader) _is.read(cache_stHeader, 0, true));
		if (cache_profile == null) {
			cache_profile = new Profile();
		}
		setProfile((Profile) _is.read(cache_profile, 1, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stHeader, "stHeader");
		_ds.display(profile, "profile");
	}

}
