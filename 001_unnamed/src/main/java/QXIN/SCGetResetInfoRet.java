/*
 * Carries the reply to a reset-info request as one list of ResetInfo entries, converted to and
 * from the Jce format under tag 0. readFrom builds a static sample list on first use to learn the
 * element type. writeTo writes the list under the same tag, and display prints it under the label
 * infos.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 获取重置信息返回
 */

public final class SCGetResetInfoRet extends JceStruct implements
		Cloneable {

	public ArrayList<ResetInfo> infos = null;

	public String className() {
		return "QXIN.SCGetResetInfoRet";
	}

	public String fullClassName() {
		return "QXIN.SCGetResetInfoRet";
	}

	public SCGetResetInfoRet() {
		super();
		setInfos(this.infos);
	}

	public SCGetResetInfoRet(ArrayList<ResetInfo> infos) {
		super();
		this.infos = infos;
		setInfos(this.infos);
	}

	public ArrayList<ResetInfo> getInfos() {
		return this.infos;
	}

	public void setInfos(ArrayList<ResetInfo> infos) {
		this.infos = infos;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;

		SCGetResetInfoRet t = (SCGetResetInfoRet) o;
		return (JceUtil.equals(this.infos, t.infos));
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
		_os.write(this.infos, 0);
	}

	/**
	 * Built on the first readFrom and shared by all instances; its one empty ResetInfo tells the
	 * stream what type each decoded element has.
	 */
	static ArrayList<ResetInfo> cache_infos;

	public void readFrom(JceInputStream _is) {
		if (cache_infos == null) {
			cache_infos = new ArrayList<ResetInfo>();
			ResetInfo item = new ResetInfo();
			cache_infos.add(item);
		}
		// Tag 0 is required, so input without the list is rejected by the stream rather than
		// leaving infos null.
		setInfos((ArrayList<ResetInfo>) _is.read(cache_infos, 0, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.infos, "infos");
	}


}
