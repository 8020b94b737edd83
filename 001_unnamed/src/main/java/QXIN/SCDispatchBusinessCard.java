/*
 * Packs a version byte, destination and source IdInfo values, a map from Integer keys to String
 * values, and a byte array into JCE tags 0 to 4. Tags 0 to 3 are always written and required on
 * read. Tag 4 is written only when otherinfo is non-null and is read as optional. readFrom builds
 * static prototype objects on first use so the stream knows each field's type, and display prints
 * the five fields by name.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * @brief 下发名片数据(后台主动发送)
 */
public final class SCDispatchBusinessCard extends JceStruct implements Cloneable {

	public String className() {
		return "QXIN.SCDispatchBusinessCard";
	}

	public String fullClassName() {
		return "QXIN.SCDispatchBusinessCard";
	}

	/**
	 * Sent under tag 0 and required on read; 0 until set.
	 */
	public byte BCVersion = (byte) 0;

	public IdInfo dstUsrId = null;

	public IdInfo srcUsrId = null;

	/**
	 * Map keyed by Integer, sent under tag 3; once read, it holds the decoded map.
	 */
	public java.util.Map<Integer, String> srcBusinessCard = null;

	/**
	 * Optional trailing bytes under tag 4. A null value is left out of the output entirely.
	 */
	public byte[] otherinfo = null;

	/**
	 * 默认构造函数
	 */
	public SCDispatchBusinessCard() {
		setBCVersion(this.BCVersion);
		setDstUsrId(this.dstUsrId);
		setSrcUsrId(this.srcUsrId);
		setSrcBusinessCard(this.srcBusinessCard);
		setOtherinfo(this.otherinfo);
	}

	/**
	 * 构造函数
	 */
	public SCDispatchBusinessCard(byte BCVersion, IdInfo dstUsrId, IdInfo srcUsrId,
			java.util.Map<Integer, String> srcBusinessCard, byte[] otherinfo) {
		setBCVersion(BCVersion);
		setDstUsrId(dstUsrId);
		setSrcUsrId(srcUsrId);
		setSrcBusinessCard(srcBusinessCard);
		setOtherinfo(otherinfo);
	}

	public byte getBCVersion() {
		return this.BCVersion;
	}

	public void setBCVersion(byte BCVersion) {
		this.BCVersion = BCVersion;
	}

	public IdInfo getDstUsrId() {
		return this.dstUsrId;
	}

	public void setDstUsrId(IdInfo dstUsrId) {
		this.dstUsrId = dstUsrId;
	}

	public IdInfo getSrcUsrId() {
		return this.srcUsrId;
	}

	public void setSrcUsrId(IdInfo srcUsrId) {
		this.srcUsrId = srcUsrId;
	}

	public java.util.Map<Integer, String> getSrcBusinessCard() {
		return this.srcBusinessCard;
	}

	public void setSrcBusinessCard(java.util.Map<Integer, String> srcBusinessCard) {
		this.srcBusinessCard = srcBusinessCard;
	}

	public byte[] getOtherinfo() {
		return this.otherinfo;
	}

	public void setOtherinfo(byte[] otherinfo) {
		this.otherinfo = otherinfo;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		SCDispatchBusinessCard t = (SCDispatchBusinessCard) o;
		return (JceUtil.equals(this.BCVersion, t.BCVersion) && JceUtil.equals(this.dstUsrId, t.dstUsrId)
				&& JceUtil.equals(this.srcUsrId, t.srcUsrId) && JceUtil.equals(this.srcBusinessCard, t.srcBusinessCard) && JceUtil
					.equals(this.otherinfo, t.otherinfo));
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
		_os.write(this.BCVersion, 0);
		_os.write(this.dstUsrId, 1);
		_os.write(this.srcUsrId, 2);
		_os.write(this.srcBusinessCard, 3);
		// Tag 4 is written only when present, which pairs with readFrom reading it as optional.
		// For example, a card with otherinfo null encodes only tags 0 to 3.
		if (null != this.otherinfo) {
			_os.write(this.otherinfo, 4);
		}
	}

	static IdInfo cache_dstUsrId;
	static IdInfo cache_srcUsrId;
	static java.util.Map<Integer, String> cache_srcBusinessCard;
	static byte[] cache_otherinfo;

	public void readFrom(JceInputStream _is) {
		setBCVersion(_is.read(this.BCVersion, 0, true));
		if (cache_dstUsrId == null) {
			cache_dstUsrId = new IdInfo();
		}
		setDstUsrId((IdInfo) _is.read(cache_dstUsrId, 1, true));
		if (cache_srcUsrId == null) {
			cache_srcUsrId = new IdInfo();
		}
		setSrcUsrId((IdInfo) _is.read(cache_srcUsrId, 2, true));
		// The prototype map needs one entry, key 0 with an empty string, so the stream can see the
		// Integer key type and String value type it should decode.
		if (cache_srcBusinessCard == null) {
			cache_srcBusinessCard = new java.util.HashMap<Integer, String>();
			Integer defaultKey = (Integer) 0;
			String defaultValue = (String) "";
			cache_srcBusinessCard.put(defaultKey, defaultValue);
		}
		setSrcBusinessCard((java.util.Map<Integer, String>) _is.read(cache_srcBusinessCard, 3, true));
		if (cache_otherinfo == null) {
			cache_otherinfo = new byte[1];
			byte defaultByte = (byte) 0;
			cache_otherinfo[0] = defaultByte;
		}
		// The false flag marks tag 4 as optional, so a message that carries only tags 0 to 3 still
		// decodes.
		setOtherinfo(_is.read(cache_otherinfo, 4, false));
	}

	public void display(java.lang.StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.BCVersion, "BCVersion");
		_ds.display(this.dstUsrId, "dstUsrId");
		_ds.display(this.srcUsrId, "srcUsrId");
		_ds.display(this.srcBusinessCard, "srcBusinessCard");
		_ds.display(this.otherinfo, "otherinfo");
	}
}
