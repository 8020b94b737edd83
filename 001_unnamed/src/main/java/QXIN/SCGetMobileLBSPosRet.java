/*
 * Holds the reply to a contact position lookup as a list of LBSItem results, encoded under tag 0
 * as a required field. readFrom decodes that list with the help of a static one-element prototype
 * list that is created on first use and shared by all instances.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

// 获取联系人位置
public final class SCGetMobileLBSPosRet extends JceStruct implements
		Cloneable {

	/**
	 * Its single default LBSItem tells the stream the element type of the list at tag 0.
	 */
	static ArrayList<LBSItem> resultPosCache;

	// 获取的位置结果

	public ArrayList<LBSItem> resultPos = null;

	public String className() {
		return "QXIN.SCGetMobileLBSPosRet";
	}

	public String fullClassName() {
		return "QXIN.SCGetMobileLBSPosRet";
	}

	public SCGetMobileLBSPosRet() {
		setResultPos(this.resultPos);
	}

	public SCGetMobileLBSPosRet(ArrayList<LBSItem> resultPos) {
		setResultPos(resultPos);
	}

	public ArrayList<LBSItem> getResultPos() {
		return resultPos;
	}

	public void setResultPos(ArrayList<LBSItem> resultPos) {
		this.resultPos = resultPos;
	}

	@Override
	public boolean equals(Object o) {
		// A null argument gives false; otherwise the argument is cast to this type and its list is
		// compared through JceUtil.
		if (o == null) {
			return false;
		}
		SCGetMobileLBSPosRet t = (SCGetMobileLBSPosRet) o;
		return (JceUtil.equals(this.resultPos, t.resultPos));
	}

	/**
	 * Every instance hashes to 0; the exception is caught at once and only its stack trace is
	 * printed.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false); // impossible
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(resultPos, 0);
	}

	public void readFrom(JceInputStream _is) {
		if (null == resultPosCache) {
			resultPosCache = new ArrayList<LBSItem>();
			LBSItem prototype = new LBSItem();
			resultPosCache.add(prototype);
		}
		setResultPos((ArrayList<LBSItem>) _is.read(resultPosCache, 0, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(resultPos, "resultPos");
	}
}
