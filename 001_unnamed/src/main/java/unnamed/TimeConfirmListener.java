package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.msg.GraffitiActivity;

/** Save button of the handwriting screen's pause dialog: keeps the chosen duration. */
public class TimeConfirmListener implements DialogInterface.OnClickListener {

    final GraffitiActivity activity;

    public TimeConfirmListener(GraffitiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (GraffitiActivity.getPreferences(activity) == null) {
            GraffitiActivity.setPreferences(activity,
                    activity.getSharedPreferences(GraffitiActivity.getPrefFileName(activity), Context.MODE_PRIVATE));
        }
        GraffitiActivity.setPreferencesEditor(activity, GraffitiActivity.getPreferences(activity).edit());
        GraffitiActivity.getPreferencesEditor(activity).putInt(GraffitiActivity.getPrefTimeKey(activity),
                GraffitiActivity.getDuration(activity));
        GraffitiActivity.getPreferencesEditor(activity).commit();
    }
}
