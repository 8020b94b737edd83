/*
 * Holds a result code, a cookie, a list of IdInfo users, counters for users and packs, a one-byte
 * istotal flag and a list of Long values, encoded under Jce tags 0 to 7 in declaration order. Tags
 * 0 to 2 are required on read and tags 3 to 7 are optional. writeTo writes every field except
 * chgtimelist unconditionally, and writes that list only when it is non-null. On its first call
 * readFrom lazily builds three static samples so the stream can tell the element types of the byte
 * array and the two lists.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCGetFriWithCookieRet extends JceStruct implements Cloneable
{
	public int retcode = 0;
	public byte[] cookie = null;
	public ArrayList<IdInfo> users = null;
	public int totaluserscount = 0;
	public short totalpacknum = 0;
	public short packseq = 0;
	public byte istotal = 0;
	public ArrayList<Long> chgtimelist = null;

	public String className() {
		return "QXIN.SCGetFriWithCookieRet";
	}

	public String fullClassName() {
		return "QXIN.SCGetFriWithCookieRet";
	}

	/**
	 * Routes the declared defaults through the setters, leaving the numbers at 0 and the cookie
	 * and both lists null.
	 */
	public SCGetFriWithCookieRet() {
		this.setRetcode(this.retcode);
		this.setCookie(this.cookie);
		this.setUsers(this.users);
		this.setTotaluserscount(this.totaluserscount);
		this.setTotalpacknum(this.totalpacknum);
		this.setPackseq(this.packseq);
		this.setIstotal(this.istotal);
		this.setChgtimelist(this.chgtimelist);
	}

	public SCGetFriWithCookieRet(int retcode, byte[] cookie,
			ArrayList<IdInfo> users, int totaluserscount, short totalpacknum,
			short packseq, byte istotal, ArrayList<Long> chgtimelist) {
		this.setRetcode(retcode);
		this.setCookie(cookie);
		this.setUsers(users);
		this.setTotaluserscount(totaluserscount);
		this.setTotalpacknum(totalpacknum);
		this.setPackseq(packseq);
		this.setIstotal(istotal);
		this.setChgtimelist(chgtimelist);
	}

	/**
	 * Compares all eight fields through JceUtil in tag order; a null argument gives false.
	 */
	public boolean equals(Object o) {
		if (o != null) {
			SCGetFriWithCookieRet t = (SCGetFriWithCookieRet) o;
			return (
					 JceUtil.equals(this.retcode, t.retcode)
			         && JceUtil.equals(this.cookie, t.cookie)
			         && JceUtil.equals(this.users, t.users)
			         && JceUtil.equals(this.totaluserscount, t.totaluserscount)
			         && JceUtil.equals(this.totalpacknum, t.totalpacknum)
			         && JceUtil.equals(this.packseq, t.packseq)
			         && JceUtil.equals(this.istotal, t.istotal)
			         && JceUtil.equals(this.chgtimelist, t.chgtimelist));
		}
		return false;
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Returns super.clone(), or null if that throws CloneNotSupportedException; the assert fires
	 * only when assertions are enabled.
	 */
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
	 * Tag numbers follow field order, 0 for retcode through 7 for chgtimelist, and must match the
	 * tags used in readFrom.
	 */
	public void writeTo(JceOutputStream _os) {
  
    	_os.write(this.retcode, 0) ;
  
    	_os.write(this.cookie, 1) ;
  
    	_os.write(this.users, 2) ;
  
    	_os.write(this.totaluserscount, 3) ;
  
    	_os.write(this.totalpacknum, 4) ;
  
    	_os.write(this.packseq, 5) ;
  
    	_os.write(this.istotal, 6) ;
  
    	// Only chgtimelist is guarded, matching its optional read at tag 7.
    	if (null != this.chgtimelist) {
          	
        	_os.write(this.chgtimelist, 7) ;
          
        }
	}

	static byte[] cache_cookie;

	/**
	 * One IdInfo inside this list gives the reader the element type for the users list at tag 2.
	 */
	static ArrayList<IdInfo> cache_users;

	static ArrayList<Long> cache_chgtimelist;

	/**
	 * Tags are consumed in ascending order 0 to 7, the same order writeTo produces.
	 */
	public void readFrom(JceInputStream _is) {
    	this.setRetcode(_is.read(this.retcode, 0, true)) ;
      
      
        if (null == cache_cookie) {
            cache_cookie = new byte[] { 
               0
               };
        }
        this.setCookie((byte[]) _is.read(cache_cookie, 1, true)) ;
      
      
      
        if (null == cache_users) {
            cache_users = new ArrayList<IdInfo>();
            IdInfo _o = new IdInfo(); 
            cache_users.add(_o);
        }
        // The users list is required, unlike the counters that follow, so tags 0 to 2 form the
        // part every stream must carry.
        this.setUsers((ArrayList<IdInfo>) _is.read(cache_users, 2, true)) ;
      
    	// Each optional read falls back to the current field value. A stream ending after tag 2
    	// leaves totaluserscount, totalpacknum, packseq and istotal at 0 on a new instance.
    	this.setTotaluserscount(_is.read(this.totaluserscount, 3, false)) ;
      
    	this.setTotalpacknum(_is.read(this.totalpacknum, 4, false)) ;
      
    	this.setPackseq(_is.read(this.packseq, 5, false)) ;
      
    	this.setIstotal(_is.read(this.istotal, 6, false)) ;
      
      
      
        // The sample list holds one long 0, autoboxed to Long, so the reader decodes tag 7 as a
        // list of Long.
        if (null == cache_chgtimelist) {
            cache_chgtimelist = new ArrayList<Long>();
          
           
            long _e = 0;
            cache_chgtimelist.add(_e);
        }
        this.setChgtimelist((ArrayList<Long>) _is.read(cache_chgtimelist, 7, false)) ;
      
	}

	/**
	 * Prints all eight fields in tag order with their names.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
  
    	_ds.display(this.retcode, "retcode");
  
    	_ds.display(this.cookie, "cookie");
  
    	_ds.display(this.users, "users");
  
    	_ds.display(this.totaluserscount, "totaluserscount");
  
    	_ds.display(this.totalpacknum, "totalpacknum");
  
    	_ds.display(this.packseq, "packseq");
  
    	_ds.display(this.istotal, "istotal");
  
    	_ds.display(this.chgtimelist, "chgtimelist");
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
		public ArrayList<IdInfo> getUsers() {
		return users;
	}

	public void setUsers(ArrayList<IdInfo> users) {
  		this.users = users;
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
		public byte getIstotal() {
		return istotal;
	}

	public void setIstotal(byte istotal) {
  		this.istotal = istotal;
  	}
		public ArrayList<Long> getChgtimelist() {
		return chgtimelist;
	}

	public void setChgtimelist(ArrayList<Long> chgtimelist) {
  		this.chgtimelist = chgtimelist;
  	}
		}
