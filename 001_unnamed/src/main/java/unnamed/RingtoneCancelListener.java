/*
 * On dialog cancel, stops any ringtone preview and clears the entry list shared with the picker's
 * other listeners.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.ArrayList;

class RingtoneCancelListener implements DialogInterface.OnCancelListener {
    final GroupActions actions;
    final ArrayList items;

    RingtoneCancelListener(GroupActions actions, ArrayList items) {
        this.actions = actions;
        this.items = items;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        RingtonePlayer.getInstance().stopSound();
        // Clearing the shared list means a later select or preview call finds no entry at any
        // position.
        this.items.clear();
    }
}
