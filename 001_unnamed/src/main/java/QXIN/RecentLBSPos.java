/*
 * Holds a recent position as a JCE struct: two coordinates, a precision, an optional key byte
 * array and a visibility flag under tags 0 to 4. writeTo always writes the three numbers and the
 * flag, and writes the key only when it is set. readFrom requires tags 0 to 2 and treats the key
 * and the flag as optional. equals compares all five fields.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class RecentLBSPos extends JceStruct implements Cloneable {

	public long posX = 0;
	public long posY = 0;
	public long precision = 0;
	public byte[] lbskey = null;
	/**
	 * Defaults to true; readFrom passes the current value as the fallback, so a fresh object stays
	 * visible when the stream has no tag 4.
	 */
	public boolean isvisible = true;

	public RecentLBSPos() {
	}

	public RecentLBSPos(long posX, long posY, long precision, byte[] lbskey, boolean isvisible) {
		this.posX = posX;
		this.posY = posY;
		this.precision = precision;
		this.lbskey = lbskey;
		this.isvisible = isvisible;
	}

	public long getPosX() {
		return posX;
	}

	public void setPosX(long posX) {
		this.posX = posX;
	}

	public long getPosY() {
		return posY;
	}

	public void setPosY(long posY) {
		this.posY = posY;
	}

	public long getPrecision() {
		return precision;
	}

	public void setPrecision(long precision) {
		this.precision = precision;
	}

	public byte[] getLbskey() {
		return lbskey;
	}

	public void setLbskey(byte[] lbskey) {
		this.lbskey = lbskey;
	}

	public boolean getIsvisible() {
		return isvisible;
	}

	public void setIsvisible(boolean isvisible) {
		this.isvisible = isvisible;
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;
	
		RecentLBSPos t = (RecentLBSPos) o;
		return (JceUtil.equals(this.posX, t.posX)) && (JceUtil.equals(this.posY, t.posY)) && (JceUtil.equals(this.precision, t.precision)) && (JceUtil.equals(this.lbskey, t.lbskey)) && (JceUtil.equals(this.isvisible, t.isvisible));
	}
	
	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return 0;
	}
	
	public Object clone()
	{
		Object o = null;
		try
		{
			// Object.clone makes a shallow copy, so the lbskey array is shared with the clone.
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			assert false;
		}
		return o;
	}
	
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.posX, 0);
		_os.write(this.posY, 1);
		_os.write(this.precision, 2);
		if (this.lbskey != null)
			_os.write(this.lbskey, 3);
		_os.write(this.isvisible, 4);
	}
	
	/**
	 * One-byte template array shared by all instances; it only tells the stream that tag 3 holds a
	 * byte array.
	 */
	static byte[] cache_lbskey;
	
	public void readFrom(JceInputStream _is)
	{
		// posX, posY and precision are required, so a stream missing tag 0, 1 or 2 fails to
		// decode; they are read in ascending tag order, matching writeTo.
		setPosX(_is.read(this.posX, 0, true));
	
		setPosY(_is.read(this.posY, 1, true));
	
		setPrecision(_is.read(this.precision, 2, true));
	
		if (cache_lbskey == null) {
			cache_lbskey = new byte[1];
			byte tmp1 = 0;
			cache_lbskey[0] = tmp1;
		}
		setLbskey((byte[])_is.read(cache_lbskey, 3, false));
	
		setIsvisible(_is.read(this.isvisible, 4, false));
	}
	
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.posX, "posX");
		_ds.display(this.posY, "posY");
		_ds.display(this.precision, "precision");
		_ds.display(this.lbskey, "lbskey");
		_ds.display(this.isvisible, "isvisible");
	}
	
	public String className() {
		return "QXIN.RecentLBSPos";
	}
	public String fullClassName() {
		return "QXIN.RecentLBSPos";
	}
}
