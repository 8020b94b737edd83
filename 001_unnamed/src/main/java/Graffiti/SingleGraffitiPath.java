/*
 * Holds one stroke of a drawing, with JCE tagged encoding and decoding: a pen size, red, green and
 * blue bytes, an ordered list of SingleGraffitiPoint coordinates and a clearMark byte. writeTo
 * writes the six fields under tags 0 to 5 in declaration order, and readFrom reads them back under
 * the same tags. Tags 0 to 4 are required on read, while tag 5 is optional, so data encoded
 * without a clearMark still decodes. SingleGraffitiDraw decodes lists of this type, and this type
 * decodes lists of SingleGraffitiPoint through its own static template list.
 */
package Graffiti;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SingleGraffitiPath extends JceStruct{

	public String className() {
		return "Graffiti.SingleGraffitiPath";
	}
	
    public SingleGraffitiPath() {
		super();
		setPenSize(this.penSize);
		setColorR(this.colorR);
		setColorG(this.colorG);
		setColorB(this.colorB);
		setData(this.data);
		setClearMark(this.clearMark);
	}

    public SingleGraffitiPath(byte penSize, byte colorR, byte colorG, byte colorB, ArrayList<SingleGraffitiPoint> data, byte clearMark) {
		super();
		setPenSize(penSize);
		setColorR(colorR);
		setColorG(colorG);
		setColorB(colorB);
		setData(data);
		setClearMark(clearMark);
	}

	public byte getPenSize() {
		return penSize;
	}

    public void setPenSize(byte penSize) {
		this.penSize = penSize;
	}

	/**
	 * Colour components are signed Java bytes, so a channel value of 200 is stored as -56 and must
	 * be read back with (b & 0xFF) to recover 200.
	 */
	public byte getColorR() {
		return colorR;
	}

    public void setColorR(byte colorR) {
		this.colorR = colorR;
	}

	public byte getColorG() {
		return colorG;
	}

    public void setColorG(byte colorG) {
		this.colorG = colorG;
	}

	public byte getColorB() {
		return colorB;
	}

    public void setColorB(byte colorB) {
		this.colorB = colorB;
	}

	public ArrayList<SingleGraffitiPoint> getData() {
		return data;
	}

    public void setData(ArrayList<SingleGraffitiPoint> data) {
		this.data = data;
	}

	public byte getClearMark() {
		return clearMark;
	}

    public void setClearMark(byte clearMark) {
		this.clearMark = clearMark;
	}

	public boolean equals(Object o) {
		SingleGraffitiPath t = (SingleGraffitiPath) o;
		return (
		JceUtil.equals(this.penSize, t.penSize)&&
		JceUtil.equals(this.colorR, t.colorR)&&
		JceUtil.equals(this.colorG, t.colorG)&&
		JceUtil.equals(this.colorB, t.colorB)&&
		JceUtil.equals(this.data, t.data)&&
		JceUtil.equals(this.clearMark, t.clearMark)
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
        _os.write(this.penSize,0);
        _os.write(this.colorR,1);
        _os.write(this.colorG,2);
        _os.write(this.colorB,3);
        _os.write(this.data,4);
        _os.write(this.clearMark,5);
	}

	/**
	 * Template list holding one default point, built on the first decode and shared by all
	 * instances, that tells the stream which element type tag 4 contains.
	 */
	static  ArrayList<SingleGraffitiPoint> cacheData;

	public void readFrom(JceInputStream _is) {
        this.setPenSize(_is.read(this.penSize,0,true));
        this.setColorR(_is.read(this.colorR,1,true));
        this.setColorG(_is.read(this.colorG,2,true));
        this.setColorB(_is.read(this.colorB,3,true));
        if (null == cacheData) {
			 cacheData = new  ArrayList<SingleGraffitiPoint>(); 
				SingleGraffitiPoint element=new SingleGraffitiPoint();
				cacheData.add(element);
		}
        this.setData((ArrayList<SingleGraffitiPoint>)_is.read(cacheData,4,true));
        // clearMark is optional: if tag 5 is missing, the stream returns the current field value
        // passed in, so the field keeps what it held before the call.
        this.setClearMark(_is.read(this.clearMark,5,false));
	}

	public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.penSize,"penSize");
        _ds.display(this.colorR,"colorR");
        _ds.display(this.colorG,"colorG");
        _ds.display(this.colorB,"colorB");
        _ds.display(this.data,"data");
        _ds.display(this.clearMark,"clearMark");
	}
    public byte penSize=(byte)0;
    public byte colorR=(byte)0;
    public byte colorG=(byte)0;
    public byte colorB=(byte)0;
    public ArrayList<SingleGraffitiPoint> data=null;
    public byte clearMark=(byte)0;
}
