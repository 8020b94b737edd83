/*
 * Carries a request holding a header and a list of numeric uin values, and moves it to and from a
 * JCE stream. writeTo puts the header under tag 0 and the list under tag 1. readFrom reads both
 * back from those tags, building its static sample objects on first use.
 */
package miroTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class ReqProfileList extends JceStruct {

	public PengyouReqHeader stHeader = null;
	public ArrayList<Long> uin_list	 = null;

	public String className() {
		return "miroTia.ReqProfileList";
	}

	/**
	 * Both fields stay null here, since the setters receive the fields' own initial values.
	 */
	public ReqProfileList() {
		setStHeader(stHeader);
		setUin_list(uin_list);
	}

	public ReqProfileList(PengyouReqHeader stHeader, ArrayList<Long> uin_list) {
		setStHeader(stHeader);
		setUin_list(uin_list);
	}

	public PengyouReqHeader getStHeader() {
		return stHeader;
	}

	public void setStHeader(PengyouReqHeader stHeader) {
		this.stHeader = stHeader;
	}

	public ArrayList<Long> getUin_list() {
		return uin_list;
	}

	public void setUin_list(ArrayList<Long> uin_list) {
		this.uin_list = uin_list;
	}

	public boolean equals(Object o) {
		ReqProfileList t = (ReqProfileList) o;
		return (JceUtil.equals(stHeader, t.stHeader))
			&& (JceUtil.equals(uin_list, t.uin_list));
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
		_os.write(uin_list, 1);
	}

	static PengyouReqHeader cache_stHeader	= null;
	static ArrayList<Long> cache_uin_list		= null;

	public void readFrom(JceInputStream _is) {
		if (cache_stHeader == null) {
			cache_stHeader = new PengyouReqHeader();
		}
		setStHeader((PengyouReqHeader) _is.read(cache_stHeader, 0, true));
		// The sample list is given one Long element so that the list passed to read carries the
		// element type held under tag 1.
		if (cache_uin_list == null) {
			cache_uin_list = new ArrayList<Long>();
			Long _e0 = Long.valueOf(0L);
			cache_uin_list.add(_e0);
		}
		// The true argument makes tag 1 required, as tag 0 is above.
		setUin_list((ArrayList<Long>) _is.read(cache_uin_list, 1, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stHeader, "stHeader");
		_ds.display(uin_list, "uin_list");
	}

}
