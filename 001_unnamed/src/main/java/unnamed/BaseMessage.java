/*
 * A mutable message record carrying common fields, MMS-specific fields and full-text-search match
 * data, plus display strings and a cached view item. Identity rests on the unique id and the
 * discriminator: equals and hashCode both use them. Ordering rests only on the mark, so two equal
 * messages can still compare as unequal. Nearly every member is a plain getter or setter.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.util.ArrayList;

public class BaseMessage implements Cloneable, Comparable, MessageItem {
	public static String COLUMN_NETWORK_MODE = "";

	protected String discriminator;

	protected long msgId;
	protected Id _id;
	protected Id threadId;

	protected String address;

	protected String body;

	protected long date;

	protected int errorCode;

	protected int locked;

	protected long person;

	protected int protocol;

	protected int read;

	protected String serviceCenter;

	protected int status;

	protected String subject;

	protected String mmsSubject;

	protected int type;

	protected int replyPathPresent;

	protected int messageBox;

	protected boolean seen;

	protected int mmsMessageSize;

	protected int mmsSubjectCharset;

	protected long mmsExpiry;

	protected short mmsMessageType;

	protected short mmsMessageBox;

	protected short mmsDeliveryReport;

	protected short mmsReadReport;

	protected byte mmsRead;

	protected byte mmsLocked;

	/**
	 * The cast picks the compareTo(BaseMessage) overload, so this delegates rather than recursing;
	 * any non-BaseMessage argument throws ClassCastException.
	 */
	@Override
	public int compareTo(Object otherMsg) {
		return compareTo((BaseMessage) otherMsg);
	}

	protected int mmsErrorType;

	protected int msgType;

	protected String attachmentId;
	protected String mDisplayMsgType;
	protected String mDisplayTime;
	protected MsgItemCache mMessageItem;
	protected long uuid;
	protected int uuidType;

	/**
	 * Starts at -1 until setSimSlotPos is called.
	 */
	protected int simSlotPos = -1;

	protected ArrayList mStartPos;

	protected int mMatchLength;
	/**
	 * Starts at -1 until setMmsDownloadState is called.
	 */
	protected int mmsDownloadState = -1;

	public BaseMessage() {
	}

	/**
	 * Matches itself through Object identity. Otherwise both messages need non-null, equal unique
	 * ids and equal discriminators, where a null discriminator counts as the empty string. Two
	 * messages with the same id but different discriminators are therefore unequal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (super.equals(obj)) {
			return true;
		}
		if (obj instanceof BaseMessage) {
			BaseMessage msg = (BaseMessage) obj;
			if ((msg.getUniqueId() == null) || (getUniqueId() == null)) {
				return false;
			}
			if (!getUniqueId().equals(msg.getUniqueId())) {
				return false;
			}
			if (!getDiscriminator().equals(msg.getDiscriminator())) {
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * Equal messages share a unique id, so hashing its value keeps hashCode consistent with
	 * equals; a message with no id falls back to the identity hash.
	 */
	@Override
	public int hashCode() {
		if (getUniqueId() != null) {

			return (int) getUniqueId().getValue();
		}
		return super.hashCode();
	}

	@Override
	public String getAddress() {
		return address;
	}

	@Override
	public String getBody() {
		return body;
	}

	@Override
	public long getDate() {
		return date;
	}

	/**
	 * Never returns null, which lets equals call equals on the result directly.
	 */
	@Override
	public String getDiscriminator() {

		return discriminator == null ? "" : discriminator;
	}

	@Override
	public int getErrorCode() {
		return errorCode;
	}

	@Override
	public long getMsgId() {
		return msgId;
	}

	/**
	 * Always -1 at this level.
	 */
	@Override
	public long getGrpId() {
		return -1L;
	}

	@Override
	public int getLocked() {
		return locked;
	}

	public int getMsgbox() {
		return messageBox;
	}

	@Override
	public long getPerson() {
		return person;
	}

	@Override
	public int getProtocol() {
		return protocol;
	}

	@Override
	public int getRead() {
		return read;
	}

	@Override
	public Id getUniqueId() {
		return _id;
	}

	@Override
	public int getReplyPathPresent() {
		return replyPathPresent;
	}

	@Override
	public String getServiceCenter() {
		return serviceCenter;
	}

	@Override
	public int getStatus() {
		return status;
	}

	@Override
	public String getSubject() {
		return subject;
	}

	@Override
	public Id getThreadId() {
		return threadId;
	}

	@Override
	public int getType() {
		return type;
	}

	@Override
	public boolean isSeen() {
		return seen;
	}

	/**
	 * Only 1 maps to true; 0, 2 or -1 all give false.
	 */
	@Override
	public void setSeen(int newSeen) {
		seen = newSeen == 1;
	}

	@Override
	public int getMsgType() {
		return msgType;
	}

	public void setDiscriminator(String newDiscriminator) {
		discriminator = newDiscriminator;
	}

	@Override
	public int getSimSlotPos() {
		return simSlotPos;
	}

	public void setId(Id newId) {
		_id = newId;
	}

	public void setMsgId(long newMsgId) {
		msgId = newMsgId;

	}

	@Override
	public void setThreadId(Id newThreadId) {
		threadId = newThreadId;

	}

	@Override
	public void setAddress(String newAddress) {
		address = newAddress;
	}

	public void setPerson(long newPerson) {
		person = newPerson;
	}

	public void setDate(long newDate) {
		date = newDate;
	}

	public void setProtocol(int newProtocol) {
		protocol = newProtocol;
	}

	@Override
	public void setRead(int newRead) {
		read = newRead;
	}

	@Override
	public void setStatus(int newStatus) {
		status = newStatus;
	}

	public void setType(int newType) {
		type = newType;
	}

	public void setReplyPathPresent(int newReplyPathPresent) {
		replyPathPresent = newReplyPathPresent;
	}

	public void setSubject(String newSubject) {
		subject = newSubject;
	}

	public void setBody(String newBody) {
		body = newBody;
	}

	public void setServiceCenter(String newServiceCenter) {
		serviceCenter = newServiceCenter;
	}

	public void setErrorCode(int newErrorCode) {
		errorCode = newErrorCode;
	}

	public void setSeen(boolean newSeen) {
		seen = newSeen;
	}

	public void setMessageBox(int newMessageBox) {
		messageBox = newMessageBox;
	}

	public void setMsgType(int newMsgType) {
		msgType = newMsgType;
	}

	@Override
	public void setLocked(int newLocked) {
		locked = newLocked;
	}

	public void setSimSlotPos(int newSimId) {
		simSlotPos = newSimId;
	}

	// MMS
	@Override
	public String getMmsSubject() {
		return mmsSubject;
	}

	public void setMmsSubject(String mmsSubject) {
		this.mmsSubject = mmsSubject;
	}

	@Override
	public int getMmsMessageSize() {
		return mmsMessageSize;
	}

	public void setMmsMessageSize(int mmsMessageSize) {
		this.mmsMessageSize = mmsMessageSize;
	}

	@Override
	public long getMmsExpiry() {
		return mmsExpiry;
	}

	public void setMmsExpiry(long mmsExpiry) {
		this.mmsExpiry = mmsExpiry;
	}

	@Override
	public int getMmsSubjectCharset() {
		return mmsSubjectCharset;
	}

	public void setMmsSubjectCharset(int mmsSubjectCharset) {
		this.mmsSubjectCharset = mmsSubjectCharset;
	}

	@Override
	public short getMmsMessageType() {
		return mmsMessageType;
	}

	public void setMmsMessageType(short mmsMessageType) {
		this.mmsMessageType = mmsMessageType;
	}

	@Override
	public short getMmsMessageBox() {
		return mmsMessageBox;
	}

	public void setMmsMessageBox(short mmsMessageBox) {
		this.mmsMessageBox = mmsMessageBox;
	}

	public short getMmsDeliveryReport() {
		return mmsDeliveryReport;
	}

	public void setMmsDeliveryReport(short mmsDeliveryReport) {
		this.mmsDeliveryReport = mmsDeliveryReport;
	}

	public short getMmsReadReport() {
		return mmsReadReport;
	}

	public void setMmsReadReport(short mmsReadReport) {
		this.mmsReadReport = mmsReadReport;
	}

	public byte getMmsRead() {
		return mmsRead;
	}

	public void setMmsRead(byte mmsRead) {
		this.mmsRead = mmsRead;
	}

	public byte getMmsLocked() {
		return mmsLocked;
	}

	public void setMmsLocked(byte mmsLocked) {
		this.mmsLocked = mmsLocked;
	}

	@Override
	public int getMmsErrorType() {
		return mmsErrorType;
	}

	public void setMmsErrorType(int mmsErrorType) {
		this.mmsErrorType = mmsErrorType;
	}

	// FTS

	@Override
	public ArrayList getStartPos() {
		return mStartPos;
	}

	/**
	 * Stores the given list reference as is, so later changes the caller makes to that list show
	 * through getStartPos.
	 */
	@Override
	public void setStartPos(ArrayList pos) {
		mStartPos = pos;
	}

	@Override
	public int getMatchLength() {
		return mMatchLength;
	}

	@Override
	public void setMatchLength(int len) {
		mMatchLength = len;
	}

	protected long mMark;

	public long getMark() {
		return mMark;
	}

	@Override
	public void setMark(long mark) {
		mMark = mark;
	}

	@Override
	public String getDisplayTime() {
		return mDisplayTime;
	}

	@Override
	public void setDisplayTime(String displayTime) {
		mDisplayTime = displayTime;
	}

	@Override
	public String getAttachmentId() {
		return attachmentId;
	}

	public void setAttachmentId(String id) {
		attachmentId = id;
	}

	/**
	 * Ascending by mMark alone: a mark of 5 against 9 gives -1, 9 against 5 gives 1, and equal
	 * marks give 0.
	 */
	public int compareTo(BaseMessage otherMsg) {
		if (mMark < otherMsg.mMark) {
			return -1;
		} else if (mMark > otherMsg.mMark) {
			return 1;
		}
		return 0;
	}

	public void setUuid(long uuid) {
		this.uuid = uuid;
	}

	public long getUuid() {
		return uuid;
	}

	public void setUuidType(int uuidType) {
		this.uuidType = uuidType;
	}

	public int getUuidType() {
		return uuidType;
	}

	/**
	 * Always SYSMSG at this level.
	 */
	public MsgSourceType getMsgCategory() {
		return MsgSourceType.SYSMSG;
	}

	@Override
	public String getDisplayMsgType() {
		return mDisplayMsgType;
	}

	@Override
	public void setDisplayMsgType(String msgType) {
		mDisplayMsgType = msgType;
	}

	@Override
	public void setItemCache(MsgItemCache item) {
		mMessageItem = item;

	}

	@Override
	public MsgItemCache getItemCache() {
		return mMessageItem;
	}

	/**
	 * Object.clone makes a shallow copy, so the clone shares the Id objects, the start-position
	 * list and the item cache with the original.
	 */
	@Override
	public MessageItem clone() throws CloneNotSupportedException {
		return (MessageItem) super.clone();
	}

	@Override
	public int getMmsDownloadState() {

		return mmsDownloadState;
	}

	@Override
	public void setMmsDownloadState(int mmsDownloadState) {
		this.mmsDownloadState = mmsDownloadState;
	}

}
