package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One contact as the sync layer hands it over: its id and its vCard-style field lines, read in
 * order through ContactCursorReader.
 */
public class ContactQuery implements ContactCursorReader {
	private String id;
	private final List fields = new ArrayList();
	private int position = 0;
	private byte[] photo;
	private boolean deleted;
	private final List customFields = new ArrayList();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPhoto(byte[] photo) {
		this.photo = photo;
	}

	public boolean isDeleted() {
		return deleted;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	/** MD5 of the photo blob; null without a photo. */
	public byte[] getPhotoMd5Bytes() {
		return photo == null ? null : MD5Util.md5(photo);
	}

	public String getPhotoMd5() {
		byte[] md5 = getPhotoMd5Bytes();
		return md5 == null ? "" : MD5Util.toHexString(md5);
	}

	public void addCustomField(String value) {
		customFields.add(value);
	}

	@Override
	public List getCustomFields() {
		return customFields;
	}

	@Override
	public boolean isValid() {
		return id != null;
	}

	public void addField(ContactFields field) {
		fields.add(field);
	}

	@Override
	public boolean isAtEnd() {
		return position >= fields.size();
	}

	@Override
	public ContactFields readRow() {
		return isAtEnd() ? null : (ContactFields) fields.get(position);
	}

	@Override
	public boolean advance() {
		position++;
		return !isAtEnd();
	}
}
