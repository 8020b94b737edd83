/*
 * Carries a long OtherMID and an Integer-to-String map named BusinessCard in the Jce binary
 * format, with no response header. OtherMID is tag 0 and the map is tag 1. readFrom decodes them
 * in that order, both as required tags, matching what writeTo emits.
 */
package KQQ;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class RespBumpForOtherConfirmV2 extends JceStruct {

	/**
	 * Static template shared by all instances and built on the first readFrom; whatever the stream
	 * returns for tag 1 is what gets stored in BusinessCard.
	 */
	static Map<Integer, String> cache_BusinessCard;

	public long OtherMID = 0L;

	public Map<Integer, String> BusinessCard = null;

	public String className() {
		return "KQQ.RespBumpForOtherConfirmV2";
	}

	public RespBumpForOtherConfirmV2() {
		setOtherMID(this.OtherMID);
		setBusinessCard(this.BusinessCard);
	}

	public RespBumpForOtherConfirmV2(long OtherMID, Map<Integer, String> BusinessCard) {
		setOtherMID(OtherMID);
		setBusinessCard(BusinessCard);
	}

	public long getOtherMID() {
		return this.OtherMID;
	}

	public void setOtherMID(long OtherMID) {
		this.OtherMID = OtherMID;
	}

	public Map<Integer, String> getBusinessCard() {
		return this.BusinessCard;
	}

	public void setBusinessCard(Map<Integer, String> BusinessCard) {
		this.BusinessCard = BusinessCard;
	}

	@Override
	public boolean equals(Object o) {
		// Casts without a type check, then compares OtherMID and the map with JceUtil.equals; an
		// argument of another type throws ClassCastException, and null throws
		// NullPointerException.
		RespBumpForOtherConfirmV2 t = (RespBumpForOtherConfirmV2) o;
		return (JceUtil.equals(this.OtherMID, t.OtherMID)) && (JceUtil.equals(this.BusinessCard, t.BusinessCard));
	}

	@Override
	public Object clone() {
		// Delegates to the superclass clone; if that throws CloneNotSupportedException, the
		// assertion fires when assertions are enabled, and otherwise null is returned.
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
		_os.write(this.OtherMID, 0);
		_os.write(this.BusinessCard, 1);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		setOtherMID(_is.read(this.OtherMID, 0, true));

		if (cache_BusinessCard == null) {
			// sample entry tells the reader the key and value types
			cache_BusinessCard = new HashMap<Integer, String>();
			Integer sampleKey = Integer.valueOf(0);
			String sampleValue = "";
			cache_BusinessCard.put(sampleKey, sampleValue);
		}
		setBusinessCard((Map<Integer, String>) _is.read(cache_BusinessCard, 1, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.OtherMID, "OtherMID");
		_ds.display(this.BusinessCard, "BusinessCard");
	}
}
