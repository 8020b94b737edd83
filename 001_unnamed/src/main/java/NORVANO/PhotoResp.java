package NORVANO;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Reply to a photo sync request: the result (0 is success), the photos to upload and to
 * download, and how many photos go in one upload package.
 */
public final class PhotoResp extends JceStruct implements Cloneable {
	static ArrayList<PhotoItem> cache_uploadList;
	static ArrayList<PhotoItem> cache_downloadList;
	public String className() {
		return "NORVANO.PhotoResp";
	}
	public String fullClassName() {
		return "NORVANO.PhotoResp";
	}
	public int result = 0;
	public ArrayList<PhotoItem> uploadList = null;
	public ArrayList<PhotoItem> downloadList = null;
	public int packageSize = 0;
	public PhotoResp() {
	}
	public PhotoResp(int result, ArrayList<PhotoItem> uploadList, ArrayList<PhotoItem> downloadList, int packageSize) {
		this.result = result;
		this.uploadList = uploadList;
		this.downloadList = downloadList;
		this.packageSize = packageSize;
	}
	public int getResult() {
		return this.result;
	}
	public void setResult(int result) {
		this.result = result;
	}
	public ArrayList<PhotoItem> getUploadList() {
		return this.uploadList;
	}
	public void setUploadList(ArrayList<PhotoItem> uploadList) {
		this.uploadList = uploadList;
	}
	public ArrayList<PhotoItem> getDownloadList() {
		return this.downloadList;
	}
	public void setDownloadList(ArrayList<PhotoItem> downloadList) {
		this.downloadList = downloadList;
	}
	public int getPackageSize() {
		return this.packageSize;
	}
	public void setPackageSize(int packageSize) {
		this.packageSize = packageSize;
	}
	public boolean equals(Object o) {
		if (!(o instanceof PhotoResp)) {
			return false;
		}
		PhotoResp t = (PhotoResp) o;
		return (JceUtil.equals(result, t.result)
		&& JceUtil.equals(uploadList, t.uploadList)
		&& JceUtil.equals(downloadList, t.downloadList)
		&& JceUtil.equals(packageSize, t.packageSize));
	}
	public int hashCode() {
		int h = 17;
		h = 31 * h + JceUtil.hashCode(result);
		h = 31 * h + JceUtil.hashCode(uploadList);
		h = 31 * h + JceUtil.hashCode(downloadList);
		h = 31 * h + JceUtil.hashCode(packageSize);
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
		if (null != uploadList) {
			_os.write(uploadList, 1);
		}
		if (null != downloadList) {
			_os.write(downloadList, 2);
		}
		_os.write(packageSize, 3);
	}
	@SuppressWarnings("unchecked")
	public void readFrom(JceInputStream _is) {
		// Every field is optional: an absent number keeps its current value.
		setResult(_is.read(result, 0, false));
		if (null == cache_uploadList) {
			ArrayList<PhotoItem> sample2 = new ArrayList<PhotoItem>();
			sample2.add(new PhotoItem());
			cache_uploadList = sample2;
		}
		setUploadList((ArrayList<PhotoItem>) _is.read(cache_uploadList, 1, false));
		if (null == cache_downloadList) {
			ArrayList<PhotoItem> sample3 = new ArrayList<PhotoItem>();
			sample3.add(new PhotoItem());
			cache_downloadList = sample3;
		}
		setDownloadList((ArrayList<PhotoItem>) _is.read(cache_downloadList, 2, false));
		setPackageSize(_is.read(packageSize, 3, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(result, "result");
		_ds.display(uploadList, "uploadList");
		_ds.display(downloadList, "downloadList");
		_ds.display(packageSize, "packageSize");
	}
}
