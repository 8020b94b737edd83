package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Download report for one recommended software: its product, software and file ids, whether
 * the download succeeded, the downloaded size, the average speed and its key.
 */
public final class DownSoftInfo extends JceStruct implements Cloneable {
	static SoftKey cache_softkey;
	public String className() {
		return "BELNONOR.DownSoftInfo";
	}
	public String fullClassName() {
		return "BELNONOR.DownSoftInfo";
	}
	public int nProductId = 0;
	public int nSoftId = 0;
	public int nFileId = 0;
	public byte nSuccess = (byte) 0;
	public int nDownSize = 0;
	public int nAvgSpeed = 0;
	public SoftKey softkey = null;
	public DownSoftInfo() {
	}
	public DownSoftInfo(int nProductId, int nSoftId, int nFileId, byte nSuccess, int nDownSize, int nAvgSpeed, SoftKey softkey) {
		this.nProductId = nProductId;
		this.nSoftId = nSoftId;
		this.nFileId = nFileId;
		this.nSuccess = nSuccess;
		this.nDownSize = nDownSize;
		this.nAvgSpeed = nAvgSpeed;
		this.softkey = softkey;
	}
	public int getNProductId() {
		return this.nProductId;
	}
	public void setNProductId(int nProductId) {
		this.nProductId = nProductId;
	}
	public int getNSoftId() {
		return this.nSoftId;
	}
	public void setNSoftId(int nSoftId) {
		this.nSoftId = nSoftId;
	}
	public int getNFileId() {
		return this.nFileId;
	}
	public void setNFileId(int nFileId) {
		this.nFileId = nFileId;
	}
	public byte getNSuccess() {
		return this.nSuccess;
	}
	public void setNSuccess(byte nSuccess) {
		this.nSuccess = nSuccess;
	}
	public int getNDownSize() {
		return this.nDownSize;
	}
	public void setNDownSize(int nDownSize) {
		this.nDownSize = nDownSize;
	}
	public int getNAvgSpeed() {
		return this.nAvgSpeed;
	}
	public void setNAvgSpeed(int nAvgSpeed) {
		this.nAvgSpeed = nAvgSpeed;
	}
	public SoftKey getSoftkey() {
		return this.softkey;
	}
	public void setSoftkey(SoftKey softkey) {
		this.softkey = softkey;
	}
	public boolean equals(Object o) {
		if (!(o instanceof DownSoftInfo)) {
			return false;
		}
		DownSoftInfo t = (DownSoftInfo) o;
		return (JceUtil.equals(nProductId, t.nProductId)
		&& JceUtil.equals(nSoftId, t.nSoftId)
		&& JceUtil.equals(nFileId, t.nFileId)
		&& JceUtil.equals(nSuccess, t.nSuccess)
		&& JceUtil.equals(nDownSize, t.nDownSize)
		&& JceUtil.equals(nAvgSpeed, t.nAvgSpeed)
		&& JceUtil.equals(softkey, t.softkey));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(nProductId);
		h = 31 * h + JceUtil.hashCode(nSoftId);
		h = 31 * h + JceUtil.hashCode(nFileId);
		h = 31 * h + JceUtil.hashCode((Object) nSuccess);
		h = 31 * h + JceUtil.hashCode(nDownSize);
		h = 31 * h + JceUtil.hashCode(nAvgSpeed);
		h = 31 * h + JceUtil.hashCode(softkey);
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
		_os.write(nProductId, 0);
		_os.write(nSoftId, 1);
		_os.write(nFileId, 2);
		_os.write(nSuccess, 3);
		_os.write(nDownSize, 4);
		_os.write(nAvgSpeed, 5);
		if (null != softkey) {
			_os.write(softkey, 6);
		}
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setNProductId(_is.read(nProductId, 0, false));
		setNSoftId(_is.read(nSoftId, 1, false));
		setNFileId(_is.read(nFileId, 2, false));
		setNSuccess(_is.read(nSuccess, 3, false));
		setNDownSize(_is.read(nDownSize, 4, false));
		setNAvgSpeed(_is.read(nAvgSpeed, 5, false));
		if (null == cache_softkey) {
			cache_softkey = new SoftKey();
		}
		setSoftkey((SoftKey) _is.read(cache_softkey, 6, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(nProductId, "nProductId");
		_ds.display(nSoftId, "nSoftId");
		_ds.display(nFileId, "nFileId");
		_ds.display(nSuccess, "nSuccess");
		_ds.display(nDownSize, "nDownSize");
		_ds.display(nAvgSpeed, "nAvgSpeed");
		_ds.display(softkey, "softkey");
	}
}
