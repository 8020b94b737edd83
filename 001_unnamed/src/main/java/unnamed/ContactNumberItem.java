package unnamed;

public class ContactNumberItem extends PinyinItem
{
	/**
	 * 联系人在列表中的位置
	 */
	public int position;

	/**
	 * Id of this row in its list (one row per phone number of a contact).
	 */
	public int itemId;

	private int contactId;
	private String name;
	private String number;
	private short numberIndex;
	private byte[] pinyinHead;
	private byte[] pinyinTail;

	public int getContactId() {
		return contactId;
	}

	public void setContactId(int contactId) {
		this.contactId = contactId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The name, or the number when the contact has no name.
	 */
	public String getDisplayName() {
		return name != null && name.trim().length() > 0 ? name : number;
	}

	public String getPhoneNumber() {
		return number;
	}

	/**
	 * The number is also what digit input is matched against (see ContactMatcher.scoreT9).
	 */
	public void setNumber(String number) {
		this.number = number;
		setInitials(number);
	}

	public short getNumberIndex() {
		return numberIndex;
	}

	public void setNumberIndex(short numberIndex) {
		this.numberIndex = numberIndex;
	}

	/**
	 * Pinyin of the name's first character, as the contact record keeps it (RecordEntry.data).
	 */
	public void setAttributes(byte[] head) {
		this.pinyinHead = head;
		updatePinyin();
	}

	/**
	 * Pinyin of the rest of the name (RecordEntry.extra).
	 */
	public void setExtras(byte[] tail) {
		this.pinyinTail = tail;
		updatePinyin();
	}

	private void updatePinyin() {
		StringBuilder sb = new StringBuilder();
		if (pinyinHead != null) {
			sb.append(new String(pinyinHead));
		}
		if (pinyinTail != null) {
			sb.append(new String(pinyinTail));
		}
		setPinyin(sb.toString());
	}
}
