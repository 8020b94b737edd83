package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * A product version: major (pversion), minor (cversion) and hotfix numbers.
 */
public final class ProductVersion extends JceStruct implements Cloneable {
	public String className() {
		return "BELNONOR.ProductVersion";
	}
	public String fullClassName() {
		return "BELNONOR.ProductVersion";
	}
	public int pversion = 0;
	public int cversion = 0;
	public int hotfix = 0;
	public ProductVersion() {
	}
	public ProductVersion(int pversion, int cversion, int hotfix) {
		this.pversion = pversion;
		this.cversion = cversion;
		this.hotfix = hotfix;
	}
	public int getPversion() {
		return this.pversion;
	}
	public void setPversion(int pversion) {
		this.pversion = pversion;
	}
	public int getCversion() {
		return this.cversion;
	}
	public void setCversion(int cversion) {
		this.cversion = cversion;
	}
	public int getHotfix() {
		return this.hotfix;
	}
	public void setHotfix(int hotfix) {
		this.hotfix = hotfix;
	}
	public boolean equals(Object o) {
		if (!(o instanceof ProductVersion)) {
			return false;
		}
		ProductVersion t = (ProductVersion) o;
		return (JceUtil.equals(pversion, t.pversion)
		&& JceUtil.equals(cversion, t.cversion)
		&& JceUtil.equals(hotfix, t.hotfix));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(pversion);
		h = 31 * h + JceUtil.hashCode(cversion);
		h = 31 * h + JceUtil.hashCode(hotfix);
		return h;
	}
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
		_os.write(pversion, 0);
		_os.write(cversion, 1);
		_os.write(hotfix, 2);
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setPversion(_is.read(pversion, 0, false));
		setCversion(_is.read(cversion, 1, false));
		setHotfix(_is.read(hotfix, 2, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(pversion, "pversion");
		_ds.display(cversion, "cversion");
		_ds.display(hotfix, "hotfix");
	}
}
