/*
 * Holds one friend record as a JCE struct: an id, a status flag, a list of SimplePInfoItem
 * entries, an LBSItem position, a signature byte array, an integer-keyed string map and a time
 * value. writeTo emits these fields under tags 0 to 6 in declaration order and skips null object
 * fields. readFrom decodes the same tags, all of them optional, and relies on static templates to
 * tell the stream which type each object field holds. equals compares all seven fields, and
 * display prints them by name.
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

public final class QXINFriItem extends JceStruct implements Cloneable {

	public IdInfo userid = null;
	
	/**
	 * Starts at the NOCHANGE status value, so a fresh item still holds that value after reading a
	 * stream without tag 1.
	 */
	public int flag = FRISTATUS.NOCHANGE.value();
	
	public ArrayList<SimplePInfoItem> pinfolist = null;
	
	public LBSItem lbspos = null;
	
	public byte[] signature = null;
	
	public Map<Integer, String> infos = null;
	public long frichgtime = 0;

	public QXINFriItem() {
	}

	public QXINFriItem(IdInfo userid, int flag, ArrayList<SimplePInfoItem> pinfolist, LBSItem lbspos, byte[] signature, Map<Integer, String> infos, long frichgtime) {
		this.userid = userid;
		this.flag = flag;
		this.pinfolist = pinfolist;
		this.lbspos = lbspos;
		this.signature = signature;
		this.infos = infos;
		this.frichgtime = frichgtime;
	}

	public IdInfo getUserid() {
		return userid;
	}

	public void setUserid(IdInfo userid) {
		this.userid = userid;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public ArrayList<SimplePInfoItem> getPinfolist() {
		return pinfolist;
	}

	public void setPinfolist(ArrayList<SimplePInfoItem> pinfolist) {
		this.pinfolist = pinfolist;
	}

	public LBSItem getLbspos() {
		return lbspos;
	}

	public void setLbspos(LBSItem lbspos) {
		this.lbspos = lbspos;
	}

	public byte[]  getSignature() {
		return signature;
	}

	public void setSignature(byte[]  signature) {
		this.signature = signature;
	}

	public Map<Integer, String> getInfos() {
		return infos;
	}

	public void setInfos(Map<Integer, String> infos) {
		this.infos = infos;
	}

	public long getFrichgtime() {
		return frichgtime;
	}

	public void setFrichgtime(long frichgtime) {
		this.frichgtime = frichgtime;
	}

	
public boolean equals(Object o)
{
	if (o == null)
		return false;

	// The result is true only when all seven fields match; JceUtil.equals compares the primitive,
	// array, list and map fields alike.
	QXINFriItem t = (QXINFriItem) o;
	return (JceUtil.equals(userid, t.userid)) && (JceUtil.equals(flag, t.flag)) && (JceUtil.equals(pinfolist, t.pinfolist)) && (JceUtil.equals(lbspos, t.lbspos)) && (JceUtil.equals(signature, t.signature)) && (JceUtil.equals(infos, t.infos)) && (JceUtil.equals(frichgtime, t.frichgtime));
}

public int hashCode()
{
	try
	{
		throw new Exception("Need define key first!");
	}
	catch (Exception ex)
	{
		ex.printStackTrace();
	}
	return 0;
}

public Object clone()
{
	Object o = null;
	try
	{
		// Object.clone makes a shallow copy, so the clone shares the same list, map, byte array
		// and nested objects with this item.
		o = super.clone();
	}
	catch (CloneNotSupportedException ex)
	{
		assert false;
	}
	return o;
}

public void writeTo(JceOutputStream _os)
{
	// Null object fields are left out of the stream entirely, while flag and frichgtime are always
	// written, so an encoded item carries at least tags 1 and 6.
	if (this.userid != null)
		_os.write(this.userid, 0);
	_os.write(this.flag, 1);
	if (this.pinfolist != null)
		_os.write(this.pinfolist, 2);
	if (this.lbspos != null)
		_os.write(this.lbspos, 3);
	if (this.signature != null)
		_os.write(this.signature, 4);
	if (this.infos != null)
		_os.write(this.infos, 5);
	_os.write(this.frichgtime, 6);
}

/**
 * Type templates shared by every instance and built on the first read; readFrom passes them to the
 * stream so it knows which class to decode for each tag.
 */
static IdInfo cache_userid;
static ArrayList<SimplePInfoItem> cache_pinfolist;
static LBSItem cache_lbspos;
static byte[] cache_signature;
static Map<Integer, String> cache_infos;

public void readFrom(JceInputStream _is)
{
	if (cache_userid == null) {
		cache_userid = new IdInfo();
	}
	setUserid((IdInfo)_is.read(cache_userid, 0, false));

	// A primitive read falls back to the value passed in, here the current flag, when tag 1 is
	// absent.
	setFlag(_is.read(this.flag, 1, false));

	// The template list holds one element so the stream can learn the element type; tag 5 gets the
	// same treatment through a one-entry map, and tag 4 through a one-byte array.
	if (cache_pinfolist == null) {
		cache_pinfolist = new ArrayList<SimplePInfoItem>();
		SimplePInfoItem tmpSimplePInfoItem = new SimplePInfoItem();
		cache_pinfolist.add(tmpSimplePInfoItem);
	}
	setPinfolist((ArrayList<SimplePInfoItem>)_is.read(cache_pinfolist, 2, false));

	if (cache_lbspos == null) {
		cache_lbspos = new LBSItem();
	}
	setLbspos((LBSItem)_is.read(cache_lbspos, 3, false));

	if (cache_signature == null) {
		cache_signature = new byte[1];
		byte tmp0 = 0;
		cache_signature[0] = tmp0;
	}
	setSignature((byte[])_is.read(cache_signature, 4, false));

	if (cache_infos == null) {
		cache_infos = new HashMap<Integer,String>();
		Integer tmp1 = Integer.valueOf(0);
		String tmp0 = "";
		cache_infos.put(tmp1, tmp0);
	}
	setInfos((Map<Integer,String>)_is.read(cache_infos, 5, false));

	setFrichgtime(_is.read(this.frichgtime, 6, false));
}

public void display(StringBuilder _os, int _level)
{
	JceDisplayer _ds = new JceDisplayer(_os, _level);
	_ds.display(this.userid, "userid");
	_ds.display(this.flag, "flag");
	_ds.display(this.pinfolist, "pinfolist");
	_ds.display(this.lbspos, "lbspos");
	_ds.display(this.signature, "signature");
	_ds.display(this.infos, "infos");
	_ds.display(this.frichgtime, "frichgtime");
}

public String className() {
	return "QXIN.QXINFriItem";
}
public String fullClassName() {
	return "QXIN.QXINFriItem";
}

}
