/*
 * Wraps a single long of ability bits as a JCE struct whose only field travels at tag 1, leaving
 * tag 0 unused.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class RichFlags extends JceStruct implements Cloneable {

	public RichFlags() {
		this.ability = 0;

	}

	public RichFlags(long ability) {
		this.ability = ability;
	}

	public String className() {
		return "QXIN.RichFlags";
	}

	public String fullClassName() {
		return "QXIN.RichFlags";
	}

	@Override
	public void display(StringBuilder s, int level) {
		JceDisplayer displayer = new JceDisplayer(s, level);
		displayer.display(this.ability, "ability");
	}

	/**
	 * A null argument gives false. Any argument that is not a RichFlags makes the cast throw
	 * ClassCastException.
	 */
	public boolean equals(Object o) {
		if (null == o) {
			return false;
		}
		RichFlags other = (RichFlags) o;
		return (JceUtil.equals(this.ability, other.ability));
	}

	/**
	 * Prints a stack trace on each call and returns 0 whatever the ability is.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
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

	public long getAbility() {
		return this.ability;
	}

	public void setAbility(long ability) {
		this.ability = ability;
	}

	/**
	 * The tag must stay 1 to match readFrom; a stream carrying the value at tag 0 would not be
	 * found.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.ability, 1);
	}

	public void readFrom(JceInputStream _is) {
		// Required read, so a stream without tag 1 fails. Passing the current ability selects the
		// long overload.
		this.ability = _is.read(this.ability, 1, true);
	}

	public long ability;

}
