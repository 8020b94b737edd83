package unnamed;

import java.util.List;

/**
 * What the conversation list shows for one thread, built off the UI thread by
 * MsgUtil.buildConvItemCache: recipients and their display name, snippet, date text, unread flag
 * and the avatar (a contact id, a fixed icon, a friend's photo size or an initial letter).
 */
public class ConvUiItem {
	public List recipients;
	public boolean unread;
	public String recipientName;
	public CharSequence snippet;
	public String date;
	public int contactId;
	public int iconRes;
	public long size;
	public boolean verified;
	public String avatar;
}
