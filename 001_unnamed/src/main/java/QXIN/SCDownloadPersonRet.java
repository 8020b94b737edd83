/*
 * Carries one packet of a paged download of UserItem records, together with a result code, a total
 * friend count, the total packet count and this packet's sequence number. writeTo emits the five
 * fields under JCE tags 0 to 4 and leaves out tag 1 when personlist is null. readFrom decodes all
 * five tags as optional. Each numeric read passes the current field value as its default, so a
 * missing numeric tag leaves that field as it was before the call (0 on a new object).
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * @brief 分包下载名片列表，下回包数据
 */
public final class SCDownloadPersonRet extends JceStruct implements Cloneable {

	public String className() {
		return "QXIN.SCDownloadPersonRet";
	}

	public String fullClassName() {
		return "QXIN.SCDownloadPersonRet";
	}

	public int retcode = 0;

	/**
	 * UserItem records of this packet, written under tag 1 only when non-null.
	 */
	public java.util.ArrayList<UserItem> personlist = null;

	public int totalfriscount = 0;

	/**
	 * Packet count under tag 3, held as a short, so values above 32767 cannot be represented.
	 */
	public short totalpacknum = (short) 0;

	public short packseq = (short) 0;

	public SCDownloadPersonRet() {
		setRetcode(this.retcode);
		setPersonlist(this.personlist);
		setTotalfriscount(this.totalfriscount);
		setTotalpacknum(this.totalpacknum);
		setPackseq(this.packseq);
	}

	public SCDownloadPersonRet(int retcode, java.util.ArrayList<UserItem> personlist, int totalfriscount,
			short totalpacknum, short packseq) {
		setRetcode(retcode);
		setPersonlist(personlist);
		setTotalfriscount(totalfriscount);
		setTotalpacknum(totalpacknum);
		setPackseq(packseq);
	}

	public int getRetcode() {
		return this.retcode;
	}

	public void setRetcode(int retcode) {
		this.retcode = retcode;
	}

	public java.util.ArrayList<UserItem> getPersonlist() {
		return this.personlist;
	}

	public void setPersonlist(java.util.ArrayList<UserItem> personlist) {
		this.personlist = personlist;
	}

	public int getTotalfriscount() {
		return this.totalfriscount;
	}

	public void setTotalfriscount(int totalfriscount) {
		this.totalfriscount = totalfriscount;
	}

	public short getTotalpacknum() {
		return this.totalpacknum;
	}

	public void setTotalpacknum(short totalpacknum) {
		this.totalpacknum = totalpacknum;
	}

	public short getPackseq() {
		return this.packseq;
	}

	public void setPackseq(short packseq) {
		this.packseq = packseq;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		SCDownloadPersonRet t = (SCDownloadPersonRet) o;
		return (JceUtil.equals(this.retcode, t.retcode) && JceUtil.equals(this.personlist, t.personlist)
				&& JceUtil.equals(this.totalfriscount, t.totalfriscount)
				&& JceUtil.equals(this.totalpacknum, t.totalpacknum) && JceUtil.equals(
				this.packseq, t.packseq));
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
		_os.write(this.retcode, 0);
		// A null list is left out rather than written, which matches the optional read of tag 1.
		// For example, retcode 0, a null list, 10, 2 and 1 encode as tags 0, 2, 3 and 4 only.
		if (null != this.personlist) {
			_os.write(this.personlist, 1);
		}
		_os.write(this.totalfriscount, 2);
		_os.write(this.totalpacknum, 3);
		_os.write(this.packseq, 4);
	}

	/**
	 * One-element prototype list, built on the first read and shared by all instances. It tells
	 * the stream to decode tag 1 as a list of UserItem.
	 */
	static java.util.ArrayList<UserItem> cache_personlist;

	public void readFrom(JceInputStream _is) {
		// Unlike the other response types here, even retcode is optional. The false flag lets a
		// message without tag 0 decode and keeps the current retcode.
		setRetcode(_is.read(this.retcode, 0, false));

		if (cache_personlist == null) {
			cache_personlist = new java.util.ArrayList<UserItem>();
			cache_personlist.add(new UserItem());
		}
		setPersonlist((java.util.ArrayList<UserItem>) _is.read(cache_personlist, 1, false));

		setTotalfriscount(_is.read(this.totalfriscount, 2, false));

		setTotalpacknum(_is.read(this.totalpacknum, 3, false));

		setPackseq(_is.read(this.packseq, 4, false));
	}

	public void display(java.lang.StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.retcode, "retcode");
		_ds.display(this.personlist, "personlist");
		_ds.display(this.totalfriscount, "totalfriscount");
		_ds.display(this.totalpacknum, "totalpacknum");
		_ds.display(this.packseq, "packseq");
	}
}
