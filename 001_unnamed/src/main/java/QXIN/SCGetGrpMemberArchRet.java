/*
 * Carries one batch of a group's member card data: the group id, a list of GrpMemberNature
 * entries, the archive version stamp being downloaded, the total member count and the last
 * sequence number covered by this batch. writeTo and readFrom map the five fields to tags 0
 * through 4 in the same order, and every read passes the required flag. A static one-element
 * prototype list, filled on the first readFrom and shared by all instances, tells the stream to
 * decode tag 1 as a list of GrpMemberNature.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

// 下载群名片信息应答包
public final class SCGetGrpMemberArchRet extends JceStruct {

	/**
	 * Type template for decoding tag 1; its single default GrpMemberNature stands for the element
	 * type.
	 */
	static ArrayList<GrpMemberNature> grpMemberCache;

	// 群id

	public long GrpId = 0L;

	// 群成员信息

	public ArrayList<GrpMemberNature> GrpMember = null;

	// 正在下载的群成员信息archive 的版本号

	public int GrpMemberArchStamp = 0;

	// 群成员总数

	public int TotalNum = 0;

	// 结束序号，n到m，m就是endseq

	public int EndSeq = 0;

	public String className() {
		return "QXIN.SCGetGrpMemberArchRet";
	}

	public SCGetGrpMemberArchRet() {
		setGrpId(this.GrpId);
		setGrpMember(this.GrpMember);
		setGrpMemberArchStamp(this.GrpMemberArchStamp);
		setTotalNum(this.TotalNum);
		setEndSeq(this.EndSeq);
	}

	public SCGetGrpMemberArchRet(long GrpId,
			ArrayList<GrpMemberNature> GrpMember, int GrpMemberArchStamp,
			int TotalNum, int EndSeq) {
		setGrpId(GrpId);
		setGrpMember(GrpMember);
		setGrpMemberArchStamp(GrpMemberArchStamp);
		setTotalNum(TotalNum);
		setEndSeq(EndSeq);
	}

	public long getGrpId() {
		return GrpId;
	}

	public void setGrpId(long GrpId) {
		this.GrpId = GrpId;
	}

	public ArrayList<GrpMemberNature> getGrpMember() {
		return GrpMember;
	}

	public void setGrpMember(ArrayList<GrpMemberNature> GrpMember) {
		this.GrpMember = GrpMember;
	}

	public int getGrpMemberArchStamp() {
		return GrpMemberArchStamp;
	}

	public void setGrpMemberArchStamp(int GrpMemberArchStamp) {
		this.GrpMemberArchStamp = GrpMemberArchStamp;
	}

	public int getTotalNum() {
		return TotalNum;
	}

	public void setTotalNum(int TotalNum) {
		this.TotalNum = TotalNum;
	}

	public int getEndSeq() {
		return EndSeq;
	}

	public void setEndSeq(int EndSeq) {
		this.EndSeq = EndSeq;
	}

	/**
	 * Compares all five fields through JceUtil, the member list included, so two replies match
	 * only when every field does.
	 */
	@Override
	public boolean equals(Object o) {
		SCGetGrpMemberArchRet t = (SCGetGrpMemberArchRet) o;
		return (JceUtil.equals(this.GrpId, t.GrpId))
				&& (JceUtil.equals(this.GrpMember, t.GrpMember))
				&& (JceUtil.equals(this.GrpMemberArchStamp,
						t.GrpMemberArchStamp))
				&& (JceUtil.equals(this.TotalNum, t.TotalNum))
				&& (JceUtil.equals(this.EndSeq, t.EndSeq));
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = (SCGetGrpMemberArchRet) super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false); // impossible
		}
		return o;
	}

	/**
	 * Each field goes out under the tag that readFrom uses for it; renumbering one side alone
	 * would make the other side decode the wrong field.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.GrpId, 0);
		_os.write(this.GrpMember, 1);
		_os.write(this.GrpMemberArchStamp, 2);
		_os.write(this.TotalNum, 3);
		_os.write(this.EndSeq, 4);
	}

	public void readFrom(JceInputStream _is) {
		this.setGrpId(_is.read(this.GrpId, 0, true));
		// Built only if absent, so the first response decoded creates the prototype and later ones
		// reuse it.
		if (null == grpMemberCache) {
			grpMemberCache = new ArrayList<GrpMemberNature>();
			GrpMemberNature prototype = new GrpMemberNature();
			grpMemberCache.add(prototype);
		}
		this.setGrpMember((ArrayList<GrpMemberNature>) _is.read(grpMemberCache,
				1, true));
		// Tags are read in ascending order from 0 to 4, matching writeTo; the stamp, total and end
		// sequence follow the member list.
		this.setGrpMemberArchStamp(_is.read(this.GrpMemberArchStamp, 2, true));
		this.setTotalNum(_is.read(this.TotalNum, 3, true));
		this.setEndSeq(_is.read(this.EndSeq, 4, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.GrpId, "GrpId");
		_ds.display(this.GrpMember, "GrpMember");
		_ds.display(this.GrpMemberArchStamp, "GrpMemberArchStamp");
		_ds.display(this.TotalNum, "TotalNum");
		_ds.display(this.EndSeq, "EndSeq");
	}
}
