/*
 * Issues request 1 to MicroMsgEngine on its own named thread. It passes the account's country code
 * parsed as a long and the account's photo URL, with no holder for a reply.
 */
package unnamed;

import com.tencent.qqphonebook.ui.pengyou.ShowPengyouContactListActivity;

public class ContactRequestThread extends Thread {
    final ShowPengyouContactListActivity activity;

    public ContactRequestThread(ShowPengyouContactListActivity activity, String name) {
        super(name);
        this.activity = activity;
    }

    @Override
    public void run() {
        MicroMsgEngine.getInstance().requestWithId(
                1, ConvertUtil.parseLong(AccountInfo.getInstance().getCountryCode()),
                AccountInfo.getInstance().getPhotoUrl(), null);
    }
}
