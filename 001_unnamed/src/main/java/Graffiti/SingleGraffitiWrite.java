/*
 * Holds one record of byte-sized width and height, an RGB colour, an optional raw byte payload and
 * an enterNum byte, with JCE tagged encoding and decoding. writeTo emits tags 0 to 6 in order but
 * leaves out tag 5 when data is null. readFrom treats tags 0 to 4 as required and tags 5 and 6 as
 * optional, so a record written without a payload reads back without error. The static cacheData
 * array serves only as a type template for the byte-array read and is shared by every instance.
 */
package Graffiti;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SingleGraffitiWrite extends JceStruct{

	public String className() {
		return "Graffiti.SingleGraffitiWrite";
	}
	
    public SingleGraffitiWrite() {
		super();
		setWidth(this.width);
		setHeight(this.height);
		setColorR(this.colorR);
		setColorG(this.colorG);
		setColorB(this.colorB);
		setData(this.data);
		setEnterNum(this.enterNum);
	}

    public SingleGraffitiWrite(byte width, byte height, byte colorR, byte colorG, byte colorB, byte [] data, byte enterNum) {
		super();
		setWidth(width);
		setHeight(height);
		setColorR(colorR);
		setColorG(colorG);
		setColorB(colorB);
		setData(data);
		setEnterNum(enterNum);
	}

	public byte getWidth() {
		return width;
	}

    public void setWidth(byte width) {
		this.width = width;
	}

	public byte getHeight() {
		return height;
	}

    public void setHeight(byte height) {
		this.height = height;
	}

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

	public byte[] getData() {
		return data;
	}

    public void setData(byte[] data) {
		this.data = data;
	}

	public byte getEnterNum() {
		return enterNum;
	}

    public void setEnterNum(byte enterNum) {
		this.enterNum = enterNum;
	}

	public boolean equals(Object o) {
		SingleGraffitiWrite t = (SingleGraffitiWrite) o;
		return (
		JceUtil.equals(this.width, t.width)&&
		JceUtil.equals(this.height, t.height)&&
		JceUtil.equals(this.colorR, t.colorR)&&
		JceUtil.equals(this.colorG, t.colorG)&&
		JceUtil.equals(this.colorB, t.colorB)&&
		JceUtil.equals(this.data, t.data)&&
		JceUtil.equals(this.enterNum, t.enterNum)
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
        _os.write(this.width,0);
        _os.write(this.height,1);
        _os.write(this.colorR,2);
        _os.write(this.colorG,3);
        _os.write(this.colorB,4);
        // Tag 5 is omitted for a null payload, and the optional read of tag 5 in readFrom accepts
        // its absence.
        if (null != this.data) {
            	_os.write(this.data,5);
        }
        _os.write(this.enterNum,6);
	}

	/**
	 * One-element zero byte array, created on the first decode, passed to the stream only so the
	 * byte-array form of read is used for tag 5.
	 */
	static byte [] cacheData;

	public void readFrom(JceInputStream _is) {
        this.setWidth(_is.read(this.width,0,true));
        this.setHeight(_is.read(this.height,1,true));
        this.setColorR(_is.read(this.colorR,2,true));
        this.setColorG(_is.read(this.colorG,3,true));
        this.setColorB(_is.read(this.colorB,4,true));
        if (null == cacheData) {
			cacheData = new byte[1];
			byte ecacheData=(byte)0;
			cacheData[0]=ecacheData;
		}
        this.setData(_is.read(cacheData,5,false));
        // If tag 6 is absent, the current enterNum is returned and kept, so decoding into a fresh
        // instance leaves it at 0.
        this.setEnterNum(_is.read(this.enterNum,6,false));
	}

	public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.width,"width");
        _ds.display(this.height,"height");
        _ds.display(this.colorR,"colorR");
        _ds.display(this.colorG,"colorG");
        _ds.display(this.colorB,"colorB");
        _ds.display(this.data,"data");
        _ds.display(this.enterNum,"enterNum");
	}
    /**
     * Width and height are signed bytes here, unlike the short dimensions of SingleGraffitiDraw,
     * so only -128 to 127 fit; 150 would wrap to -106.
     */
    public byte width=(byte)0;
    public byte height=(byte)0;
    public byte colorR=(byte)0;
    public byte colorG=(byte)0;
    public byte colorB=(byte)0;
    public byte [] data=null;
    public byte enterNum=(byte)0;
}
