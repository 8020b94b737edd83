/*
 * Button handler for the ringtone picker. On the positive button, code -1, it stops the preview,
 * maps the checked entry to a ringtone value, applies it to the group's members and stores it for
 * the group. Any other button only stops playback. Both paths clear the shared entry list.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.ArrayList;

public class RingtoneSelectListener implements DialogInterface.OnClickListener {
    final GroupActions actions;
    final ArrayList items;
    final int groupId;

    public RingtoneSelectListener(GroupActions actions, ArrayList items, int groupId) {
        this.actions = actions;
        this.items = items;
        this.groupId = groupId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(which == -1) {
            int size = this.items.size();
            int position = DialogUtil.getCheckedPosition();
            // An out-of-range position skips the apply step but still clears the list.
            if(position >= 0 && position < size) {
                RingtonePlayer.getInstance().stopSound();
                String summary = ((SettingEntry)this.items.get(position)).summary;
                String ringtone;
                if(RingtonePlayer.getInstance().isDefaultRing(summary)) {
                    // The default entry maps to the default ringtone URI before it is applied and
                    // stored.
                    ringtone = AppServerConfig.defaultRingtoneUri;
                } else {
                    ringtone = summary;
                }

                this.actions.applyRingtone(this.groupId, ringtone);
                // The ring is stored right after the member update is queued, so the picker
                // preselects it next time.
                GroupRingPrefs.getInstance().setRing(Integer.valueOf(this.groupId), ringtone);
            }

            this.items.clear();
        } else {
            RingtonePlayer.getInstance().stopSound();
            this.items.clear();
        }

    }
}
