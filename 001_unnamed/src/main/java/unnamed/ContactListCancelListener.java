/*
 * When its dialog is cancelled, this listener clears the activity's importing flag.
 * PengyouImportThread checks that flag before each contact and stops early once it is false.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.pengyou.ShowPengyouContactListActivity;

public class ContactListCancelListener implements DialogInterface.OnCancelListener {
    final ShowPengyouContactListActivity activity;

    public ContactListCancelListener(ShowPengyouContactListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        ShowPengyouContactListActivity.setImporting(this.activity, false);
    }
}
