/*
 * Choice list item handler that marks the clicked row, stores its position in the dialog helper,
 * and plays a preview of the entry at the helper's checked position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;

import java.util.ArrayList;

class GroupRingtoneItemClickListener implements AdapterView.OnItemClickListener {
    final GroupActions actions;
    final ArrayList items;

    GroupRingtoneItemClickListener(GroupActions actions, ArrayList items) {
        this.actions = actions;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The radio button is looked up inside the row by a fixed view id; a row without it keeps
        // the previous checked position.
        RadioButton radioButton = (RadioButton)view.findViewById(2131428631);
        if(radioButton != null) {
            // XOR with true flips the current state.
            radioButton.setChecked(true ^ radioButton.isChecked());
            DialogUtil.setCheckedPosition(position);
        }

        int size = this.items.size();
        int selected = DialogUtil.getCheckedPosition();
        // The range check rejects -1 and any position past the end of the list.
        if(selected >= 0 && selected < size) {
            String summary = ((SettingEntry)this.items.get(selected)).summary;
            String ringtone;
            // The default entry's summary is replaced by the default ringtone URI from the server
            // config before playback.
            if(RingtonePlayer.getInstance().isDefaultRing(summary)) {
                ringtone = AppServerConfig.defaultRingtoneUri;
            } else {
                ringtone = summary;
            }

            RingtonePlayer.getInstance().playRingAsync(ringtone);
        }

    }
}
