/*
 * Mutable holder for an attachment's integer type code and its id and position strings; each
 * setter stores its value unchanged and each getter returns it.
 */
package unnamed;

public class AttachmentInfo {

	private int type;
	private String attachmentId;
	private String  attachmentPos;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getAttachmentId() {
		return attachmentId;
	}

	public void setAttachmentId(String attachmentId) {
		this.attachmentId = attachmentId;
	}
	
	public String getAttachmentPos() {
		return attachmentPos;
	}

	public void setAttachmentPos(String attachmentPos) {
		this.attachmentPos = attachmentPos;
	}

}
