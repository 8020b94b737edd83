/*
 * Reply carrying an ability header, a list of user ability items and a byte array of ability
 * types, encoded at JCE tags 0, 1 and 2. writeTo and readFrom use the same tag order, and all
 * three fields are required when reading. Three static prototypes, built lazily on the first
 * readFrom, give the stream the shapes it must decode; they are shared across instances.
 */
package KQQ;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RespQueryUserAbi extends JceStruct{

	public String className()
	{
		return "KQQ.RespQueryUserAbi";
	}

	/**
	 * Prototypes only: each is assigned once, on the first readFrom, and this class never changes
	 * them afterwards.
	 */
	static RespAbiHeader cache_stHeader;
	static ArrayList<UserAbiItem> cache_vInfo;
	static byte[] cache_vAbiTypes;
	public RespAbiHeader stHeader = null;
	public ArrayList<UserAbiItem> vInfo = null;
	public byte[] vAbiTypes = null;

	public RespQueryUserAbi() {
	setStHeader(this.stHeader);
	setVInfo(this.vInfo);
	setVAbiTypes(this.vAbiTypes);
}

	public RespQueryUserAbi(RespAbiHeader stHeader, ArrayList<UserAbiItem> vInfo, byte[] vAbiTypes) {
	setStHeader(stHeader);
	setVInfo(vInfo);
	setVAbiTypes(vAbiTypes);
}

	public RespAbiHeader getStHeader() {
	return this.stHeader;
}

	public void setStHeader(RespAbiHeader stHeader) {
	this.stHeader = stHeader;
}

	public ArrayList<UserAbiItem> getVInfo() {
	return this.vInfo;
}

	public void setVInfo(ArrayList<UserAbiItem> vInfo) {
	this.vInfo = vInfo;
}

	public byte[] getVAbiTypes() {
	return this.vAbiTypes;
}

	public void setVAbiTypes(byte[] vAbiTypes) {
	this.vAbiTypes = vAbiTypes;
}

	public boolean equals(Object o) {
		RespQueryUserAbi t = (RespQueryUserAbi) o;
	return (
			JceUtil.equals(this.stHeader, t.stHeader) && 
			JceUtil.equals(this.vInfo, t.vInfo) && 
			JceUtil.equals(this.vAbiTypes, t.vAbiTypes));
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
	_os.write(this.stHeader, 0);
	_os.write(this.vInfo, 1);
	_os.write(this.vAbiTypes, 2);
}

	public void readFrom(JceInputStream _is) {
		if(null == cache_stHeader){
			cache_stHeader = new RespAbiHeader();
		}		setStHeader((RespAbiHeader) _is.read(cache_stHeader, 0, true));
		// The list prototype holds one dummy UserAbiItem because generic element types are erased
		// at run time; that element is what tells the stream how to decode each entry of tag 1.
		if(null == cache_vInfo){
			cache_vInfo = new ArrayList<UserAbiItem>();
			UserAbiItem _item;
			_item = new UserAbiItem();
			cache_vInfo.add(_item);
		}		setVInfo((ArrayList<UserAbiItem>) _is.read(cache_vInfo, 1, true));
		// A one-byte array serves the same purpose for tag 2, marking it as a byte sequence rather
		// than a single byte.
		if(null == cache_vAbiTypes){
			cache_vAbiTypes = new byte[1];
			byte _item;
			_item = (byte) 0;
			cache_vAbiTypes[0] = _item;
		}		setVAbiTypes((byte[])_is.read(cache_vAbiTypes, 2, true));
	}

	public void display(StringBuilder _os, int _level) {
	JceDisplayer _ds = new JceDisplayer(_os, _level);
	_ds.display(this.stHeader, "stHeader");
	_ds.display(this.vInfo, "vInfo");
	_ds.display(this.vAbiTypes, "vAbiTypes");
}

}
