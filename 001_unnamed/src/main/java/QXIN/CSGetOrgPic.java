/*
 * Pairs a MsgInfo with an int picScale for JCE encoding. writeTo puts info under tag 0 and
 * picScale under tag 1, readFrom requires both tags back, and display writes each field under its
 * name.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSGetOrgPic extends JceStruct {
	public MsgInfo info = null;
	public int picScale = 0;

	public String className() {
		return "QXIN.CSGetOrgPic";
	}

	public String fullClassName() {
		return "QXIN.CSGetOrgPic";
	}

	public CSGetOrgPic() {
		setInfo(this.info);
		setPicScale(this.picScale);
	}

	public CSGetOrgPic(MsgInfo info, int picScale) {
		setInfo(info);
		setPicScale(picScale);
	}

	public MsgInfo getInfo() {
		return this.info;
	}

	public void setInfo(MsgInfo info) {
		this.info = info;
	}

	public int getPicScale() {
		return this.picScale;
	}

	public void setPicScale(int picScale) {
		this.picScale = picScale;
	}

	public boolean equals(Object obj) {
		CSGetOrgPic other = (CSGetOrgPic) obj;
		return (JceUtil.equals(this.info, other.info))
				&& (JceUtil.equals(this.picScale, other.picScale));
	}

	public Object clone() {
		Object copy = null;
		try {
			copy = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return copy;
	}

	public void writeTo(JceOutputStream out) {
		out.write(this.info, 0);
		out.write(this.picScale, 1);
	}

	static MsgInfo cache_info;

	public void readFrom(JceInputStream in) {
		// cache_info is the MsgInfo prototype for read. It is created on the first decode and then
		// shared by all instances, while info takes the object read returns.
		if (cache_info == null) {
			cache_info = new MsgInfo();
		}
		setInfo((MsgInfo) in.read(cache_info, 0,
				true));
		// this.picScale is passed to select the int overload of read; tag 1 is required, so the
		// result comes from the stream.
		setPicScale(in.read(this.picScale, 1, true));
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer displayer = new JceDisplayer(sb,
				level);
		displayer.display(this.info, "info");
		displayer.display(this.picScale, "picScale");
	}
}
