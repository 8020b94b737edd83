/*
 * Holds a host number and a port as a JCE struct, writing and reading them as required tags 0 and
 * 1 and printing both by name.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * IP结构
 */
public final class IPInfo extends JceStruct implements Cloneable {

	public long host = 0;

	public int port = 0;

	public String className() {
		return "QXIN.IPInfo";
	}

	public String fullClassName() {
		return "QXIN.IPInfo";
	}

	public IPInfo() {

		setHost(host);

		setPort(port);

	}
	public IPInfo(long host, int port) {

		setHost(host);

		setPort(port);

	}
	public long getHost() {
		return host;
	}
	public void setHost(long host) {
		this.host = host;
	}
	public int getPort() {
		return port;
	}
	public void setPort(int port) {
		this.port = port;
	}
	/**
	 * Equal when host and port both match; a null argument gives false.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;

		IPInfo t = (IPInfo) o;
		return (JceUtil.equals(this.host, t.host))
				&& (JceUtil.equals(this.port, t.port));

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
			assert false;
		}

		return o;
	}

	/**
	 * Each field is written with the overload matching its Java type, long for host and int for
	 * port.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(host, 0);
		_os.write(port, 1);
	}

	/**
	 * Both tags are required, so a stream missing host or port fails to decode rather than leaving
	 * the defaults.
	 */
	public void readFrom(JceInputStream _is) {

		setHost(_is.read(host, 0, true));

		setPort(_is.read(port, 1, true));

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(host, "host");
		_ds.display(port, "port");
	}

}
