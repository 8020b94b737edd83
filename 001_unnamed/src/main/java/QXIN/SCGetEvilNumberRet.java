/*
 * Holds an int type, an opaque cookie byte array and a map from Integer keys to lists of EvilUser,
 * converted to and from Jce tags 0, 1 and 2. Only tag 0 is required. writeTo skips the cookie and
 * the map when they are null, and readFrom reads tags 1 and 2 as optional, so the two methods
 * agree on which fields may be absent. readFrom builds static sample values on first use so the
 * stream knows the array and map element types.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SCGetEvilNumberRet extends JceStruct implements Cloneable
{
	public int type = 0;
	public byte[] cookie = null;
	public Map<Integer, ArrayList<EvilUser>> evils = null;

	public String className() {
		return "QXIN.SCGetEvilNumberRet";
	}

	public String fullClassName() {
		return "QXIN.SCGetEvilNumberRet";
	}

	public SCGetEvilNumberRet() {
		this.setType(this.type);
		this.setCookie(this.cookie);
		this.setEvils(this.evils);
	}

	public SCGetEvilNumberRet(int type, byte[] cookie,
			Map<Integer, ArrayList<EvilUser>> evils) {
		this.setType(type);
		this.setCookie(cookie);
		this.setEvils(evils);
	}

	/**
	 * Compares type, cookie and the evils map through JceUtil; a null argument gives false.
	 */
	public boolean equals(Object o) {
		if (o != null) {
			SCGetEvilNumberRet t = (SCGetEvilNumberRet) o;
			return (
					 JceUtil.equals(this.type, t.type)
			         && JceUtil.equals(this.cookie, t.cookie)
			         && JceUtil.equals(this.evils, t.evils));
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

	public Object clone() {
      	Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
  
    	_os.write(this.type, 0) ;
  
    	// A null field is left out of the stream rather than written, which the optional read of
    	// the same tag accepts.
    	if (null != this.cookie) {
          	
        	_os.write(this.cookie, 1) ;
          
        }
  
    	if (null != this.evils) {
          	
        	_os.write(this.evils, 2) ;
          
        }
	}

	static int cache_type;

	static byte[] cache_cookie;

	static Map<Integer, ArrayList<EvilUser>> cache_evils;

	/**
	 * Tag 0 is the only required tag; the current type value is passed as the fallback.
	 */
	public void readFrom(JceInputStream _is) {
    	this.setType(_is.read(this.type, 0, true)) ;
      
      
        // A one-byte array serves only as a type sample for the byte[] read at tag 1.
        if (null == cache_cookie) {
            cache_cookie = new byte[] { 
               0
               };
        }
        this.setCookie((byte[]) _is.read(cache_cookie, 1, false)) ;
      
      
      
        // The sample map holds a single entry, key 0 mapped to a one-element EvilUser list, which
        // describes both the key type and the nested list element type for tag 2.
        if (null == cache_evils) {
            cache_evils = new HashMap<Integer, ArrayList<EvilUser>>();
          
           
            Integer _k = 0; 
          
            
            ArrayList<EvilUser> _v = new ArrayList<EvilUser>(); 
            EvilUser _o1 = new EvilUser();
            _v.add(_o1);
          
            cache_evils.put(_k, _v);
        }
        this.setEvils((Map<Integer, ArrayList<EvilUser>>) _is.read(cache_evils, 2, false));
	}

	/**
	 * Prints type, cookie and evils under their names, including null values.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
  
    	_ds.display(this.type, "type");
  
    	_ds.display(this.cookie, "cookie");
  
    	_ds.display(this.evils, "evils");
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
  		this.type = type;
  	}
		public byte[] getCookie() {
		return cookie;
	}

	public void setCookie(byte[] cookie) {
  		this.cookie = cookie;
  	}
		public Map<Integer, ArrayList<EvilUser>> getEvils() {
		return evils;
	}

	public void setEvils(Map<Integer, ArrayList<EvilUser>> evils) {
  		this.evils = evils;
  	}
		}
