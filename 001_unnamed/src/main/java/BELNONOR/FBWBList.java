package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * A feedback black or white list: the list type and its numbers.
 */
public final class FBWBList extends JceStruct implements Cloneable {
	static ArrayList<FBMobile> cache_mobiles;
	public String className() {
		return "BELNONOR.FBWBList";
	}
	public String fullClassName() {
		return "BELNONOR.FBWBList";
	}
	public int type = 0;
	public ArrayList<FBMobile> mobiles = null;
	public FBWBList() {
	}
	public FBWBList(int type, ArrayList<FBMobile> mobiles) {
		this.type = type;
		this.mobiles = mobiles;
	}
	public int getType() {
		return this.type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public ArrayList<FBMobile> getMobiles() {
		return this.mobiles;
	}
	public void setMobiles(ArrayList<FBMobile> mobiles) {
		this.mobiles = mobiles;
	}
	public boolean equals(Object o) {
		if (!(o instanceof FBWBList)) {
			return false;
		}
		FBWBList t = (FBWBList) o;
		return (JceUtil.equals(type, t.type)
		&& JceUtil.equals(mobiles, t.mobiles));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(type);
		h = 31 * h + JceUtil.hashCode(mobiles);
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
		_os.write(type, 0);
		if (null != mobiles) {
			_os.write(mobiles, 1);
		}
	}
	@SuppressWarnings("unchecked")
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setType(_is.read(type, 0, false));
		if (null == cache_mobiles) {
			ArrayList<FBMobile> sample1 = new ArrayList<FBMobile>();
			sample1.add(new FBMobile());
			cache_mobiles = sample1;
		}
		setMobiles((ArrayList<FBMobile>) _is.read(cache_mobiles, 1, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(type, "type");
		_ds.display(mobiles, "mobiles");
	}
}
