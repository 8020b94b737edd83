/*
 * Fills two fresh lists, one with contact items and one with group names, from
 * MsgUtil.getRecommendContacts, then hands both to the activity to show as recommended contacts.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

import java.util.ArrayList;

public class ContactListLoadTask
implements Runnable {
    final CombineComposeMsgActivity activity;

    public ContactListLoadTask(CombineComposeMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ArrayList contactItems = new ArrayList();
        ArrayList groupNames = new ArrayList();
        MsgUtil.getRecommendContacts(contactItems, groupNames);
        CombineComposeMsgActivity.showRecommendContacts(this.activity, contactItems, groupNames);
    }
}
