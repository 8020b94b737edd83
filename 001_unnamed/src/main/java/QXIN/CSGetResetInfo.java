/*
 * Carries a list of MsgInfo records as a JCE struct under tag 0, required on read. readFrom passes
 * a static one-element MsgInfo list so the stream knows the element type, then casts the result
 * back to a typed list. That list is built on the first call and shared by every instance. display
 * prints the list under its field name.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSGetResetInfo extends JceStruct implements
		Cloneable {

	public java.util.ArrayList<MsgInfo> msgInfos = null;

	public CSGetResetInfo() {
	}

	public CSGetResetInfo(java.util.ArrayList<MsgInfo> msgInfos) {
		this.msgInfos = msgInfos;
	}

	public String className() {
		return "QXIN.CSGetResetInfo";
	}

	public String fullClassName() {
		return "QXIN.CSGetResetInfo";
	}

	public java.util.ArrayList<MsgInfo> getMsgInfos() {
		return msgInfos;
	}

	public void setMsgInfos(java.util.ArrayList<MsgInfo> msgInfos) {
		this.msgInfos = msgInfos;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		CSGetResetInfo t = (CSGetResetInfo) o;
		return (JceUtil.equals(this.msgInfos, t.msgInfos));
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// Shallow copy, so the clone and the original share one msgInfos list.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // 不可能走到这里！
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(msgInfos, 0);
	}

	/**
	 * Lazily created template holding one MsgInfo so the read knows the element type.
	 */
	static java.util.ArrayList<MsgInfo> cache_msgInfos;

	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cache_msgInfos) {
			cache_msgInfos = new java.util.ArrayList<MsgInfo>();
			MsgInfo _elem = new MsgInfo();
			cache_msgInfos.add(_elem);

		}
		msgInfos = (java.util.ArrayList<MsgInfo>) _is.read(cache_msgInfos, 0,
				true);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(msgInfos, "msgInfos");
	}

}
