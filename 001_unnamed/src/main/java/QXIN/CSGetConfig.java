package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class CSGetConfig extends JceStruct implements Cloneable {

	public Map<Integer, Long> configStamp = null;

	/**
	 * The setter receives the null initializer, so a default instance has no map until one is
	 * supplied.
	 */
	public CSGetConfig() {
		this.setConfigStamp(configStamp);
	}

	public CSGetConfig(Map<Integer, Long> configStamp) {
		this.setConfigStamp(configStamp);
	}

	public String className() {
		return "QXIN.CSGetConfig";
	}

	public String fullClassName() {
		return "QXIN.CSGetConfig";
	}

	public Map<Integer, Long> getConfigStamp() {
		return configStamp;
	}

	public void setConfigStamp(Map<Integer, Long> configStamp) {
		this.configStamp = configStamp;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		QXIN.CSGetConfig t = (QXIN.CSGetConfig) o;
		return (JceUtil.equals(this.configStamp, t.configStamp));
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
			// Object.clone copies the map reference, so the clone and the original share the same
			// entries.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // should not happen
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Tag 0 is the only slot in this message, and it must match the tag readFrom decodes.
		_os.write(this.configStamp, 0);
	}

	static Map<Integer, Long> cache_configStamp;

	@Override
	public void readFrom(JceInputStream _is) {
		// the cached map holds one sample entry so the reader knows the key and value types
		if (cache_configStamp == null) {
			// The prototype map is created once for the whole class and reused by every later
			// read.
			cache_configStamp = new HashMap<Integer, Long>();
			
			Integer sampleKey = 0;
			Long sampleValue = Long.valueOf(0L);
			cache_configStamp.put(sampleKey, sampleValue);
		}
		setConfigStamp((Map<Integer, Long>) _is.read(cache_configStamp, 0, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(configStamp, "configStamp");
	}
}
