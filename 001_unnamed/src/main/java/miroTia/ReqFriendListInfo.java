package miroTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ReqFriendListInfo extends JceStruct {

	public PengyouReqHeader stHeader = null;
	public int relation_type = 0;

	public ReqFriendListInfo() {
		setStHeader(stHeader);
		setRelation_type(relation_type);
	}

	public ReqFriendListInfo(PengyouReqHeader stHeader, int relation_type) {
		setStHeader(stHeader);
		setRelation_type(relation_type);
	}

	public PengyouReqHeader getStHeader() {
		return this.stHeader;
	}

	public void setStHeader(PengyouReqHeader stHeader) {
		this.stHeader = stHeader;
	}

	public int getRelation_type() {
		return this.relation_type;
	}

	public void setRelation_type(int relation_type) {
		this.relation_type = relation_type;
	}

	public boolean equals(Object o) {
		ReqFriendListInfo t = (ReqFriendListInfo) o;
		return (JceUtil.equals(this.stHeader, t.stHeader))
				&& (JceUtil.equals(this.relation_type, t.relation_type));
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
		_os.write(this.relation_type, 1);
	}

	static PengyouReqHeader cache_stHeader;

	public void readFrom(JceInputStream _is) {
		if (cache_stHeader == null) {
			cache_stHeader = new PengyouReqHeader();
		}
		setStHeader((PengyouReqHeader) _is.read(cache_stHeader, 0, true));
		setRelation_type(_is.read(this.relation_type, 1, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stHeader, "stHeader");
		_ds.display(this.relation_type, "relation_type");
	}

	public String className() {
		return "miroTia.ReqFriendListInfo";
	}
}
