/*
 * Carries a result code, a one-byte last-pack flag, a push interval and a list of CommonStatus
 * entries, serialised under Jce tags 0 to 3 in declaration order. writeTo and readFrom must use
 * the same tag for each field. readFrom reads every tag as required and relies on a lazily built
 * static sample list to learn the element type of tag 3. The getters and setters are plain field
 * access, and display renders the four fields with their names.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCGetCommonStatusRet extends JceStruct implements Cloneable
{
	public int ret = 0;
	public byte isLastPack = 0;
	public int pushInterval = 0;
	public ArrayList<CommonStatus> vStatus = null;

	public String className() {
		return "QXIN.SCGetCommonStatusRet";
	}

	public String fullClassName() {
		return "QXIN.SCGetCommonStatusRet";
	}

	public SCGetCommonStatusRet() {
		this.setRet(this.ret);
		this.setIsLastPack(this.isLastPack);
		this.setPushInterval(this.pushInterval);
		this.setVStatus(this.vStatus);
	}

	public SCGetCommonStatusRet(int ret, byte isLastPack, int pushInterval,
			ArrayList<CommonStatus> vStatus) {
		this.setRet(ret);
		this.setIsLastPack(isLastPack);
		this.setPushInterval(pushInterval);
		this.setVStatus(vStatus);
	}

	/**
	 * Compares ret, isLastPack, pushInterval and the vStatus list through JceUtil; a null argument
	 * gives false.
	 */
	public boolean equals(Object o) {
		if (o != null) {
			SCGetCommonStatusRet t = (SCGetCommonStatusRet) o;
			return (
					 JceUtil.equals(this.ret, t.ret)
			         && JceUtil.equals(this.isLastPack, t.isLastPack)
			         && JceUtil.equals(this.pushInterval, t.pushInterval)
			         && JceUtil.equals(this.vStatus, t.vStatus));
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
	 * Writes tags 0, 1, 2 and 3 unconditionally, matching the four required reads in readFrom.
	 */
	public void writeTo(JceOutputStream _os) {
  
    	_os.write(this.ret, 0) ;
  
    	_os.write(this.isLastPack, 1) ;
  
    	_os.write(this.pushInterval, 2) ;
  
    	_os.write(this.vStatus, 3) ;
	}

	/**
	 * Shared across all instances; holding one CommonStatus gives the stream the element type for
	 * the list at tag 3.
	 */
	static ArrayList<CommonStatus> cache_vStatus;

	/**
	 * Each primitive read passes the current field as its fallback value, and the true flag marks
	 * every tag as required.
	 */
	public void readFrom(JceInputStream _is) {
    	this.setRet(_is.read(this.ret, 0, true)) ;
    	this.setIsLastPack(_is.read(this.isLastPack, 1, true)) ;
    	this.setPushInterval(_is.read(this.pushInterval, 2, true)) ;
      
      
      
        // Built only on the first call, so later reads reuse the same sample list.
        if (null == cache_vStatus) {
            cache_vStatus = new ArrayList<CommonStatus>();
            CommonStatus _o = new CommonStatus(); 
            cache_vStatus.add(_o);
        }
        this.setVStatus((ArrayList<CommonStatus>) _is.read(cache_vStatus, 3, true)) ;
      
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
  
    	_ds.display(this.ret, "ret");
  
    	_ds.display(this.isLastPack, "isLastPack");
  
    	_ds.display(this.pushInterval, "pushInterval");
  
    	_ds.display(this.vStatus, "vStatus");
	}

	public int getRet() {
		return ret;
	}

	public void setRet(int ret) {
  		this.ret = ret;
  	}
		public byte getIsLastPack() {
		return isLastPack;
	}

	public void setIsLastPack(byte isLastPack) {
  		this.isLastPack = isLastPack;
  	}
		public int getPushInterval() {
		return pushInterval;
	}

	public void setPushInterval(int pushInterval) {
  		this.pushInterval = pushInterval;
  	}
		public ArrayList<CommonStatus> getVStatus() {
		return vStatus;
	}

	public void setVStatus(ArrayList<CommonStatus> vStatus) {
  		this.vStatus = vStatus;
  	}
		}
