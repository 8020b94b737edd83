/*
 * Pairs two IdInfo values, userid and deluserid, and encodes them as nested Jce structs under tags
 * 0 and 1. readFrom sets the required flag on both tags. It uses static IdInfo templates, created
 * on the first read and shared by all instances, to tell the stream which struct type to decode.
 * writeTo, readFrom and display all handle the fields in the same order.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 删除情人
 */
public final class DelFriLoverNotify extends JceStruct implements Cloneable {

	/**
	 * Static template for reading tag 0; the read uses it for its type, and cacheDeluserid plays
	 * the same role for tag 1.
	 */
	static IdInfo cacheUserid;
	public IdInfo userid = null;

	static IdInfo cacheDeluserid;
	public IdInfo deluserid = null;

	public DelFriLoverNotify (){
		setUserid(this.userid);
		setDeluserid(this.deluserid);
	}
	public DelFriLoverNotify (IdInfo userid, IdInfo deluserid){
		setUserid(userid);
		setDeluserid(deluserid);
	}
	public String className() {
		return "QXIN.DelFriLoverNotify";
	}

    public String fullClassName() {
        return "QXIN.DelFriLoverNotify";
    }


	public IdInfo getUserid() {
		return userid;
	}
	
	public void setUserid(IdInfo userid) {
		this.userid = userid;
	}

	public IdInfo getDeluserid() {
		return deluserid;
	}
	
	public void setDeluserid(IdInfo deluserid) {
		this.deluserid = deluserid;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		DelFriLoverNotify t = (DelFriLoverNotify) o;
		return (JceUtil.equals(userid, t.userid))
				&& (JceUtil.equals(deluserid, t.deluserid));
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
		os.write(this.userid, 0);
		os.write(this.deluserid, 1);
	}

	public void readFrom(JceInputStream is) {
		// Because creation is lazy, the first readFrom call allocates the templates and later
		// calls from any instance reuse them.
		if (null == cacheUserid) {
			cacheUserid = new IdInfo();
		}
		setUserid((IdInfo) is.read(cacheUserid, 0, true));
		if (null == cacheDeluserid) {
			cacheDeluserid = new IdInfo();
		}
		setDeluserid((IdInfo) is.read(cacheDeluserid, 1, true));
	}
	public void display(StringBuilder os, int level) {
		JceDisplayer ds = new JceDisplayer(os, level);
		ds.display(this.userid, "userid");
		ds.display(this.deluserid, "deluserid");
	}
}
