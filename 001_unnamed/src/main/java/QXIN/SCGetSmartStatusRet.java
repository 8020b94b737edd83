/*
 * Carries the reply to a smart-status request as a list of SmartStatus entries and converts it to
 * and from the Jce format under tag 0. readFrom builds a static one-item sample list on first use
 * so the stream knows the element type. writeTo uses the same tag, and display prints the list
 * under its field name.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 获取智能状态列表返回
 */

public final class SCGetSmartStatusRet extends JceStruct implements
		Cloneable {

	/**
	 * Starts null; only the constructor, the setter or readFrom give it a list.
	 */
	public ArrayList<SmartStatus> smartStatuses = null;

	public String className() {
		return "QXIN.SCGetSmartStatusRet";
	}

	public String fullClassName() {
		return "QXIN.SCGetSmartStatusRet";
	}

	public SCGetSmartStatusRet() {
		super();
		setSmartStatuses(this.smartStatuses);
	}

	public SCGetSmartStatusRet(ArrayList<SmartStatus> smartStatuses) {
		super();
		this.smartStatuses = smartStatuses;
		setSmartStatuses(this.smartStatuses);
	}

	public ArrayList<SmartStatus> getSmartStatuses() {
		return this.smartStatuses;
	}

	public void setSmartStatuses(ArrayList<SmartStatus> smartStatuses) {
		this.smartStatuses = smartStatuses;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;

		SCGetSmartStatusRet t = (SCGetSmartStatusRet) o;
		return (JceUtil.equals(this.smartStatuses, t.smartStatuses));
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

	public void writeTo(JceOutputStream _os) {
		_os.write(this.smartStatuses, 0);
	}

	/**
	 * Built on the first readFrom and shared by all instances; the one empty SmartStatus serves
	 * only as the element-type template.
	 */
	static ArrayList<SmartStatus> cache_smartStatuses;

	public void readFrom(JceInputStream _is) {
		if (cache_smartStatuses == null) {
			cache_smartStatuses = new ArrayList<SmartStatus>();
			SmartStatus item = new SmartStatus();
			cache_smartStatuses.add(item);
		}
		// Tag 0 is required, and the Object the stream returns is cast back to the SmartStatus
		// list.
		setSmartStatuses((ArrayList<SmartStatus>) _is.read(
				cache_smartStatuses, 0, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.smartStatuses, "smartStatuses");
	}


}
