/*
 * Reply for a page of recommendations: a header, a start sequence, a total count and a list of
 * RecommendItem, stored at JCE tags 0, 1, 3 and 4. Tag 2 is skipped in both writeTo and readFrom,
 * and the two methods must keep the same numbers for the fields to round-trip. Static prototypes
 * for the header and the list are built on the first read and shared by all instances.
 */
package KQQ;

import QXIN.RecommendItem;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RespRecommendList extends JceStruct{

	public String className()
	{
		return "KQQ.RespRecommendList";
	}

	static RespHeader cache_stHeader;
	static ArrayList<RecommendItem> cache_vRecItem;
	public RespHeader stHeader = null;
	/**
	 * Copied as is from tag 1; nothing here checks it against iTotalNum or the list size.
	 */
	public int iStartSeq = 0;
	public int iTotalNum = 0;
	public ArrayList<RecommendItem> vRecItem = null;

	public RespRecommendList() {
	setStHeader(this.stHeader);
	setIStartSeq(this.iStartSeq);
	setITotalNum(this.iTotalNum);
	setVRecItem(this.vRecItem);
}

	public RespRecommendList(RespHeader stHeader, int iStartSeq, int iTotalNum, ArrayList<RecommendItem> vRecItem) {
	setStHeader(stHeader);
	setIStartSeq(iStartSeq);
	setITotalNum(iTotalNum);
	setVRecItem(vRecItem);
}

	public RespHeader getStHeader() {
	return this.stHeader;
}

	public void setStHeader(RespHeader stHeader) {
	this.stHeader = stHeader;
}

	public int getIStartSeq() {
	return this.iStartSeq;
}

	public void setIStartSeq(int iStartSeq) {
	this.iStartSeq = iStartSeq;
}

	public int getITotalNum() {
	return this.iTotalNum;
}

	public void setITotalNum(int iTotalNum) {
	this.iTotalNum = iTotalNum;
}

	public ArrayList<RecommendItem> getVRecItem() {
	return this.vRecItem;
}

	public void setVRecItem(ArrayList<RecommendItem> vRecItem) {
	this.vRecItem = vRecItem;
}

	public boolean equals(Object o) {
		RespRecommendList t = (RespRecommendList) o;
	return (
			JceUtil.equals(this.stHeader, t.stHeader) && 
			JceUtil.equals(this.iStartSeq, t.iStartSeq) && 
			JceUtil.equals(this.iTotalNum, t.iTotalNum) && 
			JceUtil.equals(this.vRecItem, t.vRecItem));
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
	_os.write(this.iStartSeq, 1);
	// iTotalNum goes to tag 3, matching readFrom, and tag 2 stays empty.
	_os.write(this.iTotalNum, 3);
	_os.write(this.vRecItem, 4);
}

	public void readFrom(JceInputStream _is) {
		if(null == cache_stHeader){
			cache_stHeader = new RespHeader();
		}		setStHeader((RespHeader) _is.read(cache_stHeader, 0, true));
	// Both integers are read as required tags; the current field value passed in selects the int
	// overload of read.
	setIStartSeq(_is.read(this.iStartSeq, 1, true));
	setITotalNum(_is.read(this.iTotalNum, 3, true));
		// One RecommendItem is placed in the shared list so the stream knows the element type of
		// tag 4 despite generic erasure.
		if(null == cache_vRecItem){
			cache_vRecItem = new ArrayList<RecommendItem>();
			RecommendItem _item;
			_item = new RecommendItem();
			cache_vRecItem.add(_item);
		}		setVRecItem((ArrayList<RecommendItem>) _is.read(cache_vRecItem, 4, true));
	}

	public void display(StringBuilder _os, int _level) {
	JceDisplayer _ds = new JceDisplayer(_os, _level);
	_ds.display(this.stHeader, "stHeader");
	_ds.display(this.iStartSeq, "iStartSeq");
	_ds.display(this.iTotalNum, "iTotalNum");
	_ds.display(this.vRecItem, "vRecItem");
}

}
