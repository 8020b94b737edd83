/*
 * Dialog handler that records the choice about clearing the system missed-call notification.
 * Positive enables the feature and shows a success or failure toast; negative disables it without
 * a toast.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.dial.TabDialActivity;
import com.tencent.qqphonebook.R;

public class MissCallClearDialogListener implements DialogInterface.OnClickListener {

	final TabDialActivity activity;

	final RootPluginManager settings;

	public MissCallClearDialogListener(final TabDialActivity activity, final RootPluginManager settings) {
		this.activity = activity;
		this.settings = settings;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		if (which == DialogInterface.BUTTON_POSITIVE) {
			// setFeatureState returns whether the change took effect, and that result decides
			// which toast string is shown.
			boolean suc = settings.setFeatureState(FeatureKey.CLEAR_MISSCALL_NOTIFICATION, 
                    FeatureState.ENABLE);
			 if (suc) {
				 ToastUtils.showToastResWithDuration(R.string.SystemMissCall, Toast.LENGTH_SHORT);
			 }
			 else {
				 ToastUtils.showToastResWithDuration(R.string.SystemMissCallErr, Toast.LENGTH_SHORT);
			 }
		} else if (which == DialogInterface.BUTTON_NEGATIVE) {
			// The disable result is not checked, so no toast follows a negative answer; neutral or
			// other values change nothing.
			settings.setFeatureState(FeatureKey.CLEAR_MISSCALL_NOTIFICATION,
                    FeatureState.DISABLE);
		}
	}

}
