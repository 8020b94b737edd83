package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Colour attribute of a message (attribute map entry): the RGB value.
 */
public final class ColorAttr extends JceStruct implements Cloneable {
	public String className() {
		return "QXIN.ColorAttr";
	}
	public String fullClassName() {
		return "QXIN.ColorAttr";
	}
	public int rgb = 0;
	public ColorAttr() {
	}
	public ColorAttr(int rgb) {
		this.rgb = rgb;
	}
	public int getRgb() {
		return this.rgb;
	}
	public void setRgb(int rgb) {
		this.rgb = rgb;
	}
	public boolean equals(Object o) {
		if (!(o instanceof ColorAttr)) {
			return false;
		}
		ColorAttr t = (ColorAttr) o;
		return (JceUtil.equals(rgb, t.rgb));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(rgb);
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
		_os.write(rgb, 0);
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setRgb(_is.read(rgb, 0, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(rgb, "rgb");
	}
}
