/*
 * Pairs a short type with a list of IPInfo entries as a JCE struct under tags 0 and 1, which
 * writeTo encodes and readFrom decodes in the same tag order.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class ReLoginSvrIP extends JceStruct {
	public short type = 0;
	public ArrayList<IPInfo> ip = null;

	public ReLoginSvrIP() {
	}

	public ReLoginSvrIP(short type, ArrayList<IPInfo> ip) {
		this.type = type;
		this.ip = ip;
	}

	public short getType() {
		return type;
	}

	public void setType(short type) {
		this.type = type;
	}

	public ArrayList<IPInfo> getIp() {
		return ip;
	}

	public void setIp(ArrayList<IPInfo> ip) {
		this.ip = ip;
	}

public boolean equals(Object o)
{
	ReLoginSvrIP t = (ReLoginSvrIP) o;
	return (JceUtil.equals(this.type, t.type)) && (JceUtil.equals(this.ip, t.ip));
}

public Object clone()
{
	Object o = null;
	try
	{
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
	_os.write(this.type, 0);
	// The list is written without a null check, and readFrom treats both tags as required, so a
	// stream lacking either tag fails to decode.
	_os.write(this.ip, 1);
}

/**
 * Template list holding one IPInfo element, built once and shared by all instances, which tells
 * the stream what element type tag 1 holds.
 */
static ArrayList<IPInfo> cache_ip;

public void readFrom(JceInputStream _is)
{
	setType(_is.read(this.type, 0, true));

	if (cache_ip == null) {
		cache_ip = new ArrayList<IPInfo>();
		IPInfo tmpIPInfo = new IPInfo();
		cache_ip.add(tmpIPInfo);
	}
	setIp((ArrayList<IPInfo>)_is.read(cache_ip, 1, true));
}

public void display(StringBuilder _os, int _level)
{
	JceDisplayer _ds = new JceDisplayer(_os, _level);
	_ds.display(this.type, "type");
	_ds.display(this.ip, "ip");
}

public String className() {
	return "QXIN.ReLoginSvrIP";
}
}
