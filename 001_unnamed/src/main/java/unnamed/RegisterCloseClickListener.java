/*
 * Close button on RegisterForVCodeActivity, with the same effect as the back button: set the
 * closed flag, then finish.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.profile.RegisterForVCodeActivity;

public class RegisterCloseClickListener implements View.OnClickListener {
	
	final RegisterForVCodeActivity activity;
	
	public RegisterCloseClickListener(
			RegisterForVCodeActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// Setting closed first keeps a late message 6 from opening a dialog over the finishing
		// activity.
		RegisterForVCodeActivity.setClosed(activity, true);
		activity.finish();
	}
}
