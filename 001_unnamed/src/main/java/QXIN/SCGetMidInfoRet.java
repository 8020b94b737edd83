/*
 * Holds the reply carrying mid-point info: a return code, the caller's IdInfo and a map from
 * Integer keys to String values. Only the return code at tag 0 is always written and read as
 * required; myId at tag 1 and infos at tag 2 are written only when non-null and read with the
 * required flag off, so a reply may leave out either one. Static prototypes, built on the first
 * readFrom and shared across instances, give the stream the types to decode.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

// 下载中间点信息应答
public final class SCGetMidInfoRet extends JceStruct {

	/**
	 * Prototype that makes tag 1 decode as an IdInfo.
	 */
	static IdInfo myIdCache;

	/**
	 * Type template for tag 2; its single entry exists only to show Integer keys and String
	 * values.
	 */
	static Map<Integer, String> infosCache;

	// 返回码

	public int retcode = 0;

	// 我的Id

	public IdInfo myId = null;

	// key-value对, key取值范围为TInfoKey，目前可取早中晚餐、早中晚夜宵拜访客户信息
	// Value的格式调用方自行约定

	public Map<Integer, String> infos = null;

	public String className() {
		return "QXIN.SCGetMidInfoRet";
	}

	public SCGetMidInfoRet() {
		setRetcode(this.retcode);
		setMyId(this.myId);
		setInfos(this.infos);
	}

	public SCGetMidInfoRet(int retcode, IdInfo myId, Map<Integer, String> infos) {
		setRetcode(retcode);
		setMyId(myId);
		setInfos(infos);
	}

	public int getRetcode() {
		return retcode;
	}

	public void setRetcode(int retcode) {
		this.retcode = retcode;
	}

	public IdInfo getMyId() {
		return myId;
	}

	public void setMyId(IdInfo myId) {
		this.myId = myId;
	}

	public Map<Integer, String> getInfos() {
		return infos;
	}

	public void setInfos(Map<Integer, String> infos) {
		this.infos = infos;
	}

	@Override
	public boolean equals(Object o) {
		SCGetMidInfoRet t = (SCGetMidInfoRet) o;
		return (JceUtil.equals(this.retcode, t.retcode))
				&& (JceUtil.equals(this.myId, t.myId))
				&& (JceUtil.equals(this.infos, t.infos));
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = (SCGetMidInfoRet) super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false); // impossible
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.retcode, 0);
		// Skipping null fields here pairs with the optional reads in readFrom, so a reply without
		// myId or infos still decodes.
		if (null != this.myId) {
			_os.write(this.myId, 1);
		}
		if (null != this.infos) {
			_os.write(this.infos, 2);
		}
	}

	public void readFrom(JceInputStream _is) {
		this.setRetcode(_is.read(this.retcode, 0, true));
		if (null == myIdCache) {
			myIdCache = new IdInfo();
		}
		// Read with the required flag off, matching writeTo, which leaves tag 1 out when myId is
		// null.
		this.setMyId((IdInfo) _is.read(myIdCache, 1, false));
		if (null == infosCache) {
			infosCache = new HashMap<Integer, String>();
			// The key and value placed here only fix the map's key and value types for the stream.
			int prototypeKey = 0;
			String prototypeValue = "";
			infosCache.put(prototypeKey, prototypeValue);
		}
		this.setInfos((Map<Integer, String>) _is.read(infosCache, 2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.retcode, "retcode");
		_ds.display(this.myId, "myId");
		_ds.display(this.infos, "infos");
	}
}
