/*
 * Holds the reply to a reverse contact lookup: a return code, a map from IdInfo to lists of
 * PersonItem, and a map from one IdInfo to another. Unlike the other replies in this package, both
 * maps are optional. writeTo skips a map that is null, and readFrom reads all three tags as not
 * required, so a payload may carry only tag 0. Decoding uses two static sample maps, built on
 * first use and then shared, as templates for the key and value types.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 反查联系人返回
 */

public final class SCGetReverseRet extends JceStruct implements
		Cloneable {

	public int retcode = 0;

	public Map<IdInfo, ArrayList<PersonItem>> map_personlist = null;

	public Map<IdInfo, IdInfo> map_qq2mainid = null;

	public String className() {
		return "QXIN.SCGetReverseRet";
	}

	public String fullClassName() {
		return "QXIN.SCGetReverseRet";
	}

	public SCGetReverseRet() {
		super();
		setRetcode(this.retcode);
		setMap_personlist(this.map_personlist);
		setMap_qq2mainid(this.map_qq2mainid);
	}

	/**
	 * Fields are set only through the setters here; since the setters just assign, the result
	 * matches direct assignment.
	 */
	public SCGetReverseRet(
			int retcode,
			Map<IdInfo, ArrayList<PersonItem>> map_personlist,
			Map<IdInfo, IdInfo> map_qq2mainid) {
		super();
		setRetcode(retcode);
		setMap_personlist(map_personlist);
		setMap_qq2mainid(map_qq2mainid);
	}

	public int getRetcode() {
		return this.retcode;
	}

	public void setRetcode(int retcode) {
		this.retcode = retcode;
	}

	public Map<IdInfo, ArrayList<PersonItem>> getMap_personlist() {
		return this.map_personlist;
	}

	public void setMap_personlist(
			Map<IdInfo, ArrayList<PersonItem>> map_personlist) {
		this.map_personlist = map_personlist;
	}

	public Map<IdInfo, IdInfo> getMap_qq2mainid() {
		return this.map_qq2mainid;
	}

	public void setMap_qq2mainid(Map<IdInfo, IdInfo> map_qq2mainid) {
		this.map_qq2mainid = map_qq2mainid;
	}

	/**
	 * Compares retcode first, then both maps through JceUtil.equals, stopping at the first field
	 * that differs.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;

		SCGetReverseRet t = (SCGetReverseRet) o;
		return (JceUtil.equals(this.retcode, t.retcode))
				&& (JceUtil.equals(this.map_personlist, t.map_personlist))
				&& (JceUtil.equals(this.map_qq2mainid, t.map_qq2mainid));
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
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	/**
	 * retcode at tag 0 is always written; a null map is left out entirely, which the optional
	 * reads in readFrom allow for.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.retcode, 0);
		if (null != this.map_personlist) {
			_os.write(this.map_personlist, 1);
		}
		if (null != this.map_qq2mainid) {
			_os.write(this.map_qq2mainid, 2);
		}
	}

	/**
	 * Sample with one empty IdInfo key mapped to a one-item PersonItem list, giving the stream the
	 * key, list and element types for tag 1.
	 */
	static Map<IdInfo, ArrayList<PersonItem>> cache_map_personlist;

	static Map<IdInfo, IdInfo> cache_map_qq2mainid;

	public void readFrom(JceInputStream _is) {
		// false makes tag 0 optional; the current retcode is passed in as the value to keep when
		// the tag is absent.
		setRetcode(_is.read(this.retcode, 0, false));
		if (cache_map_personlist == null) {
			cache_map_personlist = new HashMap<IdInfo, ArrayList<PersonItem>>();
			IdInfo var_key = new IdInfo();
			ArrayList<PersonItem> var_value = new ArrayList<PersonItem>();
			PersonItem var_item = new PersonItem();
			var_value.add(var_item);

			cache_map_personlist.put(var_key, var_value);
		}
		// The stream returns Object, hence the cast. Because of the null check, the sample map is
		// built once and reused by every later call.
		setMap_personlist(
				(Map<IdInfo, ArrayList<PersonItem>>) _is.read(
						cache_map_personlist, 1, false));
		// Sample pairing two empty IdInfo objects, giving the key and value types for tag 2.
		if (cache_map_qq2mainid == null) {
			cache_map_qq2mainid = new HashMap<IdInfo, IdInfo>();
			IdInfo var_key = new IdInfo();
			IdInfo var_value = new IdInfo();
			cache_map_qq2mainid.put(var_key, var_value);
		}
		setMap_qq2mainid(
				(Map<IdInfo, IdInfo>) _is.read(cache_map_qq2mainid, 2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.retcode, "retcode");
		_ds.display(this.map_personlist, "map_personlist");
		_ds.display(this.map_qq2mainid, "map_qq2mainid");
	}


}
