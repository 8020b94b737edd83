/*
 * Back button on RegisterForVCodeActivity: marks the activity closed and finishes it.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.profile.RegisterForVCodeActivity;

public class RegisterBackClickListener implements View.OnClickListener {
	final RegisterForVCodeActivity activity;
	
	public RegisterBackClickListener(RegisterForVCodeActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		// The closed flag is set before finish, so a later message 6 in RegisterMessageHandler
		// skips its dialog.
		RegisterForVCodeActivity.setClosed(activity, true);
		activity.finish();
	}
}
