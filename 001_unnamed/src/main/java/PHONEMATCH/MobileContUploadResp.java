package PHONEMATCH;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Reply to a contact upload: the result (0 is success) and an error message.
 */
public final class MobileContUploadResp extends JceStruct implements Cloneable {
	public String className() {
		return "PHONEMATCH.MobileContUploadResp";
	}
	public String fullClassName() {
		return "PHONEMATCH.MobileContUploadResp";
	}
	public int result = 0;
	public String errorMsg = "";
	public MobileContUploadResp() {
	}
	public MobileContUploadResp(int result, String errorMsg) {
		this.result = result;
		this.errorMsg = errorMsg;
	}
	public int getResult() {
		return this.result;
	}
	public void setResult(int result) {
		this.result = result;
	}
	public String getErrorMsg() {
		return this.errorMsg;
	}
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
	public boolean equals(Object o) {
		if (!(o instanceof MobileContUploadResp)) {
			return false;
		}
		MobileContUploadResp t = (MobileContUploadResp) o;
		return (JceUtil.equals(result, t.result)
		&& JceUtil.equals(errorMsg, t.errorMsg));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(result);
		h = 31 * h + JceUtil.hashCode(errorMsg);
		return h;
	}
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
		_os.write(result, 0);
		if (null != errorMsg) {
			_os.write(errorMsg, 1);
		}
	}
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setResult(_is.read(result, 0, false));
		setErrorMsg(_is.readString(1, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(result, "result");
		_ds.display(errorMsg, "errorMsg");
	}
}
