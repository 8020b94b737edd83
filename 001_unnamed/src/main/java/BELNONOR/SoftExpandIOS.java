/*
 * Holds four descriptive fields of an iOS software entry, three strings and an integer sign tag,
 * and moves them through the JCE tagged binary format. writeTo and readFrom share the tag numbers
 * 0 to 3, so the two must change together to keep encoded data readable. Both constructors and
 * readFrom assign fields only through the setters.
 */
package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SoftExpandIOS extends JceStruct implements Cloneable {

    static int cache_sign =0;

    public String recommend = "";//推荐
    public String short_desc = "";
    
    public String insert_time = "";//入库时间
    /**
     * Starts as the SIGN_NONE value of ESoftSignType, but it is stored as a raw int, so any
     * integer is accepted.
     */
    public int sign = ESoftSignType.SIGN_NONE.value();//标签
    public SoftExpandIOS() {
        setRecommend(this.recommend);
        setShort_desc(this.short_desc);
        setInsert_time(this.insert_time);
        setSign(this.sign);
    }

    public SoftExpandIOS(String recommend, String short_desc, String insert_time,
			int sign) {
		setRecommend(recommend);
		setShort_desc(short_desc);
		setInsert_time(insert_time);
		setSign(sign);
	}


	public String className() {
        return "BELNONOR.SoftExpandIOS";
    }

    public String fullClassName() {
        return "BELNONOR.SoftExpandIOS";
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getShort_desc() {
        return short_desc;
    }

    public void setShort_desc(String short_desc) {
        this.short_desc = short_desc;
    }

    
    public String getInsert_time() {
        return insert_time;
    }

    public void setInsert_time(String insert_time) {
        this.insert_time = insert_time;
    }

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

 /**
  * Two records are equal only when all four fields match under JceUtil.equals, and a null argument
  * gives false.
  */
 public boolean equals(Object o) {
        if (null != o) {
        	SoftExpandIOS t = (SoftExpandIOS) o;
            return (
            JceUtil.equals(this.recommend, t.recommend)
            &&  JceUtil.equals(this.short_desc, t.short_desc)
            &&  JceUtil.equals(this.insert_time, t.insert_time)
            &&  JceUtil.equals(this.sign, t.sign));
        } else {
        	return false;
        }
    }


    /**
     * Prints a stack trace on each call and returns 0, so every instance gets the same hash.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Makes a shallow copy with Object.clone. The class implements Cloneable, so the catch should
     * not be reached, and o would stay null if it were.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }


    /**
     * Null strings are left out of the stream, while sign is always written at tag 3.
     */
    public void writeTo(JceOutputStream _os) {
    	if (this.recommend != null) {
            _os.write(this.recommend, 0);
        }
        if (this.short_desc != null) {
            _os.write(this.short_desc, 1);
        }
        if (this.insert_time != null) {
            _os.write(this.insert_time, 2);
        }
        
        _os.write(this.sign, 3);
    }

    public void readFrom(JceInputStream _is) {
    	this.setRecommend(_is.readString(0, false));
    	this.setShort_desc( _is.readString(1, false));
    	this.setInsert_time( _is.readString(2, false));
    	// Passing the current sign as the default keeps that value when tag 3 is absent from the
    	// stream.
    	this.setSign(_is.read(this.sign, 3, false));
    }

    /**
     * Appends each field under its own name at indent level _level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.recommend, "recommend");
        _ds.display(this.short_desc, "short_desc");
        _ds.display(this.insert_time, "insert_time");
        _ds.display(this.sign, "sign");
    }
}
