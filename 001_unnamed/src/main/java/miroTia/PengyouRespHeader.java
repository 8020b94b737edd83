package miroTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class PengyouRespHeader extends JceStruct {

	public long login_uin = 0L;
	public long code = 0L;
	public String msg = "";
	public int seq_no = 0;

	public PengyouRespHeader() {
		setLogin_uin(login_uin);
		setCode(code);
		setMsg(msg);
		setSeq_no(seq_no);
	}

	public PengyouRespHeader(long login_uin, long code, String msg, int seq_no) {
		setLogin_uin(login_uin);
		setCode(code);
		setMsg(msg);
		setSeq_no(seq_no);
	}

	public long getLogin_uin() {
		return this.login_uin;
	}

	public void setLogin_uin(long login_uin) {
		this.login_uin = login_uin;
	}

	public long getCode() {
		return this.code;
	}

	public void setCode(long code) {
		this.code = code;
	}

	public String getMsg() {
		return this.msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public int getSeq_no() {
		return this.seq_no;
	}

	public void setSeq_no(int seq_no) {
		this.seq_no = seq_no;
	}

	public boolean equals(Object o) {
		PengyouRespHeader t = (PengyouRespHeader) o;
		return (JceUtil.equals(this.login_uin, t.login_uin))
				&& (JceUtil.equals(this.code, t.code))
				&& (JceUtil.equals(this.msg, t.msg))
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
		_os.write(this.code, 1);
		if (this.msg != null) {
			_os.write(this.msg, 2);
		}
		_os.write(this.seq_no, 3);
	}

	public void readFrom(JceInputStream _is) {
		setLogin_uin(_is.read(this.login_uin, 0, true));
		setCode(_is.read(this.code, 1, true));
		setMsg(_is.readString(2, false));
		setSeq_no(_is.read(this.seq_no, 3, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.login_uin, "login_uin");
		_ds.display(this.code, "code");
		_ds.display(this.msg, "msg");
		_ds.display(this.seq_no, "seq_no");
	}

	public String className() {
		return "miroTia.PengyouRespHeader";
	}
}
