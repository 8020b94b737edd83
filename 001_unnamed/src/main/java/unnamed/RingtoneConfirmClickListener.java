/*
 * Applies the ringtone chosen in a single-choice dialog. It stops preview playback, shows the
 * chosen title on the ringtone row, and stores the URI and the title in the activity's prefs.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.Uri;

import com.tencent.qqphonebook.ui.setting.MmsSettingActivity;

public class RingtoneConfirmClickListener implements DialogInterface.OnClickListener {
    final MmsSettingActivity activity;
    final SingleChoiceListAdapter selection;

    public RingtoneConfirmClickListener(MmsSettingActivity activity, SingleChoiceListAdapter selection) {
        this.activity = activity;
        this.selection = selection;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        // A negative index, or one at or past the list size, returns early and leaves playback and
        // prefs unchanged.
        int numRows = MmsSettingActivity.getRingList(activity).size();
        // whichButton is never checked, so this runs for whatever button triggers the listener.
        int selectedIndex = selection.getSelectedIndex();
        if (selectedIndex < 0 || selectedIndex >= numRows) {
            return;
        }
        RingtonePlayer.getInstance().stopSound();
        // Each entry's summary holds the URI string, and its title holds the display name.
        String uriString = ((SettingEntry) MmsSettingActivity.getRingList(activity)
                .get(selectedIndex)).summary;
        String title = ((SettingEntry) MmsSettingActivity.getRingList(activity)
                .get(selectedIndex)).title;
        // The string is parsed and then turned back into a string, so the stored value is the
        // Uri's own form.
        Uri uri = Uri.parse(uriString);
        MmsSettingActivity.getRingtoneItem(activity).setSecondaryText(title);
        MmsSettingActivity.getPrefs(activity)
                .putString("CONFIRMRING",
                        uri.toString());
        MmsSettingActivity.getPrefs(activity).putString(
                "MMS_SETTING_MSG_RING_TITLE", title);
    }
}
