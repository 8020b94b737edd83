package unnamed;

import android.graphics.Bitmap;

import com.android.mms.model.SlideshowModel;

/**
 * What a message row shows of its attachment or MMS body: the stored attachment's id, type and
 * file, its download or play state, and for an MMS its slideshow.
 */
public class MsgAttachInfo {
	public long attachId;
	public int partNo;
	public short attachType;
	public int status;
	public int transferState;
	public int errorCode;
	public int breakSeq;
	public int contentLen;
	public int size;
	public int width;
	public int height;
	public String path;
	public String largePath;
	public int version;
	/** The play position while the voice plays, -1 while it does not. */
	public int playTime = -1;
	public int playFrame;
	public int progress;
	public Bitmap thumbnail;
	public byte slideType;
	public SlideshowModel slides;
}
