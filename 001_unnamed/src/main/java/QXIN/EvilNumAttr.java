/*
 * Wraps a single boolean, isEvil, as a Jce struct with one field under tag 0, which readFrom
 * requires. The field defaults to true, so a newly built instance carries true before any read.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 骚扰号码属性
 */
public final class EvilNumAttr extends JceStruct implements Cloneable {

	/**
	 * Defaults to true, and the no-argument constructor keeps that value.
	 */
	public boolean isEvil = true;

	public EvilNumAttr (){
		setIsEvil(this.isEvil);
	}
	public EvilNumAttr (boolean isEvil){
		setIsEvil(isEvil);
	}
	public String className() {
		return "QXIN.EvilNumAttr";
	}

    public String fullClassName() {
        return "QXIN.EvilNumAttr";
    }


	public boolean getIsEvil() {
		return isEvil;
	}
	
	public void setIsEvil(boolean isEvil) {
		this.isEvil = isEvil;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		EvilNumAttr t = (EvilNumAttr) o;
		return (JceUtil.equals(isEvil, t.isEvil));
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
		os.write(this.isEvil, 0);
	}

	/**
	 * The current value is passed as the read's value argument. The required flag means tag 0 has
	 * to be present in the stream.
	 */
	public void readFrom(JceInputStream is) {
		setIsEvil(is.read(this.isEvil, 0, true));
	}
	public void display(StringBuilder os, int level) {
		JceDisplayer ds = new JceDisplayer(os, level);
		ds.display(this.isEvil, "isEvil");
	}
}
