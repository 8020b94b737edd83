/*
 * Opens the contact selection dialog for adding private contacts, with mode 1, the activity's add
 * listener as the callback and true as the last flag.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.component.plugin.privatemsg.ui.PrivateContactActivity;

public class PrivateContactAddClickListener implements View.OnClickListener {
	final PrivateContactActivity activity;

	public PrivateContactAddClickListener(PrivateContactActivity activity) {
		 this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ContactPickerDialogs.showSelectDialog(this.activity,
                1, PrivateContactActivity.getAddClickListener(this.activity), true);
	}
}
