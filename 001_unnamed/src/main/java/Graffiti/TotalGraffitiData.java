/*
 * Bundles a long id and version, type, allNum and seq bytes with an optional list of
 * SingleGraffitiWrite records and an optional SingleGraffitiDraw, in JCE tagged form. writeTo
 * writes tags 0 to 4 unconditionally and writes tags 5 and 6 only when the list or the drawing is
 * non-null. readFrom mirrors this by reading tags 0 to 4 as required and tags 5 and 6 as optional.
 * Decoding walks down the nesting: this record reads its write list and drawing, the drawing reads
 * its strokes, and each stroke reads its points. The static templates cacheWritedata and
 * cacheDrawdata are built on the first decode and shared by every instance.
 */
package Graffiti;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 保存画板数据，可通过此数据还原画板的内容
 */

public final class TotalGraffitiData extends JceStruct{

	public String className() {
		return "Graffiti.TotalGraffitiData";
	}
	
    /**
     * Leaves writedata and drawdata null, so an instance encoded straight after construction
     * carries only tags 0 to 4.
     */
    public TotalGraffitiData() {
		super();
		setId(this.id);
		setVersion(this.version);
		setType(this.type);
		setAllNum(this.allNum);
		setSeq(this.seq);
		setWritedata(this.writedata);
		setDrawdata(this.drawdata);
	}

    public TotalGraffitiData(long id, byte version, byte type, byte allNum, byte seq, ArrayList<SingleGraffitiWrite> writedata, SingleGraffitiDraw drawdata) {
		super();
		setId(id);
		setVersion(version);
		setType(type);
		setAllNum(allNum);
		setSeq(seq);
		setWritedata(writedata);
		setDrawdata(drawdata);
	}

	public long getId() {
		return id;
	}

    public void setId(long id) {
		this.id = id;
	}

	public byte getVersion() {
		return version;
	}

    public void setVersion(byte version) {
		this.version = version;
	}

	public byte getType() {
		return type;
	}

    public void setType(byte type) {
		this.type = type;
	}

	public byte getAllNum() {
		return allNum;
	}

    public void setAllNum(byte allNum) {
		this.allNum = allNum;
	}

	public byte getSeq() {
		return seq;
	}

    public void setSeq(byte seq) {
		this.seq = seq;
	}

	public ArrayList<SingleGraffitiWrite> getWritedata() {
		return writedata;
	}

    public void setWritedata(ArrayList<SingleGraffitiWrite> writedata) {
		this.writedata = writedata;
	}

	public SingleGraffitiDraw getDrawdata() {
		return drawdata;
	}

    public void setDrawdata(SingleGraffitiDraw drawdata) {
		this.drawdata = drawdata;
	}

	public boolean equals(Object o) {
		TotalGraffitiData t = (TotalGraffitiData) o;
		return (
		JceUtil.equals(this.id, t.id)&&
		JceUtil.equals(this.version, t.version)&&
		JceUtil.equals(this.type, t.type)&&
		JceUtil.equals(this.allNum, t.allNum)&&
		JceUtil.equals(this.seq, t.seq)&&
		JceUtil.equals(this.writedata, t.writedata)&&
		JceUtil.equals(this.drawdata, t.drawdata)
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
        _os.write(this.id,0);
        _os.write(this.version,1);
        _os.write(this.type,2);
        _os.write(this.allNum,3);
        _os.write(this.seq,4);
        // These null checks pair with the optional reads of tags 5 and 6, so a record with only
        // writes, only a drawing, or neither can round-trip.
        if (null != this.writedata) {
            	_os.write(this.writedata,5);
        }
        if (null != this.drawdata) {
            	_os.write(this.drawdata,6);
        }
	}

	static  ArrayList<SingleGraffitiWrite> cacheWritedata;

	public void readFrom(JceInputStream _is) {
        this.setId(_is.read(this.id,0,true));
        this.setVersion(_is.read(this.version,1,true));
        this.setType(_is.read(this.type,2,true));
        this.setAllNum(_is.read(this.allNum,3,true));
        this.setSeq(_is.read(this.seq,4,true));
        // A one-element list with a default SingleGraffitiWrite, telling the stream the element
        // type of tag 5.
        if (null == cacheWritedata) {
			 cacheWritedata = new  ArrayList<SingleGraffitiWrite>(); 
				SingleGraffitiWrite element=new SingleGraffitiWrite();
				cacheWritedata.add(element);
		}
        this.setWritedata((ArrayList<SingleGraffitiWrite>)_is.read(cacheWritedata,5,false));
        if(cacheDrawdata == null ){
        	cacheDrawdata = new SingleGraffitiDraw();
        }
        this.setDrawdata((SingleGraffitiDraw)_is.read(cacheDrawdata,6,false));
	}

	/**
	 * A default SingleGraffitiDraw used as the template for tag 6. It is declared after readFrom,
	 * which static fields allow, and is set on the first decode.
	 */
	static SingleGraffitiDraw cacheDrawdata;

	public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id,"id");
        _ds.display(this.version,"version");
        _ds.display(this.type,"type");
        _ds.display(this.allNum,"allNum");
        _ds.display(this.seq,"seq");
        _ds.display(this.writedata,"writedata");
        _ds.display(this.drawdata,"drawdata");
	}
    /**
     * id is the only numeric field wider than a byte; the byte fields wrap past 127, so an allNum
     * of 200 is stored as -56.
     */
    public long id=0L;
    public byte version=(byte)0;
    public byte type=(byte)0;
    public byte allNum=(byte)0;
    public byte seq=(byte)0;
    public ArrayList<SingleGraffitiWrite> writedata=null;
    public SingleGraffitiDraw drawdata=null;
}
