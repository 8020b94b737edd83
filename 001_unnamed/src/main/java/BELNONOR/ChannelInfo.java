package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * The distribution channel of the client: its id and the product.
 */
public final class ChannelInfo extends JceStruct implements Cloneable {
	public String className() {
		return "BELNONOR.ChannelInfo";
	}
	public String fullClassName() {
		return "BELNONOR.ChannelInfo";
	}
	public String id = "";
	public int product = 0;
	public ChannelInfo() {
	}
	public ChannelInfo(String id, int product) {
		this.id = id;
		this.product = product;
	}
	public String getId() {
		return this.id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public int getProduct() {
		return this.product;
	}
	public void setProduct(int product) {
		this.product = product;
	}
	public boolean equals(Object o) {
		if (!(o instanceof ChannelInfo)) {
			return false;
		}
		ChannelInfo t = (ChannelInfo) o;
		return (JceUtil.equals(id, t.id)
		&& JceUtil.equals(product, t.product));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(id);
		h = 31 * h + JceUtil.hashCode(product);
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
		if (null != id) {
			_os.write(id, 0);
		}
		_os.write(product, 1);
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setId(_is.readString(0, false));
		setProduct(_is.read(product, 1, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(id, "id");
		_ds.display(product, "product");
	}
}
