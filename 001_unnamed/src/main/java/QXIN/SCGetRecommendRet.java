/*
 * Holds the reply to a recommend-list request and converts it to and from the Jce wire format. The
 * fields are a return code, a condition type, a pack count, a pack sequence and a list of
 * RecommendItem entries, under tags 0 to 4 in that order. writeTo and readFrom must keep each
 * field on the same tag, because the tag, not the position, is what a reader matches. readFrom
 * relies on a static sample list to learn the list's element type. display renders the same five
 * fields as labelled text.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 获取推荐列表返回
 */

public final class SCGetRecommendRet extends JceStruct implements
		Cloneable {

	public int retCode = 0;

	public int condType = 0;

	public int packNum = 0;

	public int packSeq = 0;

	public ArrayList<RecommendItem> recommends = null;

	public String className() {
		return "QXIN.SCGetRecommendRet";
	}

	public String fullClassName() {
		return "QXIN.SCGetRecommendRet";
	}

	/**
	 * Each setter only assigns, so these calls leave the defaults in place: four zeros and a null
	 * list.
	 */
	public SCGetRecommendRet() {
		super();
		setRetCode(this.retCode);
		setCondType(this.condType);
		setPackNum(this.packNum);
		setPackSeq(this.packSeq);
		setRecommends(this.recommends);
	}

	public SCGetRecommendRet(int retCode, int condType, int packNum,
			int packSeq, ArrayList<RecommendItem> recommends) {
		super();
		this.retCode = retCode;
		setRetCode(this.retCode);
		this.condType = condType;
		setCondType(this.condType);
		this.packNum = packNum;
		setPackNum(this.packNum);
		this.packSeq = packSeq;
		setPackSeq(this.packSeq);
		this.recommends = recommends;
		setRecommends(this.recommends);
	}

	public int getRetCode() {
		return this.retCode;
	}

	public void setRetCode(int retCode) {
		this.retCode = retCode;
	}

	public int getCondType() {
		return this.condType;
	}

	public void setCondType(int condType) {
		this.condType = condType;
	}

	public int getPackNum() {
		return this.packNum;
	}

	public void setPackNum(int packNum) {
		this.packNum = packNum;
	}

	public int getPackSeq() {
		return this.packSeq;
	}

	public void setPackSeq(int packSeq) {
		this.packSeq = packSeq;
	}

	public ArrayList<RecommendItem> getRecommends() {
		return this.recommends;
	}

	public void setRecommends(ArrayList<RecommendItem> recommends) {
		this.recommends = recommends;
	}

	/**
	 * Compares the five fields one by one with JceUtil.equals and stops at the first field that
	 * differs; the recommend list is compared as a whole.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;

		SCGetRecommendRet t = (SCGetRecommendRet) o;
		return (JceUtil.equals(this.retCode, t.retCode))
				&& (JceUtil.equals(this.condType, t.condType))
				&& (JceUtil.equals(this.packNum, t.packNum))
				&& (JceUtil.equals(this.packSeq, t.packSeq))
				&& (JceUtil.equals(this.recommends, t.recommends));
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

	/**
	 * Tags here must mirror readFrom; changing a tag on one side only would make a payload decode
	 * into the wrong field.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.retCode, 0);
		_os.write(this.condType, 1);
		_os.write(this.packNum, 2);
		_os.write(this.packSeq, 3);
		_os.write(this.recommends, 4);
	}

	/**
	 * Shared by every instance and built on the first readFrom call; its single empty
	 * RecommendItem tells the stream which element type to decode for tag 4.
	 */
	static ArrayList<RecommendItem> cache_recommends;

	public void readFrom(JceInputStream _is) {
		// Each read passes the current value, the tag and true, which marks the tag required, so
		// the stream rejects input lacking any of tags 0 to 4.
		setRetCode(_is.read(this.retCode, 0, true));
		setCondType(_is.read(this.condType, 1, true));
		setPackNum(_is.read(this.packNum, 2, true));
		setPackSeq(_is.read(this.packSeq, 3, true));
		if (cache_recommends == null) {
			cache_recommends = new ArrayList<RecommendItem>();
			RecommendItem item = new RecommendItem();
			cache_recommends.add(item);
		}
		// The stream returns Object, so the decoded list is cast back to the element-typed list
		// before it replaces the field.
		setRecommends((ArrayList<RecommendItem>) _is.read(cache_recommends, 4,
				true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.retCode, "retCode");
		_ds.display(this.condType, "condType");
		_ds.display(this.packNum, "packNum");
		_ds.display(this.packSeq, "packSeq");
		_ds.display(this.recommends, "recommends");
	}


}
