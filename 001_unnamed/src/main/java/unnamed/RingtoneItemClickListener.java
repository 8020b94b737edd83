/*
 * On a tap in the ringtone list, flips the row's radio button and records the tapped position as
 * the selection. It then plays a preview of that entry's sound asynchronously.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;

import com.tencent.qqphonebook.ui.setting.MmsSettingActivity;
import com.tencent.qqphonebook.R;

public class RingtoneItemClickListener implements AdapterView.OnItemClickListener {
    final MmsSettingActivity activity;
    final SingleChoiceListAdapter selection;

    public RingtoneItemClickListener(MmsSettingActivity activity, SingleChoiceListAdapter selection) {
        this.activity = activity;
        this.selection = selection;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position,
            long id) {
        RadioButton radio = (RadioButton) view.findViewById(R.id.item_radio);
        // Rows without the radio view keep the earlier selection, so the preview plays the
        // previous pick.
        if (radio != null) {
            radio.setChecked(!radio.isChecked());
            selection.setSelectedIndex(position);
        }
        int numRows = MmsSettingActivity.getRingList(activity).size();
        int selectedIndex = selection.getSelectedIndex();
        // Same bounds check as in RingtoneConfirmClickListener: a selection outside 0..size-1
        // plays nothing.
        if (selectedIndex >= 0 && selectedIndex < numRows) {
            String path = ((SettingEntry) MmsSettingActivity.getRingList(activity)
                    .get(selectedIndex)).summary;
            // The default-ring entry is swapped for AppServerConfig.defaultNotificationUri before
            // playing.
            if (RingtonePlayer.getInstance().isDefaultRing(path)) {
                path = AppServerConfig.defaultNotificationUri;
            }
            RingtonePlayer.getInstance().playRingAsync(path);
        }
    }
}
