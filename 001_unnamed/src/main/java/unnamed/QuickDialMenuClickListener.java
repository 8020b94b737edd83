/*
 * Handles the three-choice menu for a quick-dial slot: 0 picks a contact, 1 asks for a typed
 * number, and 2 clears the slot and reloads the grid. The open dialog is dismissed first for every
 * choice.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.tencent.qqphonebook.ui.contact.ContactInsertActivity;
import com.tencent.qqphonebook.ui.setting.QuickDialSettingsActivity;

public class QuickDialMenuClickListener implements DialogInterface.OnClickListener {
    final QuickDialSettingsActivity activity;

    public QuickDialMenuClickListener(QuickDialSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogUtil.dismissDialog();

        switch (which) {
        case 0: {
            // CONTACT
            Intent i = new Intent(activity, ContactInsertActivity.class);
            // The result comes back to the activity's onActivityResult under request code 102.
            i.putExtra("insertCard", false);
            activity.startActivityForResult(i, 102);
            return;
        }
        case 1:
            // The soft keyboard is toggled before the input dialog opens.
            // QuickDialNumberInputCallback handles the typed number and reaches the activity
            // through this listener.
            AppContext.toggleSoftInputDelayed();
            DialogUtil
                    .showInputDialog(activity,
                            activity.getString(2131165943),
                            activity.getString(2131165944),
                            null,
                            2131166247,
                            2131166259,
                            3,
                            false,
                            new QuickDialNumberInputCallback(this),
                            null, true);
            return;
        case 2:
            // Deletes the entry for the selected position; false reuses the current adapter.
            QuickDialDao.getInstance().deleteQuickDial(QuickDialSettingsActivity.getSelectedPosition(activity));
            new QuickDialLoadTask(activity).execute(activity, new Boolean[]{Boolean.valueOf(false)});
            return;

        default:
            return;
        }
    }
}
