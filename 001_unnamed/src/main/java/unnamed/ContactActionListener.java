/*
 * Handles the scroll-action callback for one row of a ContactSearchAdapter. Action 0 dials the
 * contact's numbers and action 1 goes through MsgUtil.callContactFull. Each is followed by a
 * report event stamped with the current time, and other action codes do nothing.
 */
package unnamed;

import java.util.Date;

class ContactActionListener implements ActionCallback {
    final ContactSearchAdapter owner;

    ContactActionListener(ContactSearchAdapter adapter) {
        super();
        owner = adapter;
    }

    @Override
    public void onSelected(int position, int action) {
        // The position is an adapter position, so it goes through getItem and its special-row
        // offset.
        ContactItem item = (ContactItem) owner.getItem(position);
        switch (action) {
            case 0: {
                ContactCallUtils.dialContactNumbers(owner.context, item, null,
                                                    false, false);
                ReportSettings.getInstance().recordEvent(10770, ReportKey.SCROLL_DIAL,
                        1, new Date().getTime(), false);
                break;
            }
            case 1: {

                MsgUtil.callContactFull(owner.context, item, null, true,
                                        true);
                ReportSettings.getInstance().recordEvent(10771, ReportKey.SCROLL_SEND_SMS,
                        1, new Date().getTime(), false);
                break;
            }
        }
    }
}
