/*
 * Holds a position as two ints, a precision int and an optional byte array, serialised to the Jce
 * tagged form under tags 0 to 3. When reading, only the two coordinates carry the required flag;
 * precision and lbskey are read as optional. writeTo skips tag 3 entirely when lbskey is null,
 * which pairs with that optional read.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 坐标
 */
public final class CoordinateItemV2 extends JceStruct implements Cloneable {

	public int posX = 0;

	public int posY = 0;

	public int Precision = 0;

	/**
	 * One-byte zero array used only as the type sample when reading tag 3. It is static and
	 * created on the first readFrom call.
	 */
	static byte[] cacheLbskey;
	public byte[] lbskey = null;

	public CoordinateItemV2 (){
		setPosX(this.posX);
		setPosY(this.posY);
		setPrecision(this.Precision);
		setLbskey(this.lbskey);
	}
	public CoordinateItemV2 (int posX, int posY, int Precision, byte[] lbskey){
		setPosX(posX);
		setPosY(posY);
		setPrecision(Precision);
		setLbskey(lbskey);
	}
	public String className() {
		return "QXIN.CoordinateItemV2";
	}

    public String fullClassName() {
        return "QXIN.CoordinateItemV2";
    }


	public int getPosX() {
		return posX;
	}
	
	public void setPosX(int posX) {
		this.posX = posX;
	}

	public int getPosY() {
		return posY;
	}
	
	public void setPosY(int posY) {
		this.posY = posY;
	}

	public int getPrecision() {
		return Precision;
	}
	
	public void setPrecision(int Precision) {
		this.Precision = Precision;
	}

	public byte[] getLbskey() {
		return lbskey;
	}
	
	public void setLbskey(byte[] lbskey) {
		this.lbskey = lbskey;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		CoordinateItemV2 t = (CoordinateItemV2) o;
		return (JceUtil.equals(posX, t.posX))
				&& (JceUtil.equals(posY, t.posY))
				&& (JceUtil.equals(Precision, t.Precision))
				&& (JceUtil.equals(lbskey, t.lbskey));
	}

	public int hashCode() {
		try{
			throw new Exception("Need define key first!");
		}catch(Exception ex){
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

	public void writeTo(JceOutputStream os) {
		os.write(this.posX, 0);
		os.write(this.posY, 1);
		os.write(this.Precision, 2);
		// A null lbskey is left out of the stream instead of being written, so the reader sees no
		// tag 3 at all.
		if (null != this.lbskey) {
			os.write(this.lbskey, 3);
		}
	}

	public void readFrom(JceInputStream is) {
		setPosX(is.read(this.posX, 0, true));
		setPosY(is.read(this.posY, 1, true));
		// Unlike tags 0 and 1, tag 2 is read with the required flag false, and the current
		// precision is passed as the value argument.
		setPrecision(is.read(this.Precision, 2, false));
		if (null == cacheLbskey) {
			cacheLbskey = new byte[1];
			cacheLbskey[0] = 0;
		}
		// The read uses the shared sample array only for its type, and whatever it returns becomes
		// lbskey.
		setLbskey(is.read(cacheLbskey, 3, false));
	}
	public void display(StringBuilder os, int level) {
		JceDisplayer ds = new JceDisplayer(os, level);
		ds.display(this.posX, "posX");
		ds.display(this.posY, "posY");
		ds.display(this.Precision, "Precision");
		ds.display(this.lbskey, "lbskey");
	}
}
