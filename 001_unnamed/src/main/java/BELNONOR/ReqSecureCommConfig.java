/*
 * Wraps a list of QQSecureCommonConfig entries as a JCE struct sent under tag 0. readFrom needs a
 * sample list to tell the JCE reader which element type to decode. It builds that sample once in
 * the static cache_vecconfig and shares it across all instances. Equality compares only the list,
 * and display prints it under the name vecconfig.
 */
package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class ReqSecureCommConfig extends JceStruct implements Cloneable {

	static ArrayList<QQSecureCommonConfig> cache_vecconfig;

	public ArrayList<QQSecureCommonConfig> vecconfig = null;

	/**
	 * The list starts as null until it is set or filled by readFrom.
	 */
	public ReqSecureCommConfig() {
		setVecconfig(this.vecconfig);
	}

	public String className() {
		return "BELNONOR.ReqSecureCommConfig";
	}

	public String fullClassName() {
		return "BELNONOR.ReqSecureCommConfig";
	}

	public ReqSecureCommConfig(ArrayList<QQSecureCommonConfig> vecconfig) {
		setVecconfig(vecconfig);
	}

	public ArrayList<QQSecureCommonConfig> getVecconfig() {
		return this.vecconfig;
	}

	public void setVecconfig(ArrayList<QQSecureCommonConfig> vecconfig) {
		this.vecconfig = vecconfig;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;

		ReqSecureCommConfig t = (ReqSecureCommConfig) o;
		return (JceUtil.equals(this.vecconfig, t.vecconfig));
	}

	/**
	 * Like the other struct in this package, every call prints a stack trace and returns 0.
	 */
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
		_os.write(this.vecconfig, 0);
	}

	public void readFrom(JceInputStream _is) {
		// The template is created lazily on the first read, and later reads reuse it. Its single
		// default element tells the reader the element type, not real data.
		if (cache_vecconfig == null) {
			cache_vecconfig = new ArrayList();
			QQSecureCommonConfig configTemplate = new QQSecureCommonConfig();
			cache_vecconfig.add(configTemplate);
		}

		// Tag 0 is read as required, and the decoded list is cast back to the element-typed list
		// before it is stored.
		setVecconfig((ArrayList) _is.read(cache_vecconfig, 0, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vecconfig, "vecconfig");
	}
}
