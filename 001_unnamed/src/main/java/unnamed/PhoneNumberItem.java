/*
 * Thread entry for a single raw phone number that always reports one recipient with a number,
 * built from a one-element list. The friend tip shows only when FriendEngine finds a friend for
 * the number whose retry count is not 5 and whose creation time is not today. A friend once found
 * is cached, so later calls skip the lookup.
 */
package unnamed;

import java.util.ArrayList;

public class PhoneNumberItem extends ThreadInfo {

    private String number;
    private DownloadTask contact;

    public PhoneNumberItem(String number) {
        this.number = number;
        singleRecipient =  true;
    }

    @Override
    public String getRecipients() {
        ArrayList<String> numbers = new ArrayList<String> (1);
        numbers.add(number);
        return MsgUtil.getRecipients(numbers, false, options == null ? false : options.isEnabled());
    }

    @Override
    public boolean hasNumber() {
        return true;
    }

    @Override
    public boolean isSingleContact() {
        return true;
    }

    @Override
    public boolean showsFriendTip() {
        if (contact == null) {
            contact = FriendEngine.getInstance().findFriend(number);
        }
        return contact != null && contact.getRetryCount() != 5
                && !DateUtil.isSameDay(System.currentTimeMillis(), contact.getCreateTime());
    }

    @Override
    public boolean isNumberThread() {
        return true;
    }
}
