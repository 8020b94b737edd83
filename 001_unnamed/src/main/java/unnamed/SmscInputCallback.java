/*
 * Stores the text from the SMSC input dialog under smsc, trimmed, and refreshes the row summary.
 * Only result -1 is handled.
 */
package unnamed;

import com.tencent.qqphonebook.ui.setting.MmsSettingActivity;

public class SmscInputCallback implements TextCallback {
    final MmsSettingActivity activity;

    public SmscInputCallback(MmsSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onText(int result, String responseText) {
        if (result == -1) {
            String url = responseText;
            if (url != null) {
                url = url.trim();
            }
            // A null reply is stored as null, not as an empty string.
            MmsSettingActivity.getPrefs(activity).putString("smsc", url);
            MmsSettingActivity.runUpdateSmscSummary(activity);
        }
    }
}
