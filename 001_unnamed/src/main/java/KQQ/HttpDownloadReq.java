package KQQ;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Key of a file download over HTTP: the receiver MID, the app id, the file key, the signature
 * and the picture scale.
 */
public final class HttpDownloadReq extends JceStruct implements Cloneable {
	static byte[] cache_vFileKey;
	static byte[] cache_vSignature;
	public String className() {
		return "KQQ.HttpDownloadReq";
	}
	public String fullClassName() {
		return "KQQ.HttpDownloadReq";
	}
	public long lToMID = 0L;
	public long lAppID = 0L;
	public byte[] vFileKey = null;
	public byte[] vSignature = null;
	public short shPicScale = (short) 0;
	public HttpDownloadReq() {
	}
	public HttpDownloadReq(long lToMID, long lAppID, byte[] vFileKey, byte[] vSignature, short shPicScale) {
		this.lToMID = lToMID;
		this.lAppID = lAppID;
		this.vFileKey = vFileKey;
		this.vSignature = vSignature;
		this.shPicScale = shPicScale;
	}
	public long getLToMID() {
		return this.lToMID;
	}
	public void setLToMID(long lToMID) {
		this.lToMID = lToMID;
	}
	public long getLAppID() {
		return this.lAppID;
	}
	public void setLAppID(long lAppID) {
		this.lAppID = lAppID;
	}
	public byte[] getVFileKey() {
		return this.vFileKey;
	}
	public void setVFileKey(byte[] vFileKey) {
		this.vFileKey = vFileKey;
	}
	public byte[] getVSignature() {
		return this.vSignature;
	}
	public void setVSignature(byte[] vSignature) {
		this.vSignature = vSignature;
	}
	public short getShPicScale() {
		return this.shPicScale;
	}
	public void setShPicScale(short shPicScale) {
		this.shPicScale = shPicScale;
	}
	public boolean equals(Object o) {
		if (!(o instanceof HttpDownloadReq)) {
			return false;
		}
		HttpDownloadReq t = (HttpDownloadReq) o;
		return (JceUtil.equals(lToMID, t.lToMID)
		&& JceUtil.equals(lAppID, t.lAppID)
		&& JceUtil.equals(vFileKey, t.vFileKey)
		&& JceUtil.equals(vSignature, t.vSignature)
		&& JceUtil.equals(shPicScale, t.shPicScale));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(lToMID);
		h = 31 * h + JceUtil.hashCode(lAppID);
		h = 31 * h + JceUtil.hashCode(vFileKey);
		h = 31 * h + JceUtil.hashCode(vSignature);
		h = 31 * h + JceUtil.hashCode((Object) shPicScale);
		return h;
	}
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}
	public void writeTo(JceOutputStream _os) {
		_os.write(lToMID, 0);
		_os.write(lAppID, 1);
		if (null != vFileKey) {
			_os.write(vFileKey, 2);
		}
		if (null != vSignature) {
			_os.write(vSignature, 3);
		}
		_os.write(shPicScale, 4);
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setLToMID(_is.read(lToMID, 0, false));
		setLAppID(_is.read(lAppID, 1, false));
		if (null == cache_vFileKey) {
			cache_vFileKey = new byte[1];
		}
		setVFileKey((byte[]) _is.read(cache_vFileKey, 2, false));
		if (null == cache_vSignature) {
			cache_vSignature = new byte[1];
		}
		setVSignature((byte[]) _is.read(cache_vSignature, 3, false));
		setShPicScale(_is.read(shPicScale, 4, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lToMID, "lToMID");
		_ds.display(lAppID, "lAppID");
		_ds.display(vFileKey, "vFileKey");
		_ds.display(vSignature, "vSignature");
		_ds.display(shPicScale, "shPicScale");
	}
}
