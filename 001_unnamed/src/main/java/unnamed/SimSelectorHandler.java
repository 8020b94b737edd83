/*
 * Handles the result message of the contact count started by showProgress, message code 34, and
 * shows one summary dialog. The dialog reports no contacts, a cancelled count, or the failed,
 * total, inserted and updated numbers. Other message codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class SimSelectorHandler extends Handler {
    
    final SimSelector owner;

    SimSelectorHandler(SimSelector owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 34:
            // Results that arrive after pauseCheck are dropped, and the dialog is left as
            // pauseCheck left it.
            if (this.owner.canceled) {
                return;
            }
            this.owner.progressDialog.dismissDialog();
            // A zero total returns before obj is unboxed, so that path does not read the counts.
            if (this.owner.progressDialog.getTotal() == 0) {
                DialogUtil.showMessageDialog(this.owner.context,
                        2131166198,
                        2131166361,
                        2131166247, null);
                return;
            }
            // arg1, arg2 and obj (a non-null Integer) feed the summary. For example, arg1 2, arg2
            // 5 and obj 3 pass 2, 8, 5 and 3 as format arguments.
            int failed = msg.arg1;
            int inserted = msg.arg2;
            int updated = (Integer) msg.obj;

            if (this.owner.progressDialog.isCancelled()) {
                DialogUtil.showMessageDialog(this.owner.context,
                        2131166198,
                        2131166362,
                        2131166247, null);
                break;
            } else {

                DialogUtil.showMessageDialog(
                        this.owner.context,
                        this.owner.context
                                .getString(2131166198),
                        this.owner.context
                                .getString(2131166363,
                                        failed, inserted + updated,
                                        inserted, updated),
                        2131166247, null);
            }
        }
    }
}
