/*
 * Handles a pick from a list of one contact's phone numbers. It saves the chosen number into the
 * selected quick-dial slot, then reloads the grid and closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.setting.QuickDialSettingsActivity;

public class QuickDialChoiceClickListener implements DialogInterface.OnClickListener {
    final QuickDialSettingsActivity activity;
    /**
     * Id of the contact whose numbers are listed in options.
     */
    final long contactId;
    final String[] options;

    public QuickDialChoiceClickListener(QuickDialSettingsActivity activity,
            long contactId, String[] options) {
        this.activity = activity;
        this.contactId = contactId;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Negative values of which are dialog buttons rather than list rows. They skip the save
        // but still reload and dismiss.
        if (which >= 0) {
            QuickDialItem item = new QuickDialItem();
            item.setId(QuickDialSettingsActivity.getSelectedPosition(activity));
            // The contact id is narrowed to int, so ids above Integer.MAX_VALUE wrap.
            item.setContactId((int) contactId);
            item.setPhoneNumber(options[which]);

            // The existing entry in the selected slot is updated; otherwise a new entry is
            // inserted.
            if (QuickDialSettingsActivity.hasExisting(activity)) {
                QuickDialDao.getInstance().updateQuickDial(item);
            } else {
                QuickDialDao.getInstance().insertQuickDial(item);
            }
        }

        // Passing false keeps the current adapter and only notifies it of the change.
        new QuickDialLoadTask(activity).execute(activity, new Boolean[]{Boolean.valueOf(false)});

        dialog.dismiss();
    }
}
