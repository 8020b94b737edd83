/*
 * Wraps a batch of PInfoItem entries as one required list under tag 0 for JCE encoding and
 * decoding. readFrom builds a static one-element prototype list on first use and shares it across
 * all instances, so the stream knows that each element is a PInfoItem.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * pinfos is the only field written and read, always under tag 0.
 */
public final class SCGetPInfoBatchRet extends JceStruct implements
		Cloneable {

	/**
	 * Type template whose one default PInfoItem marks the list's element type.
	 */
	static ArrayList<PInfoItem> pinfosCache;

	public ArrayList<PInfoItem> pinfos = null;

	public String className() {
		return "QXIN.SCGetPInfoBatchRet";
	}

	public String fullClassName() {
		return "QXIN.SCGetPInfoBatchRet";
	}

	public SCGetPInfoBatchRet() {
		setPinfos(this.pinfos);
	}

	public SCGetPInfoBatchRet(ArrayList<PInfoItem> pinfos) {
		setPinfos(pinfos);
	}

	public ArrayList<PInfoItem> getPinfos() {
		return pinfos;
	}

	public void setPinfos(ArrayList<PInfoItem> pinfos) {
		this.pinfos = pinfos;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		SCGetPInfoBatchRet t = (SCGetPInfoBatchRet) o;
		return (JceUtil.equals(this.pinfos, t.pinfos));
	}

	/**
	 * Each call prints a stack trace and yields 0, so all instances share one hash value.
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
		_os.write(pinfos, 0);
	}

	public void readFrom(JceInputStream _is) {
		if (null == pinfosCache) {
			pinfosCache = new ArrayList<PInfoItem>();
			PInfoItem prototype = new PInfoItem();
			pinfosCache.add(prototype);
		}
		// Required read of tag 0, the same tag writeTo uses.
		setPinfos((ArrayList<PInfoItem>) _is.read(pinfosCache, 0, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(pinfos, "pinfos");
	}
}
