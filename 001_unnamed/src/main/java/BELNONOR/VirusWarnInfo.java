/*
 * Holds one int count as a JCE struct: writeTo encodes it under tag 0, readFrom decodes it from
 * that same tag as a required field, and display prints it with its label for debug output.
 */
package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class VirusWarnInfo extends JceStruct implements Cloneable {

	/**
	 * The field initializer has already set virusnum to 0 before this body runs, so this call
	 * stores that same 0 again.
	 */
	public VirusWarnInfo() {
		setVirusnum(virusnum);
	}

	public VirusWarnInfo(int virusnum) {
		setVirusnum(virusnum);
	}

	public String className() {
		return "BELNONOR.VirusWarnInfo";
	}

	public String fullClassName() {
		return "BELNONOR.VirusWarnInfo";
	}

	public int getVirusnum() {
		return virusnum;
	}

	public void setVirusnum(int virusnum) {
		this.virusnum = virusnum;
	}

	public boolean equals(Object o) {
		if(o == null)
			return false;
		VirusWarnInfo t = (VirusWarnInfo)o;
		return JceUtil.equals(virusnum, t.virusnum);
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		}
		catch(CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(virusnum, 0);
	}

	public void readFrom(JceInputStream _is) {
		// The current value is passed as the default, and the true flag marks tag 0 as required.
		setVirusnum(_is.read(virusnum, 0, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(virusnum, "virusnum");
	}

	public int virusnum = 0;
}
