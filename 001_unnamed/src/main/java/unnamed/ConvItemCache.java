package unnamed;

import java.util.List;

/**
 * What one conversation row shows, worked out once off the UI thread (MsgUtil.buildConvItemCache):
 * recipients and their display name, unread or draft state, the styled snippet, the date text, the
 * avatar icon or initial-letter avatar, whether the recipient is a known contact or verified friend,
 * the contact id and the friend's size.
 */
public class ConvItemCache {
    public List recipients;
    public boolean unread;
    public String recipientName;
    public CharSequence snippet;
    public String date;
    public int iconRes;
    public int contactId;
    public long size;
    public boolean verified;
    public String avatar;
}
