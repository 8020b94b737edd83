/*
 * Holds a pair of int values, id and agree, as a JCE struct that can be serialized, parsed,
 * compared and printed. writeTo puts id at tag 0 and agree at tag 1, and readFrom reads the same
 * tags back. id must be present when reading, while agree is optional. The static cache_agree
 * field is not read or written by any method here.
 */
package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ReportCategory extends JceStruct implements Cloneable {

	static int cache_agree;

	public int id = 0;

	public int agree = 0;

	/**
	 * The setters receive the field initializers, so both values start at 0.
	 */
	public ReportCategory() {
		setId(this.id);
		setAgree(this.agree);
	}

	public String className() {
		return "BELNONOR.ReportCategory";
	}

	public String fullClassName() {
		return "BELNONOR.ReportCategory";
	}

	public ReportCategory(int id, int agree) {
		setId(id);
		setAgree(agree);
	}

	public int getId() {
		return this.id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getAgree() {
		return this.agree;
	}

	public void setAgree(int agree) {
		this.agree = agree;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;

		ReportCategory t = (ReportCategory) o;
		return (JceUtil.equals(this.id, t.id))
				&& (JceUtil.equals(this.agree, t.agree));
	}

	/**
	 * Every call prints a stack trace and returns 0, so equal and unequal instances share one hash
	 * value.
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
		// The tag numbers here must match those in readFrom, or a round trip would swap or lose
		// values.
		_os.write(this.id, 0);
		_os.write(this.agree, 1);
	}

	public void readFrom(JceInputStream _is) {
		// The current field value is passed to each read as its default, and the flag marks id as
		// required and agree as optional.
		setId(_is.read(this.id, 0, true));
		setAgree(_is.read(this.agree, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.id, "id");
		_ds.display(this.agree, "agree");
	}
}
