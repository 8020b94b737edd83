package unnamed;

import android.graphics.Bitmap;

/**
 * A picture message (MMS) as a message item: BaseMessage's fields plus the kind of media it
 * carries (1 picture, 2 handwriting, 3 drawing), the thumbnail the list shows for it, and its group id.
 */
public class MmsMessage extends BaseMessage {

	private int mediaType;

	private Bitmap thumbnail;

	private long grpId = -1L;

	public MmsMessage() {
		super();
	}

	public int getMediaType() {
		return mediaType;
	}

	public void setMediaType(int mediaType) {
		this.mediaType = mediaType;
	}

	public Bitmap getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(Bitmap thumbnail) {
		this.thumbnail = thumbnail;
	}

	@Override
	public long getGrpId() {
		return grpId;
	}

	public void setGrpId(long grpId) {
		this.grpId = grpId;
	}
}
