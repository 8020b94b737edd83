/*
 * Holds a request made of a version byte, a source IdInfo, a map from integer keys to strings, and
 * a list of destination IdInfo entries, and converts it to and from the JCE tagged binary format.
 * writeTo emits the four fields under tags 0 to 3. readFrom reads them back under the same tags,
 * marking each one as required. readFrom passes static prototype objects to the stream to tell it
 * what type each tag decodes to; these are created on first use and shared by every instance.
 * display renders the fields as indented text.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class CSExChangeBusinessCards extends JceStruct implements Cloneable {

	public byte BCVersion = 0;
	public IdInfo srcUsrId = null;
	public Map<Integer, String> srcBusinessCard = null;
	public ArrayList<IdInfo> dstUsrIdList = null;

	/**
	 * Each setter receives the field's own initializer, so a default instance keeps version 0 and
	 * null references for the other three fields.
	 */
	public CSExChangeBusinessCards() {
		this.setBCVersion(BCVersion);
		this.setSrcUsrId(srcUsrId);
		this.setSrcBusinessCard(srcBusinessCard);
		this.setDstUsrIdList(dstUsrIdList);
	}

	public CSExChangeBusinessCards(byte BCVersion, IdInfo srcUsrId, Map<Integer, String> srcBusinessCard,
			ArrayList<IdInfo> dstUsrIdList) {
		this.setBCVersion(BCVersion);
		this.setSrcUsrId(srcUsrId);
		this.setSrcBusinessCard(srcBusinessCard);
		this.setDstUsrIdList(dstUsrIdList);
	}

	public String className() {
		return "QXIN.CSExChangeBusinessCards";
	}

	public String fullClassName() {
		return "QXIN.CSExChangeBusinessCards";
	}

	public byte getBCVersion() {
		return BCVersion;
	}

	public void setBCVersion(byte BCVersion) {
		this.BCVersion = BCVersion;
	}

	public IdInfo getSrcUsrId() {
		return srcUsrId;
	}

	public void setSrcUsrId(IdInfo srcUsrId) {
		this.srcUsrId = srcUsrId;
	}

	public Map<Integer, String> getSrcBusinessCard() {
		return srcBusinessCard;
	}

	public void setSrcBusinessCard(Map<Integer, String> srcBusinessCard) {
		this.srcBusinessCard = srcBusinessCard;
	}

	public ArrayList<IdInfo> getDstUsrIdList() {
		return dstUsrIdList;
	}

	public void setDstUsrIdList(ArrayList<IdInfo> dstUsrIdList) {
		this.dstUsrIdList = dstUsrIdList;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		QXIN.CSExChangeBusinessCards t = (QXIN.CSExChangeBusinessCards) o;
		// Fields are compared in tag order with JceUtil.equals, and the result is true only when
		// all four match.
		return (JceUtil.equals(this.BCVersion, t.BCVersion) && JceUtil.equals(this.srcUsrId, t.srcUsrId)
				&& JceUtil.equals(this.srcBusinessCard, t.srcBusinessCard)
				&& JceUtil.equals(this.dstUsrIdList, t.dstUsrIdList));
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
			// Object.clone copies fields by reference, so the map, the list and the nested IdInfo
			// stay shared between the copy and the original.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // should not happen
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// These tag numbers must match the ones readFrom uses; renumbering one side alone would
		// make a written message decode into the wrong fields.
		_os.write(this.BCVersion, 0);
		_os.write(this.srcUsrId, 1);
		_os.write(this.srcBusinessCard, 2);
		_os.write(this.dstUsrIdList, 3);
	}

	/**
	 * The prototypes are static, so each is built once per class and reused by every later
	 * readFrom call on any instance.
	 */
	static IdInfo cache_srcUsrId;
	static Map<Integer, String> cache_srcBusinessCard;
	static ArrayList<IdInfo> cache_dstUsrIdList;

	@Override
	public void readFrom(JceInputStream _is) {
		// The current field value serves as the prototype for the byte overload, and true marks
		// the tag as required.
		setBCVersion(_is.read(BCVersion, 0, true));
		if (cache_srcUsrId == null) {
			cache_srcUsrId = new IdInfo();
		}
		// The IdInfo prototype only tells the stream which struct type to decode tag 1 into; the
		// decoded result is what gets stored.
		setSrcUsrId((IdInfo) _is.read(cache_srcUsrId, 1, true));
		// the cached containers hold one sample entry so the reader knows the element types
		if (cache_srcBusinessCard == null) {
			cache_srcBusinessCard = new HashMap<Integer, String>();
			
			Integer sampleKey = 0;
			String sampleValue = "";
			cache_srcBusinessCard.put(sampleKey, sampleValue);
		}
		setSrcBusinessCard((Map<Integer, String>) _is.read(cache_srcBusinessCard, 2, true));
		if (cache_dstUsrIdList == null) {
			cache_dstUsrIdList = new ArrayList<IdInfo>();

			IdInfo sampleItem = new IdInfo();
			cache_dstUsrIdList.add(sampleItem);
		}
		setDstUsrIdList((ArrayList<IdInfo>) _is.read(cache_dstUsrIdList, 3, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(BCVersion, "BCVersion");
		_ds.display(srcUsrId, "srcUsrId");
		_ds.display(srcBusinessCard, "srcBusinessCard");
		_ds.display(dstUsrIdList, "dstUsrIdList");
	}
}
