/*
 * Carries a result code, a cookie, a user count, a pack total and a pack sequence number, plus a
 * list of QXINFriItem records, encoded under Jce tags 0 to 5. Tags 0 and 1 are read as required
 * and tags 2 to 5 as optional. writeTo always writes the first five fields and writes the list
 * only when it is non-null. readFrom reads the tags in ascending order and relies on static
 * samples, built on its first call, to learn the types of the byte array and the list.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCGetFriAllInfoRet extends JceStruct implements Cloneable
{
	public int retcode = 0;
	public byte[] cookie = null;

	public int totaluserscount = 0;
	public short totalpacknum = 0;
	public short packseq = 0;

	public ArrayList<QXINFriItem> friInfoList = null;

	public String className() {
		return "QXIN.SCGetFriAllInfoRet";
	}

	public String fullClassName() {
		return "QXIN.SCGetFriAllInfoRet";
	}

	/**
	 * Re-applies the field defaults through the setters: 0 for the numbers, null for the cookie
	 * and the list.
	 */
	public SCGetFriAllInfoRet() {
		this.setRetcode(this.retcode);
		this.setCookie(this.cookie);
		this.setTotaluserscount(this.totaluserscount);
		this.setTotalpacknum(this.totalpacknum);
		this.setPackseq(this.packseq);
		this.setFriInfoList(this.friInfoList);
	}

	public SCGetFriAllInfoRet(int retcode, byte[] cookie, int totaluserscount,
			short totalpacknum, short packseq,
			ArrayList<QXINFriItem> friInfoList) {
		this.setRetcode(retcode);
		this.setCookie(cookie);
		this.setTotaluserscount(totaluserscount);
		this.setTotalpacknum(totalpacknum);
		this.setPackseq(packseq);
		this.setFriInfoList(friInfoList);
	}

	public boolean equals(Object o) {
		if (o != null) {
			SCGetFriAllInfoRet t = (SCGetFriAllInfoRet) o;
			return (
					 JceUtil.equals(this.retcode, t.retcode)
			         && JceUtil.equals(this.cookie, t.cookie)
			         && JceUtil.equals(this.totaluserscount, t.totaluserscount)
			         && JceUtil.equals(this.totalpacknum, t.totalpacknum)
			         && JceUtil.equals(this.packseq, t.packseq)
			         && JceUtil.equals(this.friInfoList, t.friInfoList));
		}
		return false;
	}

	/**
	 * Returns 0 for every instance after printing a stack trace, so equal objects always share a
	 * hash value.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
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

	/**
	 * Tags here must stay equal to those in readFrom; changing one side alone makes the other side
	 * read a different field.
	 */
	public void writeTo(JceOutputStream _os) {
  
    	_os.write(this.retcode, 0) ;
  
    	_os.write(this.cookie, 1) ;
  
    	_os.write(this.totaluserscount, 2) ;
  
    	_os.write(this.totalpacknum, 3) ;
  
    	_os.write(this.packseq, 4) ;
  
    	// The list is the only field whose write is guarded by a null check, matching the optional
    	// read of tag 5.
    	if (null != this.friInfoList) {
          	
        	_os.write(this.friInfoList, 5) ;
          
        }
	}

	/**
	 * Sample byte array for tag 1, created once and shared by every instance.
	 */
	static byte[] cache_cookie;

	/**
	 * Holds one QXINFriItem so the reader can build the element type for the list at tag 5.
	 */
	static ArrayList<QXINFriItem> cache_friInfoList;

	public void readFrom(JceInputStream _is) {
    	this.setRetcode(_is.read(this.retcode, 0, true)) ;
      
      
        if (null == cache_cookie) {
            cache_cookie = new byte[] { 
               0
               };
        }
        // The cookie is required here, like retcode, so tags 0 and 1 are the part every stream
        // must carry.
        this.setCookie((byte[]) _is.read(cache_cookie, 1, true)) ;
      
    	// An optional read falls back to the value passed in. If a stream carries only tags 0 and
    	// 1, totaluserscount, totalpacknum and packseq keep the values they had before the call,
    	// which is 0 on a fresh instance.
    	this.setTotaluserscount(_is.read(this.totaluserscount, 2, false)) ;
      
    	this.setTotalpacknum(_is.read(this.totalpacknum, 3, false)) ;
      
    	this.setPackseq(_is.read(this.packseq, 4, false)) ;
      
      
      
        // Built lazily on the first read and reused by every later one.
        if (null == cache_friInfoList) {
            cache_friInfoList = new ArrayList<QXINFriItem>();
            QXINFriItem _o = new QXINFriItem(); 
            cache_friInfoList.add(_o);
        }
        this.setFriInfoList((ArrayList<QXINFriItem>) _is.read(cache_friInfoList, 5, false)) ;
      
	}

	/**
	 * Prints the six fields in tag order, each labelled with its field name.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
  
    	_ds.display(this.retcode, "retcode");
  
    	_ds.display(this.cookie, "cookie");
  
    	_ds.display(this.totaluserscount, "totaluserscount");
  
    	_ds.display(this.totalpacknum, "totalpacknum");
  
    	_ds.display(this.packseq, "packseq");
  
    	_ds.display(this.friInfoList, "friInfoList");
	}

	public int getRetcode() {
		return retcode;
	}

	public void setRetcode(int retcode) {
  		this.retcode = retcode;
  	}
		public byte[] getCookie() {
		return cookie;
	}

	public void setCookie(byte[] cookie) {
  		this.cookie = cookie;
  	}
		public int getTotaluserscount() {
		return totaluserscount;
	}

	public void setTotaluserscount(int totaluserscount) {
  		this.totaluserscount = totaluserscount;
  	}
		public short getTotalpacknum() {
		return totalpacknum;
	}

	public void setTotalpacknum(short totalpacknum) {
  		this.totalpacknum = totalpacknum;
  	}
		public short getPackseq() {
		return packseq;
	}

	public void setPackseq(short packseq) {
  		this.packseq = packseq;
  	}
		public ArrayList<QXINFriItem> getFriInfoList() {
		return friInfoList;
	}

	public void setFriInfoList(ArrayList<QXINFriItem> friInfoList) {
  		this.friInfoList = friInfoList;
  	}
		}
