package unnamed;


import com.tencent.qqphonebook.ui.msg.IdModel;

/**
 * What a message row needs for display, worked out once per message and kept on the message
 * (MessageItem.setItemCache): the text with its smileys and links, the sender, the attachment or
 * MMS body, and the row's state flags.
 */
public class MsgItemCache {
	/** Display text of the body, with smiley spans. */
	public CharSequence displayText;
	public CharSequence textSpan;
	/** Emoji spans found in the text (EmojiExtractor's result). */
	public Object emojiSpans;
	public boolean isSmiley;
	public boolean needSmileyDownload;
	public boolean textOnly;
	public boolean linkOnly;
	public boolean hasLinks;

	public boolean isMms;
	public boolean isAttachment;
	public boolean isDocument;
	public boolean isCardMsg;
	public boolean isExchangeCard;
	public boolean loadFinished;
	/** The attachment, or for an MMS its size and slideshow. */
	public MsgAttachInfo attachInfo;
	public int iconRes;

	public boolean isInbox;
	public boolean isOutgoing;
	public boolean inGroup;
	public String senderName;
	public String nameInitial;
	public String ownerName;
	public boolean hasSenderName;
	public boolean showSenderName;
	public int contactId;
	public int contactSeq;
	public long downloadSize;
	public String namePhoto;
	public boolean verified;
	public IdModel.Id conversationId;

	public long date;
	public boolean highlighted;
	public boolean hidden;
	public boolean stopAnimation;
	public boolean initialized;
	public boolean dirty;
}
