/*
 * Holds a JCE struct of three fields: an IdInfo under tag 0, a long under tag 1 and an
 * Integer-to-String map under tag 2. It moves that struct to and from JCE streams. writeTo emits
 * the tags in ascending order, and readFrom requests them in that same order, so a field that is
 * added or renumbered must change in both. readFrom fills the fields through the setters. It uses
 * static template objects that every instance shares and that are built on the first read.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class UserInfoChgNotify extends JceStruct implements Cloneable {

	/**
	 * Each setter receives the field's own initial value, so a new object keeps the defaults: null
	 * for frdId and frdInfos, and 0 for timeStamp_discard.
	 */
	public UserInfoChgNotify() {
		setFrdId(frdId);
		setTimeStamp_discard(timeStamp_discard);
		setFrdInfos(frdInfos);
	}

	public String className() {
		return "QXIN.UserInfoChgNotify";
	}

	public String fullClassName() {
		return "QXIN.UserInfoChgNotify";
	}

	public UserInfoChgNotify(IdInfo frdId, long timeStamp_discard,
			Map<Integer, String> frdInfos) {
		setFrdId(frdId);
		setTimeStamp_discard(timeStamp_discard);
		setFrdInfos(frdInfos);
	}

	public IdInfo getFrdId() {
		return frdId;
	}

	public void setFrdId(IdInfo frdId) {
		this.frdId = frdId;
	}

	public long getTimeStamp_discard() {
		return timeStamp_discard;
	}

	public void setTimeStamp_discard(long timeStamp_discard) {
		this.timeStamp_discard = timeStamp_discard;
	}

	public Map<Integer, String> getFrdInfos() {
		return frdInfos;
	}

	public void setFrdInfos(Map<Integer, String> frdInfos) {
		this.frdInfos = frdInfos;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		UserInfoChgNotify t = (UserInfoChgNotify) o;
		return (JceUtil.equals(frdId, t.frdId)
				&& JceUtil.equals(timeStamp_discard, t.timeStamp_discard) && JceUtil
					.equals(frdInfos, t.frdInfos));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * The catch runs only if cloning is refused; with assertions disabled the method then returns
	 * null instead of failing.
	 */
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
		_os.write(frdId, 0);
		_os.write(timeStamp_discard, 1);
		_os.write(frdInfos, 2);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_frdId == null) {
			cache_frdId = new IdInfo();
		}
		// The true flag marks tag 0 as required in the incoming data; the cached IdInfo serves as
		// the type template for the read.
		setFrdId((IdInfo) _is.read(cache_frdId, 0, true));
		setTimeStamp_discard(_is.read(timeStamp_discard, 1, true));
		if (cache_frdInfos == null) {
			// a sample entry tells the stream the key and value types
			cache_frdInfos = new HashMap<Integer, String>();
			cache_frdInfos.put(0, "");
		}
		setFrdInfos((Map<Integer, String>) _is.read(cache_frdInfos, 2, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(frdId, "frdId");
		_ds.display(timeStamp_discard, "timeStamp_discard");
		// Appends the three fields to _os with their labels, indented by _level, in tag order.
		_ds.display(frdInfos, "frdInfos");
	}

	static IdInfo cache_frdId;
	public IdInfo frdId = null;
	public long timeStamp_discard = 0L;
	static Map<Integer, String> cache_frdInfos;
	public Map<Integer, String> frdInfos = null;
}
