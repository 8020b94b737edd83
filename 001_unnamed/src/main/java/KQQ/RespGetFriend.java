/*
 * Decodes and encodes a friend-list response: a header, a list of FriNature entries, and two ints,
 * TotalNum and EndSeq, at tags 0 to 3 of the Jce binary format. readFrom reads every tag as
 * required, in the order writeTo writes them. It relies on two static templates, one RespHeader
 * and one single-element FriNature list, to tell the stream which types to build.
 */
package KQQ;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RespGetFriend extends JceStruct {

	/**
	 * Static template list holding one sample FriNature; it is shared by all instances and built
	 * only on the first readFrom.
	 */
	static ArrayList<FriNature> cache_FriList;

	static RespHeader cache_stHeader;

	public RespHeader stHeader = null;
	/**
	 * Null by default; the setter stores the caller's list itself, so later changes to that list
	 * show up here.
	 */
	public ArrayList<FriNature> FriList = null;
	
	public int TotalNum = 0;
	public int EndSeq = 0;

	public String className() {
		return "KQQ.RespGetFriend";
	}

	public RespGetFriend() {
		setStHeader(this.stHeader);
		setFriList(this.FriList);
		setTotalNum(this.TotalNum);
		setEndSeq(this.EndSeq);
	}

	public RespGetFriend(RespHeader stHeader, ArrayList<FriNature> FriList, int TotalNum, int EndSeq) {
		setStHeader(stHeader);
		setFriList(FriList);
		setTotalNum(TotalNum);
		setEndSeq(EndSeq);
	}

	public RespHeader getStHeader() {
		return this.stHeader;
	}

	public void setStHeader(RespHeader stHeader) {
		this.stHeader = stHeader;
	}

	public ArrayList<FriNature> getFriList() {
		return this.FriList;
	}

	public void setFriList(ArrayList<FriNature> FriList) {
		this.FriList = FriList;
	}

	public int getTotalNum() {
		return this.TotalNum;
	}

	public void setTotalNum(int TotalNum) {
		this.TotalNum = TotalNum;
	}

	public int getEndSeq() {
		return this.EndSeq;
	}

	public void setEndSeq(int EndSeq) {
		this.EndSeq = EndSeq;
	}

	@Override
	public boolean equals(Object o) {
		RespGetFriend t = (RespGetFriend) o;
		// Header, list, TotalNum and EndSeq must all match under JceUtil.equals; the cast throws
		// ClassCastException for other types.
		return (JceUtil.equals(this.stHeader, t.stHeader)) && (JceUtil.equals(this.FriList, t.FriList))
				&& (JceUtil.equals(this.TotalNum, t.TotalNum)) && (JceUtil.equals(this.EndSeq, t.EndSeq));
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.stHeader, 0);
		_os.write(this.FriList, 1);
		_os.write(this.TotalNum, 2);
		_os.write(this.EndSeq, 3);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		if (cache_stHeader == null) {
			cache_stHeader = new RespHeader();
		}
		setStHeader((RespHeader) _is.read(cache_stHeader, 0, true));

		if (cache_FriList == null) {
			// sample element tells the reader the list's element type
			cache_FriList = new ArrayList<FriNature>();
			FriNature sampleFriend = new FriNature();
			cache_FriList.add(sampleFriend);
		}
		// The unchecked cast relies on the template's element type, and whatever read returns for
		// tag 1 is what setFriList stores.
		setFriList((ArrayList<FriNature>) _is.read(cache_FriList, 1, true));

		setTotalNum(_is.read(this.TotalNum, 2, true));

		setEndSeq(_is.read(this.EndSeq, 3, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stHeader, "stHeader");
		_ds.display(this.FriList, "FriList");
		_ds.display(this.TotalNum, "TotalNum");
		_ds.display(this.EndSeq, "EndSeq");
	}
}
