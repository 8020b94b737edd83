package miroTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class PengyouReqHeader extends JceStruct {

	public long login_uin = 0L;
	public int seq_no = 0;

	public PengyouReqHeader() {
		setLogin_uin(login_uin);
		setSeq_no(seq_no);
	}

	public PengyouReqHeader(long login_uin, int seq_no) {
		setLogin_uin(login_uin);
		setSeq_no(seq_no);
	}

	public long getLogin_uin() {
		return this.login_uin;
	}

	public void setLogin_uin(long login_uin) {
		this.login_uin = login_uin;
	}

	public int getSeq_no() {
		return this.seq_no;
	}

	public void setSeq_no(int seq_no) {
		this.seq_no = seq_no;
	}

	public boolean equals(Object o) {
		PengyouReqHeader t = (PengyouReqHeader) o;
		return (JceUtil.equals(this.login_uin, t.login_uin))
				&& (JceUtil.equals(this.seq_no, t.seq_no));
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
		_os.write(this.login_uin, 0);
		_os.write(this.seq_no, 1);
	}

	public void readFrom(JceInputStream _is) {
		setLogin_uin(_is.read(this.login_uin, 0, true));
		setSeq_no(_is.read(this.seq_no, 1, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.login_uin, "login_uin");
		_ds.display(this.seq_no, "seq_no");
	}

	public String className() {
		return "miroTia.PengyouReqHeader";
	}
}
