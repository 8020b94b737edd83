/*
 * Message record that adds group, attachment, exchange-card, text colour and system-message link
 * fields to BaseMessage. It keeps two thread ids, the inherited threadId and sysThreadId.
 * setThreadId routes a valid contact id to sysThreadId and any other id to threadId, and
 * getThreadId prefers sysThreadId whenever it is valid. The category is always EXT_MSG_QXIN.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.IdModel.Id;

public class QxinMessage extends BaseMessage {

	public static final String TB_NAME = "micromsg";

	/**
	 * Values for needResendBySysMsgWhenFail, whose byte field starts at 0, the false value.
	 */
	public static final byte NEED_RESEND_BY_SYSMSG_WHEN_FAIL_FALSE = 0;
	public static final byte NEED_RESEND_BY_SYSMSG_WHEN_FAIL_TRUE = 1;

	/**
	 * Stays -1 until setTxtColor is called.
	 */
	private int txtColor = -1;
	private long grpId;
	protected String grpName;
	private int attachmentStatus;
	private int exchangeType;
	private int exchangeStatus;
	private String attachmentPos;
	private Id sysThreadId;
	private Id sysMsgId;
	// 仅当发送方为企信时，应当构造系统短信的，每条企信消息有一个系统短信id，
	// 也有一个企信thredid，关联到一条企信消息
	// 构造的系统短信消息是需要有对应的线程对象来关联的，这个链接由企信消息的systhreadid来完成
	private byte needResendBySysMsgWhenFail;

	public int getTxtColor() {
		return txtColor;
	}

	public void setTxtColor(int color) {
		txtColor = color;
	}

	@Override
	public long getGrpId() {
		return grpId;
	}

	public void setGrpId(long grpId) {
		this.grpId = grpId;
	}

	public String getGrpName() {
		return grpName;
	}

	public void setGrpName(String name) {
		this.grpName = name;
	}

	/**
	 * Any grpId above zero counts as a group message; 0, the default, and negative ids do not.
	 */
	public boolean isGroupMsg() {
		return grpId > 0;
	}

	public String getAttachmentPos() {
		return attachmentPos;
	}

	public int getAttachmentStatus() {
		return attachmentStatus;
	}

	public void setAttachmentPos(String attachmentPos) {
		this.attachmentPos = attachmentPos;
	}

	public void setAttachmentStatus(int attachmentStatus) {
		this.attachmentStatus = attachmentStatus;
	}

	public int getExchangeCardType() {
		return exchangeType;
	}

	public int getExchangeCardStatus() {
		return exchangeStatus;
	}

	public void setExchangeType(int type) {
		exchangeType = type;
	}

	public void setExchangeStatus(int status) {
		exchangeStatus = status;
	}

	@Override
	public MsgSourceType getMsgCategory() {

		return MsgSourceType.EXT_MSG_QXIN;
	}

	public Id getSysMsgId() {
		return sysMsgId;
	}

	public void setSysMsgId(Id sysMsgId) {
		this.sysMsgId = sysMsgId;
	}

	public Id getSysThreadId() {
		return sysThreadId;
	}

	public void setSysThreadId(Id threadId) {
		this.sysThreadId = threadId;
	}

	public byte getNeedResendBySysMsgWhenFail() {
		return needResendBySysMsgWhenFail;
	}

	public void setNeedResendBySysMsgWhenFail(byte needResendBySysMsgWhenFail) {
		this.needResendBySysMsgWhenFail = needResendBySysMsgWhenFail;
	}

	/**
	 * Returns the inherited threadId directly and skips the sysThreadId preference of getThreadId.
	 */
	public Id getQxinThreadId() {
		return threadId;
	}

	@Override
	public Id getThreadId() {
		return Id.isValid(sysThreadId) ? sysThreadId : threadId;
	}

	/**
	 * 添加对系统短信线程的支持
	 */
	@Override
	public void setThreadId(Id threadId) {

		// For example, a valid contact id lands in sysThreadId and leaves threadId unchanged,
		// while an invalid or non-contact id overwrites threadId.
		if (Id.isValid(threadId) && threadId.isContact()) {
			sysThreadId = threadId;
		} else {
			this.threadId = threadId;
		}
	}
}
