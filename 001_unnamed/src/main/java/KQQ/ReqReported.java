/*
 * Describes a report made of an int appID, four strings and two short sizes, and converts it to
 * and from the Jce tagged format under tags 0 to 6. It holds no nested struct, so it keeps no
 * static prototypes. Tags 0 to 3 are required on read while tags 4 to 6 are optional. writeTo
 * leaves out tag 4 when system is null, and the optional read tolerates that.
 */
package KQQ;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ReqReported  extends JceStruct  {
	public int appID = 0;
	/**
	 * Strings default to empty rather than null, so a default instance has a value for each of
	 * tags 1 to 4.
	 */
	public String imei = "";
	public String models = "";
	public String manufactor = "";
	public String system = "";
	public short width = 0;
	public short height = 0;

	public String className() {
		return "KQQ.ReqReported";
	}

	public ReqReported() {
		setAppID(appID);
		setImei(imei);
		setModels(models);
		setManufactor(manufactor);
		setSystem(system);
		setWidth(width);
		setHeight(height);
	}

	public ReqReported(int appID, String imei, String models,
			String manufactor, String system, short width, short height) {
		setAppID(appID);
		setImei(imei);
		setModels(models);
		setManufactor(manufactor);
		setSystem(system);
		setWidth(width);
		setHeight(height);
	}

	public int getAppID() {
		return appID;
	}

	public void setAppID(int appID) {
		this.appID = appID;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getModels() {
		return models;
	}

	public void setModels(String models) {
		this.models = models;
	}

	public String getManufactor() {
		return manufactor;
	}

	public void setManufactor(String manufactor) {
		this.manufactor = manufactor;
	}

	public String getSystem() {
		return system;
	}

	public void setSystem(String system) {
		this.system = system;
	}

	public short getWidth() {
		return width;
	}

	public void setWidth(short width) {
		this.width = width;
	}

	public short getHeight() {
		return height;
	}

	public void setHeight(short height) {
		this.height = height;
	}

	public boolean equals(Object o) {
		ReqReported  t = (ReqReported ) o;
		// Compares all seven fields; two reports that differ only in height are unequal.
		return (JceUtil.equals(this.appID, t.appID))
				&& (JceUtil.equals(this.imei, t.imei))
				&& (JceUtil.equals(this.models, t.models))
				&& (JceUtil.equals(this.manufactor, t.manufactor))
				&& (JceUtil.equals(this.system, t.system))
				&& (JceUtil.equals(this.width, t.width))
				&& (JceUtil.equals(this.height, t.height));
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
		_os.write(appID, 0);
		_os.write(imei, 1);
		_os.write(models, 2);
		_os.write(manufactor, 3);
		// Skipping the write keeps a null system out of the stream; the reader then finds no tag
		// 4, which it accepts because that read is optional.
		if (system != null) {
			_os.write(system, 4);
		}
		// width and height are always written, even though the reader treats them as optional.
		_os.write(width, 5);
		_os.write(height, 6);
	}

	public void readFrom(JceInputStream _is) {
		setAppID((int) (_is.read(appID, 0, true)));
		setImei(_is.readString(1, true));
		setModels(_is.readString(2, true));
		setManufactor(_is.readString(3, true));
		// Optional read: a sender that omitted tag 4 still decodes.
		setSystem(_is.readString(4, false));
		// The current width is passed as the fallback, so a stream lacking tag 5 leaves it at its
		// prior value, 0 for a fresh instance.
		setWidth((short) (_is.read(width, 5, false)));
		setHeight((short) (_is.read(height, 6, false)));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(appID, "appID");
		_ds.display(imei, "imei");
		_ds.display(models, "models");
		_ds.display(manufactor, "manufactor");
		_ds.display(system, "system");
		_ds.display(width, "width");
		_ds.display(height, "height");
	}

}
