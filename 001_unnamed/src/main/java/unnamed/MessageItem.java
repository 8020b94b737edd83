/*
 * Shared view of one stored message, SMS or MMS. It offers the columns read from the message
 * store, MMS-only header getters, a per-item display cache, and search-match data: start
 * positions, match length and a seen flag. MatchStrategy reads getDiscriminator to tell MMS from
 * SMS, and reads getUniqueId for the row id it updates and tracks.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.util.ArrayList;

public interface MessageItem {

	public void setMark(final long mValue);

	public long getMsgId();

	/**
	 * 会话标识
	 */
	public Id getThreadId();

	/**
	 * 接收/发送地址
	 */
	public String getAddress();

	public void setAddress(final String mValue);

	/**
	 * 联系人标识
	 */
	public long getPerson();

	/**
	 * 接收/发送时间
	 */
	public long getDate();

	public int getProtocol();

	public int getRead();

	public int getStatus();

	public int getType();

	public int getReplyPathPresent();

	/**
	 * 短信息主题
	 */
	public String getSubject();

	/**
	 * 短信息正文
	 */
	public String getBody();

	public String getServiceCenter();

	/**
	 * Block status
	 */
	public int getLocked();

	/**
	 * resendMessage sets 0 here before sending a message again.
	 */
	public void setLocked(final int value);

	public int getErrorCode();

	public int getMsgType();

	public String getAttachmentId();

	public long getGrpId();

	public short getMmsMessageType();

	public String getMmsSubject();

	public int getMmsSubjectCharset();

	public short getMmsMessageBox();

	public long getMmsExpiry();

	public int getMmsMessageSize();

	public int getMmsErrorType();

	public int getMmsDownloadState();

	public int getSimSlotPos();

	public void setRead(final int mValue);

	public void setStatus(final int mValue);

	/**
	 * MatchStrategy.saveMessage writes a resolved thread id back only on an SmsMessageItem,
	 * through a cast to that class.
	 */
	public void setThreadId(final Id mValue);

	public String getDiscriminator();

	public Id getUniqueId();

	public String getDisplayMsgType();

	public void setDisplayMsgType(final String mType);

	public String getDisplayTime();

	public void setDisplayTime(final String mTime);

	public void setItemCache(MsgItemCache itemCache);

	public MsgItemCache getItemCache();

	public void setMmsDownloadState(final int downloadState);



	ArrayList getStartPos();
	boolean isSeen();
	int getMatchLength();
	void setStartPos(final ArrayList startPos);
	void setSeen(final int v);
	void setMatchLength(final int matchLength);
}
