/*
 * Holds a single x, y coordinate pair as 16-bit shorts and encodes it in JCE tagged form, with x
 * under tag 0 and y under tag 1, both required when decoding.
 */
package Graffiti;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SingleGraffitiPoint extends JceStruct{

	public String className() {
		return "Graffiti.SingleGraffitiPoint";
	}
	
    public SingleGraffitiPoint() {
		super();
		setX(this.x);
		setY(this.y);
	}

    public SingleGraffitiPoint(short x, short y) {
		super();
		setX(x);
		setY(y);
	}

	public short getX() {
		return x;
	}

    public void setX(short x) {
		this.x = x;
	}

	public short getY() {
		return y;
	}

    public void setY(short y) {
		this.y = y;
	}

	public boolean equals(Object o) {
		SingleGraffitiPoint t = (SingleGraffitiPoint) o;
		return (
		JceUtil.equals(this.x, t.x)&&
		JceUtil.equals(this.y, t.y)
		);
	}

    public Object clone() {
        Object o=null;
        try{
            o = super.clone();
        }catch(CloneNotSupportedException e) {
            assert false; // can not happen
        }
        return o;
	}

    public void writeTo(JceOutputStream _os) {
        _os.write(this.x,0);
        _os.write(this.y,1);
	}

	/**
	 * A missing tag 0 or 1 makes this read fail, because both fields are read as required.
	 */
	public void readFrom(JceInputStream _is) {
        this.setX(_is.read(this.x,0,true));
        this.setY(_is.read(this.y,1,true));
	}

	public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.x,"x");
        _ds.display(this.y,"y");
	}
    /**
     * Coordinates are signed shorts, so only -32768 to 32767 fit; an int such as 40000 cast to
     * short becomes -25536.
     */
    public short x=(short)0;
    public short y=(short)0;
}
