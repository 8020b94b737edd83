/*
 * Plain value set as a view tag on contact detail row controls, telling
 * ContactDetailNumberActionListener which action to run (none 100, SMS 101, call 102, copy 103)
 * and on which number or text.
 */
package unnamed;

public class ContactDetailActionTag {

    final ContactDetailAdapter adapter;
    public int actionType;
    public String phoneNumber = null;
    public boolean highlighted;
    public int subId;
    public static final int ACTION_CALL = 102;
    public static final int ACTION_SMS = 101;
    public static final int ACTION_NONE = 100;
    public static final int ACTION_COPY = 103; // 复制到剪贴板

    public ContactDetailActionTag(ContactDetailAdapter detailAdapter)
    {
        adapter = detailAdapter;
        // Starts as ACTION_NONE, so a tag whose type is never set falls to the listener's default
        // case and does nothing.
        actionType = 100;
        phoneNumber = null;
        highlighted = false;
        subId = 0;
    }
}
