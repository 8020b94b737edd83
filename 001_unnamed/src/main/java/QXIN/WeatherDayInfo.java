/*
 * Holds one record of twelve fields as a JCE struct: seven strings, four ints and a byte array,
 * tagged 0 to 11 in declaration order. It converts that record to and from a JCE stream. Tags 0
 * through 10 are required on both sides. reserve at tag 11 is optional: it is written only when
 * non-null and read with the required flag off. writeTo, readFrom and display visit the tags in
 * the same ascending order, so a renumbered or inserted field must be changed in all three.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class WeatherDayInfo extends JceStruct implements Cloneable {

	/**
	 * Passes every field its initial value: empty strings, zero ints and a null reserve.
	 */
	public WeatherDayInfo() {
		setDate(date);
		setTmin(tmin);
		setTmax(tmax);
		setBweaid(bweaid);
		setBwea(bwea);
		setEweaid(eweaid);
		setEwea(ewea);
		setBwd(bwd);
		setEwd(ewd);
		setBws(bws);
		setEws(ews);
		setReserve(reserve);
	}

	public String className() {
		return "QXIN.WeatherDayInfo";
	}

	public String fullClassName() {
		return "QXIN.WeatherDayInfo";
	}

	public WeatherDayInfo(String date, int tmin, int tmax, int bweaid,
			String bwea, int eweaid, String ewea, String bwd, String ewd,
			String bws, String ews, byte reserve[]) {
		setDate(date);
		setTmin(tmin);
		setTmax(tmax);
		setBweaid(bweaid);
		setBwea(bwea);
		setEweaid(eweaid);
		setEwea(ewea);
		setBwd(bwd);
		setEwd(ewd);
		setBws(bws);
		setEws(ews);
		setReserve(reserve);
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int getTmin() {
		return tmin;
	}

	public void setTmin(int tmin) {
		this.tmin = tmin;
	}

	public int getTmax() {
		return tmax;
	}

	public void setTmax(int tmax) {
		this.tmax = tmax;
	}

	public int getBweaid() {
		return bweaid;
	}

	public void setBweaid(int bweaid) {
		this.bweaid = bweaid;
	}

	public String getBwea() {
		return bwea;
	}

	public void setBwea(String bwea) {
		this.bwea = bwea;
	}

	public int getEweaid() {
		return eweaid;
	}

	public void setEweaid(int eweaid) {
		this.eweaid = eweaid;
	}

	public String getEwea() {
		return ewea;
	}

	public void setEwea(String ewea) {
		this.ewea = ewea;
	}

	public String getBwd() {
		return bwd;
	}

	public void setBwd(String bwd) {
		this.bwd = bwd;
	}

	public String getEwd() {
		return ewd;
	}

	public void setEwd(String ewd) {
		this.ewd = ewd;
	}

	public String getBws() {
		return bws;
	}

	public void setBws(String bws) {
		this.bws = bws;
	}

	public String getEws() {
		return ews;
	}

	public void setEws(String ews) {
		this.ews = ews;
	}

	public byte[] getReserve() {
		return reserve;
	}

	public void setReserve(byte reserve[]) {
		this.reserve = reserve;
	}

	/**
	 * Compares all twelve fields with JceUtil.equals, date first; the && chain stops at the first
	 * mismatch.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;
		WeatherDayInfo t = (WeatherDayInfo) o;
		return (JceUtil.equals(date, t.date) && JceUtil.equals(tmin, t.tmin)
				&& JceUtil.equals(tmax, t.tmax)
				&& JceUtil.equals(bweaid, t.bweaid)
				&& JceUtil.equals(bwea, t.bwea)
				&& JceUtil.equals(eweaid, t.eweaid)
				&& JceUtil.equals(ewea, t.ewea) && JceUtil.equals(bwd, t.bwd)
				&& JceUtil.equals(ewd, t.ewd) && JceUtil.equals(bws, t.bws)
				&& JceUtil.equals(ews, t.ews) && JceUtil.equals(reserve,
				t.reserve));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Returns the result of super.clone; a refused clone trips the assert when assertions are on
	 * and otherwise yields null.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(date, 0);
		_os.write(tmin, 1);
		_os.write(tmax, 2);
		_os.write(bweaid, 3);
		_os.write(bwea, 4);
		_os.write(eweaid, 5);
		_os.write(ewea, 6);
		_os.write(bwd, 7);
		_os.write(ewd, 8);
		_os.write(bws, 9);
		_os.write(ews, 10);
		// A null reserve leaves tag 11 out of the output entirely, which readFrom accepts because
		// it reads that tag as optional.
		if (reserve != null)
			_os.write(reserve, 11);
	}

	public String date = "";
	public int tmin = 0;
	public int tmax = 0;
	public int bweaid = 0;
	public String bwea = "";
	public int eweaid = 0;
	public String ewea = "";
	public String bwd = "";
	public String ewd = "";
	public String bws = "";
	public String ews = "";
	static int cache_bweaid;
	static int cache_eweaid;
	/**
	 * A one-byte template that lets the stream read tag 11 as a byte array; readFrom creates it
	 * lazily.
	 */
	static byte cache_reserve[];
	public byte reserve[] = null;

	public void readFrom(JceInputStream _is) {
		// Strings come from readString, and ints come from read with the current field as the type
		// hint; each tag is requested in the order writeTo emitted it.
		setDate(_is.readString(0, true));
		setTmin(_is.read(tmin, 1, true));
		setTmax(_is.read(tmax, 2, true));
		setBweaid(_is.read(bweaid, 3, true));
		setBwea(_is.readString(4, true));
		setEweaid(_is.read(eweaid, 5, true));
		setEwea(_is.readString(6, true));
		setBwd(_is.readString(7, true));
		setEwd(_is.readString(8, true));
		setBws(_is.readString(9, true));
		setEws(_is.readString(10, true));
		// The template is built once, on the first readFrom of any instance, and reused
		// afterwards.
		if (cache_reserve == null) {
			cache_reserve = (new byte[] { 0 });
		}
		setReserve(_is.read(cache_reserve, 11, false));
	}

	public void display(StringBuilder _os, int _level) {
		// Appends all twelve fields with their names to _os at indent _level, in tag order.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(date, "date");
		_ds.display(tmin, "tmin");
		_ds.display(tmax, "tmax");
		_ds.display(bweaid, "bweaid");
		_ds.display(bwea, "bwea");
		_ds.display(eweaid, "eweaid");
		_ds.display(ewea, "ewea");
		_ds.display(bwd, "bwd");
		_ds.display(ewd, "ewd");
		_ds.display(bws, "bws");
		_ds.display(ews, "ews");
		_ds.display(reserve, "reserve");
	}
}
