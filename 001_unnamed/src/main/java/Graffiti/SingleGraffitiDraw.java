/*
 * Holds one freehand drawing as a width and height plus a list of SingleGraffitiPath strokes, and
 * converts it to and from the JCE tagged binary format. writeTo emits the three fields under tags
 * 0 to 2. readFrom reads them back under the same tags, all as required, so both methods must keep
 * matching tag numbers for encoded data to round-trip. The static cacheData list is built once, on
 * the first decode, and shared by every instance.
 */
package Graffiti;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SingleGraffitiDraw extends JceStruct{

	public String className() {
		return "Graffiti.SingleGraffitiDraw";
	}
	
    /**
     * Passes each field its own initializer value, so a new instance has width 0, height 0 and a
     * null stroke list.
     */
    public SingleGraffitiDraw() {
		super();
		setWidth(this.width);
		setHeight(this.height);
		setData(this.data);
	}

    public SingleGraffitiDraw(short width, short height, ArrayList<SingleGraffitiPath> data) {
		super();
		setWidth(width);
		setHeight(height);
		setData(data);
	}

	public short getWidth() {
		return width;
	}

    public void setWidth(short width) {
		this.width = width;
	}

	public short getHeight() {
		return height;
	}

    public void setHeight(short height) {
		this.height = height;
	}

	public ArrayList<SingleGraffitiPath> getData() {
		return data;
	}

    public void setData(ArrayList<SingleGraffitiPath> data) {
		this.data = data;
	}

	public boolean equals(Object o) {
		SingleGraffitiDraw t = (SingleGraffitiDraw) o;
		return (
		JceUtil.equals(this.width, t.width)&&
		JceUtil.equals(this.height, t.height)&&
		JceUtil.equals(this.data, t.data)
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
        _os.write(this.data,2);
	}

	/**
	 * A one-element list holding a default path, handed to the stream as a template so it knows
	 * that tag 2 holds SingleGraffitiPath elements.
	 */
	static  ArrayList<SingleGraffitiPath> cacheData;

	public void readFrom(JceInputStream _is) {
        this.setWidth(_is.read(this.width,0,true));
        this.setHeight(_is.read(this.height,1,true));
        if (null == cacheData) {
			 cacheData = new  ArrayList<SingleGraffitiPath>(); 
				SingleGraffitiPath element=new SingleGraffitiPath();
				cacheData.add(element);
		}
        this.setData((ArrayList<SingleGraffitiPath>)_is.read(cacheData,2,true));
	}

	public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.width,"width");
        _ds.display(this.height,"height");
        _ds.display(this.data,"data");
	}
    public short width=(short)0;
    public short height=(short)0;
    public ArrayList<SingleGraffitiPath> data=null;
}
