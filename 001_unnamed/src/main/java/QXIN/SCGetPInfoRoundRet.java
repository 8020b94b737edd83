/*
 * Holds one packet of a polled position update: an opaque cookie, the polling interval in seconds,
 * the packet count and this packet's sequence number, and the PInfoItem entries that changed.
 * writeTo emits the five fields under tags 0 to 4, and readFrom reads them back in the same order
 * with each one required. Per the field notes, packNum and packSeq give the number of packets and
 * the position of this one. Static prototypes for the cookie and the list are created on the first
 * readFrom and shared by every instance.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

// 房间循环通告应答
public final class SCGetPInfoRoundRet extends JceStruct implements
		Cloneable {

	/**
	 * Single-byte prototype telling the stream that tag 0 holds a byte array; its content only
	 * fixes the type.
	 */
	static byte[] pinfoCookieCache;

	/**
	 * Type template for tag 4, with one default PInfoItem as the element sample.
	 */
	static ArrayList<PInfoItem> changedPInfosCache;

	// cookie

	public byte[] pinfoCookie = null;

	// 轮询间隔, 单位：秒

	public int roundInterval = 0;

	// 数据包个数

	public int packNum = 0;

	// 数据包序号

	public int packSeq = 0;

	// n个区域内发生变更的位置信息

	public ArrayList<PInfoItem> changedPInfos = null;

	public String className() {
		return "QXIN.SCGetPInfoRoundRet";
	}

	public String fullClassName() {
		return "QXIN.SCGetPInfoRoundRet";
	}

	public SCGetPInfoRoundRet() {
		setPinfoCookie(this.pinfoCookie);
		setRoundInterval(this.roundInterval);
		setPackNum(this.packNum);
		setPackSeq(this.packSeq);
		setChangedPInfos(this.changedPInfos);
	}

	public SCGetPInfoRoundRet(byte[] pinfoCookie, int roundInterval,
			int packNum, int packSeq, ArrayList<PInfoItem> changedPInfos) {
		setPinfoCookie(pinfoCookie);
		setRoundInterval(roundInterval);
		setPackNum(packNum);
		setPackSeq(packSeq);
		setChangedPInfos(changedPInfos);
	}

	public byte[] getPinfoCookie() {
		return pinfoCookie;
	}

	public void setPinfoCookie(byte[] pinfoCookie) {
		this.pinfoCookie = pinfoCookie;
	}

	public int getRoundInterval() {
		return roundInterval;
	}

	public void setRoundInterval(int roundInterval) {
		this.roundInterval = roundInterval;
	}

	public int getPackNum() {
		return packNum;
	}

	public void setPackNum(int packNum) {
		this.packNum = packNum;
	}

	public int getPackSeq() {
		return packSeq;
	}

	public void setPackSeq(int packSeq) {
		this.packSeq = packSeq;
	}

	public ArrayList<PInfoItem> getChangedPInfos() {
		return changedPInfos;
	}

	public void setChangedPInfos(ArrayList<PInfoItem> changedPInfos) {
		this.changedPInfos = changedPInfos;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		SCGetPInfoRoundRet t = (SCGetPInfoRoundRet) o;
		return (JceUtil.equals(this.pinfoCookie, t.pinfoCookie))
				&& (JceUtil.equals(this.roundInterval, t.roundInterval))
				&& (JceUtil.equals(this.packNum, t.packNum))
				&& (JceUtil.equals(this.packSeq, t.packSeq))
				&& (JceUtil.equals(this.changedPInfos, t.changedPInfos));
	}

	/**
	 * Always yields 0 after printing the stack trace of an exception it catches itself, so
	 * hash-based collections place every instance in one bucket.
	 */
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
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false); // impossible
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		// The fields are written in tag order 0 to 4; readFrom requires each tag, so the tags here
		// must stay in step with readFrom.
		_os.write(pinfoCookie, 0);
		_os.write(roundInterval, 1);
		_os.write(packNum, 2);
		_os.write(packSeq, 3);
		_os.write(changedPInfos, 4);
	}

	public void readFrom(JceInputStream _is) {
		// The cookie prototype must exist before tag 0 is read, because the read call takes it to
		// choose byte-array decoding.
		if (null == pinfoCookieCache) {
			pinfoCookieCache = new byte[1];
			byte zero = (byte) (0);
			pinfoCookieCache[0] = zero;
		}
		this.setPinfoCookie(_is.read(pinfoCookieCache, 0, true));
		// The three ints at tags 1 to 3 come between the cookie and the list, matching the order
		// in writeTo.
		this.setRoundInterval(_is.read(roundInterval, 1, true));
		this.setPackNum(_is.read(packNum, 2, true));
		this.setPackSeq(_is.read(packSeq, 3, true));
		// The list prototype is created only here, just before tag 4 is read, and is kept for all
		// later calls.
		if (null == changedPInfosCache) {
			changedPInfosCache = new ArrayList<PInfoItem>();
			PInfoItem prototype = new PInfoItem();
			changedPInfosCache.add(prototype);
		}
		this.setChangedPInfos((ArrayList<PInfoItem>) _is.read(
				changedPInfosCache, 4, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(pinfoCookie, "pinfoCookie");
		_ds.display(roundInterval, "roundInterval");
		_ds.display(packNum, "packNum");
		_ds.display(packSeq, "packSeq");
		_ds.display(changedPInfos, "changedPInfos");
	}
}
