package unnamed;

import android.graphics.Bitmap;

import com.android.mms.model.SlideshowModel;

/**
 * What a message row shows of its attachment or MMS body: the stored attachment's id, type and
 * file, its download or play state, and for an MMS its slideshow.
 */
public class ContactInfo2 {
	public long id;
	public long attachId;
	public long attachmentId;
	public int partNo;
	public short attachType;
	public int type;
	public int fileType;
	public int status;
	public int dbStatus;
	public int state;
	public int transferState;
	public int errorCode;
	public int breakSeq;
	public int contentLen;
	public int size;
	public int width;
	public int height;
	public int imageWidth;
	public int imageHeight;
	public String path;
	public String largePath;
	public int version;
	public int audioTotalTime;
	public int playTime;
	public int playFrame;
	public int progress;
	public Bitmap thumbnail;
	public byte slideType;
	public SlideshowModel slides;
	public int messageSize;
}
